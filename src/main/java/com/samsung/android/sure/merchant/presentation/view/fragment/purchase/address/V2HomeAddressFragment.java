/*
 * Runs the home-address step of customer enrollment: it shows an address form, lets the user edit
 * it, validates it and submits it through HomeAddressViewModel. onCreate obtains the view model,
 * and onCreateView builds the views, registers three observers and starts fetchHomeAddress. When
 * that fetch succeeds, observeAddress fills the form from GcPreferenceStore and sets the flag that
 * lets the submit and update buttons work. A place picker fills the landmark, city, state and pin
 * code fields, and a six-digit pin code triggers a lookup that fills district, city and state.
 * Submitting validates the fields, detects whether the stored address was edited, builds one
 * address string and sends it with the picked coordinates; purchase SUCCESS then moves the flow
 * on.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.PinAddress;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PlacePickerActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.UploadDocumentsActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DeviceInfo;
import unnamed.HomeAddressViewModel;
import unnamed.GcPreferenceStore;
import unnamed.BaseFragment;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.PinCodeAddressState;
import unnamed.ViewModelFactory2;
import unnamed.ConsentHandler;
import unnamed.FlowNavigator;
import unnamed.OfferUtils;
import unnamed.NachDocumentManager;
import unnamed.ResourceState;
import unnamed.ScreenTracker;

/**
 * The fragment is its own click, touch, consent-callback and text-change listener, so each
 * callback below first branches on the view id or request code that reached it.
 */
public class V2HomeAddressFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, ConsentHandler.Callback, TextWatcher {

    /**
     * Used both as the log tag and as the screen name passed to ScreenTracker.
     */
    private static final String TAG = "V2HomeAddressFragment";
    private EditText mAddress;
    private EditText mStreetAddress;
    private EditText mAreaAddress;
    private EditText mLandmark;
    private EditText mCityName;
    private ListPopupWindow mStateNameSelectionView;
    private TextView mTitleTextView;
    private Button mUpdateAddress = null;
    private Button mSubmitReg;
    private EditText mPostalCode;
    private EditText mDistName;
    private EditText mStateName;
    private TextView mDob;
    /**
     * Set on the first landmark touch or selector click, so later touches on the landmark field
     * edit text instead of reopening the picker; only initView resets it.
     */
    private boolean mIsLandmarkMapLaunched = false;
    private Context mContext;
    private HomeAddressViewModel mHomeAddressViewModel;
    private MenuItem mOptionsMenu;
    /**
     * Once submitHomeAddress sets it true it is never recomputed, so it stays true for the rest of
     * this fragment; it makes the landmark required, reveals the upload row and is sent with
     * submitAddress.
     */
    private boolean mIsAadhaarAddressChanged = false;
    private View mUploadDocumentType,mUploadDocumentName;
    private ImageView mUploadSuccess,mLandMarkLocationButton;
    private TextView mUploadDocumentNameText;
    /**
     * Set by the upload screen's result (request 1200): true on RESULT_OK, false on
     * RESULT_CANCELED.
     */
    private boolean mIsDocumentUpload = false;
    /**
     * Gates the submit and update buttons; observeAddress sets it true on SUCCESS and false on
     * ERROR.
     */
    private boolean isGetAddressAPISuccess = false;
    /**
     * Boxed so that null can reach submitAddress when no place was picked; cleared on selector
     * click, in updateAddress and in uploadAddress when the pin code no longer matches the picked
     * one.
     */
    private Double mCurrentAddressLat = null,mCurrentAddressLng = null;
    /**
     * onCreateView sets this to true and updateUIWithKycResponseFromPartner sets it to false when
     * no address change is required; it controls whether the proof-of-address upload row can
     * appear.
     */
    private boolean mIsPOAUploadToBeAllowed = false;
    private boolean mIsPOAUploadMandatory = false;
    /**
     * Last pin code parsed from a picker result; uploadAddress keeps the coordinates only while
     * the postal field still equals it.
     */
    private String mPincodeFromMap;

    /**
     * Takes no arguments; all state comes from the view model and GcPreferenceStore once the
     * fragment is attached.
     */
    public static V2HomeAddressFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance");
        return new V2HomeAddressFragment();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the postal field gets this watcher, and only after updateAddress. Every change that
        // leaves six or more characters starts a lookup, for example "12345" does nothing and
        // "123456" enables the three fields and fetches; the result arrives in observePinCode.
        if (s.length() >= 6) {
            mDistName.setEnabled(true);
            mCityName.setEnabled(true);
            mStateName.setEnabled(true);
            mHomeAddressViewModel.fetchAddressByPinCode(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { // not used
    }

    @Override
    public void handleAgree() {
        // The consent callback goes straight to performSubmission, so it skips the field checks
        // that submitHomeAddress runs; uploadAddress still applies its length limit.
        performSubmission();
    }

    @Override
    public void handleCancel() { // not used
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {

            try {

                // The place address is preferred and the map address is the fallback; if both are
                // missing the text is empty and no field changes, though the coordinates were
                // still read.
                String placeAddress = intent.getStringExtra("place_address");
                String mapAddress = intent.getStringExtra("map_address");
                // A missing extra yields -1, which is then stored as the coordinate.
                mCurrentAddressLat = intent.getDoubleExtra("map_address_lat",-1);
                mCurrentAddressLng = intent.getDoubleExtra("map_address_lng",-1);

                if (placeAddress == null)
                    placeAddress = mapAddress != null ? mapAddress : "";
                String postalCode = null, state = null;

                if (!TextUtils.isEmpty(placeAddress)) {

                    // Worked trace for "Street, Area, City, State 123456, Country": five parts;
                    // the second-to-last part " State 123456" gives pin "123456" and state
                    // "State"; the third-to-last gives city "City"; the first two parts joined
                    // give landmark "Street, Area".
                    String addressSplit[] = placeAddress.toString().split(",");

                    // Greedy (.*) makes the match end at the last run of six digits in the part,
                    // so group(0) minus its last six characters is the text before the pin code.
                    Pattern patternAddress = Pattern.compile("^(.*)(\\d{6})");

                    if (addressSplit != null && addressSplit.length >= 3) {
                        // Old validation errors are cleared before the fields are overwritten, so
                        // they don't linger next to values from the picker.
                        mPostalCode.setError(null);
                        mStateName.setError(null);
                        mCityName.setError(null);
                        Matcher matcher = patternAddress
                                .matcher(addressSplit[addressSplit.length - 2]);
                        if (matcher != null) {
                            if (matcher.find()) {
                                postalCode = matcher.group(2);
                                String tempState = matcher.group(0);
                                // Removes the six pin digits from the end of the whole match,
                                // which leaves the state text with its spaces; it is trimmed when
                                // set.
                                state = tempState.substring(0, tempState.length() - 6);
                            }
                        }
                        if (postalCode != null)
                        {
                            postalCode = postalCode.trim();
                            mPostalCode.setText(postalCode);
                            // Remembered so that uploadAddress can tell whether the user later
                            // edited the pin code.
                            mPincodeFromMap = postalCode;
                        }
                        if (state != null)
                            mStateName
                                    .setText(state.trim());
                        mCityName.setText(addressSplit[addressSplit.length - 3].trim());
                        // With exactly three parts, index length-3 is 0, so the same first part
                        // becomes both city and landmark.
                        if (addressSplit.length == 3) {
                            mLandmark.setText(addressSplit[addressSplit.length - 3].trim());
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Joins every part before the city, putting a comma only between
                            // parts; for five parts the loop covers indexes 0 and 1 and adds a
                            // comma only after index 0.
                            for (int i = 0; i < addressSplit.length - 3; i++) {
                                stringBuilder.append(addressSplit[i]);
                                if (i < addressSplit.length - 4) {
                                    stringBuilder.append(",");
                                }
                            }
                            mLandmark.setText(stringBuilder.toString().trim());
                        }

                    } else
                        mLandmark.setText(placeAddress.trim());
                }

            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }

        } else if (requestCode == 1201 && resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getActivity(), getString(R.string.user_cancel_request), Toast.LENGTH_SHORT).show();

        } else if (requestCode == 1201 && resultCode == 2) {
            Toast.makeText(getActivity(), getString(R.string.parse_error), Toast.LENGTH_SHORT).show();

        } else if (requestCode == 1201 && resultCode == 1206) {
            // For result code 1206 the landmark is cleared before the no-connection message is
            // shown.
            mLandmark.getText().clear();
            Toast.makeText(getActivity(), getString(R.string.NO_CONNECTION_ERROR_MSG), Toast.LENGTH_SHORT).show();
        }  
        else if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            {
                if(intent != null) {
                    String name = intent.getStringExtra("docs_name");
                    if(name != null) {
                        mUploadDocumentNameText.setError(null);
                        // The returned document name plus the "uploaded" text, with the success
                        // icon, marks the upload as done; mIsDocumentUpload lets a
                        // mandatory-upload check pass in submitHomeAddress.
                        mUploadDocumentNameText.setText(name+" "+getString(R.string.uploaded));
                    }
                }
                mUploadDocumentName.setVisibility(View.VISIBLE);
                if(!mUploadSuccess.isShown()) {
                    mUploadSuccess.setVisibility(View.VISIBLE);
                }
                mUploadSuccess.setImageResource(R.drawable.icon_upload_success);
                mIsDocumentUpload = true;
            }
        }
        else if (requestCode == 1200 && resultCode == Activity.RESULT_CANCELED) {
            {
                // A cancelled upload shows the returned name, or the failure text when no intent
                // came back, and resets mIsDocumentUpload to false.
                if(intent != null) {
                    String name = intent.getStringExtra("docs_name");
                    if(name != null) {
                        mUploadDocumentNameText.setError(null);
                        mUploadDocumentNameText.setText(name);
                    }
                }else{
                    mUploadDocumentNameText.setError(null);
                    mUploadDocumentNameText.setText(getString(R.string.fialed_to_upload));
                }
                mUploadDocumentName.setVisibility(View.VISIBLE);
                if(!mUploadSuccess.isShown()) {
                    mUploadSuccess.setVisibility(View.VISIBLE);
                }
                mUploadSuccess.setImageResource(R.drawable.icon_upload_error);
                mIsDocumentUpload = false;
            }
        }
        // Called after the fragment's own handling so the base class still receives every result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for launchPlacePicker, which builds its intent from this context.
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Submit and update both require a successful address fetch; otherwise a toast asks the
        // user to refresh through the retry menu item.
        switch (v.getId()) {
            case R.id.submit_app:
                if(isGetAddressAPISuccess){
                    submitHomeAddress();
                }else{
                    Toast.makeText(getActivity(), getString(R.string.refresh), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.update_add:
                if(isGetAddressAPISuccess){
                    updateAddress();
                }else{
                    Toast.makeText(getActivity(), getString(R.string.refresh), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.currentlandmarkselector:
                // Coordinates and landmark are cleared before the picker opens, so a cancelled
                // pick never leaves old coordinates attached to new text.
                if (NachDocumentManager.getInstance().isNetworkConnected()) {
                    mCurrentAddressLat = null;
                    mCurrentAddressLng = null;
                    mLandmark.getText().clear();
                    mIsLandmarkMapLaunched = true;
                    launchPlacePicker();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.NO_CONNECTION_ERROR_MSG), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.upload_documents_layout :
                // This case only fires after updateAddress or submitHomeAddress has set this
                // fragment as the row's click listener.
                Intent intent = new Intent(getActivity(),UploadDocumentsActivity.class);
                startActivityForResult(intent,1200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be SamsungSureCustomerEnrollmentActivity, or the cast throws; the view
        // model is set here because onCreateView calls resetState on it without a null check.
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).onProgressDone(2);
        setHasOptionsMenu(true);
        setHomeAddressViewModel(
                ViewModelFactory2.getHomeAddressViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v2_home_address_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        // These flags are set before initView, which reads mIsPOAUploadToBeAllowed; because it is
        // true here, initView never hides the upload row on this path.
        mIsPOAUploadToBeAllowed = true;
        mIsPOAUploadMandatory = false;
        initView(view);
        // resetState runs before initData registers the observers and before getHomeAddressDetails
        // starts the fetch.
        resetState();
        initData();
        getHomeAddressDetails();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The retry item is shown on address-fetch ERROR and hidden on SUCCESS; it repeats the
            // fetch, and its result comes back through observeAddress.
            case R.id.retry_request:
                getHomeAddressDetails();
                return true;

            default:
                // Returning false lets the activity handle any other menu item.
                return false;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The reference is kept for observeAddress, which may run before the menu is prepared,
        // which is why it checks mOptionsMenu for null.
        mOptionsMenu = menu.findItem(R.id.retry_request);
        // In cancel-only mode, or for the PREMIUM_MOBILE_SKU purchase type, the plain cancel item
        // replaces the loan-cancel item.
        if (DeviceInfo.getInstance().isOnlyCancelAllowed() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with OfferUtils.onScreenStopped in onStop.
        OfferUtils.onScreenResumed(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);

    }

    @Override
    public void onStop() {
        super.onStop();

        OfferUtils.onScreenStopped(getActivity());

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { // not used
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_UP is handled, so each tap acts once; every other action returns false and
        // reaches the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (v.getId() == R.id.etResidenceAddress) {

                // The first tap opens the picker and consumes the event; later taps return false
                // so the field edits normally.
                if (!mIsLandmarkMapLaunched) {
                    mIsLandmarkMapLaunched = true;
                    launchPlacePicker();
                    return true;
                }
                return false;
            } else if (v.getId() == R.id.state_name) {
                // The state field's tap opens the popup built by initState and is consumed, so the
                // field never gets keyboard input from that tap.
                mStateNameSelectionView.show();
            }
            return true;
        }

        return false;
    }

    private void getHomeAddressDetails() {
        // The result is delivered asynchronously to observeAddress, not returned here.
        mHomeAddressViewModel.fetchHomeAddress();
    }

    /**
     * observePurchase only calls this with true, after submitAddress succeeds; it records
     * ADDRESS_SUBMITTED as the purchase state code and then asks FlowNavigator for the next
     * screen.
     */
    private void handleUpdateQuestionsAnswersResult(boolean isUpdated) {
        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + isUpdated);
        if (isUpdated) {
            ((SamsungSureCustomerEnrollmentActivity)getActivity()).onProgressDone(2);
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.ADDRESS_SUBMITTED.getCode());
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    private void initData() {


        // Without a view model no observers are registered, so fetch and submit results would
        // never reach the UI.
        if(mHomeAddressViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // The observers are bound to the fragment, not its view, so a recreated view would add a
        // second observer without these hasObservers checks.
        if(!mHomeAddressViewModel.getAddressObservable().hasObservers()) {
            mHomeAddressViewModel.getAddressObservable().observe(this, this::observeAddress);
        }

        if(!mHomeAddressViewModel.getPurchaseUIObservable().hasObservers()) {
            mHomeAddressViewModel.getPurchaseUIObservable().observe(this, this::observePurchase);
        }

        if (!mHomeAddressViewModel.getPinCodeAddressObservable().hasObservers()) {
            mHomeAddressViewModel.getPinCodeAddressObservable().observe(this, this::observePinCode);
        }


    }

    private void initState() {

        // The state list comes from the india_states string array; a tap on an item writes that
        // exact string into the field.
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.india_states));

        mStateName.setOnTouchListener(this);
        // A new popup is built each time updateAddress runs, anchored under the state field and
        // modal, so taps outside only dismiss it.
        mStateNameSelectionView = new ListPopupWindow(getActivity());
        mStateNameSelectionView.setAdapter(
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, elements));
        mStateNameSelectionView.setAnchorView(mStateName);
        mStateNameSelectionView.setModal(true);
        mStateNameSelectionView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                mStateName.setText(elements.get(position));
                mStateName.setError(null);
                mStateNameSelectionView.dismiss();
            }
        });
    }

    private void initView(View view) {

        mTitleTextView = (TextView) view.findViewById(R.id.home_address_title);
        mAddress = (EditText) view.findViewById(R.id.home_address);
        mStreetAddress = (EditText) view.findViewById(R.id.home_street_name);
        mAreaAddress = (EditText) view.findViewById(R.id.home_area_name);
        mLandMarkLocationButton = view.findViewById(R.id.currentlandmarkselector);
        mLandmark = (EditText) view.findViewById(R.id.etResidenceAddress);
        // The landmark selector starts with no click listener; updateAddress attaches it and sets
        // full alpha.
        mLandMarkLocationButton.setOnClickListener(null);
        mIsLandmarkMapLaunched = false;
        mCityName = (EditText) view.findViewById(R.id.city_name);
        mDistName = (EditText) view.findViewById(R.id.dist_name);
        mStateName = (EditText) view.findViewById(R.id.state_name);
        mPostalCode = (EditText) view.findViewById(R.id.postal_code);
        mDob = (TextView) view.findViewById(R.id.dob);


        mSubmitReg = (Button) view.findViewById(R.id.submit_app);
        mSubmitReg.setOnClickListener(this);

        mUpdateAddress = (Button) view.findViewById(R.id.update_add);
        mUpdateAddress.setOnClickListener(this);

        mUploadDocumentType = view.findViewById(R.id.upload_documents_layout);
        mUploadDocumentName = view.findViewById(R.id.uploaded_document_name);
        mUploadDocumentNameText = (TextView)view.findViewById(R.id.uploaded_document_name_text);
        mUploadSuccess = (ImageView)view.findViewById(R.id.upload_document_success);
        // When an address change is required, the update button reads "next" and submit stays
        // hidden until updateAddress shows it again.
        if (isAddressChangeRequired()) {
            mUpdateAddress.setText(R.string.next);
            mSubmitReg.setVisibility(View.GONE);
            if(!mIsPOAUploadToBeAllowed){
                mUploadDocumentType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the entered address by joining house, street and area with commas, skipping empty
     * ones, and rebuilds the stored address from at most three trimmed comma parts. For stored
     * "12, Main St, Park" and fields "12", "Main St", "Park", both sides are "12,Main St,Park" and
     * equal, so the city, state and pin checks decide the result.
     */
    private boolean isAadhaarAddressEdited(String address, String cityName, String state, String pinCode) {
        String strName = mStreetAddress.getText().toString().trim();
        String areaName = mAreaAddress.getText().toString().trim();
        address = address.trim();
        if (!TextUtils.isEmpty(strName))
            address += "," + strName;
        if (!TextUtils.isEmpty(areaName))
            address += "," + areaName;
        String add1 = GcPreferenceStore.getInstance().getAddress();
        String addArray[], add2, add3 = "";
        if (add1 != null && add1.contains(",")) {
            // The limit of 3 keeps any further commas inside the third part, for example "a, b, c,
            // d" gives "a", " b" and " c, d".
            addArray = add1.split(",", 3);
            add1 = addArray[0].trim();
            add2 = addArray[1].trim();
            if (addArray.length >= 3)
                add3 = addArray[2].trim();
            if (!TextUtils.isEmpty(add2))
                add1 += "," + add2;
            if (!TextUtils.isEmpty(add3))
                add1 += "," + add3;
        } else
            add1 = add1 != null ? add1.trim() : "";
        // The stored address may differ from the entered one only by a trailing comma.
        if (!address.equalsIgnoreCase(add1)
                && !address.equalsIgnoreCase(add1 + ","))
            return true;
        // equalsIgnoreCase returns false for a null argument, so a missing stored city, state or
        // pin code counts as edited.
        if (!cityName.equalsIgnoreCase(GcPreferenceStore.getInstance().getCity()))
            return true;
        if (!state.equalsIgnoreCase(GcPreferenceStore.getInstance().getState()))
            return true;
        if (!pinCode.equalsIgnoreCase(GcPreferenceStore.getInstance().getPostalcode()))
            return true;

        return false;
    }

    /**
     * Read from NachDocumentManager on every call, so each caller sees the current value.
     */
    private boolean isAddressChangeRequired() {
        if (NachDocumentManager.getInstance().isAddressChangeRequired() ) {
            return true;
        }
        return false;
    }

    private void observeAddress(ResourceState state) {

        Logger.debug(TAG, ": getAddressIObservable:");

        if(state != null) {

            Logger.debug(TAG, ": getAddressIObservable: status = " + state.getStatus());

            switch (state.getStatus()) {

                // On ERROR the retry item appears and the buttons stay locked through
                // isGetAddressAPISuccess.
                case ERROR:
                    isGetAddressAPISuccess = false;
                    if(mOptionsMenu!=null) {
                        mOptionsMenu.setVisible(true);
                    }
                    showProgress(false);
                    showError(state.getError(), false);
                    break;

                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case SUCCESS:
                    isGetAddressAPISuccess = true;
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(false);
                    }
                    // Fills the form from GcPreferenceStore before the progress indicator is
                    // hidden.
                    updateUIWithKycResponseFromPartner();
                    showProgress(false);

                    break;

                case IDLE:
                    showProgress(false);
                    break;

                default:
                    break;
            }
        }

    }

    private void observePurchase(ResourceState state) {

        Logger.debug(TAG, ": getPurchaseUIObservable:");

        if(state != null) {

            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + state.getStatus());

            switch (state.getStatus()) {

                case ERROR:
                    showProgress(false);
                    showError(state.getError(), false);
                    break;

                case IN_PROGRESS:
                    showProgress(true);
                    break;

                // SUCCESS here follows submitAddress and moves the enrollment flow to the next
                // step.
                case SUCCESS:
                    handleUpdateQuestionsAnswersResult(true);
                    showProgress(false);
                    break;

                case IDLE:
                default:
                    break;
            }
        }
    }

    private void observePinCode(PinCodeAddressState addressResult) {

        if (addressResult != null) {

            Logger.debug(TAG, ": getAddressUsingPinCode: status = " + addressResult.getStatus());

            switch (addressResult.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    updateAddressDetails(addressResult.getAddressesResponse());
                    break;
                // A failed lookup clears district, city and state, so values from an earlier pin
                // code are not submitted with the new one.
                case ERROR:
                    showProgress(false);
                    mDistName.getText().clear();
                    mCityName.getText().clear();
                    mStateName.getText().clear();
                    showError(addressResult.getError(), false);
                    break;
                default:
                    break;
            }

        }
    }

    private void launchPlacePicker() {
        Intent intent = new Intent(mContext, PlacePickerActivity.class);
        // The result is handled in onActivityResult under request code 1201.
        startActivityForResult(intent, 1201);
    }

    /**
     * This is the shared end point of the validated submit and the consent callback; it resets the
     * view-model state before sending.
     */
    private void performSubmission() {
        resetState();
        uploadAddress();
    }

    private void resetState() {
        mHomeAddressViewModel.resetState();
    }

    private void setHomeAddressViewModel(HomeAddressViewModel homeAddressViewModel) {
        this.mHomeAddressViewModel = homeAddressViewModel;
    }

    /**
     * Every check runs so that all field errors are shown together, and each failing check
     * overwrites focusView, so the last one in code order gets focus; for example, an empty pin
     * code and an empty house field leave focus on mAddress. Every branch that sets isCancel also
     * sets focusView, so requestFocus is never called on null.
     */
    private void submitHomeAddress() {

        View focusView = null;
        boolean isCancel = false;
        String address = mAddress.getText().toString().trim();
        String streetName = mStreetAddress.getText().toString().trim();
        String areaName = mAreaAddress.getText().toString().trim();
        String cityName = mCityName.getText().toString().trim();
        String distName = mDistName.getText().toString().trim();
        String stateName = mStateName.getText().toString().trim();
        String postal = mPostalCode.getText().toString();
        Calendar calendar = OfferUtils.parseDate(GcPreferenceStore.getInstance().getDob());

        if (calendar != null) {
            OfferUtils.getAge(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }

        // The postal text is not trimmed here; fewer than six characters fails, for example
        // "12345", while longer input passes.
        if (TextUtils.isEmpty(postal)) {
            mPostalCode.setError(getString(R.string.error_field_required));
            focusView = mPostalCode;
            isCancel = true;
        } else if (postal.length() < 6) {
            mPostalCode.setError(getString(R.string.error_field_valid_pincode));
            focusView = mPostalCode;
            isCancel = true;
        }

        if (TextUtils.isEmpty(stateName)) {
            mStateName.setError(getString(R.string.error_field_required));
            focusView = mStateName;
            isCancel = true;
        }

        if (TextUtils.isEmpty(distName)) {
            mDistName.setError(getString(R.string.error_field_required));
            focusView = mDistName;
            isCancel = true;
        } else if (distName.length() < 2) {
            mDistName.setError(getString(R.string.error_field_valid_dist));
            focusView = mDistName;
            isCancel = true;
        }

        if (TextUtils.isEmpty(cityName)) {
            mCityName.setError(getString(R.string.error_field_required));
            focusView = mCityName;
            isCancel = true;
        } else if (cityName.length() < 2) {
            mCityName.setError(getString(R.string.error_field_valid_city));
            focusView = mCityName;
            isCancel = true;
        }

        if (TextUtils.isEmpty(areaName)) {
            mAreaAddress.setError(getString(R.string.error_field_required));
            focusView = mAreaAddress;
            isCancel = true;
        }

        if (TextUtils.isEmpty(streetName)) {
            mStreetAddress.setError(getString(R.string.error_field_required));
            focusView = mStreetAddress;
            isCancel = true;
        }

        if (TextUtils.isEmpty(address)) {
            mAddress.setError(getString(R.string.error_field_required));
            focusView = mAddress;
            isCancel = true;
        }

        // The first detected edit sticks, so later edits back to the stored values still count as
        // changed.
        if (!mIsAadhaarAddressChanged) {
            mIsAadhaarAddressChanged = isAadhaarAddressEdited(address, cityName, stateName, postal);
        }

        if (mIsAadhaarAddressChanged && TextUtils.isEmpty(mLandmark.getText().toString().trim())) {
            mLandmark.setError(getString(R.string.error_field_valid_landmark));
            focusView = mLandmark;
            isCancel = true;
        }
        if (mIsPOAUploadToBeAllowed) {
            // The first time a change is detected with the upload row hidden, the row is revealed
            // and a toast shown; this alone does not stop submission.
            if (mIsAadhaarAddressChanged && mUploadDocumentType.getVisibility()==View.GONE) {
                mUploadDocumentType.setVisibility(View.VISIBLE);
                mUploadDocumentType.setOnClickListener(this);
                showToastMessage("Address changed, Please upload address proof images or else press back and come again");
            }
            // Submission is blocked only when the upload is mandatory, the address changed and no
            // document has uploaded yet.
            if (!mIsDocumentUpload && mIsAadhaarAddressChanged && mIsPOAUploadMandatory) {
                mUploadDocumentName.setVisibility(View.VISIBLE);
                mUploadSuccess.setVisibility(View.GONE);
                mUploadDocumentNameText.setError(getString(R.string.error_field_required));
                focusView = mUploadDocumentName;
                isCancel = true;
            }
        }

        if (isCancel) {
            focusView.requestFocus();

        } else {
            performSubmission();
        }
    }

    private void updateAddress(){

        // When a change is required, the title switches to the alternate-address text and the
        // upload row is shown or hidden by mIsPOAUploadToBeAllowed.
        if (isAddressChangeRequired()) {
            mTitleTextView.setText(R.string.alternate_address);
        }

        if (isAddressChangeRequired()) {
            if (mIsPOAUploadToBeAllowed) {
                mUploadDocumentType.setVisibility(View.VISIBLE);
                mUploadDocumentType.setOnClickListener(this);
            }else{
                mUploadDocumentType.setVisibility(View.GONE);
            }
        }

        // An optional proof-of-address upload is offered whenever uploads are allowed.
        if(mIsPOAUploadToBeAllowed && !mIsPOAUploadMandatory){
            mUploadDocumentType.setVisibility(View.VISIBLE);
            mUploadDocumentType.setOnClickListener(this);
        }

        // Each field is enabled with the caret placed at the end; focus is requested for each in
        // turn, so the area field ends up focused.
        int position = mAddress.length();
        Editable editable = mAddress.getText();
        mAddress.setEnabled(true);
        mAddress.setFocusable(true);
        Selection.setSelection(editable, position);
        mAddress.setFocusableInTouchMode(true);
        mAddress.requestFocus();

        position = mStreetAddress.length();
        editable = mStreetAddress.getText();
        mStreetAddress.setEnabled(true);
        mStreetAddress.setFocusable(true);
        Selection.setSelection(editable, position);
        mStreetAddress.setFocusableInTouchMode(true);
        mStreetAddress.requestFocus();

        position = mAreaAddress.length();
        editable = mAreaAddress.getText();
        mAreaAddress.setEnabled(true);
        mAreaAddress.setFocusable(true);
        Selection.setSelection(editable, position);
        mAreaAddress.setFocusableInTouchMode(true);
        mAreaAddress.requestFocus();

        mLandmark.setEnabled(true);
        mLandmark.setFocusableInTouchMode(true);
        // From here, taps on the landmark field go to onTouch, whose first tap opens the picker.
        mLandmark.setOnTouchListener(this);

        mCityName.setEnabled(true);
        mCityName.setFocusableInTouchMode(true);

        mDistName.setEnabled(true);
        mDistName.setFocusableInTouchMode(true);

        mStateName.setEnabled(true);
        mStateName.setFocusableInTouchMode(true);

        mPostalCode.setEnabled(true);
        mPostalCode.setFocusableInTouchMode(true);
        // Connects the postal field to afterTextChanged, which starts pin-code lookups.
        mPostalCode.addTextChangedListener(this);

        initState();
        mLandMarkLocationButton.setOnClickListener(this);
        mLandMarkLocationButton.setAlpha(1f);
        // Coordinates from any earlier pick are dropped, so only a pick made after unlocking is
        // sent.
        mCurrentAddressLat = null;
        mCurrentAddressLng = null;

        // For a required change the form starts blank, and district, city and state stay disabled
        // until a six-digit pin code re-enables them in afterTextChanged; submit is shown again
        // because initView or the fetch had hidden it.
        if (isAddressChangeRequired()) {
            mAddress.getText().clear();
            mStreetAddress.getText().clear();
            mAreaAddress.getText().clear();
            mLandmark.getText().clear();
            mDistName.getText().clear();
            mCityName.getText().clear();
            mStateName.getText().clear();
            mPostalCode.getText().clear();

            mDistName.setEnabled(false);
            mCityName.setEnabled(false);
            mStateName.setEnabled(false);
            
            if(!mSubmitReg.isShown()) {
                mSubmitReg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateAddressDetails(AddressesResponse addressesResponse){

        Logger.debug(TAG, "updateAddressDetails addressesResponse: " + addressesResponse);
        List<PinAddress> addresses = (addressesResponse != null) ? addressesResponse.addresses() : null;
        String state = "",  city = "", dist = "";

        if(addresses != null) {
            // Each entry overwrites the previous one, so the last address in the list wins; a null
            // response or empty list leaves all three fields set to empty strings.
            for (PinAddress addressList : addresses) {
                state = addressList.state();
                dist = addressList.district();
                city = addressList.city();
            }
        }

        mCityName.setError(null);
        mDistName.setError(null);
        mStateName.setError(null);
        mDistName.setText(dist);
        mCityName.setText(city);
        mStateName.setText(state);
    }

    /**
     * Calendar months start at 0, hence the +1; for example 5 March 1990 gives MONTH 2 and shows
     * "5/3/1990", with no zero padding.
     */
    private void updateDob() {
        Calendar calendar = OfferUtils.parseDate(GcPreferenceStore.getInstance().getDob());
        
        if (calendar != null) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            mDob.setText(day + "/" + (month + 1) + "/" + year);
        } else {
            mDob.setText("xx/xx/xxxx");
        }
    }

    private void updateUIWithKycResponseFromPartner() {
        String add1 = GcPreferenceStore.getInstance().getAddress();
        String addArray[];
        // '#' characters are removed before the split so that they never show in the fields.
        if (add1 != null && add1.contains("#"))
            add1 = add1.replace("#","");
        if (add1 != null && add1.contains(",")) {
            // Splits on the first two commas only, for example "12,Main St,Park, North" fills
            // "12", "Main St" and "Park, North".
            addArray = add1.split(",", 3);
            mAddress.setText(addArray[0]);
            mStreetAddress.setText(addArray[1]);
            if (addArray.length >= 3)
                mAreaAddress.setText(addArray[2]);

        }else{
            mAddress.setText(add1);
        }
       
        // District and city are both filled from the stored city value.
        mDistName.setText(GcPreferenceStore.getInstance().getCity());
        mCityName.setText(GcPreferenceStore.getInstance().getCity());
        mStateName.setText(GcPreferenceStore.getInstance().getState());
        mPostalCode.setText(GcPreferenceStore.getInstance().getPostalcode());
        Calendar calendar = OfferUtils.parseDate(GcPreferenceStore.getInstance().getDob());

        if (calendar != null) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            mDob.setText(day + "/" + (month + 1) + "/" + year);
        } else {
            mDob.setText("xx/xx/xxxx");
        }

        if (isAddressChangeRequired()) {
            mUpdateAddress.setText(R.string.update_address);
            mSubmitReg.setVisibility(View.GONE);
            if (!mIsPOAUploadToBeAllowed) {
                mUploadDocumentType.setVisibility(View.GONE);
            }
        }else{
            mUpdateAddress.setText(R.string.update_address);
            mIsPOAUploadToBeAllowed = false;
            mIsPOAUploadMandatory = false;
        }

    }

    private void uploadAddress() {

        String address = mAddress.getText().toString().trim();
        String streetName = mStreetAddress.getText().toString().trim();
        String areaName = mAreaAddress.getText().toString().trim();
        String landmark = mLandmark.getText().toString().trim();
        String city = mCityName.getText().toString().trim();
        String state = mStateName.getText().toString().trim();
        String postal = mPostalCode.getText().toString().trim();
        String dist = mDistName.getText().toString().trim();
        String fullAddress ;
        // For every partner except the one named in this check, area, landmark and district are
        // joined with '#', for example "12,Main St,Park#Near Temple#North"; for that partner,
        // commas are used throughout.
        if(!"TVS".equals(NachDocumentManager.getInstance().getPartnerName())){
            fullAddress = address + "," + streetName + "," +areaName + '#' + landmark + '#' + dist;
        }else{
            fullAddress = address + "," + streetName + "," +areaName + "," + landmark + "," +  dist;
        }
        // Over 250 characters the submission stops with a toast, after any field edits and before
        // anything is sent.
        if (fullAddress.length() > 250) {
            showToastMessage(getString(R.string.address_length_error));
            return;
        }
        // A pin code that differs from the picked one, or any pin code when none was picked, drops
        // the coordinates; for example, picking 123456 and then typing 123457 sends null latitude
        // and longitude.
        if (!postal.equals(mPincodeFromMap)) {
            mCurrentAddressLat = null;
            mCurrentAddressLng = null;
            Logger.error(TAG, "Current address pin edited, resetting lat/lng");
        }
        mHomeAddressViewModel.submitAddress(mIsAadhaarAddressChanged, mCurrentAddressLat,
                mCurrentAddressLng, fullAddress, city, state, postal);
    }
}
