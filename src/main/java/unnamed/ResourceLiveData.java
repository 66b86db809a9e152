package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data through which a view model publishes the states of one request to the screens that
 * observe it.
 */
public class ResourceLiveData<T> extends MutableLiveData<T> {
}
