/*
 * Wraps a function in a back-press callback, registers it on the dispatcher and returns it. Each
 * back press calls the function with the callback itself as its argument. The second overload
 * fills in owner and enabled from bit flags, then delegates to the first.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public abstract class BackHandlers {
    public static final BackPressedCallback addBackCallback(final OnBackPressedDispatcher dispatcher, HasLifecycle owner, final boolean enabled, final Function1 onBackPressed) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        BackPressedCallback cb = new BackPressedCallback(enabled) {
            @Override
            public void handleBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        // A non-null owner is passed to the dispatcher's owner-taking overload; otherwise the
        // plain overload is used.
        if (owner != null) {
            dispatcher.addCallback(owner, cb);
        } else {
            dispatcher.addCallback(cb);
        }

        return cb;
    }

    public static BackPressedCallback addBackCallback(OnBackPressedDispatcher dispatcher, HasLifecycle owner, boolean enabled, Function1 onBackPressed, int mask, Object marker) {
        // Bit 1 replaces owner with null and bit 2 forces enabled to true; mask 3 gives an enabled
        // callback with no owner, whatever was passed.
        if ((mask & 1) != 0) {
            owner = null;
        }

        if ((mask & 2) != 0) {
            enabled = true;
        }

        return addBackCallback(dispatcher, owner, enabled, onBackPressed);
    }
}
