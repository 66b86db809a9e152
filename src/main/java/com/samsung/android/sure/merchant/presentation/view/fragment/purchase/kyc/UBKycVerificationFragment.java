/*
 * Runs the KYC step of the enrollment flow: it shows a method selector and a Next button, asks the
 * shared AadhaarKycViewModel for KYC data, and opens PhilippinesKYCActivity (request code 130)
 * when the purchase stream reports success. onActivityResult then records partner KYC completion
 * and asks the view model for home address details. Three LiveData streams from the view model
 * (purchase, upload and KYC purchase) drive progress, error dialogs and the final navigation.
 * onCreate must obtain the view model before onCreateView builds the views, resets the model and
 * attaches observers. The static NachDocumentManager.isFirstLaunch flag carries a pending
 * rejection between the activity result and the KYC purchase handler.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PhilippinesKYCActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.ScannerActivity;
import com.samsung.android.sure.merchant.presentation.view.barcodereader.BarcodeCaptureActivity;
import com.samsung.android.sure.merchant.presentation.view.facedetector.FaceTrackerActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PreBookCompleteFragment;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import unnamed.AadhaarKycViewModel;
import unnamed.AppContextHolder;
import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.HttpApiException;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PlayStoreDialogFragment;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class UBKycVerificationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "UBKycVerificationFragment";
    private AadhaarKycViewModel mAadhaarKYCViewModel;
    private AppCompatButton btnNext = null;
    /**
     * Starts at 0 and is set to the DEFAULT ordinal when the radio-button path is taken. It is set
     * to -1 after a rejection so that later success or failure events are not tracked. It is sent
     * to the web view as the "kyc_type" extra and is the fallback when the result intent lacks
     * that extra.
     */
    private int mDMIKycTypeSelected = 0;
    private LinearLayout mKycSelectorView = null;
    private LinearLayout mUploadFacePhotoLayout = null;
    private RadioGroup mRadioGroup;

    /**
     * Set to true in handleCropResult, and only when the cropped output path names the corp photo
     * file.
     */
    private boolean mFlag = false;
    /**
     * Points at images/upload_front_face.jpeg once ensureBaseDirExist has run; it is handed to the
     * face tracker and the photo picker.
     */
    private File mPhoto;
    /**
     * Cropped face photo; uploadFacePhotoToRepo sends this file.
     */
    private File mCorpPhoto;

    private File mAadhaarFacePhoto;

    /**
     * Overwritten in onCreateView from isTabletModel(). When true, launchScanActivityOnPermission
     * opens ScannerActivity instead of BarcodeCaptureActivity.
     */
    private boolean mIsOldDevices = true;

    private boolean mIsTVSKycCompleted = false;
    /**
     * Holds the retry_request menu item captured in onPrepareOptionsMenu. It stays null until the
     * menu is prepared, which is why every use is null-checked.
     */
    private MenuItem mOptionsMenu;

    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    /**
     * True only when the DGSN flag is on and the document is verified at purchase success. Next
     * then fetches home address details instead of requesting KYC again.
     */
    private boolean isKYCInitiated = false;
    private AppCompatImageView ivPartnerType;

    private LinearLayoutCompat llPoweredByLogo;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Creates the "images" folder under the app's files directory if it is missing; mkdir creates
     * only that last level, and its result is ignored. It then binds the three photo fields to
     * fixed file names inside that folder. It must run before anything reads those fields, which
     * is why onCreateView calls it first.
     */
    private void ensureBaseDirExist() {
        File imageDir = new File(AppContextHolder.getApplication().getFilesDir(), "images");
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        mPhoto = new File(imageDir, "upload_front_face.jpeg");
        mCorpPhoto = new File(imageDir, "upload_corp_front_face.jpeg");
        mAadhaarFacePhoto = new File(imageDir, "upload_aadhaar_face.jpeg");
    }

    /**
     * Toggles clickable, enabled and alpha together, so a disabled Next button is also drawn faded
     * (0.2 against 1.0).
     */
    private void enableButton(boolean enable) {
        btnNext.setClickable(enable);
        btnNext.setAlpha(enable ? 1.0F : 0.2F);
        btnNext.setEnabled(enable);
    }

    /**
     * Re-enables Next through OfferUtils, used after a KYC error so the user can retry, and after
     * a TVS crop.
     */
    private void enableSubmission() {
        OfferUtils.setButtonEnabled(true, btnNext);
    }

    public static UBKycVerificationFragment getNewInstance() {
        return new UBKycVerificationFragment();
    }


    /**
     * Casts the host to SamsungSureCustomerEnrollmentActivity, so this fragment only works inside
     * that activity; the progress bar is set to step 3.
     */
    private void initView(View view) {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(3, getActivity().getString(R.string.kyc_passcode_screen), getActivity().getString(R.string.select_kyc_method));

        btnNext = (AppCompatButton) view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        // Next starts disabled and is enabled or disabled only by the radio button's
        // checked-change listener below.
        enableButton(false);

        mKycSelectorView = (LinearLayout) view.findViewById(R.id.kyc_selector_view);
        mUploadFacePhotoLayout = view.findViewById(R.id.kyc_upload_doc_layout);
        mRadioGroup = view.findViewById(R.id.kycRadioGroup);

        AppCompatRadioButton rbChooseKBJDipCheck = view.findViewById(R.id.rbChooseKBJDipCheck);

        if (BuildFlags.isDgsnEnabled) {
            rbChooseKBJDipCheck.setText(getActivity().getString(R.string.dgsn_mor));
        }

        rbChooseKBJDipCheck.setOnCheckedChangeListener((buttonView, isChecked) -> enableButton(isChecked));


        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        // Tablets hide the powered-by logo. Phones instead show the bank logo chosen by
        // NachDocumentManager, so each view is looked up only on the branch that uses it.
        if (DeviceProperties.isTablet(getContext()))
        {
            llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
            llPoweredByLogo.setVisibility(View.GONE);
        }
        else {
            ivPartnerType = view.findViewById(R.id.ivPartnerType);
            ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        }
        setProspectId();
    }


    /**
     * Shows an instruction dialog built from the error_dialog layout. Its OK button dismisses the
     * dialog and starts FaceTrackerActivity with mPhoto as the "request_type" extra under request
     * code 1001.
     */
    private void detectLiveFacePhoto() {
        AlertDialog.Builder dipAutoCaptureDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater dialogLauncherInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View editAlertPopup = dialogLauncherInflater.inflate(R.layout.error_dialog, null);

        dipAutoCaptureDialogBuilder.setView(editAlertPopup);

        final TextView errorTextTitle = (TextView) editAlertPopup.findViewById(R.id.error_heading);
        final TextView errorTextBody = (TextView) editAlertPopup.findViewById(R.id.error_subHeading);
        Button errorOkButton = (Button) editAlertPopup.findViewById(R.id.error_ok_button);

        errorTextTitle.setText(R.string.photo_capture_instruction_title);
        errorTextBody.setText(R.string.photo_capture_imessage);

        AlertDialog dialog = dipAutoCaptureDialogBuilder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        errorOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent kycIntent = new Intent(getActivity(), FaceTrackerActivity.class);
                kycIntent.putExtra("request_type", mPhoto);
                startActivityForResult(kycIntent, 1001);

            }
        });
    }

    /**
     * Only request code 101 is handled. An empty grantResults array, as when the request is
     * interrupted, counts as denied. A grant opens the photo picker for the TVS code, or the
     * scanner for any other code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                        OfferUtils.openPhotoFile(getActivity(), mPhoto);
                    } else {
                        launchScanActivityOnPermission();
                    }

                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * A null result intent skips everything, including event tracking. The kyc_type extra decides
     * which success or failure event name is used. On RESULT_OK the partner-KYC flag is stored,
     * which makes the retry menu item visible the next time the menu is prepared, and home address
     * details are requested.
     */
    private void processKycStepsForPartnerCompeted(int resultCode, Intent lastIntent) {
        if (lastIntent != null) {
            String event = "";
            int kycTypeselected = lastIntent.getIntExtra("kyc_type", mDMIKycTypeSelected);
            if (resultCode == Activity.RESULT_OK) {
                event = ScreenTracker.getKycSuccessEventNameForExtra(kycTypeselected);
            } else {
                event = ScreenTracker.getKycFailureEventNameForExtra(kycTypeselected);
            }
            String prospectId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
            if (resultCode == Activity.RESULT_OK) {
                GcPreferenceStore.getInstance().setIsPartnerKycCompleted(Boolean.TRUE);
                getHomeAddressDetails();
            }
            ScreenTracker.trackEvent(event, prospectId, event, "message");
        }


    }

    private void getHomeAddressDetails() {
        // The view model is cleared in processKycStepsCompleted, so after completion this call
        // does nothing.
        if (mAadhaarKYCViewModel != null) {
            mAadhaarKYCViewModel.fetchHomeAddressDetails();
        }
    }


    /**
     * Wraps the given string as a URI in an ACTION_VIEW intent.
     */
    private Intent getAppToAppIntent(String appIdValue) {
        Uri uri = Uri.parse(appIdValue);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent;
    }

    /**
     * QR data counts as valid when it is longer than 30 characters or contains both '<' and '>'.
     * For example, "<a>" (3 characters) is valid, a plain 31-character string is valid, a plain
     * 30-character string is not, and null or empty input gives false.
     */
    private boolean isValidQrData(String qrData) {
        boolean isValid = false;
        int len = !(TextUtils.isEmpty(qrData)) ? qrData.length() : 0;
        boolean containSpecialChar = !(TextUtils.isEmpty(qrData)) ? qrData.contains("<") && qrData.contains(">") : false;
        if (len > 30 || containSpecialChar) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Does nothing without a view model. Each observer is attached only while its LiveData holds
     * no value, with this fragment as the lifecycle owner.
     */
    private void initData() {
        if (mAadhaarKYCViewModel == null) {
            Logger.warn(TAG, ": initData:failed");
            return;
        }
        if (!mAadhaarKYCViewModel.getPurchaseUiState().hasValue()) {
            mAadhaarKYCViewModel.getPurchaseUiState().observe(this, state -> handlePurchaseState((ResourceState) state));
        }
        if (!mAadhaarKYCViewModel.getUploadFileState().hasValue()) {
            mAadhaarKYCViewModel.getUploadFileState().observe(this, state -> handleUploadState((ResourceState) state));
        }
        if (!mAadhaarKYCViewModel.getKycPurchaseUiState().hasValue()) {
            mAadhaarKYCViewModel.getKycPurchaseUiState().observe(this, state -> handleKycPurchaseState((ResourceState) state));
        }
    }

    /**
     * Maps purchase status to the progress indicator. On SUCCESS, a verified document with the
     * DGSN flag marks KYC as initiated and relabels Next; in every other case the KYC web view is
     * opened. Errors are shown as non-finishing error dialogs.
     */
    private void handlePurchaseState(ResourceState resourceState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (resourceState == null) {
            return;
        }
        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());
        switch (resourceState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                showProgress(false);
                Logger.warn("KBJ KYC url--->", NachDocumentManager.getInstance().getApplicationIdValue());
                if (BuildFlags.isDgsnEnabled && NachDocumentManager.getInstance().isVerified) {
                    if (BuildFlags.isDgsnEnabled) {
                        isKYCInitiated = true;
                        btnNext.setText("KYC Complete");

                    } else {
                        isKYCInitiated = false;
                        openBKJDeepLinkForKYC(NachDocumentManager.getInstance().getApplicationIdValue());
                    }

                } else {
                    isKYCInitiated = false;
                    openBKJDeepLinkForKYC(NachDocumentManager.getInstance().getApplicationIdValue()); // shows the KYC web view
                }
                break;
            case ERROR:
                showProgress(false);
                showError(resourceState.getError(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Face-upload status. Success and failure each track an event under the current purchase id.
     * Success then runs the completion path, and failure shows the error.
     */
    private void handleUploadState(ResourceState resourceState) {
        Logger.debug(TAG, ": getUploadFileObservable:");
        if (resourceState == null) {
            return;
        }
        Logger.debug(TAG, ": getUploadFileObservable: status = " + resourceState.getStatus());
        String prospectId;
        switch (resourceState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                prospectId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
                showProgress(false);
                ScreenTracker.trackEvent("kycFaceUploadSuccess", prospectId, "kycFaceUploadSuccess", "message");
                processKycStepsCompleted();
                break;
            case ERROR:
                prospectId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
                showProgress(false);
                ScreenTracker.trackEvent("kycFaceUploadFailed", prospectId, "kycFaceUploadFailed", "message");
                showError(resourceState.getError(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the purchase and KYC-purchase observers (the upload observer stays) and drops the
     * view model reference. Every later guarded call on it therefore does nothing. The caller must
     * not touch the view model afterwards.
     */
    private void processKycStepsCompleted() {
        mAadhaarKYCViewModel.getPurchaseUiState().removeObservers(this);
        mAadhaarKYCViewModel.getKycPurchaseUiState().removeObservers(this);
        mAadhaarKYCViewModel = null;

        // When rawText is set and the configured date is after the parsed rawText date, the flow
        // moves on only if prebook was selected, to PreBookCompleteFragment. Otherwise the step is
        // stored as AADHAAR_VERIFIED and FlowNavigator picks the next screen.
        if (!TextUtils.isEmpty(NachDocumentManager.getInstance().rawText) && NachDocumentManager.getInstance().isConfigDateAfter(OfferUtils.parseDate(NachDocumentManager.getInstance().rawText).getTime())) {
            if (GcPreferenceStore.getInstance().getIsPrebookSelected()) {
                PreBookCompleteFragment newFragment;
                newFragment = PreBookCompleteFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(newFragment, R.id.frame_content);
            }
        } else {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.AADHAAR_VERIFIED.getCode());
            FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
        }
    }

    /**
     * IN_PROGRESS shows progress with the kyc_progress message. On SUCCESS, a pending
     * isFirstLaunch flag, which a cancelled web view sets when the reject flow is enabled, is
     * cleared once. The success is then shown as a rejection using fallbackText, and completion is
     * skipped.
     */
    private void handleKycPurchaseState(ResourceState resourceState) {
        Logger.debug(TAG, ": getKycPurchaseUIObservable:");
        if (resourceState == null) {
            return;
        }
        Logger.debug(TAG, ": getKycPurchaseUIObservable: status = " + resourceState.getStatus());
        switch (resourceState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true, R.string.kyc_progress);
                break;
            case SUCCESS:
                showProgress(false);

                if (NachDocumentManager.isFirstLaunch) {
                    NachDocumentManager.isFirstLaunch = false;
                    showError(getResources().getString(R.string.kyc_reject_header), NachDocumentManager.fallbackText, false);
                    return;
                } else {
                    // Hides the retry item on a real success, and skips tracking when the type is
                    // -1 from an earlier rejection.
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(false);
                    }
                }

                if (mDMIKycTypeSelected != -1) {
                    String prospectId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
                    String event = ScreenTracker.getKycSuccessEventName(mDMIKycTypeSelected);
                    ScreenTracker.trackEvent(event, prospectId, event, "message");
                }

                processKycStepsCompleted();
                break;
            case ERROR:

                // On any error, Next and the retry item come back so the user can try again.
                enableSubmission();

                if (mOptionsMenu != null) {
                    mOptionsMenu.setVisible(true);
                }

                Throwable throwable = resourceState.getError();
                if (throwable instanceof HttpApiException) {
                    HttpApiException httpException = (HttpApiException) throwable;
                    if (httpException != null) {
                        Integer errorCode = httpException.getResponse().code();
                        if (errorCode != null && errorCode == 400446) { // 400446: KYC rejected with a reason
                            if (mDMIKycTypeSelected != -1) {
                                String prospectId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
                                String event = ScreenTracker.getKycFailureEventName(mDMIKycTypeSelected);
                                ScreenTracker.trackEvent(event, prospectId, event, "message");
                            }

                            // After this, neither the success nor the failure event is tracked
                            // again until a new type is chosen.
                            mDMIKycTypeSelected = -1;
                        }
                    }
                }

                showProgress(false);

                // Show the rejection reason when the KYC was rejected
                HttpApiException httpException = throwable instanceof HttpApiException ? (HttpApiException) throwable : null;
                // The text after "with rejection reason" becomes the dialog body. For example,
                // "KYC failed with rejection reason Blurry photo" splits into "KYC failed " and "
                // Blurry photo", so " Blurry photo" is shown with its leading space. If the phrase
                // is missing, or ends the message (split drops trailing empty strings), the whole
                // message is shown. An empty message falls back to the generic error, with the
                // DGSN flag as its second argument.
                if (httpException != null && httpException.getResponse().code() == 400446) {
                    String message = httpException.getResponse().message();
                    if (message.isEmpty()) {
                        showError(throwable, BuildFlags.isDgsnEnabled);
                    } else {
                        showError(getResources().getString(R.string.kyc_reject_header), httpException.getResponse().message().split("with rejection reason").length > 1 ? httpException.getResponse().message().split("with rejection reason")[1] : httpException.getResponse().message(), false);
                    }
                } else {
                    showError(throwable, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The argument is not used; this always opens the KYC web view.
     */
    private void openBKJDeepLinkForKYC(String appIdValue) {
        launchDMIWebViewActivity();
    }

    /**
     * Sends the current KYC type. The result returns to onActivityResult under request code 130.
     */
    private void launchDMIWebViewActivity() {
        Intent mIntent = new Intent((BaseActivity) getActivity(), PhilippinesKYCActivity.class);
        mIntent.putExtra("kyc_type", mDMIKycTypeSelected);
        startActivityForResult(mIntent, 130);
    }

    /**
     * Dismisses the dialog of any earlier instance under the same tag, so it is not left showing
     * beneath the new one. The argument selects the KYC-app update variant.
     */
    private void showPlayStoreDialogKYCApp() {
        PlayStoreDialogFragment playStoreDialogFragment = (PlayStoreDialogFragment)
                getFragmentManager().findFragmentByTag("play store dialog");

        if (playStoreDialogFragment != null) {
            Dialog dialog = playStoreDialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        playStoreDialogFragment = PlayStoreDialogFragment.newInstance();
        Bundle playStoreDialogResArg = new Bundle();
        playStoreDialogResArg.putString("apk_update_type", "apk_update_kyc_app");
        playStoreDialogFragment.setArguments(playStoreDialogResArg);
        playStoreDialogFragment.show(getFragmentManager(), "play store dialog");
    }

    /**
     * Sends mCorpPhoto as both file arguments, with the reference id and document type from
     * NachDocumentManager. It does nothing once the view model has been cleared.
     */
    private void uploadFacePhotoToRepo() {
        if (mAadhaarKYCViewModel != null) {
            String referenceId = NachDocumentManager.getInstance().getFacePhotoReferenceId();
            String documentType = NachDocumentManager.getInstance().getFacePhotoDocumentType();
            mAadhaarKYCViewModel.uploadFacePhoto(referenceId, documentType, mCorpPhoto, mCorpPhoto);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this.getActivity(), TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // The view model must be set here because onCreateView uses it for reset and observers.
        setAadhaarKYCViewModel(ViewModelFactory2.getAadhaarKycViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedState) {
        final View view = inflater.inflate(R.layout.ub_kyc_verification, container, false);
        // Decides which scanner activity launchScanActivityOnPermission opens.
        mIsOldDevices = NachDocumentManager.getInstance().isTabletModel();


        // The order matters. Files come first, then views, because initView casts the host and
        // sets up Next. resetState runs before initData, so the observers' hasValue checks see the
        // model after the reset.
        ensureBaseDirExist();
        initView(view);
        resetState();
        initData();

        return view;
    }

    private void setAadhaarKYCViewModel(AadhaarKycViewModel aadhaarKycViewModel) {
        mAadhaarKYCViewModel = aadhaarKycViewModel;
    }

    private void resetState() {
        if (mAadhaarKYCViewModel != null) {
            mAadhaarKYCViewModel.reset();
        }
    }


    /**
     * Only request code 130 is handled; any other result code for it does nothing. RESULT_OK marks
     * other-document KYC and clears the pending rejection before processing. RESULT_CANCELED, with
     * the reject flow enabled, arms isFirstLaunch and fetches home address details, so the next
     * KYC-purchase success is shown as a rejection. The "KYC failed" toast is shown in either
     * case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 130) {
            if (resultCode == Activity.RESULT_OK) {

                GcPreferenceStore.getInstance().setFromOtherDocumentKyc(Boolean.TRUE);

                NachDocumentManager.isFirstLaunch = false;

                processKycStepsForPartnerCompeted(resultCode, data);


            } else if (resultCode == Activity.RESULT_CANCELED) {

                if (BuildFlags.isRejectFlowEnabled) {
                    NachDocumentManager.isFirstLaunch = true;
                    getHomeAddressDetails();
                }
                Toast.makeText(getActivity(), "KYC failed", Toast.LENGTH_SHORT).show();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The upload layout opens the face-capture instructions.
        switch (v.getId()) {
            case R.id.kyc_upload_doc_layout:
                detectLiveFacePhoto();

                break;

            case R.id.btnNext:

                // Next has three outcomes. If KYC is already initiated, it fetches home address
                // details. For the listed NBFC codes it requests default KYC directly, without
                // setting the type or tracking. Otherwise it acts only when the radio button is
                // checked, and does nothing if it is not.
                if (isKYCInitiated) {
                    getHomeAddressDetails();
                } else if ("KBJ".equals(NachDocumentManager.getInstance().getNbfcCode()) || "UNIONBANKPH".equals(NachDocumentManager.getInstance().getNbfcCode())
                        || "SOFAC".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                    getKYCHtmlData(KycOption.KycTypeEnum.DEFAULT, ""); // Direct call for these NBFCs
                } else if (mRadioGroup.getCheckedRadioButtonId() == R.id.rbChooseKBJDipCheck) {
                    mDMIKycTypeSelected = KycOption.KycTypeEnum.DEFAULT.ordinal();
                    String prospectId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
                    ScreenTracker.trackEvent("oKycInitiated", prospectId, "oKycInitiated", "message");
                    getKYCHtmlData(KycOption.KycTypeEnum.DEFAULT, "");
                }
                break;
        }
    }


    /**
     * Does nothing after completion has cleared the view model.
     */
    private void getKYCHtmlData(KycOption.KycTypeEnum kycTypeEnum, String url) {
        if (mAadhaarKYCViewModel != null) {
            mAadhaarKYCViewModel.requestKycHtml(kycTypeEnum, url, false);
        }

    }

    /**
     * Both scanner choices return under request code 119. Old devices get ScannerActivity with the
     * Aadhaar QR launch type; others get BarcodeCaptureActivity with autofocus on and flash off.
     */
    private void launchScanActivityOnPermission() {

        if (mIsOldDevices) {
            Intent scanIntent = new Intent(getActivity(), ScannerActivity.class);
            Bundle args = new Bundle();
            args.putString("key_launch_type", "aadhaar_qr_scanner");
            scanIntent.putExtras(args);
            startActivityForResult(scanIntent, 119);

        } else {


            Intent kycIntent = new Intent(getActivity(), BarcodeCaptureActivity.class);
            kycIntent.putExtra("AutoFocus", true);
            kycIntent.putExtra("UseFlash", false);
            startActivityForResult(kycIntent, 119);


        }


    }


    /**
     * Only a crop output whose path contains the corp photo file name sets mFlag, and for the TVS
     * code it also enables Next. Any exception here, such as a null path, is swallowed. A missing
     * output URI shows a toast instead.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                if (resultUri.getPath().contains("upload_corp_front_face.jpeg")) {
                    mFlag = true;

                    if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                        enableSubmission();
                    }
                }


            } catch (Exception e) {

            }
        } else {
            Toast.makeText(getActivity(), R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the crop library's error message in a long toast, or a generic toast when no error is
     * attached.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(getActivity(), cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Assumes the menu contains retry_request. The item is only ever shown here, when partner KYC
     * has completed, and is hidden again on KYC success.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        mOptionsMenu = menu.findItem(R.id.retry_request);
        if (GcPreferenceStore.getInstance().getIsPartnerKycCompleted()) {
            mOptionsMenu.setVisible(true);
        }
    }

    /**
     * The retry item fetches home address details again. Other items return false so other
     * handlers can process them.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        boolean isConsumed = true;

        switch (item.getItemId()) {


            case R.id.retry_request:
                getHomeAddressDetails();
                break;


            default:
                isConsumed = false;
        }

        return isConsumed;
    }

    /**
     * Reads the current prospect id, not the purchase id that event tracking uses. A null or empty
     * value hides the whole row; otherwise the id is formatted into the indicator string.
     */
    public void setProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

}
