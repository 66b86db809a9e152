/*
 * Final success screen: it shows the purchased device's image, name and, for some purchase types,
 * its description, all read from GcPreferenceStore. The instruction and detail text depend on the
 * purchase type held by NachDocumentManager. onAttach stores the context that initView later needs
 * for image loading, and onCreateView marks enrollment step 5 done before building the view.
 * Tapping Complete clears purchase state when a purchase id exists and returns to
 * SamsungFinanceHomeActivity, finishing the current activity.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungFinanceHomeActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.GcPreferenceStore;
import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.ScreenTracker;

public class CongratulationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "CongratulationFragment";

    public Context mContext;

    private ImageView mDeviceImage;
    private TextView mDeviceName;
    private TextView mDeviceInfo;
    private TextView mTextInstructions;

    public static CongratulationFragment getNewInstance() {
        Logger.info(TAG, ": getNewInstance:");
        return new CongratulationFragment();
    }

    private void initView(View view) {
        mTextInstructions = view.findViewById(R.id.text_instructions_one);
        mDeviceImage = (ImageView) view.findViewById(R.id.device_image);
        mDeviceName = (TextView) view.findViewById(R.id.device_name);
        mDeviceInfo = (TextView) view.findViewById(R.id.device_info);
        String imageUrl = GcPreferenceStore.getInstance().getDeviceImageUrl();
        // NORMAL and TABLET_LOAN purchases get the device instruction, name and description.
        if ((NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.NORMAL) || NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.TABLET_LOAN) {
            String deviceName = GcPreferenceStore.getInstance().getDeviceName();
            mTextInstructions.setText(R.string.congratulation_instruction_one_device);
            mDeviceName.setText(deviceName);
            mDeviceInfo.setText(GcPreferenceStore.getInstance().getDeviceDescription());
        }
        // A CE purchase sets the instruction and name but not the description, so device_info
        // keeps whatever the layout holds. For types matching neither check, all three texts stay
        // as inflated.
        if (PurchaseType.isCEPurchase(NachDocumentManager.getInstance().getPurchaseType())) {
            String deviceName = GcPreferenceStore.getInstance().getDeviceName();
            mTextInstructions.setText(R.string.congratulation_instruction_one_device);
            mDeviceName.setText(deviceName);
        }
        // Loads the image for every purchase type, using the URL read at the top of this method.
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, mDeviceImage, imageUrl);
        Button buttonComplete = (Button) view.findViewById(R.id.complete);
        buttonComplete.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super so that initView, which runs later in onCreateView, can pass it to
        // the image loader.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete:
                // TextUtils.isEmpty treats null and "" alike, so state is reset only when a
                // current purchase id is present.
                if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getCurrentPurchaseId())) {
                    NachDocumentManager.getInstance().resetState();
                }
                Intent intent = new Intent(getActivity(), SamsungFinanceHomeActivity.class);
                // With CLEAR_TOP, an existing home activity in the task has the activities above
                // it removed instead of another copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The current activity is finished explicitly after the home activity is started.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.congratulation_fragment, container, false);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(5);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.congratulation);
        // Must run after onAttach has set mContext, which the fragment lifecycle guarantees.
        initView(view);
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only the cancel item is hidden here; the id must exist in the menu, or findItem returns
        // null and setVisible throws.
        MenuItem item = menu.findItem(R.id.cancel_loan_menu);
        item.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, not just the first one.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
