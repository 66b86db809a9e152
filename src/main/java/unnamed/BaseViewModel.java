package unnamed;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base view model that keeps track of Rx disposables and disposes them when cleared.
 */
public class BaseViewModel extends ViewModel {
    public static final String TAG = "op";
    public CompositeDisposable disposables;

    public BaseViewModel() {
        disposables = new CompositeDisposable();
    }

    /**
     * Disposes every tracked disposable when the view model is cleared.
     */
    @Override
    public void onCleared() {
        Logger.a(TAG, this.getClass().getSimpleName() + ": onCleared called");
        // Dispose before the base cleanup. A CompositeDisposable that has been disposed also
        // disposes anything added to it later right away.
        disposables.dispose();
        super.onCleared();
    }

    public void addDisposable(Disposable disposable) {
        Logger.a(TAG, this.getClass().getSimpleName() + ": addDisposable called");
        disposables.add(disposable);
    }
}
