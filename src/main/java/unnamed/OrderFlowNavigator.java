/*
 * A lazily created, synchronized singleton whose one method hands the activity on to
 * FlowNavigator.navigateToNextStep. It keeps no state of its own.
 */
package unnamed;

import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * The purchase flow as the Indonesian checkout (CheckoutIndonesiaFragmentBD) moves it on: once the
 * order is placed (or, in a test build, the offer step is stored), the screen that follows the
 * stored purchase state is shown, as FlowNavigator does after the other checkouts.
 */
public final class OrderFlowNavigator {
    private static OrderFlowNavigator instance;

    private OrderFlowNavigator() {
    }

    public static synchronized OrderFlowNavigator getInstance() {
        // The check runs inside the synchronized getInstance, so concurrent first calls still
        // create only one instance.
        if (instance == null) {
            instance = new OrderFlowNavigator();
        }
        return instance;
    }

    public void openOrderConfirmation(BaseActivity activity) {
        FlowNavigator.getInstance().navigateToNextStep(activity);
    }
}
