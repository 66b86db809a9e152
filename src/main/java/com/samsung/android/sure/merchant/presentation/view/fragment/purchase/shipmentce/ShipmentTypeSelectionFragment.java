/*
 * Asks whether the device ships from the store or from a warehouse, and routes the purchase to the
 * matching next screen. Two radio buttons set mFlag, and onCheckedChanged keeps only one of them
 * checked. Next opens serial number validation for the store choice. For the warehouse choice it
 * opens the warehouse TV guard screen on secure TV purchases, or the serial number success screen
 * otherwise. Tapping Next before any choice only shows a toast.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.OfferUtils;
import unnamed.ScreenTracker;

public class ShipmentTypeSelectionFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "ShipmentTypeSelectionFragment";
    private RadioButton mStoreRadioButton;
    private RadioButton mWareHouseRadioButton;
    private Button mNext;
    /**
     * Three states: null until a button is checked, true for store and false for warehouse.
     */
    private Boolean mFlag = null;

    public static ShipmentTypeSelectionFragment getNewInstance() {
        return new ShipmentTypeSelectionFragment();
    }

    private void initView(final View parentView) {

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.serial_number_verfication_screen);
        mNext = parentView.findViewById(R.id.serial_number_updation_next);
        mNext.setOnClickListener(this);
        mStoreRadioButton = parentView.findViewById(R.id.radio_button1);
        mStoreRadioButton.setOnCheckedChangeListener(this);
        mWareHouseRadioButton = parentView.findViewById(R.id.radio_button2);
        mWareHouseRadioButton.setOnCheckedChangeListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        // Uncheck events are ignored. Unchecking the other button below calls this method again
        // with flag false, which then does nothing. Checking the tapped button again fires no
        // event, because it is already checked.
        if (flag) {
            switch (compoundButton.getId()) {
                case R.id.radio_button1:
                    mStoreRadioButton.setChecked(true);
                    mWareHouseRadioButton.setChecked(false);
                    mFlag = true;
                    break;

                case R.id.radio_button2:
                    mWareHouseRadioButton.setChecked(true);
                    mStoreRadioButton.setChecked(false);
                    mFlag = false;
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.serial_number_updation_next:

                if (mFlag != null) {
                    if (mFlag) {
                        CESerialNumberValidationFragment fragment = CESerialNumberValidationFragment.getNewInstance();
                        ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
                    } else {
                        // Only the warehouse path looks at the stored purchase type code; any code
                        // other than the secure TV name leads to the success screen.
                        if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.CE_TELEVISION_SECURE.name())) {
                            TVGuardSNVerificationFromWarehouseFragment fragment = TVGuardSNVerificationFromWarehouseFragment.getNewInstance();
                            ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
                        } else {
                            CESNValidationSuccessFragment fragment = CESNValidationSuccessFragment.getNewInstance();
                            ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "please select choose an option", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the views are set up here; nothing is restored, so mFlag starts as null each time
        // the fragment instance is new.
        View view = inflater.inflate(R.layout.serialnumber_updation_fragment, container, false);

        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.hideKeyboard(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
