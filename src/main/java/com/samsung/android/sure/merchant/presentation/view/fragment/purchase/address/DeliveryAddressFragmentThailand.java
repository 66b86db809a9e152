/*
 * Shows a delivery-address form with a prospect-id banner and a partner logo, where tapping Next
 * records the delivery-address step and moves on without validating or sending the typed fields.
 * onCreateView first sets up the host activity's toolbar and progress header. initView then binds
 * the form, hides the logo row on tablets, fills the prospect id and sets the partner logo. Saving
 * the step code and navigating work as in the address fragment with the pin-code lookup, but no
 * view model or lookup is involved here.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.FlowNavigator;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.ScreenTracker;

public class DeliveryAddressFragmentThailand extends BaseFragment implements View.OnClickListener {
    /**
     * Same tag string as the pin-code address fragment, so logs and screen tracking from both
     * appear under one name.
     */
    private static final String TAG = "DeliveryAddressFragment";
    private EditText mBuildingName;
    private EditText mCityName;
    private EditText mDistName;
    private EditText mHouseName;
    private EditText mLandmark;
    private EditText mPostalCode;
    private EditText mStateName;
    private LinearLayoutCompat llPoweredByLogo;
    private TextView tvProspectId;
    private RelativeLayout rlProspectId;

    private Button mNext = null;
    private AppCompatImageView ivPartnerType;

    public static DeliveryAddressFragmentThailand getNewInstance() {
        Logger.debug(TAG, ": getNewInstance - HomeAddressViewModel:");
        return new DeliveryAddressFragmentThailand();
    }

    /**
     * Only true acts: it stores the delivery-address-submitted step code, then navigates to the
     * next screen.
     */
    private void handleDeliveryAddressResult(boolean success) {
        Logger.debug(TAG, ": handleDeliveryAddressResult: =" + success);
        if (success) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.DELIVERY_ADDRESS_SUBMITTED.getCode());
            FlowNavigator.getInstance().navigateToNext((BaseActivity) getActivity());
        }
    }

    private void initView(View view) {
        mHouseName = view.findViewById(R.id.house_number);
        mBuildingName = view.findViewById(R.id.building_name);
        mLandmark = view.findViewById(R.id.landmark_name);
        mCityName = view.findViewById(R.id.delivery_addr_city_name);
        mDistName = view.findViewById(R.id.delivery_addr_dist_name);
        mStateName = view.findViewById(R.id.delivery_addr_state_name);
        mPostalCode = view.findViewById(R.id.delivery_addr_postal_code);
        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);


        ivPartnerType = view.findViewById(R.id.ivPartnerType);
        // On tablets the powered-by logo row is hidden.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }
        // Must follow the lookups of tvProspectId and rlProspectId above, since setProspectId
        // writes to both.
        setProspectId();
        // The partner image comes from the resource id supplied by NachDocumentManager.
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());

        mNext = view.findViewById(R.id.delivery_addr_next);
        mNext.setOnClickListener(this);
        initMockValues();
    }


    private void performSubmission() {
        // Always passes true, so each Next tap saves the step and navigates.
        handleDeliveryAddressResult(true);
    }

    public void initMockValues() {
    }

    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.delivery_addr_next) {
            performSubmission();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Casts the host to the enrollment activity to show its second toolbar and progress header,
     * passing 3 with the confirm-product and delivery-address titles. Any other host throws
     * ClassCastException.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.delivery_address_fragment_thailand, container, false);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity())
                .showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity())
                .updateProgress(3, getActivity().getString(R.string.confirm_product), getActivity().getString(R.string.delivery_address));
        initView(view);
        return view;
    }

    public void onResume() {
        super.onResume();
        OfferUtils.onFragmentResumed(getActivity());
        // Records this screen under TAG on each resume, paired with the offer helper calls in
        // onStop.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    public void onStop() {
        super.onStop();
        OfferUtils.onFragmentStopped(getActivity());
    }

    /**
     * A non-empty prospect id is shown through the formatted string resource; an empty or null one
     * hides the whole banner row instead.
     */
    public void setProspectId()
    {
        String sProspectId= GcPreferenceStore.getInstance().getCurrentProspectId();
        if(!TextUtils.isEmpty(sProspectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), sProspectId));
        }
        else{
            rlProspectId.setVisibility(View.GONE);
        }

    }

}
