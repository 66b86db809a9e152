package unnamed;

/**
 * A modifier node that supplies row/column parent data. transform reuses an incoming
 * RowColumnParentData or creates a default one, then writes fraction as its weight and visible as
 * its fill flag. The setters only change what the next transform call writes.
 */
public final class ProgressModifier extends Modifier.Node implements ValueTransformer {

   public float fraction;
   public boolean visible;

   public ProgressModifier(float fraction, boolean visible) {
      this.fraction = fraction;
      this.visible = visible;
   }

   @Override
   public RowColumnParentData transform(ExecutorConfig runnable, Object any) {
      // Parent data of any other type is discarded and replaced by a new default instance.
      Object parentData = any instanceof RowColumnParentData ? any : null;
      if (parentData == null) {
         parentData = (new RowColumnParentData(0.0F, false, null, 7, null));
      }

      RowColumnParentData $this$apply = (RowColumnParentData)parentData;
      $this$apply.setWeight(this.fraction);
      $this$apply.setFill(this.visible);
      return (RowColumnParentData)parentData;
   }

   public final void setVisible(boolean visible) {
      this.visible = visible;
   }

   public final void setFraction(float fraction) {
      this.fraction = fraction;
   }
}
