/*
 * Extends MutableLiveData so a state may be set from any thread, and adds a status check used
 * after resets plus two naming aliases.
 */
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
            // postValue keeps only the latest pending value, so when states are posted quickly in
            // a row, observers may see only the last one.
            postValue(value);
        }
    }

    /**
     * Whether a request's state is held. The IDLE state a view model's reset publishes holds none,
     * so a screen that resets and then checks this observes its new request (every state here has
     * a getStatus()).
     */
    public boolean hasValue() {
        T value = getValue();
        if (value == null) {
            return false;
        }
        try {
            // Found by reflection because T has no bound; a value without a public getStatus, or
            // one whose getStatus cannot be called, counts as held.
            return value.getClass().getMethod("getStatus").invoke(value) != ResourceStatusHolder.ResourceStatus.IDLE;
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    /** Publishes a state (e.g. a document upload UiState) from any thread. */
    public void postState(T state) {
        // getValue still shows the old state until the main thread runs the post.
        postValue(state);
    }

    /** Publishes a state (e.g. a document upload UiState); main thread only. */
    public void setState(T state) {
        setValue(state);
    }
}
