/*
 * Shows the final confirmation screen of an enrollment, where a pickup checkbox controls the
 * complete button. For NORMAL and TABLET_LOAN purchases, the first instruction uses
 * device-specific text and the card instructions are hidden. Pressing complete resets
 * NachDocumentManager state if a purchase id is stored, then finishes the host activity. The
 * cancel-loan menu item is hidden here, and each resume is tracked under TAG.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.ScreenTracker;

public class ThailandCongratulationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The same tag labels log lines and screen tracking.
     */
    private static final String TAG = "CongratulationFragment"; //$NON-NLS-1$

    private AppCompatButton btnComplete;

    /**
     * Disabling dims the button to 0.2 alpha and also blocks clicks.
     */
    private void enableButton(boolean status) {
        btnComplete.setClickable(status);
        btnComplete.setAlpha(status ? 1 : 0.2f);
        btnComplete.setEnabled(status);
    }

    public static ThailandCongratulationFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance:"); //$NON-NLS-1$
        return new ThailandCongratulationFragment();
    }

    private void initView(View rootView) {

        TextView tvInstructionOne = rootView.findViewById(R.id.text_instructions_one);
        LinearLayout layCardInstructions = rootView.findViewById(R.id.cardinstructions);

        // Other purchase types keep the layout's default instruction text and the card
        // instructions block.
        if(NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.NORMAL ||
                NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.TABLET_LOAN){
            tvInstructionOne.setText(R.string.congratulation_instruction_one_device);
            layCardInstructions.setVisibility(View.GONE);
        }

        btnComplete = rootView.findViewById(R.id.btnComplete);
        btnComplete.setOnClickListener(this);

        AppCompatCheckBox cbMobilePickupCheck = rootView.findViewById(R.id.cbMobilePickupCheck);
        // Checking enables the button and unchecking disables it; until the box changes, the
        // button keeps whatever state the layout gives it.
        cbMobilePickupCheck.setOnCheckedChangeListener((v, status)->enableButton(status));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Only btnComplete is handled; clicks from any other view fall through and do nothing.
        switch (v.getId()) {

            case R.id.btnComplete :
                // The state is reset only when a purchase id is stored, but the activity is
                // finished either way.
                if(!TextUtils.isEmpty(GcPreferenceStore.getInstance().getCurrentPurchaseId())) {
                    NachDocumentManager.getInstance().resetState();
                }

                getActivity().finish();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called and can hide the cancel item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.thailand_congratulation_fragment, container, false);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(5);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.congratulation);

        // This runs after the host is cast to the enrollment activity and the action bar title is
        // set; both casts require that host type.
        initView(rootView);

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        // The activity's menu must contain this item, since its result is used without a null
        // check.
        MenuItem item = menu.findItem(R.id.cancel_loan_menu);
        item.setVisible(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume records this screen under TAG.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
