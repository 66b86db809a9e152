/*
 * Wraps CancelOrSuspendLoanDialogFragment so that callers implement just one method.
 */
package unnamed;

import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.CancelOrSuspendLoanDialogFragment;

/**
 * The suspend-or-cancel chooser under the name the enrolment screen uses: it is
 * CancelOrSuspendLoanDialogFragment, whose suspend the callback hears as onCancelConfirmed.
 */
public class CancelSuspendDialogFragment extends CancelOrSuspendLoanDialogFragment {

    public interface Callback extends ISuspendOrCancelHandler {
        void onCancelConfirmed();

        @Override
        default void handleSuspend() {
            onCancelConfirmed();
        }
    }

    public static CancelSuspendDialogFragment newInstance(Callback callback) {
        // getNewInstance is called only for its effect with the callback. Its result is dropped,
        // and a new instance of this subclass is returned instead.
        getNewInstance(callback);
        return new CancelSuspendDialogFragment();
    }
}
