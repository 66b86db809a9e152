/*
 * Inflates fragment_tvs_kyc but, unlike the binding classes, passes attachToParent straight to
 * LayoutInflater, so when it is true the returned View is the parent, not the layout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;

/**
 * Inflates the TVS e-KYC screen's layout (as its generated view binding's inflate does).
 */
public final class FragmentInflateHelper {
    private FragmentInflateHelper() {
    }

    public static View inflateLayout(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflater.inflate(R.layout.fragment_tvs_kyc, parent, attachToParent);
    }
}
