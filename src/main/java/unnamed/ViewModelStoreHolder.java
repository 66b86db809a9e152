/*
 * Wraps one ViewModelStore that is made when the holder is built. Callers obtain a holder through
 * of() and then read the store through getViewModelStore().
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModelStore;

/**
 * Owns the ViewModelStore of one activity instance. The store is created with the holder and
 * lives as long as the activity keeps the holder.
 */
public final class ViewModelStoreHolder {
    private final ViewModelStore viewModelStore;

    private ViewModelStoreHolder() {
        this.viewModelStore = new ViewModelStore();
    }

    /**
     * Each call builds a new holder with its own empty store, so two calls never share view
     * models.
     */
    public static ViewModelStoreHolder of(Activity activity) {
        return new ViewModelStoreHolder();
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
