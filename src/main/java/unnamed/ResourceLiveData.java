package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data through which a view model publishes the states of one request to the screens that
 * observe it.
 */
public class ResourceLiveData<T> extends MutableLiveData<T> {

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
