/*
 * Static pass-throughs: each method returns exactly what the matching ViewModelFactory2 method
 * returns for the same activity. A caller using either class therefore gets the factory's result
 * for that activity.
 */
package unnamed;

import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Same activity-scoped view models as ViewModelFactory2, for the premium journey screens.
 */
public abstract class ViewModelLocator {

    public static TrustingSocialViewModel getTrustingSocialViewModel(BaseActivity activity) {
        return ViewModelFactory2.getTrustingSocialViewModel(activity);
    }

    /**
     * Under the question-answers name, this returns the purchase-flow presenter rather than a
     * separate view model.
     */
    public static PurchaseFlowPresenter getQuestionAnswersViewModel(BaseActivity activity) {
        return ViewModelFactory2.getPurchaseFlowPresenter(activity);
    }

    /** The serial-number step of a warehouse order: creates the order with the typed serial. */
    public static ImeiVerificationViewModel getIMEIAndCreateOrderViewModel(BaseActivity activity) {
        return ViewModelFactory2.getImeiVerificationViewModel(activity);
    }
}
