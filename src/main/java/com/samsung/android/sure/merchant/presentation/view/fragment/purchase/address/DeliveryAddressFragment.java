/*
 * Collects a delivery address in a form where typing a six-character postal code triggers a lookup
 * that fills district, city and state, and Next validates every field before sending one combined
 * address line. The view model is fetched in onCreate. onCreateView then binds the fields and
 * subscribes to two observable state streams. Pin-code lookup states drive the auto-filled fields,
 * while address-update states drive the progress indicator, errors and, on success, saving the
 * step and moving to the next screen. The state is picked from a popup list rather than typed.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.PinAddress;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DeliveryAddressViewModel;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.FlowNavigator;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PinCodeAddressState;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class DeliveryAddressFragment extends BaseFragment
        implements View.OnClickListener, View.OnTouchListener, TextWatcher {
    private static final String TAG = "DeliveryAddressFragment";
    private EditText mBuildingName;
    private EditText mCityName;
    private EditText mDistName;
    private EditText mHouseName;
    private EditText mLandmark;
    private EditText mPostalCode;
    private EditText mStateName;
    /**
     * Popup of state names anchored under the state field; built in initState and opened from
     * onTouch.
     */
    private ListPopupWindow mStateNameSelectionView;
    private Button mNext = null;
    /**
     * Set in onAttach from the context the fragment is attached to.
     */
    private Context mContext;
    /**
     * Assigned in onCreate; initData checks it for null, while resetState, uploadAddress and
     * afterTextChanged use it directly.
     */
    private DeliveryAddressViewModel mV2DeliveryAddressViewModel;

    public static DeliveryAddressFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance - HomeAddressViewModel:");
        return new DeliveryAddressFragment();
    }

    /**
     * Acts only on true: it stores the delivery-address-submitted step code in preferences, then
     * asks the navigator for the next screen, so the saved step is already updated when navigation
     * runs.
     */
    private void handleDeliveryAddressResult(boolean success) {
        Logger.debug(TAG, ": handleDeliveryAddressResult: =" + success);
        if (success) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.DELIVERY_ADDRESS_SUBMITTED.getCode());
            FlowNavigator.getInstance().navigateToNext((BaseActivity) getActivity());
        }
    }

    /**
     * Subscribes this fragment to the address-update and pin-code lookup streams; it logs an error
     * and subscribes to nothing if onCreate produced no view model.
     */
    private void initData() {
        if (mV2DeliveryAddressViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        // Each observer is registered only when the observable reports false from hasObservers(),
        // so recreating the view does not add a second callback for the same state stream.
        if (!mV2DeliveryAddressViewModel.getAddressUpdateUIObservable().hasObservers()) {
            mV2DeliveryAddressViewModel.getAddressUpdateUIObservable().observe(this, eRes -> DeliveryAddressFragment.this.onAddressUpdateState((ResourceState) eRes));
        }
        if (!mV2DeliveryAddressViewModel.getAddressUsingPinCodeObservable().hasObservers()) {
            mV2DeliveryAddressViewModel.getAddressUsingPinCodeObservable().observe(this, eRes -> DeliveryAddressFragment.this.onPinCodeLookupState((PinCodeAddressState) eRes));
        }
    }

    private void initState() {
        // The same list backs the adapter and the click handler, so a tapped position maps
        // directly to its text.
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.india_states));
        mStateName.setOnTouchListener(this);
        mStateNameSelectionView = new ListPopupWindow(getActivity());
        mStateNameSelectionView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, elements));
        mStateNameSelectionView.setAnchorView(mStateName);
        mStateNameSelectionView.setModal(true);
        mStateNameSelectionView.setOnItemClickListener((parent, itemView, position, id) -> {
            mStateName.setText(elements.get(position));
            // Clears a required-field error left by an earlier failed submit once a state is
            // chosen.
            mStateName.setError(null);
            mStateNameSelectionView.dismiss();
        });
    }

    private void initView(View view) {
        mHouseName = view.findViewById(R.id.house_number);
        mBuildingName = view.findViewById(R.id.building_name);
        mLandmark = view.findViewById(R.id.landmark_name);
        mCityName = view.findViewById(R.id.delivery_addr_city_name);
        mDistName = view.findViewById(R.id.delivery_addr_dist_name);
        mStateName = view.findViewById(R.id.delivery_addr_state_name);
        mPostalCode = view.findViewById(R.id.delivery_addr_postal_code);
        mNext = view.findViewById(R.id.delivery_addr_next);
        mNext.setOnClickListener(this);
        // The fragment itself is the watcher, so afterTextChanged below decides when a lookup
        // starts.
        mPostalCode.addTextChangedListener(this);


        // The layout's checkbox is hidden on this screen.
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        checkBox.setVisibility(View.GONE);

        // District, city and state stay disabled until afterTextChanged sees at least six
        // characters.
        mDistName.setEnabled(false);
        mCityName.setEnabled(false);
        mStateName.setEnabled(false);
        initState();

        initMockValues();
    }

    private void onAddressUpdateState(ResourceState resourceState) {
        Logger.debug(TAG, ": getAddressUpdateUIObservable:");
        if (resourceState == null) {
            return;
        }
        Logger.debug(TAG, ": getAddressUpdateUIObservable: status = " + resourceState.getStatus());
        // ERROR and SUCCESS both hide the progress indicator; SUCCESS saves the step and navigates
        // before hiding it. Any other status is ignored.
        switch (resourceState.getStatus()) {
            case ERROR:
                showProgress(false);
                showError(resourceState.getError(), false);
                return;
            case IN_PROGRESS:
                showProgress(true);
                return;
            case SUCCESS:
                handleDeliveryAddressResult(true);
                showProgress(false);
                return;
            default:
                return;
        }
    }

    private void onPinCodeLookupState(PinCodeAddressState pinCodeLookupState) {
        Logger.debug(TAG, ": getAddressUsingPinCode:");
        if (pinCodeLookupState == null) {
            return;
        }
        Logger.debug(TAG, ": getAddressUsingPinCode: status = " + pinCodeLookupState.getStatus());
        switch (pinCodeLookupState.getStatus()) {
            case ERROR:
                showProgress(false);
                // On a failed lookup the auto-filled fields are emptied, so values from an earlier
                // code do not stay next to the new one.
                mDistName.getText().clear();
                mCityName.getText().clear();
                mStateName.getText().clear();
                showError(pinCodeLookupState.getError(), false);
                return;
            case IDLE:
                showProgress(false);
                return;
            case IN_PROGRESS:
                showProgress(true);
                return;
            case SUCCESS:
                showProgress(false);
                // The response may be null; updateAddressDetails then fills the three fields with
                // empty text.
                updateAddressDetails(pinCodeLookupState.getAddressesResponse());
                return;
            default:
                return;
        }
    }

    private void performSubmission() {
        resetState();
        uploadAddress();
    }

    private void resetState() {
        mV2DeliveryAddressViewModel.resetStates();
    }

    private void setV2DeliveryAddressViewModel(DeliveryAddressViewModel viewModel) {
        mV2DeliveryAddressViewModel = viewModel;
    }

    /**
     * Checks run from postal code up to house number, and each failure overwrites focusView. Focus
     * therefore lands on the last failing check in that order. With both postal code and house
     * number empty, both fields show errors and the house number field gets focus. The postal code
     * is not trimmed here, unlike the other fields.
     */
    private void submitDeliveryAddress() {
        String houseNumber = mHouseName.getText().toString().trim();
        String BuildingName = mBuildingName.getText().toString().trim();
        String Landmark = mLandmark.getText().toString().trim();
        String CityName = mCityName.getText().toString().trim();
        String DistName = mDistName.getText().toString().trim();
        String StateName = mStateName.getText().toString().trim();
        String PostalCode = mPostalCode.getText().toString();
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(PostalCode)) {
            mPostalCode.setError(getString(R.string.error_field_required));
            focusView = mPostalCode;
            cancel = true;
        } else if (PostalCode.length() < 6) {
            mPostalCode.setError(getString(R.string.error_field_valid_pincode));
            focusView = mPostalCode;
            cancel = true;
        }

        if (TextUtils.isEmpty(StateName)) {
            mStateName.setError(getString(R.string.error_field_required));
            focusView = mStateName;
            cancel = true;
        }

        if (TextUtils.isEmpty(DistName)) {
            mDistName.setError(getString(R.string.error_field_required));
            focusView = mDistName;
            cancel = true;
        } else if (DistName.length() < 2) {
            mDistName.setError(getString(R.string.error_field_valid_dist));
            focusView = mDistName;
            cancel = true;
        }

        if (TextUtils.isEmpty(CityName)) {
            mCityName.setError(getString(R.string.error_field_required));
            focusView = mCityName;
            cancel = true;
        } else if (CityName.length() < 2) {
            mCityName.setError(getString(R.string.error_field_valid_city));
            focusView = mCityName;
            cancel = true;
        }

        if (TextUtils.isEmpty(Landmark)) {
            mLandmark.setError(getString(R.string.error_field_required));
            focusView = mLandmark;
            cancel = true;
        }

        if (TextUtils.isEmpty(BuildingName)) {
            mBuildingName.setError(getString(R.string.error_field_required));
            focusView = mBuildingName;
            cancel = true;
        }

        if (TextUtils.isEmpty(houseNumber)) {
            mHouseName.setError(getString(R.string.error_field_required));
            focusView = mHouseName;
            cancel = true;
        }

        if (cancel) {
            // focusView is non-null here because every branch that sets cancel also sets it.
            focusView.requestFocus();
        } else {
            performSubmission();
        }
    }

    /**
     * When the response or its list is null, the three strings stay empty and the fields are
     * cleared.
     */
    private void updateAddressDetails(AddressesResponse addressesResponse) {
        Logger.debug(TAG, "updateAddressDetails addressesResponse: " + addressesResponse);
        List<PinAddress> pinAddress = null;
        String state = "";
        String district = "";
        String city = "";

        if (addressesResponse != null) {
            pinAddress = addressesResponse.addresses();
        }
        if (pinAddress != null) {
            // Each pass overwrites all three values, so with several addresses the last entry
            // wins. With an empty list the fields get empty text.
            for (PinAddress address : pinAddress) {
                state = address.state();
                district = address.district();
                city = address.city();
            }
        }

        // Errors are cleared before the text is set, so fields flagged by an earlier submit lose
        // their error once the lookup fills them.
        mCityName.setError(null);
        mDistName.setError(null);
        mStateName.setError(null);
        mDistName.setText(district);
        mCityName.setText(city);
        mStateName.setText(state);
    }

    private void uploadAddress() {
        String houseNumber = mHouseName.getText().toString().trim();
        String buildingName = mBuildingName.getText().toString().trim();
        String landmark = mLandmark.getText().toString().trim();
        String cityName = mCityName.getText().toString().trim();
        String stateName = mStateName.getText().toString().trim();
        String postalCode = mPostalCode.getText().toString().trim();
        String distName = mDistName.getText().toString().trim();
        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();
        String fullAddress;
        // Commas join every part only when the code from NachDocumentManager equals the literal
        // compared here; otherwise building, landmark and district are joined with '#'. For
        // example, house 12, building Tower A, landmark Park and district North give 12,Tower
        // A#Park#North by default.
        if (!"TVS".equals(nbfcCode)) {
            fullAddress = houseNumber + "," + buildingName + "#" + landmark + "#" + distName;
        } else {
            fullAddress = houseNumber + "," + buildingName + "," + landmark + "," + distName;
        }
        // An address longer than 250 characters shows a toast and returns without calling the view
        // model.
        if (fullAddress.length() > 250) {
            showToastMessage(getString(R.string.address_length_error));
            return;
        }

        // City, state and postal code go as separate arguments; only house, building, landmark and
        // district are packed into the combined line.
        mV2DeliveryAddressViewModel.submitAddress(null, null, fullAddress, cityName, stateName, postalCode);
    }

    /**
     * Runs after every edit of the postal code. Each edit that leaves six or more characters
     * enables the three fields and starts a lookup with the full text, so typing a seventh
     * character looks up again. Shorter text does nothing, and the fields stay enabled once turned
     * on.
     */
    public void afterTextChanged(Editable arg0) {
        if (arg0.length() >= 6) {
            mDistName.setEnabled(true);
            mCityName.setEnabled(true);
            mStateName.setEnabled(true);
            mV2DeliveryAddressViewModel.fetchAddressByPinCode(arg0.toString());
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void initMockValues() {
    }

    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.delivery_addr_next) {
            submitDeliveryAddress();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The view model is obtained through the hosting activity, so the host must be a
        // BaseActivity or the cast throws.
        setV2DeliveryAddressViewModel(ViewModelFactory2.getDeliveryAddressViewModel(((BaseActivity) getActivity())));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.delivery_address_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.delivery_address);
        // initView runs before initData because the observer callbacks write into the fields that
        // initView binds.
        initView(view);
        resetState();
        initData();
        return view;
    }

    public void onResume() {
        super.onResume();
        // Paired with onStop, so the offer helper is told when this screen is resumed and when it
        // stops.
        OfferUtils.onFragmentResumed(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    public void onStop() {
        super.onStop();
        OfferUtils.onFragmentStopped(getActivity());
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public boolean onTouch(View v, MotionEvent event) {
        // The value 1 is MotionEvent.ACTION_UP, so lifting a finger on the state field opens the
        // popup. Returning true consumes the lift, while down and move events return false.
        if (event.getAction() == 1) {
            if (v.getId() == R.id.delivery_addr_state_name) {
                mStateNameSelectionView.show();
            }
            return true;
        }
        return false;
    }

}
