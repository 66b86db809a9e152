/*
 * Inflates the swap result layout, sets the host activity's subtitle and fills a formatted message
 * with the purchase id and the new IMEI. The values come from the fields set by create.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.activity.ImeiLookupActivity;

/**
 * The last step of the swap screen, shown once the server has swapped the device: the purchase and
 * its new IMEI. Done (or back, see ImeiLookupActivity.onBackPressed) closes the screen.
 */
public class FallbackFragment extends BaseFragment {
    public String newImei;
    public PurchaseUIModelBase purchase;

    public static FallbackFragment create(String newImei, PurchaseUIModelBase purchase) {
        FallbackFragment fragment = new FallbackFragment();
        fragment.newImei = newImei;
        fragment.purchase = purchase;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast below ties this fragment to ImeiLookupActivity as its host; any other activity
        // throws ClassCastException. Without a purchase, the id slot of the message is filled with
        // an empty string.
        View view = inflater.inflate(R.layout.swap_result_fragment, container, false);
        ((ImeiLookupActivity) getActivity()).setSubtitle(getString(R.string.device_swapped));
        ((TextView) view.findViewById(R.id.swap_result_text)).setText(
                getString(R.string.device_swapped_message, purchase != null ? purchase.getPurchaseId() : "", newImei));
        // Finishing the activity ends the whole screen rather than going back to an earlier step.
        view.findViewById(R.id.swap_done_button).setOnClickListener(v -> getActivity().finish());
        return view;
    }
}
