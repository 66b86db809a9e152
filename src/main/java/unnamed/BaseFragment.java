package unnamed;

import android.app.Fragment;
import android.widget.Toast;

import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Base of the purchase flow screens: progress, toasts and error dialogs are shown through the
 * hosting BaseActivity.
 */
public class BaseFragment extends Fragment {

    public void showProgress(boolean show) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showProgress(activity, show);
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
        showError(message, message, finishOnConfirm);
    }
}
