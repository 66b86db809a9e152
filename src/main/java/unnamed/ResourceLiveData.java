package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data through which a view model publishes the states of one request to the screens that
 * observe it.
 */
public class ResourceLiveData<T> extends MutableLiveData<T> {

    /**
     * Publishes a state. The view models call this from their result callbacks too, which run on
     * a background scheduler: there the state is posted to the main thread, as postValue does.
     */
    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }

    /** Whether a state has been published (a screen that checks this observes only once). */
    public boolean hasValue() {
        return getValue() != null;
    }

    /** Publishes a state (e.g. a document upload UiState) from any thread. */
    public void postState(T state) {
        postValue(state);
    }

    /** Publishes a state (e.g. a document upload UiState); main thread only. */
    public void setState(T state) {
        setValue(state);
    }
}
