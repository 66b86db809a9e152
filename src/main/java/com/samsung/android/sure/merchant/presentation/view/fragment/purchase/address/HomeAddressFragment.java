/*
 * Collects and edits a customer's home address during enrollment, prefilled from values kept in
 * GcPreferenceStore, and submits it with question answers through HomeAddressViewModel.
 * onCreateView derives the partner and upload flags, builds the views, registers LiveData
 * observers in initData, and then either fetches the address or, when mIsTVS and document KYC are
 * both set, opens the fields for editing at once. The address observer fills the form through
 * updateUIWithKycResponseFromPartner. The buttons then run updateAddress to unlock the fields or
 * submitHomeAddress to validate them. Results from the place picker (request 1201) and the
 * document upload screen (request 1200) come back through onActivityResult into the fields, the
 * coordinates and the upload state. A valid form goes to performSubmission, whose success observer
 * advances the purchase state and navigates on.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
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
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PlacePickerActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.UploadDocumentsActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ConsentAgreementDialog;
import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.HomeAddressViewModel;
import unnamed.KycIncompleteException;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.ViewModelFactory2;
import unnamed.FlowNavigator;
import unnamed.OfferUtils;
import unnamed.NachDocumentManager;
import unnamed.SessionExpiredException;
import unnamed.ScreenTracker;
import unnamed.QuestionKey;

/**
 * Acts as three listeners: the click listener for both buttons, the landmark icon and the upload
 * row; the touch listener for the fields that open popups or the picker; and the agreement
 * listener, whose agree callback submits.
 */
public class HomeAddressFragment extends BaseFragment implements
        View.OnClickListener, View.OnTouchListener, ConsentAgreementDialog.AgreementListener {
    private static final String TAG = "HomeAddressFragment";
    private EditText mAddress;
    private EditText mStreetAddress;
    private EditText mAreaAddress;
    private ImageView mLandMarkLocationButton;
    private EditText mPostalCode;
    private EditText mLandmark;
    private EditText mCityName;
    private EditText mDistName;
    private EditText mStateName;
    private EditText mPropertyStatus;
    private EditText mMonthsAtAddress;
    private TextView mPropertyStatusTitle;
    private TextView mMonthsAtAddressTitle;
    private TextView mDob;

    private ListPopupWindow mPropertyStatusSelectionView;
    private ListPopupWindow mStateNameSelectionView;
    private Context mContext;
    private MenuItem mOptionsMenu;

    private Button mUpdateAddress = null;
    private Button mSubmitReg;
    private TextView mTitleTextView;
    private HomeAddressViewModel mHomeAddressViewModel;

    /**
     * Question-id to answer map set by getNewInstance, or replaced on a document-KYC fetch
     * success. The reference itself is kept, so the puts in uploadQuestionAnswersAndAddress write
     * into the caller's map.
     */
    private HashMap<String, String> mQuestionIdAnswerMap;

    /**
     * Set when the place picker is launched, so the next tap on the landmark field passes through
     * for normal editing instead of relaunching the picker. Only initView clears it.
     */
    private boolean mIsLandmarkMapLaunched = false;
    /**
     * Sticky: submitHomeAddress sets it once isAadhaarAddressEdited reports a difference, and
     * nothing here clears it, so editing back to the stored address still counts as changed. It
     * drives the landmark and upload requirements and the answer sent for AADHAAR_IS_CURRENT.
     */
    private boolean mIsAadhaarAddressChanged = false;
    /**
     * Pincode parsed from the last picked place. uploadQuestionAnswersAndAddress drops the
     * coordinates when the submitted pincode differs from it, which includes the case where no
     * place was picked and this is still null.
     */
    private String mPincodeFromMap;

    /**
     * Gate for the submit and update buttons. It becomes true after an address fetch success, or
     * directly on the mIsTVS document-KYC path, and false after a fetch error.
     */
    private boolean isGetAddressAPISuccess = false;
    /**
     * Coordinates of the picked place, boxed so that null means none. They are set from the picker
     * result, as -1 when an extra is missing. They are cleared when the picker is relaunched, when
     * the fields are unlocked and when the pincode no longer matches.
     */
    private Double mCurrentAddressLat = null;
    private Double mCurrentAddressLng = null;
    /**
     * True only after the upload screen returned Activity.RESULT_OK; a cancelled result sets it
     * back to false. The mandatory-upload check in submitHomeAddress reads it.
     */
    private boolean mIsDocumentUpload = false;
    private View mUploadDocumentType;
    private View mUploadDocumentName;
    private TextView mUploadDocumentNameText;
    private ImageView mUploadSuccess;

    /**
     * mIsTVS and mIsDocumentKyc are read in onCreateView and steer many branches below. The two
     * upload flags are derived from them there and may be switched off again in
     * updateUIWithKycResponseFromPartner.
     */
    private boolean mIsTVS = false;
    private boolean mIsDocumentKyc = false;
    private boolean mIsPOAUploadToBeAllowed = false;
    private boolean mIsPOAUploadMandatory = false;

    /**
     * A fragment created any other way has a null question map, which
     * uploadQuestionAnswersAndAddress answers with the refresh toast instead of submitting.
     */
    public static HomeAddressFragment getNewInstance(final HashMap<String, String> questionAnswersData) {
        Logger.d(TAG, ": getNewInstance");
        HomeAddressFragment homeAddressFragment = new HomeAddressFragment();
        homeAddressFragment.setQuestionAnswersData(questionAnswersData);
        return homeAddressFragment;
    }

    /**
     * The result arrives asynchronously on the address observable registered in initData. The
     * retry menu item also calls this.
     */
    private void getHomeAddressDetails() {
        mHomeAddressViewModel.fetchHomeAddress();
    }

    /**
     * Called only from the purchase observer's success case, always with true. The
     * credit-requested step code is stored before navigateNext runs.
     */
    private void handleUpdateQuestionsAnswersResult(final boolean result) {
        Logger.d(TAG, ": handleUpdateQuestionsAnswersResult: =" + result);
        if (result) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.CREDIT_REQUESTED.getCode());
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    /**
     * Must run after setHomeAddressViewModel in onCreate and before any fetch or submit, or
     * results reach no observer. The hasObservers checks keep a view-model that already has an
     * observer from being observed again when the view is rebuilt. Each observer is bound to this
     * fragment's lifecycle.
     */
    private void initData() {
        if (mHomeAddressViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }
        if (!mHomeAddressViewModel.getAddressObservable().hasObservers()) {
            mHomeAddressViewModel.getAddressObservable().observe(this, resource -> {
                Logger.d(TAG, ": getAddressIObservable:");
                if (resource != null) {
                    Logger.d(TAG, ": getAddressIObservable: status = " + resource.getStatus());
                    switch (resource.getStatus()) {
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case ERROR:
                            // A failed fetch leaves both buttons showing only the refresh toast
                            // and reveals the retry menu item, if the menu has already been
                            // prepared.
                            isGetAddressAPISuccess = false;
                            if (mOptionsMenu != null) {
                                mOptionsMenu.setVisible(true);
                            }
                            showProgress(false);
                            // Only the document-KYC flow without mIsTVS gets this special
                            // handling; every other flow just shows the error.
                            if (mIsDocumentKyc && !mIsTVS) {
                                // An incomplete KYC gets a titled message that carries the current
                                // prospect id prefixed with SURE-.
                                if (resource.getError() != null
                                        && resource.getError() instanceof KycIncompleteException) {
                                    String welcomeMessage = getResources()
                                            .getString(
                                                    R.string.kyc_status_not_completed,
                                                    "SURE-"
                                                            + GcPreferenceStore
                                                            .getInstance()
                                                            .getCurrentProspectId()
                                            );
                                    showError(getResources().getString(
                                            R.string.kyc_status_title),
                                            welcomeMessage, true);
                                } else {
                                    showError(resource.getError(), true);
                                }
                                // Stored partner-KYC state is wiped for every error except an
                                // expired session, and this includes a null error.
                                if (resource.getError() == null
                                        || !(resource.getError() instanceof SessionExpiredException)) {
                                    GcPreferenceStore.getInstance()
                                            .setIsPartnerKycCompleted(Boolean.FALSE);
                                    GcPreferenceStore.getInstance()
                                            .setOrcResponseData("");
                                }
                            } else {
                                showError(resource.getError(), false);
                            }
                            break;
                        case IDLE:
                            showProgress(false);
                            break;
                        case SUCCESS:
                            // Unlocks the buttons and hides the retry item again.
                            isGetAddressAPISuccess = true;
                            if (mOptionsMenu != null) {
                                mOptionsMenu.setVisible(false);
                            }
                            // The document-KYC flow replaces the question map with
                            // NachDocumentManager's custom fields before the form is filled.
                            if (mIsDocumentKyc) {
                                setQuestionAnswersData(NachDocumentManager.getInstance()
                                        .getCustomFields());
                            }
                            updateUIWithKycResponseFromPartner();
                            showProgress(false);
                            if (mIsDocumentKyc) {
                                // Even on success, an empty stored address or the literal text
                                // null in any case counts as KYC not completed. It shows the same
                                // message and clears the same stored state as the error path.
                                String address = GcPreferenceStore.getInstance().getAddress();
                                if (TextUtils.isEmpty(address)
                                        || address.toLowerCase().equals("null")) {
                                    String welcomeMessage = getResources()
                                            .getString(
                                                    R.string.kyc_status_not_completed,
                                                    "SURE-"
                                                            + GcPreferenceStore
                                                            .getInstance()
                                                            .getCurrentProspectId()
                                            );
                                    showError(getResources().getString(
                                            R.string.kyc_status_title),
                                            welcomeMessage, true);
                                    GcPreferenceStore.getInstance().setIsPartnerKycCompleted(Boolean.FALSE);
                                    GcPreferenceStore.getInstance().setOrcResponseData("");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        if (!mHomeAddressViewModel.getPurchaseUIObservable().hasObservers()) {
            // Reports the result of submitAddress. Success moves the flow on; an error is only
            // displayed, so the user can submit again.
            mHomeAddressViewModel.getPurchaseUIObservable().observe(this, resource -> {
                Logger.d(TAG, ": getPurchaseUIObservable:");
                if (resource != null) {
                    Logger.d(TAG, ": getPurchaseUIObservable: status = " + resource.getStatus());
                    switch (resource.getStatus()) {
                        case SUCCESS:
                            handleUpdateQuestionsAnswersResult(true);
                            showProgress(false);
                            break;
                        case ERROR:
                            showProgress(false);
                            showError(resource.getError(), false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Builds the property-status popup from the ss_property_status array; onTouch opens it from
     * the field. Picking an item copies its text into the field, clears any validation error and
     * closes the popup.
     */
    private void initPropertyStatus(View view) {
        final List mPropertyTypeList = Arrays.asList(getResources().getStringArray(R.array.ss_property_status));
        mPropertyStatus = (EditText) view.findViewById(R.id.property_status);
        mPropertyStatus.setOnTouchListener(this);
        mPropertyStatusSelectionView = new ListPopupWindow(getActivity());
        mPropertyStatusSelectionView.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, mPropertyTypeList));
        mPropertyStatusSelectionView.setAnchorView(mPropertyStatus);
        mPropertyStatusSelectionView.setModal(true);
        mPropertyStatusSelectionView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        mPropertyStatus
                                .setText((CharSequence) mPropertyTypeList
                                        .get(position));
                        mPropertyStatus.setError(null);
                        mPropertyStatusSelectionView.dismiss();
                    }
                });
    }

    /**
     * Same pattern for the state list. It is called from updateAddress each time the fields are
     * unlocked, so the state popup and its touch listener exist only after that, and each call
     * builds a fresh popup.
     */
    private void initState() {
        final List mStateList = Arrays.asList(getResources().getStringArray(R.array.india_states));
        mStateName.setOnTouchListener(this);
        mStateNameSelectionView = new ListPopupWindow(getActivity());
        mStateNameSelectionView.setAdapter(new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_list_item_1,
                mStateList));
        mStateNameSelectionView.setAnchorView(mStateName);
        mStateNameSelectionView.setModal(true);
        mStateNameSelectionView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        mStateName.setText((CharSequence) mStateList
                                .get(position));
                        mStateName.setError(null);
                        mStateNameSelectionView.dismiss();
                    }
                });
    }

    /**
     * The landmark icon starts with no click listener until updateAddress attaches one. This reads
     * mIsPOAUploadToBeAllowed, so onCreateView must set the upload flags before calling it.
     */
    private void initView(View view) {
        mTitleTextView = view.findViewById(R.id.home_address_title);
        mPropertyStatusTitle = (TextView) view.findViewById(R.id.property_status_title);
        mMonthsAtAddressTitle = (TextView) view.findViewById(R.id.years_at_address_title);
        mAddress = (EditText) view.findViewById(R.id.home_address);
        mStreetAddress = (EditText) view.findViewById(R.id.home_street_name);
        mAreaAddress = (EditText) view.findViewById(R.id.home_area_name);
        mLandMarkLocationButton = (ImageView) view.findViewById(R.id.currentlandmarkselector);
        mLandmark = (EditText) view.findViewById(R.id.etResidenceAddress);
        mLandMarkLocationButton.setOnClickListener(null);
        mIsLandmarkMapLaunched = false;
        mCityName = (EditText) view.findViewById(R.id.city_name);
        mDistName = (EditText) view.findViewById(R.id.dist_name);
        mStateName = (EditText) view.findViewById(R.id.state_name);
        mPostalCode = (EditText) view.findViewById(R.id.postal_code);
        mMonthsAtAddress = (EditText) view.findViewById(R.id.years_at_address);
        mDob = (TextView) view.findViewById(R.id.dob);
        mSubmitReg = (Button) view.findViewById(R.id.submit_app);
        mSubmitReg.setOnClickListener(this);
        mUpdateAddress = (Button) view.findViewById(R.id.update_add);
        mUpdateAddress.setOnClickListener(this);
        mUploadDocumentType = view.findViewById(R.id.upload_documents_layout);
        mUploadDocumentName = view.findViewById(R.id.uploaded_document_name);
        mUploadDocumentNameText = (TextView) view.findViewById(R.id.uploaded_document_name_text);
        mUploadSuccess = (ImageView) view.findViewById(R.id.upload_document_success);
        // When an address change is required, the update button reads Next and submit stays hidden
        // until updateAddress shows it again. The upload row is hidden unless upload is allowed.
        if (isAddressChangeRequired()) {
            mUpdateAddress.setText(R.string.next);
            mSubmitReg.setVisibility(View.GONE);
            if (!mIsPOAUploadToBeAllowed) {
                mUploadDocumentType.setVisibility(View.GONE);
            }
        }
        initPropertyStatus(view);
    }

    /**
     * Reports whether the typed address differs from the stored one. Both sides are rebuilt as
     * address,street,area with empty parts skipped, the stored text split at its first two commas.
     * City, state and pincode are compared with the stored values; every comparison ignores case.
     * Example: stored "12 Main, Park St, Sector 5, B" becomes "12 Main,Park St,Sector 5, B".
     * Typing 12 Main, Park St and Sector 5, B gives the same text, so the result is false unless
     * city, state or pincode differ.
     */
    private boolean isAadhaarAddressEdited(final String address,
                                           final String city, final String state, final String postalCode) {
        String street = mStreetAddress.getText().toString().trim();
        String area = mAreaAddress.getText().toString().trim();
        String addressStr = address.trim();
        if (!TextUtils.isEmpty(street)) {
            addressStr += ("," + street);
        }
        if (!TextUtils.isEmpty(area)) {
            addressStr += ("," + area);
        }

        String aadhaarAddress = GcPreferenceStore.getInstance().getAddress();
        // A comma guarantees at least two split parts, so index 1 exists. The limit of 3 keeps any
        // further commas inside the area part.
        if (aadhaarAddress != null && aadhaarAddress.contains(",")) {
            String[] addressParts = aadhaarAddress.split(",", 3);
            aadhaarAddress = addressParts[0].trim();
            street = addressParts[1].trim();
            area = "";
            if (addressParts.length >= 3) {
                area = addressParts[2].trim();
            }
            String aadhaarAddressStr = aadhaarAddress;
            if (!TextUtils.isEmpty(street)) {
                aadhaarAddressStr += ("," + street);
            }
            if (!TextUtils.isEmpty(area)) {
                aadhaarAddressStr += ("," + area);
            }
            aadhaarAddress = aadhaarAddressStr;
        } else {
            aadhaarAddress = aadhaarAddress == null ? "" : aadhaarAddress.trim();
        }
        // Typed text equal to the stored text plus a trailing comma also counts as unchanged. A
        // null stored city, state or pincode makes the result true.
        return (!addressStr.equalsIgnoreCase(aadhaarAddress)
                && !addressStr.equalsIgnoreCase(aadhaarAddress + ","))
                || !city
                .equalsIgnoreCase(GcPreferenceStore.getInstance().getCity())
                || !state.equalsIgnoreCase(GcPreferenceStore.getInstance()
                .getState())
                || !postalCode.equalsIgnoreCase(GcPreferenceStore
                .getInstance().getPostalcode());
    }

    /**
     * Never requires a change in the mIsTVS document-KYC flow; otherwise it defers to
     * NachDocumentManager. It is evaluated fresh on every call rather than cached.
     */
    private boolean isAddressChangeRequired() {
        if (mIsTVS && mIsDocumentKyc) {
            return false;
        } else if (NachDocumentManager.getInstance().isAddressChangeRequired()) {
            return true;
        }
        return false;
    }

    private void launchPlacePicker() {
        Intent intent = new Intent(mContext, PlacePickerActivity.class);
        // Request code 1201 is what onActivityResult matches for picker results.
        startActivityForResult(intent, 1201);
    }

    /**
     * Handles results from the picker (1201) and the upload screen (1200); -1 and 0 are
     * Activity.RESULT_OK and RESULT_CANCELED. Picker result codes 2 and 1206 only show a
     * parse-error or no-connection toast, and 1206 also clears the landmark. The superclass call
     * at the end runs for every result.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 Intent data) {
        if (requestCode == 1201 && resultCode == -1) {
            try {
                // The place address is preferred. The map address is the fallback, and an empty
                // string is used when both are missing.
                String selectedPlaceAddress = data
                        .getStringExtra("place_address");
                String selectedMapAddress = data
                        .getStringExtra("map_address");
                mCurrentAddressLat = data.getDoubleExtra("map_address_lat", -1d);
                mCurrentAddressLng = data.getDoubleExtra("map_address_lng", -1d);
                if (selectedPlaceAddress == null) {
                    selectedPlaceAddress = selectedMapAddress != null ? selectedMapAddress : "";
                }
                // A place such as "Shop 4, MG Road, Indiranagar, Bengaluru, Karnataka 560038,
                // India" splits into 6 parts. The second-to-last holds state and pincode, the
                // third-to-last the city, and the parts before the city feed landmark, street and
                // area.
                if (!TextUtils.isEmpty(selectedPlaceAddress)) {
                    String[] placeAddress = selectedPlaceAddress.toString()
                            .split(",");
                    Pattern pincodePatern = Pattern
                            .compile("^(.*)(\\d{6})");
                    Matcher matcher;
                    // At least three parts are needed: the city, the state with its pincode, and a
                    // final part.
                    if (placeAddress != null && placeAddress.length >= 3) {
                        mPostalCode.setError(null);
                        mStateName.setError(null);
                        mCityName.setError(null);
                        // The pattern needs six consecutive digits. For " Karnataka 560038", group
                        // 2 is 560038, and the state is the whole match minus those six
                        // characters, trimmed to Karnataka. Without a match, the pincode and state
                        // fields keep their previous text, though their errors were already
                        // cleared.
                        matcher = pincodePatern
                                .matcher(placeAddress[placeAddress.length - 2]);
                        String pincode = null;
                        String state = null;
                        if (matcher != null && matcher.find()) {
                            pincode = matcher.group(2);
                            String stateWithPincode = matcher.group(0);
                            state = stateWithPincode.substring(0, stateWithPincode.length() - 6);
                        }
                        if (pincode != null) {
                            pincode = pincode.trim();
                            mPostalCode.setText(pincode);
                            mPincodeFromMap = pincode;
                        }
                        if (state != null) {
                            mStateName.setText(state.trim());
                        }
                        // With exactly three parts, the first one is both the city and the
                        // landmark.
                        mCityName.setText(placeAddress[placeAddress.length - 3].trim());
                        if (placeAddress.length == 3) {
                            mLandmark.setText(placeAddress[placeAddress.length - 3].trim());
                        } else {
                            StringBuilder landmark = new StringBuilder();
                            // For mIsTVS the leading parts are spread out: part 0 goes to
                            // landmark, part 1 to street, and parts 2 up to the city are joined
                            // into area. For the 6-part example that gives landmark Shop 4, street
                            // " MG Road" (untrimmed) and area Indiranagar.
                            if (mIsTVS) {
                                if (placeAddress.length - 3 >= 3) {
                                    for (int i = 2; i < placeAddress.length - 3; i++) {
                                        landmark.append(placeAddress[i]);
                                        if (i < placeAddress.length - 4) {
                                            landmark.append(",");
                                        }
                                    }
                                    mStreetAddress.setText(placeAddress[1]);
                                    mAreaAddress.setText(landmark.toString().trim());
                                    mLandmark.setText(placeAddress[0]);
                                } else if (placeAddress.length - 3 == 2) {
                                    mLandmark.setText(placeAddress[0]);
                                    mStreetAddress.setText(placeAddress[1]);
                                } else if (placeAddress.length - 3 == 1) {
                                    mLandmark.setText(placeAddress[0]);
                                }
                            } else {
                                // Other partners get all leading parts joined by commas as the
                                // landmark, e.g. "Shop 4, MG Road, Indiranagar". The test i <
                                // length - 4 skips the comma after the last part.
                                for (int i = 0; i < placeAddress.length - 3; i++) {
                                    landmark.append(placeAddress[i]);
                                    if (i < placeAddress.length - 4) {
                                        landmark.append(",");
                                    }
                                }
                                mLandmark.setText(landmark.toString().trim());
                            }
                        }
                    } else {
                        // With fewer than three parts, the whole text goes to the landmark.
                        mLandmark.setText(selectedPlaceAddress.trim());
                    }
                }
            } catch (Exception e) {
                // A parsing failure is only logged; fields set before the exception keep their new
                // values.
                Logger.e(TAG, e.getMessage());
            }
        } else if (requestCode == 1201 && resultCode == 0) {
            Toast.makeText(getActivity(),
                    getString(R.string.user_cancel_request),
                    Toast.LENGTH_SHORT).show();
        } else if (requestCode == 1201 && resultCode == 2) {
            Toast.makeText(getActivity(),
                    getString(R.string.parse_error),
                    Toast.LENGTH_SHORT).show();
        } else if (requestCode == 1201 && resultCode == 1206) {
            mLandmark.getText().clear();
            Toast.makeText(getActivity(),
                    getString(R.string.NO_CONNECTION_ERROR_MSG),
                    Toast.LENGTH_SHORT).show();
        } else if (requestCode == 1200 && resultCode == -1) {
            // A successful upload shows the returned name with the success icon and sets
            // mIsDocumentUpload, which satisfies the mandatory-upload check.
            if (data != null) {
                String docsName = data.getStringExtra("docs_name");
                if (docsName != null) {
                    mUploadDocumentNameText.setError(null);
                    mUploadDocumentNameText.setText(docsName + " " + getString(R.string.uploaded));
                }
            }
            mUploadDocumentName.setVisibility(View.VISIBLE);
            if (!mUploadSuccess.isShown()) {
                mUploadSuccess.setVisibility(View.VISIBLE);
            }
            mUploadSuccess.setImageResource(R.drawable.icon_upload_success);
            mIsDocumentUpload = true;
        } else if (requestCode == 1200 && resultCode == 0) {
            // A cancelled upload shows the returned name, or a failed-to-upload text when no data
            // came back, with the error icon, and clears mIsDocumentUpload.
            if (data != null) {
                String docsName = data.getStringExtra("docs_name");
                if (docsName != null) {
                    mUploadDocumentNameText.setError(null);
                    mUploadDocumentNameText.setText(docsName);
                }
            } else {
                mUploadDocumentNameText.setError(null);
                mUploadDocumentNameText.setText(getString(R.string.fialed_to_upload));
            }
            mUploadDocumentName.setVisibility(View.VISIBLE);
            if (!mUploadSuccess.isShown()) {
                mUploadSuccess.setVisibility(View.VISIBLE);
            }
            mUploadSuccess.setImageResource(R.drawable.icon_upload_error);
            mIsDocumentUpload = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Kept as the context for the picker intent.
        mContext = context;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.submit_app:
                // Both buttons need a successful fetch; before that they only ask the user to
                // refresh.
                if (isGetAddressAPISuccess) {
                    submitHomeAddress();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.refresh),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.update_add:
                if (isGetAddressAPISuccess) {
                    updateAddress();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.refresh),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.currentlandmarkselector:
                // Relaunching the picker first discards the previous coordinates and landmark, so
                // a cancelled pick leaves them empty.
                if (NachDocumentManager.getInstance().isNetworkAvailable()) {
                    mCurrentAddressLat = null;
                    mCurrentAddressLng = null;
                    mLandmark.getText().clear();
                    mIsLandmarkMapLaunched = true;
                    launchPlacePicker();
                } else {
                    Toast.makeText(getActivity(),
                            getString(R.string.NO_CONNECTION_ERROR_MSG),
                            Toast.LENGTH_SHORT).show();
                }

                break;
            // This id only gets this listener once updateAddress or submitHomeAddress shows the
            // upload row.
            case R.id.upload_documents_layout:
                Intent intent = new Intent(getActivity(),
                        UploadDocumentsActivity.class);
                startActivityForResult(intent, 1200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The host must be the enrollment activity cast here and a BaseActivity for the view-model
        // factory. The view-model is set here so onCreateView can observe it.
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity())
                .onProgressDone(1);
        setHasOptionsMenu(true);
        setHomeAddressViewModel(
                ViewModelFactory2.getHomeAddressViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_address_fragment, container,
                false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(
                R.string.register_title);
        // The upload flags follow from two inputs. mIsTVS without document KYC allows upload and
        // requires it. mIsTVS with document KYC leaves both flags false. Any other partner allows
        // upload as optional.
        mIsTVS = "TVS".equals(NachDocumentManager.getInstance().getPartnerName());
        mIsDocumentKyc = GcPreferenceStore.getInstance()
                .getFromOtherDocumentKyc();
        if (mIsTVS) {
            if (!mIsDocumentKyc) {
                mIsPOAUploadToBeAllowed = true;
                mIsPOAUploadMandatory = true;
            }
        } else {
            mIsPOAUploadToBeAllowed = true;
            mIsPOAUploadMandatory = false;
        }
        // Order matters: initView reads the upload flags, resetState and initData need the
        // view-model, and the observers must be in place before the fetch starts.
        initView(view);
        resetState();
        initData();
        // The mIsTVS document-KYC path skips the fetch, marks it successful so the buttons work,
        // and opens the fields for editing immediately.
        if (mIsTVS && mIsDocumentKyc) {
            isGetAddressAPISuccess = true;
            updateDob();
            updateAddress();
        } else {
            getHomeAddressDetails();
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Retry refetches the address; the item is only made visible after a failed fetch.
            case R.id.retry_request:
                getHomeAddressDetails();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Captures the retry item so the address observer can toggle it. The field stays null
        // until the menu is prepared.
        mOptionsMenu = menu.findItem(R.id.retry_request);
    }

    @Override
    public void handleAgree() {
        // Agreement submits directly, without running the validation in submitHomeAddress again.
        performSubmission();
    }

    @Override
    public void handleCancel() {
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.onScreenResumed(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onScreenStopped(getActivity());
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Acts only on ACTION_UP, and returns true to consume it. The exception is the landmark
        // field after the picker has launched: returning false there lets the field handle touches
        // as normal text input. Other actions return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                switch (v.getId()) {
                    case R.id.property_status:
                        mPropertyStatusSelectionView.show();
                        break;
                    case R.id.etResidenceAddress:
                        if (!mIsLandmarkMapLaunched) {
                            mIsLandmarkMapLaunched = true;
                            launchPlacePicker();
                        } else {
                            return false;
                        }
                        break;

                    case R.id.state_name:
                        mStateNameSelectionView.show();
                        break;
                    default:
                        break;
                }
                return true;
        }
        return false;
    }

    private void performSubmission() {
        // The view-model state is reset before each upload, as onCreateView also does.
        resetState();
        uploadQuestionAnswersAndAddress();
    }

    private void resetState() {
        mHomeAddressViewModel.resetState();
    }

    private void setHomeAddressViewModel(
            final HomeAddressViewModel homeAddressViewModel) {
        mHomeAddressViewModel = homeAddressViewModel;
    }

    private void setQuestionAnswersData(
            final HashMap<String, String> questionAnswerMap) {
        mQuestionIdAnswerMap = questionAnswerMap;
    }

    /**
     * Validates the form and marks every failing field with an error. Each failure overwrites
     * focusView, so focus lands on the last failing check in code order; property status is
     * checked last among the fields. Only when no check fails does it call performSubmission.
     */
    private void submitHomeAddress() {
        String propertyStatus = mPropertyStatus.getText().toString()
                .trim();
        String address = mAddress.getText().toString().trim();
        String street = mStreetAddress.getText().toString().trim();
        String area = mAreaAddress.getText().toString().trim();
        String city = mCityName.getText().toString().trim();
        String district = mDistName.getText().toString().trim();
        String state = mStateName.getText().toString().trim();
        String postalCode = mPostalCode.getText().toString();
        String monthsAtAddress = mMonthsAtAddress.getText().toString();
        View focusView = null;
        boolean mCancels = false;

        // Age in months from the stored date of birth caps the months at the address. If the date
        // cannot be parsed, the cap is skipped.
        Calendar dobCal = OfferUtils.parseDate(GcPreferenceStore.getInstance().getDob());
        String dobInMonths = null;
        if (dobCal != null) {
            dobInMonths = OfferUtils.getAgeInMonths(dobCal.get(Calendar.YEAR),
                    dobCal.get(Calendar.MONTH), dobCal.get(Calendar.DAY_OF_MONTH));
        }

        // Example: 0 fails as not positive. With an age of 300 months, 360 fails as longer than
        // the customer's life, while 120 passes.
        if (TextUtils.isEmpty(monthsAtAddress)) {
            mMonthsAtAddress.setError(this.getString(R.string.error_field_required));
            focusView = mMonthsAtAddress;
            mCancels = true;
        } else if (Integer.parseInt(monthsAtAddress) <= 0) {
            mMonthsAtAddress.setError(this.getString(R.string.months_should_not_zero));
            focusView = mMonthsAtAddress;
            mCancels = true;
        } else if (dobInMonths != null && Integer.parseInt(dobInMonths) < Integer.parseInt(monthsAtAddress)) {
            mMonthsAtAddress.setError(this.getString(R.string.months_this_address_error));
            focusView = mMonthsAtAddress;
            mCancels = true;
        }

        // The pincode is not trimmed and only its length is checked: 5 characters fail, 6 or more
        // pass.
        if (TextUtils.isEmpty(postalCode)) {
            mPostalCode.setError(this.getString(R.string.error_field_required));
            focusView = mPostalCode;
            mCancels = true;
        } else if (postalCode.length() < 6) {
            mPostalCode
                    .setError(this.getString(R.string.error_field_valid_pincode));
            focusView = mPostalCode;
            mCancels = true;
        }
        if (TextUtils.isEmpty(state)) {
            mStateName.setError(this.getString(R.string.error_field_required));
            focusView = mStateName;
            mCancels = true;
        }

        if (TextUtils.isEmpty(district)) {
            mDistName.setError(this.getString(R.string.error_field_required));
            focusView = mDistName;
            mCancels = true;
        } else if (district.length() < 2) {
            mDistName
                    .setError(this.getString(R.string.error_field_valid_dist));
            focusView = mDistName;
            mCancels = true;
        }
        if (TextUtils.isEmpty(city)) {
            mCityName.setError(this.getString(R.string.error_field_required));
            focusView = mCityName;
            mCancels = true;
        } else if (city.length() < 2) {
            mCityName
                    .setError(this.getString(R.string.error_field_valid_city));
            focusView = mCityName;
            mCancels = true;
        }
        if (TextUtils.isEmpty(area)) {
            mAreaAddress.setError(this.getString(R.string.error_field_required));
            focusView = mAreaAddress;
            mCancels = true;
        }
        if (TextUtils.isEmpty(street)) {
            mStreetAddress.setError(this.getString(R.string.error_field_required));
            focusView = mStreetAddress;
            mCancels = true;
        }
        if (TextUtils.isEmpty(address)) {
            mAddress.setError(this.getString(R.string.error_field_required));
            focusView = mAddress;
            mCancels = true;
        }
        if (TextUtils.isEmpty(propertyStatus)) {
            mPropertyStatus
                    .setError(this.getString(R.string.error_field_required));
            focusView = mPropertyStatus;
            mCancels = true;
        }
        // Once the address is known to be edited, the comparison is not repeated.
        if (!mIsAadhaarAddressChanged) {
            if (isAadhaarAddressEdited(address, city, state, postalCode)) {
                mIsAadhaarAddressChanged = true;
            }
        }
        // A changed address requires a landmark.
        if (mIsAadhaarAddressChanged) {
            String landmark = mLandmark.getText().toString().trim();
            if (TextUtils.isEmpty(landmark)) {
                mLandmark.setError(getString(R.string.error_field_valid_landmark));
                focusView = mLandmark;
                mCancels = true;
            }
        }
        // Upload rules apply only when upload is allowed outside document KYC. The first submit
        // after a change reveals the upload row with a toast. When upload is also mandatory,
        // submitting is blocked until an upload has succeeded.
        if (mIsPOAUploadToBeAllowed && !mIsDocumentKyc) {
            if (mIsAadhaarAddressChanged) {
                if (mUploadDocumentType.getVisibility() == View.GONE) {
                    mUploadDocumentType.setVisibility(View.VISIBLE);
                    mUploadDocumentType.setOnClickListener(this);
                    showToastMessage("Address changed, Please upload address proof images or else press back and come again");
                }
            }

            if (!mIsDocumentUpload && mIsAadhaarAddressChanged && mIsPOAUploadMandatory) {
                mUploadDocumentName.setVisibility(View.VISIBLE);
                mUploadSuccess.setVisibility(View.GONE);
                mUploadDocumentNameText.setError(getString(R.string.error_field_required));
                focusView = mUploadDocumentName;
                mCancels = true;
            }
        }
        if (mCancels) {
            focusView.requestFocus();
        } else {
            performSubmission();
        }
    }

    /**
     * Unlocks the address fields and shows property status and months at address. When an address
     * change is required, it also clears every address field and shows the submit button, so the
     * user enters an alternate address.
     */
    private void updateAddress() {
        if (!mIsTVS && isAddressChangeRequired()) {
            mTitleTextView.setText(R.string.alternate_address);
        }
        mPropertyStatus.setVisibility(View.VISIBLE);
        mMonthsAtAddress.setVisibility(View.VISIBLE);
        mPropertyStatusTitle.setVisibility(View.VISIBLE);
        mMonthsAtAddressTitle.setVisibility(View.VISIBLE);

        if (isAddressChangeRequired()) {
            if (mIsPOAUploadToBeAllowed) {
                mUploadDocumentType.setVisibility(View.VISIBLE);
                mUploadDocumentType.setOnClickListener(this);
            } else {
                mUploadDocumentType.setVisibility(View.GONE);
            }
        }

        // Optional upload keeps the row visible and clickable, whatever the change requirement.
        if (mIsPOAUploadToBeAllowed && !mIsPOAUploadMandatory) {
            mUploadDocumentType.setVisibility(View.VISIBLE);
            mUploadDocumentType.setOnClickListener(this);
        }

        // Each text field is enabled, its cursor moved to the end and focused in turn, so focus
        // ends on the area field.
        int length = mAddress.length();
        Editable etext = mAddress.getText();
        mAddress.setEnabled(true);
        mAddress.setFocusable(true);
        Selection.setSelection(etext, length);
        mAddress.setFocusableInTouchMode(true);
        mAddress.requestFocus();
        int lengthStreet = mStreetAddress.length();
        Editable etextStreet = mStreetAddress.getText();
        mStreetAddress.setEnabled(true);
        mStreetAddress.setFocusable(true);
        Selection.setSelection(etextStreet, lengthStreet);
        mStreetAddress.setFocusableInTouchMode(true);
        mStreetAddress.requestFocus();
        int lengthArea = mAreaAddress.length();
        Editable etextArea = mAreaAddress.getText();
        mAreaAddress.setEnabled(true);
        mAreaAddress.setFocusable(true);
        Selection.setSelection(etextArea, lengthArea);
        mAreaAddress.setFocusableInTouchMode(true);
        mAreaAddress.requestFocus();
        mLandmark.setEnabled(true);
        mLandmark.setFocusableInTouchMode(true);
        // With this listener, the first tap on the landmark field opens the place picker.
        mLandmark.setOnTouchListener(this);
        mCityName.setEnabled(true);
        mCityName.setFocusableInTouchMode(true);
        mDistName.setEnabled(true);
        mDistName.setFocusableInTouchMode(true);
        mStateName.setEnabled(true);
        mStateName.setFocusableInTouchMode(true);
        mPostalCode.setEnabled(true);
        mPostalCode.setFocusableInTouchMode(true);
        // Creates the state popup and attaches the state field's touch listener.
        initState();

        mLandMarkLocationButton.setOnClickListener(this);
        mLandMarkLocationButton.setAlpha(1.0f);

        // Coordinates from any earlier pick are dropped.
        mCurrentAddressLat = null;
        mCurrentAddressLng = null;

        if (isAddressChangeRequired()) {
            mAddress.getText().clear();
            mStreetAddress.getText().clear();
            mAreaAddress.getText().clear();
            mLandmark.getText().clear();
            mDistName.getText().clear();
            mCityName.getText().clear();
            mStateName.getText().clear();
            mPostalCode.getText().clear();
            if (!mSubmitReg.isShown()) {
                mSubmitReg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the stored birth date as day/month/year without zero padding. Calendar months start at
     * 0, so 5 March 1990 becomes 5/3/1990. An unparsable date shows a placeholder.
     */
    private void updateDob() {
        Calendar dobCal = OfferUtils.parseDate(GcPreferenceStore.getInstance().getDob());
        if (dobCal != null) {
            int year = dobCal.get(Calendar.YEAR);
            int month = dobCal.get(Calendar.MONTH);
            int day = dobCal.get(Calendar.DAY_OF_MONTH);
            mDob.setText(day + "/" + (month + 1) + "/" + year);
        } else {
            mDob.setText("xx/xx/xxxx");
        }
    }

    /**
     * Fills the form from stored values after a fetch success and sets up the buttons. Hash signs
     * are stripped from the stored address, matching the # separator used by
     * uploadQuestionAnswersAndAddress. The split at the first two commas is not trimmed here, so
     * "A, B, C, D" puts "A", " B" and " C, D" into address, street and area.
     */
    private void updateUIWithKycResponseFromPartner() {
        String address = GcPreferenceStore.getInstance().getAddress();
        if (address != null && address.contains("#")) {
            address = address.replace("#", "");
        }
        if (address != null && address.contains(",")) {
            String[] addressParts = address.split(",", 3);
            mAddress.setText(addressParts[0]);
            mStreetAddress.setText(addressParts[1]);
            if (addressParts.length >= 3) {
                mAreaAddress.setText(addressParts[2]);
            }
        } else {
            mAddress.setText(address);
        }
        mDistName.setText(GcPreferenceStore.getInstance().getCity());
        mCityName.setText(GcPreferenceStore.getInstance().getCity());
        mStateName.setText(GcPreferenceStore.getInstance().getState());
        mPostalCode.setText(GcPreferenceStore.getInstance().getPostalcode());

        Calendar dobCal = OfferUtils.parseDate(GcPreferenceStore.getInstance().getDob());
        if (dobCal != null) {
            int year = dobCal.get(Calendar.YEAR);
            int month = dobCal.get(Calendar.MONTH);
            int day = dobCal.get(Calendar.DAY_OF_MONTH);
            mDob.setText(day + "/" + (month + 1) + "/" + year);
        } else {
            mDob.setText("xx/xx/xxxx");
        }
        // When a change is required, the property-status and months inputs stay hidden until
        // updateAddress shows them. Otherwise, partners other than mIsTVS have both upload flags
        // switched off, overriding what onCreateView set.
        if (isAddressChangeRequired()) {
            mUpdateAddress.setText(R.string.update_address);
            mSubmitReg.setVisibility(View.GONE);
            if (!mIsPOAUploadToBeAllowed) {
                mUploadDocumentType.setVisibility(View.GONE);
            }
            mPropertyStatus.setVisibility(View.GONE);
            mMonthsAtAddress.setVisibility(View.GONE);
            mPropertyStatusTitle.setVisibility(View.GONE);
            mMonthsAtAddressTitle.setVisibility(View.GONE);
        } else {
            if (!mIsTVS) {
                mUpdateAddress.setText(R.string.update_address);
                mIsPOAUploadToBeAllowed = false;
                mIsPOAUploadMandatory = false;
            }
        }
    }

    /**
     * Writes three answers into the question map, joins the address parts and hands everything to
     * submitAddress; the purchase observer reports the outcome. A null map stops this with the
     * refresh toast.
     */
    private void uploadQuestionAnswersAndAddress() {

        if (mQuestionIdAnswerMap == null) {
            showToastMessage(getString(R.string.refresh));
            return;
        }
        // The answer is no when the address was changed, and yes otherwise.
        String isAadhaarCurrent = mIsAadhaarAddressChanged ? "no" : "yes";
        mQuestionIdAnswerMap.put(QuestionKey.AADHAAR_IS_CURRENT.getId() + "", isAadhaarCurrent);
        String propertyStatus = mPropertyStatus.getText().toString()
                .trim();
        mQuestionIdAnswerMap.put(QuestionKey.RESIDENCE_TYPE.getId() + "", propertyStatus);
        String durationAddress = mMonthsAtAddress.getText().toString();
        mQuestionIdAnswerMap.put(QuestionKey.YEARS_OF_RESIDENCE.getId() + "", durationAddress);
        String address = mAddress.getText().toString().trim();
        String street = mStreetAddress.getText().toString().trim();
        String area = mAreaAddress.getText().toString().trim();
        String landmark = mLandmark.getText().toString().trim();
        String city = mCityName.getText().toString().trim();
        String state = mStateName.getText().toString().trim();
        String pincode = mPostalCode.getText().toString().trim();
        String district = mDistName.getText().toString().trim();
        // The partner name is read again here rather than taken from mIsTVS. That partner gets all
        // five parts joined by commas. Others use commas within the first three parts and # before
        // landmark and district, e.g. "12 Main,Park St,Sector 5#Near Temple#Pune".
        if ("TVS".equals(NachDocumentManager.getInstance().getPartnerName())) {
            address = address + "," + street + "," + area + ","
                    + landmark + "," + district;
        } else {
            address = address + "," + street + "," + area + "#" + landmark + "#" + district;

        }
        // A joined address longer than 250 characters blocks the submit with a toast, before any
        // coordinates are touched.
        if (address.length() > 250) {
            showToastMessage(getString(R.string.address_length_error));
            return;
        }
        if (!pincode.equals(mPincodeFromMap)) {
            // reset lat/lng because the pincode no longer matches the picked place
            mCurrentAddressLat = null;
            mCurrentAddressLng = null;
            Logger.e(TAG, "Current address pin edited, resetting lat/lng");
        }

        mHomeAddressViewModel.submitAddress(mIsAadhaarAddressChanged, mCurrentAddressLat, mCurrentAddressLng,
                address, city, state, pincode, mQuestionIdAnswerMap);

    }

}
