/*
 * Modifier node that reports a layout position to a callback read from a modifier local while the
 * node is visible. A change to visible sends the current observer if it is attached, and a change
 * to invisible sends null. A new observer arriving while visible sends that observer, or null when
 * it is detached.
 */
package unnamed;

public final class VisibilityCallbackNode extends UiModifier.Node implements GloballyPositionedObserver, ModifierLocalReader {
   public LayoutPosition observer;
   public boolean wasVisible;

   public final Function1 getCallback() {
      Function1 callback;
      // A detached node reads no callback and so sends nothing.
      if (this.isAttached()) {
         callback = (Function1)this.readLocal(CallbackLocals.getCallbackLocal());
      } else {
         callback = null;
      }

      return callback;
   }

   public final void notifyObserverChanged() {
      LayoutPosition current = this.observer;
      if (current != null) {
         Intrinsics.checkNotNull(current);
         if (current.isAttached()) {
            Function1 callback = this.getCallback();
            if (callback != null) {
               callback.invoke(this.observer);
            }

            return;
         }
      }

   }

   public final void setVisibleState(boolean visible) {
      // Repeated calls with the same value do nothing, so the callback fires only on changes.
      if (visible != this.wasVisible) {
         if (!visible) {
            Function1 callback = this.getCallback();
            if (callback != null) {
               callback.invoke((Object)null);
            }
         } else {
            this.notifyObserverChanged();
         }

         this.wasVisible = visible;
      }
   }

   @Override
   public void onObserverChanged(LayoutPosition newObserver) {
      this.observer = newObserver;
      if (this.wasVisible) {
         if (newObserver.isAttached()) {
            this.notifyObserverChanged();
         } else {
            Function1 callback = this.getCallback();
            if (callback != null) {
               callback.invoke((Object)null);
            }

         }
      }
   }
}
