/*
 * Screen base that owns a LifecycleRegistry driven by the fragment callbacks and forwards
 * progress, toasts and error dialogs to the hosting activity. Its lifecycle is tied to the view.
 * When the view is destroyed the registry ends and a new one is started at created, so the next
 * view's onStart and onResume bring fresh observers to active. Every UI helper does nothing when
 * the fragment has no activity.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Base of the purchase flow screens: progress, toasts and error dialogs are shown through the
 * hosting BaseActivity. The screen is a LifecycleOwner following its fragment callbacks, so it can
 * observe the view models' live data. What it observes lasts as long as its view: the screens of a
 * flow share the activity's view models and observe them as their view is made, only where nothing
 * else observes, so a screen left on the back stack (BaseActivity.replaceFragment) stops observing
 * for the next one to take the results. A lifecycle ends with each view; a new one, created, waits
 * for the next view (back again), which resets and observes anew.
 */
public class BaseFragment extends Fragment implements LifecycleOwner {
    /**
     * Not final, because onDestroyView swaps in a new registry; call getLifecycle again after a
     * view is recreated instead of keeping the old result.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Order matters: ON_DESTROY removes the old view's observers, and the new registry must
        // reach created before the fragment's next onStart moves it on. All of this happens before
        // super tears the view down.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // After onDestroyView this is the replacement registry, so it too ends as destroyed.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    public void showProgress(boolean show) {
        // Assumes the host is a BaseActivity; the cast fails for any other host.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showProgress(activity, show);
        }
    }

    /** Shows or hides the progress dialog with the given message (a string resource). */
    public void showProgress(boolean show, int messageRes) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showProgressWithMessage(activity, show, messageRes);
        }
    }

    public void showToastMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the error dialog for the throwable; the activity decides from its type whether to go
     * to login or the dashboard, else it finishes when finishOnConfirm is set.
     */
    public void showError(Throwable throwable, boolean finishOnConfirm) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.handleError(throwable, finishOnConfirm);
        }
    }

    public void showError(String title, String message, boolean finishOnConfirm) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showErrorDialog(title, message, finishOnConfirm);
        }
    }

    public void showError(String message, boolean finishOnConfirm) {
        // The message is also used as the dialog title.
        showError(message, message, finishOnConfirm);
    }

    /** True when the error is a server error whose body carries the given code. */
    public boolean isServerError(Throwable error, int code) {
        // Compares through Integer.equals, so a missing code in the error body yields false rather
        // than an exception; non-HTTP errors and bodies without an error are false too.
        return error instanceof HttpApiException && ((HttpApiException) error).getError() != null
                && Integer.valueOf(code).equals(((HttpApiException) error).getError().code());
    }
}
