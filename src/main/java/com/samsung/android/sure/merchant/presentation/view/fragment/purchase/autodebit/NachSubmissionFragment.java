/*
 * Drives the capture of the signed form through three files taken from NachDocumentManager: the
 * camera photo, the crop copy and the form file. The camera result is copied to the crop file, and
 * a successful UCrop result is shown and sent to NachFormValidator for validation. Three validator
 * statuses are followed through one helper: sample download, OCR, and submission. OCR success
 * stores the quality score and opens Submit; OCR failure closes it. Submission success marks the
 * capture done, stores EMANDATE_REGISTERED and moves to the next step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.function.Consumer;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;
import unnamed.NachFormValidator;
import unnamed.OcrUiState;
import unnamed.OfferUtils;
import unnamed.ResourceLiveData;
import unnamed.ScreenTracker;
import unnamed.StatusState;
import unnamed.ViewModelFactory2;

/**
 * NACH (auto-debit mandate) submission step, opened from the e-mandate screen when the e-mandate
 * failed (or its NACH form is still to be captured) and by the TVS v1 chart after the pre-delivery
 * order. The order's NACH form is shown as a sample; the promoter photographs the signed form,
 * crops it, NachFormValidator reads it (OCR against the configured word sets and the customer's
 * details) and, once it passes, Submit sends it and the flow moves on with the mandate received.
 */
public class NachSubmissionFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "NachSubmissionFragment";

    /**
     * Shared source of the sample, OCR and submission statuses observed in initData.
     */
    private NachFormValidator mNachFormValidator;
    private ImageView mSampleView;
    private ImageView mFormView;
    private Button mSubmitButton;
    /**
     * Destination of the camera capture, passed to both pickImage and launchCamera.
     */
    private File mPhoto;
    /**
     * Receives the copy of the captured photo and is later sent with the form on submit.
     */
    private File mCropPhoto;
    private File mFormFile;

    public static NachSubmissionFragment getNewInstance() {
        return new NachSubmissionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mNachFormValidator = ViewModelFactory2.getNachFormValidator((BaseActivity) getActivity());
        NachDocumentManager documents = NachDocumentManager.getInstance();
        mPhoto = documents.getNachFormPhotoFile();
        mCropPhoto = documents.getNachFormCropFile();
        // All three files come from NachDocumentManager, so other screens that use the same
        // manager see the same paths.
        mFormFile = documents.getNachFormFile();
        // NachFormValidator writes the gray copy of the form into files/images.
        File imagesDir = new File(getActivity().getFilesDir(), "images");
        if (!imagesDir.exists()) {
            // mkdir creates only the last directory level and its result is ignored, since
            // getFilesDir itself already exists.
            imagesDir.mkdir();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nach_submission_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.nach_capture_screen);
        mSampleView = view.findViewById(R.id.nach_sample_picture);
        mFormView = view.findViewById(R.id.nach_form_picture);
        view.findViewById(R.id.capture_nach_button).setOnClickListener(this);
        mSubmitButton = view.findViewById(R.id.next_button);
        mSubmitButton.setText(R.string.submit);
        mSubmitButton.setOnClickListener(this);
        // Submit is open only once the photographed form has passed the check.
        mSubmitButton.setEnabled(false);

        // Statuses are reset before initData attaches observers, so results left from an earlier
        // visit are not delivered to the new view.
        mNachFormValidator.resetStatuses();
        initData();
        // A sample already on disk is shown at once; otherwise it is requested, and the sample
        // observer calls showSample when that succeeds.
        if (NachDocumentManager.getInstance().getNachSampleJpegFile().exists()) {
            showSample();
        } else {
            mNachFormValidator.requestNachSample();
        }
        return view;
    }

    private void initData() {
        // A failed sample download needs no cleanup beyond the error follow shows.
        follow(mNachFormValidator.getNachSampleStatus(), state -> showSample(), () -> { });
        follow(mNachFormValidator.getOcrStatus(), state -> {
            // The OCR result data is cast to Float and saved as the score that Submit later reads
            // back.
            GcPreferenceStore.getInstance().setNachformImgQualityScore((Float) ((OcrUiState) state).getData());
            GcPreferenceStore.getInstance().setNachformImgQualityOk(true);
            mSubmitButton.setEnabled(true);
        }, () -> {
            // A failed check clears the stored quality flag and closes Submit again, even if an
            // earlier photo had passed.
            GcPreferenceStore.getInstance().setNachformImgQualityOk(false);
            mSubmitButton.setEnabled(false);
        });
        follow(mNachFormValidator.getOrderNachStatus(), state -> {
            GcPreferenceStore.getInstance().setNachformImgCaptureDone(true);
            // The capture flag and state code are saved before navigateToNextStep is called.
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.EMANDATE_REGISTERED.getCode());
            FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
        }, () -> { });
    }

    /**
     * Follows one of the validator's requests: progress while it runs, then onSuccess; on failure
     * onError, then the error is shown.
     */
    private void follow(ResourceLiveData status, Consumer<StatusState> onSuccess, Runnable onError) {
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        status.observe(this, state -> {
            StatusState uiState = (StatusState) state;
            if (uiState == null) {
                return;
            }
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    // Progress is hidden before the callback runs, so a callback that navigates
                    // away leaves no spinner behind.
                    onSuccess.accept(uiState);
                    break;
                case ERROR:
                    showProgress(false);
                    // onError runs before the error is shown, so button state is already reset
                    // when the message appears.
                    onError.run();
                    showError(uiState.getError(), false);
                    break;
                default:
                    break;
            }
        });
    }

    private void showSample() {
        File sample = NachDocumentManager.getInstance().getNachSampleJpegFile();
        // Checked again because showSample is also reached from the sample observer, whose success
        // does not itself prove the file is present.
        if (sample.exists()) {
            mSampleView.setImageBitmap(BitmapFactory.decodeFile(sample.getAbsolutePath()));
            mSampleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.capture_nach_button:
                // Always targets mPhoto, so each capture overwrites the previous one.
                OfferUtils.pickImage(getActivity(), mPhoto);
                break;
            case R.id.next_button:
                // Submit is only enabled after an OCR success, which stores this score first.
                Float score = GcPreferenceStore.getInstance().getNachformImgQualityScore();
                // A NACH form sent while the disbursal waits for documents also asks for the
                // disbursal.
                boolean isSecondProcess = !TextUtils.isEmpty(GcPreferenceStore.getInstance().getDisbursalDocs());
                // The OCR flag is the inverse of BuildFlags.isOcrDisabled; the same value goes to
                // image validation.
                mNachFormValidator.submitNachForm(mCropPhoto, mFormFile, score, !BuildFlags.isOcrDisabled, isSecondProcess);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; when it is granted the camera is launched onto
        // mPhoto.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            OfferUtils.launchCamera(getActivity(), mPhoto);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // The captured photo is copied into the crop file only on RESULT_OK; a
                    // cancelled capture changes nothing.
                    OfferUtils.copyCapturedPhoto(getActivity(), mPhoto, mCropPhoto);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri cropped = UCrop.getOutput(data);
                    if (cropped != null) {
                        mFormView.setImageBitmap(BitmapFactory.decodeFile(cropped.getPath()));
                        mFormView.setVisibility(View.VISIBLE);
                        // Closed before validation, so a form that passed earlier cannot be
                        // submitted while the new crop is still being checked.
                        mSubmitButton.setEnabled(false);
                        mNachFormValidator.startNachImageValidation(cropped, mCropPhoto, mFormFile, !BuildFlags.isOcrDisabled);
                    }
                } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
                    Throwable cropError = UCrop.getError(data);
                    // Falls back to the generic message when UCrop reports no throwable.
                    Toast.makeText(getActivity(), cropError != null ? cropError.getMessage()
                            : getString(R.string.toast_unexpected_error), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
        // The base class is called for every request code, after the cases above are handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
