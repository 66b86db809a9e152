/*
 * Finishes the IFSC lookup that starts when a state is picked. The progress indicator is hidden on
 * both outcomes. On success the returned list becomes the host's city list, which leads to the
 * city screen or, when the list is empty, to a toast.
 */
package unnamed;

import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.List;

public class IfscDetailCallback implements IfscApiHelper.IfscCallback {
    public final UpiStateFragment fragment;

    public IfscDetailCallback(UpiStateFragment upiStateFragment) {
        this.fragment = upiStateFragment;
    }

    @Override
    public void onFail(Throwable throwable) {
        ((BaseActivity) fragment.getActivity()).showProgress(fragment.getActivity(), false);
    }

    @Override
    public void onSuccess(SureIFSCDetail ifscDetail) {
        ((BaseActivity) fragment.getActivity()).showProgress(fragment.getActivity(), false);
        List<String> cities = ifscDetail.bankData();
        // The list is stored even when it is null or empty, replacing any earlier cities.
        UpiStateFragment.getHostActivity(fragment).getBankDetails().setCities(cities);
        // Null and empty lists both take the toast branch.
        if (cities != null && !cities.isEmpty()) {
            UpiStateFragment.getHostActivity(fragment).showFragment(new UpiCitySelectFragment());
        } else {
            Toast.makeText(UpiStateFragment.getHostActivity(fragment), UpiStateFragment.getHostActivity(fragment).getResources().getString(R.string.select_bank_fragment_no_branches_found_toast), Toast.LENGTH_LONG).show();
        }
    }
}
