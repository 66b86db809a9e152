/*
 * Collects a customer's employer details for a purchase flow: company name, an optional alternate
 * mobile number, an optional official email and a multi-part office address. initViewData fills
 * the form from the shared QuestionAnswersViewModel, GcPreferenceStore and NachDocumentManager, so
 * getNewInstance must supply the view model before onCreateView runs. The address can be typed, or
 * chosen through PlacePickerActivity; onActivityResult splits the returned comma-separated text
 * into postal code, state, city and address fields. On submit, attemptAnswersVerification checks
 * the fields only when the employment status is the first listed status. It then saves the answers
 * and the address back to the same stores and opens the second question set.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PlacePickerActivity;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.QuestionAnswersViewModel;
import unnamed.QuestionKey;
import unnamed.ScreenTracker;

/**
 * Acts as its own touch listener so taps on the picked-address field and the state field can be
 * handled in onTouch; initCompanyAddress and initState register it on those two fields.
 */
public class AdditionalQuestionsSetOneSplitFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Used as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String		TAG							= "AdditionalQuestionsSetOneSplitFragment";

    private EditText				mCompanyName;
    private EditText				mPhoneNumber;
    private EditText				mOfficialEmailId;
    private EditText				mAddress;
    private EditText				mStreetAddress;
    private EditText				mAreaAddress;
    private Context					mContext;
    /**
     * Set in initViewData only when the stored employment status equals the first entry of the
     * status array; while false, attemptAnswersVerification does nothing, so the submit button has
     * no effect.
     */
    private boolean					mIsEmployed					= false;
    private ListPopupWindow			mStateNameSelectionView;
    private EditText				mCityName;
    private EditText				mDistName;
    private EditText				mStateName;
    private EditText				mPostalCode;
    private EditText				mPickedOfficeAddressText;

    /**
     * Boxed so that null can mean "no coordinates"; they are cleared when the pick image is tapped
     * and at submit when the postal code no longer matches mPincodeFromMap.
     */
    private Double					mPickedOfficeAddressLat;
    private Double					mPickedOfficeAddressLng;
    private ImageView				mPickOfficeAddressImg;

    /**
     * Keeps onTouch from opening the picker again; it is set to true when the picker is launched
     * and nothing in this class sets it back to false, so later taps on the field edit it normally
     * while the pick image can still relaunch the picker.
     */
    private boolean					mIsCompanyAddressMapLaunched				= false;

    /**
     * The pin that came from the map or from the stored address; at submit a differing postal code
     * means the user edited it, and the coordinates are dropped.
     */
    private String					mPincodeFromMap;

    private QuestionAnswersViewModel mQuestionAnswersViewModel;

    /**
     * Validates and saves the form, then either focuses a field with an error or moves to the next
     * question set; only six of the fields have their old errors cleared first.
     */
    private void attemptAnswersVerification() {
        mCompanyName.setError(null);
        mPhoneNumber.setError(null);
        mOfficialEmailId.setError(null);
        mPickedOfficeAddressText.setError(null);
        mStreetAddress.setError(null);
        mAreaAddress.setError(null);

        String companyName = mCompanyName.getText().toString().trim();
        String phoneNumber = mPhoneNumber.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        String streetAddress = mStreetAddress.getText().toString().trim();
        String areaAddress = mAreaAddress.getText().toString().trim();
        String cityName = mCityName.getText().toString().trim();
        String distName = mDistName.getText().toString().trim();
        String stateName = mStateName.getText().toString().trim();
        String postalCode = mPostalCode.getText().toString().trim();
        String pickedOfficeAddressText = mPickedOfficeAddressText.getText().toString().trim();
        String officialEmailId = mOfficialEmailId.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        if (mIsEmployed) {

            // Each failing check overwrites focusView, so the last check in this sequence that
            // fails gets focus; e.g. with both postal code and company name empty, company name is
            // focused.
            if (TextUtils.isEmpty(postalCode)) {
                mPostalCode.setError(getString(R.string.error_field_required));
                focusView = mPostalCode;
                cancel = true;
            } else if (postalCode.length() < 6) {
                mPostalCode.setError(getString(R.string.error_field_valid_pincode));
                focusView = mPostalCode;
                cancel = true;
            }

            // The state is normally filled from the popup list in initState, so an empty value
            // means nothing was picked or the map result had no state.
            if (TextUtils.isEmpty(stateName)) {
                mStateName.setError(getString(R.string.error_field_required));
                focusView = mStateName;
                cancel = true;
            }

            if (TextUtils.isEmpty(distName)) {
                mDistName.setError(getString(R.string.error_field_required));
                focusView = mDistName;
                cancel = true;
            } else if (distName.length() < 2) {
                mDistName.setError(getString(R.string.error_field_valid_dist));
                focusView = mDistName;
                cancel = true;
            }

            if (TextUtils.isEmpty(cityName)) {
                mCityName.setError(getString(R.string.error_field_required));
                focusView = mCityName;
                cancel = true;
            } else if (cityName.length() < 2) {
                mCityName.setError(getString(R.string.error_field_valid_city));
                focusView = mCityName;
                cancel = true;
            }

            if (TextUtils.isEmpty(pickedOfficeAddressText)) {
                mPickedOfficeAddressText.setError(getString(R.string.error_field_required));
                focusView = mPickedOfficeAddressText;
                cancel = true;
            }

            if (TextUtils.isEmpty(areaAddress)) {
                mAreaAddress.setError(getString(R.string.error_field_required));
                focusView = mAreaAddress;
                cancel = true;
            }

            if (TextUtils.isEmpty(streetAddress)) {
                mStreetAddress.setError(getString(R.string.error_field_required));
                focusView = mStreetAddress;
                cancel = true;
            }

            if (TextUtils.isEmpty(address)) {
                mAddress.setError(getString(R.string.error_field_required));
                focusView = mAddress;
                cancel = true;
            }

            // check if phone number is not empty
            if (!TextUtils.isEmpty(phoneNumber)) {
                // The alternate number is optional; when given, the checks run in order of length
                // under 10, OfferUtils format check, and finally equality with the stored mobile
                // number once "91" is prefixed, e.g. stored "919876543210" and entered
                // "9876543210" is rejected.
                if (phoneNumber != null && phoneNumber.length() < 10) {
                    mPhoneNumber.setError(getString(R.string.mobile_number_digit_not_match));
                    focusView = mPhoneNumber;
                    cancel = true;
                } else if (phoneNumber != null && !OfferUtils.isValidMobileNumber(phoneNumber)) {
                    mPhoneNumber.setError(getString(R.string.mobile_number_not_valid));
                    focusView = mPhoneNumber;
                    cancel = true;
                } else if (phoneNumber != null && GcPreferenceStore.getInstance().getMobileNumber().equalsIgnoreCase("91" + (phoneNumber))) {
                    mPhoneNumber.setError(getString(R.string.mobile_number_not_equal));
                    focusView = mPhoneNumber;
                    cancel = true;
                }
            }

            // The email is also optional and is checked only for format by OfferUtils.
            if (!TextUtils.isEmpty(officialEmailId)) {
                if (!OfferUtils.isValidEmail(officialEmailId)) {
                    mOfficialEmailId.setError(getString(R.string.not_valid_email));
                    focusView = mOfficialEmailId;
                    cancel = true;
                }
            }

            // Check if the user entered companyName.
            if (TextUtils.isEmpty(companyName)) {
                mCompanyName.setError(getString(R.string.error_field_required));
                focusView = mCompanyName;
                cancel = true;
            }
            // store the answers
            mQuestionAnswersViewModel.setAnswer(QuestionKey.COMPANY_NAME.getId() + "", companyName);
            mQuestionAnswersViewModel.setAnswer(QuestionKey.OFFICE_EMAILID.getId() + "", officialEmailId);
            if (!TextUtils.isEmpty(phoneNumber)) {
                mQuestionAnswersViewModel.setAnswer(QuestionKey.ALTERNATE_MOBILE_NUMBER.getId() + "", "91" + phoneNumber);
            }

            // pinCode stays 0 when the text is not a whole number; an empty postal code has
            // already set cancel, but the value still reaches the Address built below.
            int pinCode = 0;
            try {
                pinCode = Integer.parseInt(postalCode);
            } catch (NumberFormatException e) {
                Logger.log(TAG, "updateAddressAndQuestions" + e.getMessage());
            }

            // City and state are left out of this length check; e.g. five 50-character parts plus
            // four commas give 254 characters, which shows the toast and returns before anything
            // is saved or the next screen opens.
            String addressLine = address + "," + streetAddress + "," + areaAddress + "," + pickedOfficeAddressText + "," + distName;

            if (!TextUtils.isEmpty(addressLine)) {
                if (addressLine.length() > 250) {
                    showToastMessage(getString(R.string.address_length_error));
                    mAddress.requestFocus();
                    return;
                }
            }
            // Coordinates from the map belong to the map's pin; if the user typed a different pin
            // the saved address must not carry them, so they are cleared, but only on a submit
            // with no errors.
            if (!cancel) {
                if (!postalCode.equals(mPincodeFromMap)) {
                    this.mPickedOfficeAddressLat = null;
                    this.mPickedOfficeAddressLng = null;
                    Logger.log(TAG, "Pin is edited, so resetting lat/lng");
                }
            }
            // The address is built and stored whether or not validation failed, so a return to
            // this screen shows the last entered values; only the first address field becomes
            // streetAddress and landmark is a fixed string.
            Address questionOneAddress = Address.builder()
                    .tag(Address.TagEnum.OFFICIAL)
                    .streetAddress(address)
                    .landmark("unknown")
                    .city(cityName)
                    .state(stateName)
                    .geoLat(mPickedOfficeAddressLat)
                    .geoLon(mPickedOfficeAddressLng)
                    .pin(pinCode)
                    .build();
            // The serialized address goes to GcPreferenceStore and the remaining parts to
            // NachDocumentManager; initViewData reads both back from these same stores.
            String address1OnDB = NachDocumentManager.getInstance().serializeAddress(questionOneAddress);
            GcPreferenceStore.getInstance().setAddressJson(address1OnDB);
            NachDocumentManager.getInstance().setOfficeAddress(address);
            NachDocumentManager.getInstance().setOfficePickedAddress(pickedOfficeAddressText);
            NachDocumentManager.getInstance().setOfficeStreetAddress(streetAddress);
            NachDocumentManager.getInstance().setOfficeAreaAddress(areaAddress);
            NachDocumentManager.getInstance().setOfficeDistrict(distName);

            // focusView is non-null here whenever cancel is true, because every branch that sets
            // cancel also sets focusView.
            if (cancel) {
                // If there was an error; focus the first form field with an error.
                focusView.requestFocus();
            } else {
                // move onto next screen
                AdditionalQuestionsSetTwoFragment addQuestionTwoFragmentFragment = AdditionalQuestionsSetTwoFragment
                        .getNewInstance(mQuestionAnswersViewModel);
                ((BaseActivity) getActivity()).replaceFragment(addQuestionTwoFragmentFragment, R.id.frame_content);
            }
        }
    }

    /**
     * Sets the view model straight after construction; onCreateView calls initViewData, which
     * reads it, so a fragment made any other way would fail there.
     */
    public static AdditionalQuestionsSetOneSplitFragment getNewInstance(QuestionAnswersViewModel mQuestionAnswersViewModel) {
        AdditionalQuestionsSetOneSplitFragment fragment = new AdditionalQuestionsSetOneSplitFragment();
        fragment.setQuestionAnswersViewModel(mQuestionAnswersViewModel);
        return fragment;
    }

    /**
     * Private Methods
     */

    private void initCompanyAddress(View view) {
        // Binds the address fields and wires the picker; initState must run after mStateName is
        // assigned because it registers the touch listener and anchors the popup to it.
        mAddress = (EditText) view.findViewById(R.id.edt_address);
        mStreetAddress = (EditText) view.findViewById(R.id.street_address);
        mAreaAddress = (EditText) view.findViewById(R.id.area_address);
        mCityName = (EditText) view.findViewById(R.id.edt_city_name);
        mDistName = (EditText) view.findViewById(R.id.edt_dist_name);
        mStateName = (EditText) view.findViewById(R.id.edt_state_name);
        mPostalCode = (EditText) view.findViewById(R.id.edt_postal_code);
        mPickedOfficeAddressText = (EditText) view.findViewById(R.id.company_address_text);
        mPickedOfficeAddressText.setOnTouchListener(this);
        mPickOfficeAddressImg = (ImageView) view.findViewById(R.id.pick_address);

        initState();
        mPickOfficeAddressImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A pick starts from a blank state: old coordinates and picked text are cleared
                // before the picker opens, and without a network only a toast is shown.
                if (NachDocumentManager.getInstance().isNetworkAvailable()) {
                    mIsCompanyAddressMapLaunched = true;
                    mPickedOfficeAddressLat = null;
                    mPickedOfficeAddressLng = null;
                    mPickedOfficeAddressText.getText().clear();
                    launchPlacePicker();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.NO_CONNECTION_ERROR_MSG), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initCompanyName(View view) {
        mCompanyName = (EditText) view.findViewById(R.id.company_name);
    }

    private void initOfficialEmailId(View view) {
        mOfficialEmailId = (EditText) view.findViewById(R.id.office_emailId);
    }

    private void initPhoneNumber(View view) {
        mPhoneNumber = (EditText) view.findViewById(R.id.alternate_phone_number);
    }

    /**
     * Builds a modal popup list of states anchored below the state field; onTouch opens it, and a
     * selection writes the chosen name, clears any error and closes the popup.
     */
    private void initState() {
        List<String> elements = Arrays.asList(this.getResources().getStringArray(R.array.india_states));
        mStateName.setOnTouchListener(this);
        mStateNameSelectionView = new ListPopupWindow(getActivity());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, elements);
        mStateNameSelectionView.setAdapter(adapter);
        mStateNameSelectionView.setAnchorView(mStateName);
        mStateNameSelectionView.setModal(true);
        mStateNameSelectionView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStateName.setText(elements.get(position));
                mStateName.setError(null);
                mStateNameSelectionView.dismiss();
            }
        });
    }

    private void initSubmitButton(View view) {
        // The submit button runs the whole validate-and-save path in attemptAnswersVerification.
        view.findViewById(R.id.questionsonebutton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                attemptAnswersVerification();
            }
        });
    }

    /**
     * Initializes and build the UI components
     */
    private void initView(View view) {
        // initViewData runs last because it writes into fields that the earlier init methods look
        // up.
        initCompanyName(view);
        initCompanyAddress(view);
        initPhoneNumber(view);
        initOfficialEmailId(view);
        initSubmitButton(view);
        initViewData();
    }

    /**
     * pre populate view with data where ever applicable
     */
    private void initViewData() {
        // the company details are only validated for the first employment status
        String employmentStatus = mQuestionAnswersViewModel.getAnswer(QuestionKey.EMPLOYMENT_STATUS.getId() + "");

        // The status must match the first array entry exactly (case-sensitive equals); any other
        // or missing status leaves mIsEmployed false.
        if (!TextUtils.isEmpty(employmentStatus)) {
            List<String> employmentStatuses = Arrays.asList(this.getResources().getStringArray(R.array.ss_qst1_employment_status_array));
            if (employmentStatus.equals(employmentStatuses.get(0))) {
                mIsEmployed = true;
            }
        }

        // pre-set mCompanyName
        String companyName = mQuestionAnswersViewModel.getAnswer(QuestionKey.COMPANY_NAME.getId() + "");

        if (!TextUtils.isEmpty(companyName)) {
            mCompanyName.setText(companyName);
        }
        // pre-set mOfficialEmail
        String officialEmailId = mQuestionAnswersViewModel.getAnswer(QuestionKey.OFFICE_EMAILID.getId() + "");

        if (!TextUtils.isEmpty(officialEmailId)) {
            mOfficialEmailId.setText(officialEmailId);
        }
        // pre-set the stored address
        String addresses = GcPreferenceStore.getInstance().getAddressJson();
        // Restores coordinates, pin, city and state from the stored JSON; mPincodeFromMap is set
        // to the stored pin so an unchanged pin keeps its coordinates at submit.
        if (!TextUtils.isEmpty(addresses)) {
            Address address = NachDocumentManager.getInstance().deserializeAddress(addresses);
            mPickedOfficeAddressLat = address.geoLat();
            mPickedOfficeAddressLng = address.geoLon();
            Integer pin = address.pin();
            mPostalCode.setText(pin != null ? pin.toString() : "");
            mPincodeFromMap = pin != null ? pin.toString() : null;
            mCityName.setText(address.city());
            mStateName.setText(address.state());
        }
        // The individual office address parts come from NachDocumentManager, where
        // attemptAnswersVerification stored them.
        String address1 = NachDocumentManager.getInstance().getOfficeAddress();
        if (!TextUtils.isEmpty(address1)) {
            mAddress.setText(address1);
        }
        String address2 = NachDocumentManager.getInstance().getOfficeStreetAddress();
        if (!TextUtils.isEmpty(address2)) {
            mStreetAddress.setText(address2);
        }
        String address3 = NachDocumentManager.getInstance().getOfficeAreaAddress();
        if (!TextUtils.isEmpty(address3)) {
            mAreaAddress.setText(address3);
        }
        String address4 = NachDocumentManager.getInstance().getOfficePickedAddress();
        if (!TextUtils.isEmpty(address4)) {
            mPickedOfficeAddressText.setText(address4);
        }
        String address5 = NachDocumentManager.getInstance().getOfficeDistrict();
        if (!TextUtils.isEmpty(address5)) {
            mDistName.setText(address5);
        }
        // pre-set alternate phone number
        String phoneNumber = mQuestionAnswersViewModel.getAnswer(QuestionKey.ALTERNATE_MOBILE_NUMBER.getId() + "");

        // Drops the two-character "91" prefix added at submit; a stored value shorter than two
        // characters would throw here.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mPhoneNumber.setText(phoneNumber.substring(2));
        }
    }

    /**
     * Uses the context saved in onAttach; the request code 1201 is what onActivityResult matches
     * on.
     */
    private void launchPlacePicker() {
        Intent placePickerIntent = new Intent(mContext, PlacePickerActivity.class);
        startActivityForResult(placePickerIntent, 1201);
    }

    private void setQuestionAnswersViewModel(QuestionAnswersViewModel questionAnswersViewModel) {
        mQuestionAnswersViewModel = questionAnswersViewModel;
    }

    /**
     * Fragment class Methods
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful pick prefers place_address over map_address; coordinates default to -1 when
        // the extras are absent.
        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            try {
                String addressMap = data.getStringExtra("map_address");
                String addressPlace = data.getStringExtra("place_address");
                mPickedOfficeAddressLat = data.getDoubleExtra("map_address_lat", -1);
                mPickedOfficeAddressLng = data.getDoubleExtra("map_address_lng", -1);

                String address = null;
                if (addressPlace != null) {
                    address = addressPlace;
                } else if (addressMap != null) {
                    address = addressMap;
                }

                String pinCode = null;
                String stateName = null;

                if (!TextUtils.isEmpty(address)) {
                    // getting address
                    String[] addressBreakUpArray = address.split(",");
                    // The greedy group makes the six digits the last six-digit run in the part;
                    // group(0) minus its last six characters is the state text, untrimmed, e.g. "
                    // Karnataka 560001" gives pin "560001" and state " Karnataka ".
                    Pattern pincodePattern = Pattern.compile("^(.*)(\\d{6})");
                    // if there is pincode at the end
                    if (addressBreakUpArray != null && addressBreakUpArray.length >= 3) {
                        mPostalCode.setError(null);
                        mStateName.setError(null);
                        mCityName.setError(null);

                        int addressBreakUpArrayMaxIndex = addressBreakUpArray.length - 1;
                        // Worked example: "Bldg, Street, Area, Bengaluru, Karnataka 560001, India"
                        // has 6 parts and max index 5, so part 4 holds state and pin and part 3 ("
                        // Bengaluru") is the city.
                        Matcher matcher = pincodePattern.matcher(addressBreakUpArray[addressBreakUpArrayMaxIndex - 1]);

                        if (matcher != null && matcher.find()) {
                            pinCode = matcher.group(2);
                            String stateNameWithPin = matcher.group(0);
                            stateName = stateNameWithPin.substring(0, stateNameWithPin.length() - 6);
                        }

                        // When no pin is found, the postal code and mPincodeFromMap keep their
                        // previous values, but the state field is still overwritten, with null.
                        if (pinCode != null) {
                            pinCode = pinCode.trim();
                            mPostalCode.setText(pinCode);
                            mPincodeFromMap = pinCode;
                        }

                        mStateName.setText(stateName);
                        mCityName.setText(addressBreakUpArray[addressBreakUpArrayMaxIndex - 2]);
                        // given address can be a missing a street address, if street address is missing populate Address One
                        if (addressBreakUpArray.length <= 3) {
                            mPickedOfficeAddressText.setText(addressBreakUpArray[addressBreakUpArrayMaxIndex - 2]);
                        } else {
                            // The first part becomes the company address and parts 1 through max-3
                            // are rejoined with commas; in the six-part example restAddress is "
                            // Street, Area", while a four-part address leaves it empty.
                            StringBuilder companyAddress = new StringBuilder();
                            StringBuilder restAddress = new StringBuilder();
                            companyAddress.append(addressBreakUpArray[0]);
                            for (int i = 1; i < addressBreakUpArrayMaxIndex - 2; i++) {
                                restAddress.append(addressBreakUpArray[i]);
                                if (i < addressBreakUpArrayMaxIndex - 3) {
                                    restAddress.append(",");
                                }
                            }

                            // For this merchant, the address from the map is broken in to 3 different
                            // fields. For other merchants it should be fit into single text view
                            if ("TVS".equals(NachDocumentManager.getInstance().getMerchantName())) {
                                String[] streetAddressBreakUpArray = restAddress.toString().split(",", 2);
                                mPickedOfficeAddressText.setError(null);
                                mPickedOfficeAddressText.setText(companyAddress.toString());

                                if (streetAddressBreakUpArray.length > 0) {
                                    mStreetAddress.setError(null);
                                    mStreetAddress.setText(streetAddressBreakUpArray[0]);

                                    if (streetAddressBreakUpArray.length > 1) {
                                        mAreaAddress.setError(null);
                                        mAreaAddress.setText(streetAddressBreakUpArray[1]);
                                    }
                                }
                            } else {
                                companyAddress.append(restAddress.length() > 0 ? "," + restAddress.toString() : "");
                                mPickedOfficeAddressText.setText(companyAddress.toString());
                            }
                        }

                    } else {
                        mPickedOfficeAddressText.setText(address);
                    }
                }
            } catch (Exception e) {
                Logger.log(TAG, e.getMessage());
            }
        } else if (requestCode == 1201 && resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getActivity(), getString(R.string.user_cancel_request), Toast.LENGTH_SHORT).show();

        } else if (requestCode == 1201 && resultCode == 2) {
            Toast.makeText(getActivity(), getString(R.string.parse_error), Toast.LENGTH_SHORT).show();

        } else if (requestCode == 1201 && resultCode == 1206) {
            mPickedOfficeAddressText.getText().clear();
            Toast.makeText(getActivity(), getString(R.string.NO_CONNECTION_ERROR_MSG), Toast.LENGTH_SHORT).show();

        }

        // The superclass is called for every request code, including those not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // save the context for later use
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form, sets the action bar title, then wires and pre-fills all fields
        // through initView.
        View view = inflater.inflate(R.layout.samsung_sure_question_one_split_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);

        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the keyboard each time the screen resumes and records the screen visit under TAG.
        OfferUtils.hideKeyboard(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP is acted on; the first tap on the picked-address field opens the picker
        // and consumes the touch, while later taps return false so the field can be edited
        // normally.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (view.getId() == R.id.company_address_text) {
                if (!mIsCompanyAddressMapLaunched) {
                    mIsCompanyAddressMapLaunched = true;
                    launchPlacePicker();
                    return true;
                }
                return false;
            } else if (view.getId() == R.id.edt_state_name) {
                // Every tap on the state field opens the popup and is consumed, so the field
                // itself does not take the tap.
                mStateNameSelectionView.show();
                return true;
            }
        }
        return false;
    }
}
