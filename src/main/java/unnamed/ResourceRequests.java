/*
 * Turns one Single into a sequence of ResourceState values on a ResourceLiveData. IN_PROGRESS is
 * set synchronously, the Single runs on the io scheduler, and its outcome is posted from a
 * computation thread. The subscription is handed to the view model through addDisposable. idle
 * puts the stream back to IDLE.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a repository request for a view model and publishes its states as ResourceState: IN_PROGRESS
 * at once, then SUCCESS with the result or ERROR with the failure. Must be called on the main thread.
 */
public abstract class ResourceRequests {

    public static void track(BaseViewModel viewModel, ResourceLiveData live, Single single) {
        live.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        // Results arrive on a computation thread, so they are posted rather than set.
        viewModel.addDisposable(single.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(
                result -> live.postValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).data(result).build()),
                error -> live.postValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error((Throwable) error).build())));
    }

    public static void idle(ResourceLiveData live) {
        live.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }
}
