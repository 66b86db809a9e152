/*
 * Collects cropped photos of up to four documents (invoice, OSV, bank cheque, KYC doc) and an
 * invoice number, then submits them through UploadInvoiceViewModel. Each document slot owns a raw
 * and a cropped File under the app's files directory. A tap on the slot passes the raw file to
 * OfferUtils.pickImage. Request results hand the slot's raw and cropped file to
 * OfferUtils.copyCapturedPhoto, and UCrop output is matched back to a slot by the cropped file's
 * name. Each crop or text edit re-runs enableSubmission, and the view model's result live data
 * drives progress, errors and navigation. The view model must be set in onCreate and the File
 * fields built in onCreateView before any tap or result arrives.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import unnamed.AppContextHolder;
import unnamed.BaseFragment;
import unnamed.PurchaseOfferMappings;
import unnamed.FlowNavigator;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.ScreenTracker;
import unnamed.UploadInvoiceViewModel;
import unnamed.UploadState;
import unnamed.ViewModelFactory2;

/**
 * Registered as the click listener of the four upload areas and the submit button, and onClick
 * dispatches on view id.
 */
public class UploadInvoiceFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "UploadInvoiceFragment";

    /**
     * Set in onCreate; resetData and uploadInvoiceDoc use it without a null check, while initData
     * logs and returns when it is null.
     */
    private UploadInvoiceViewModel mUploadInvoiceViewModel = null;

    /**
     * Preview images, made visible and filled by handleCropResult when a crop for their slot
     * arrives.
     */
    private ImageView mNachImageView;
    private ImageView mOSVImageView;
    private ImageView mBankChequeImageView;
    private ImageView mKycDocImageView;

    /**
     * Placeholder icons, hidden once the slot's preview is shown.
     */
    private ImageView mNachImageViewIcon;
    private ImageView mOSVImageViewIcon;
    private ImageView mBankChequeImageViewIcon;
    private ImageView mKycDocImageViewIcon;

    /**
     * Passed with the slot's tap area to OfferUtils.markUploaded after that slot's crop succeeds.
     */
    private ImageView mInvoiceFileUploadIcon;
    private ImageView mOSVFileUploadIcon;
    private ImageView mBankChequeFileUploadIcon;
    private ImageView mKycDocFileUploadIcon;

    /**
     * Each slot has a tap area that starts the pick and an outer layout whose visibility initView
     * sets from the flow.
     */
    private View mUploadInvoice;
    private View mInvoiceLayout;

    private View mUploadBankCheque;
    private View mBankChequeLayout;

    private View mUploadOSV;
    private View mOSVLayout;

    private View mUploadKycDoc;
    private View mKycDocLayout;

    private EditText mInvoiceNumber;

    /**
     * Only the cropped files are submitted, and handleCropResult tells slots apart by these
     * cropped file names, so renaming one means changing both places.
     */
    private File mPhoto;
    private File mCorpPhoto;

    private File mOSVPhoto;
    private File mOSVCorpPhoto;

    private File mBankChequePhoto;
    private File mBankChequeCorpPhoto;

    private File mKycDocPhoto;
    private File mKycDocCorpPhoto;

    private Button mSubmitButton = null;

    /**
     * Read by enableSubmission; the crop flags are set in handleCropResult and cleared in
     * onCreateView, and isInvoiceNumber follows the invoice number text.
     */
    private boolean isInvoiceFlag;
    private boolean isInvoiceNumber;
    private boolean isOSVFlag;
    private boolean isBankCheqeFlag;
    private boolean isKycDocFlag;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to run and retitle the cancel item.
        setHasOptionsMenu(true);
        // The host activity is cast to BaseActivity, so this fragment must live in one; the view
        // model must exist here because onCreateView calls resetData and initData.
        setNachViewModel(ViewModelFactory2.obtainViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.upload_invoice_fragment, container, false);

        // Must come first: it assigns the File fields that deleteAllFiles and later taps use, and
        // they are null until then.
        ensureBaseDirExist();
        // Files left by an earlier visit are removed before the views are built. Otherwise a stale
        // crop from a previous session could be submitted unseen. The delete results are ignored,
        // so files that are missing are fine. The flags of the crops go with them.
        deleteAllFiles();
        isInvoiceFlag = false;
        isOSVFlag = false;
        isBankCheqeFlag = false;
        isKycDocFlag = false;
        initView(v);
        // Runs before initData, which attaches no observer when the result live data already has a
        // value.
        resetData();
        initData();

        return v;
    }

    /**
     * Builds the per-slot File objects under the images directory of getFilesDir, creating that
     * single directory level if absent; no image file is created here.
     */
    private void ensureBaseDirExist() {
        File cacheDir = new File(AppContextHolder.getContext().getFilesDir(), "images");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        mPhoto = new File(cacheDir, "upload_invoice.jpeg");
        mCorpPhoto = new File(cacheDir, "upload_corp_invoice.jpeg");

        mOSVPhoto = new File(cacheDir, "upload_osv.jpeg");
        mOSVCorpPhoto = new File(cacheDir, "upload_corp_osv.jpeg");

        mBankChequePhoto = new File(cacheDir, "upload_bank_cheque.jpeg");
        mBankChequeCorpPhoto = new File(cacheDir, "upload_corp_bank_cheque.jpeg");

        mKycDocPhoto = new File(cacheDir, "upload_kyc_doc.jpeg");
        mKycDocCorpPhoto = new File(cacheDir, "upload_corp_kyc_doc.jpeg");
    }

    /**
     * File.delete returns false for absent files and those results are dropped, so the return
     * value is true whatever happened.
     */
    private boolean deleteAllFiles() {
        mCorpPhoto.delete();
        mPhoto.delete();

        mOSVPhoto.delete();
        mOSVCorpPhoto.delete();

        mBankChequePhoto.delete();
        mBankChequeCorpPhoto.delete();

        mKycDocPhoto.delete();
        mKycDocCorpPhoto.delete();

        return true;
    }

    private void initView(View v) {
        ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.upload_docs);

        mNachImageView = v.findViewById(R.id.invoice_picture);
        mOSVImageView = v.findViewById(R.id.osv_picture);
        mBankChequeImageView = v.findViewById(R.id.bank_cheque_picture);
        mKycDocImageView = v.findViewById(R.id.kyc_doc_picture);

        mNachImageViewIcon = v.findViewById(R.id.invoice_picture_icon);
        mOSVImageViewIcon = v.findViewById(R.id.osv_picture_icon);
        mBankChequeImageViewIcon = v.findViewById(R.id.bank_cheque_picture_icon);
        mKycDocImageViewIcon = v.findViewById(R.id.kyc_doc_picture_icon);

        mInvoiceFileUploadIcon = v.findViewById(R.id.invoice_icon_file_upload);
        mOSVFileUploadIcon = v.findViewById(R.id.osv_picture_icon_file_upload);
        mBankChequeFileUploadIcon = v.findViewById(R.id.bank_cheque_icon_file_upload);
        mKycDocFileUploadIcon = v.findViewById(R.id.kyc_doc_icon_file_upload);

        mUploadInvoice = v.findViewById(R.id.upload_invoice_layout);
        mInvoiceLayout = v.findViewById(R.id.invoice_layout);

        mUploadBankCheque = v.findViewById(R.id.upload_bank_cheque_layout);
        mBankChequeLayout = v.findViewById(R.id.bank_cheque_layout);

        mUploadOSV = v.findViewById(R.id.upload_osv_layout);
        mOSVLayout = v.findViewById(R.id.osv_layout);

        mUploadKycDoc = v.findViewById(R.id.upload_kyc_doc_layout);
        mKycDocLayout = v.findViewById(R.id.kyc_doc_layout);

        mSubmitButton = v.findViewById(R.id.submit_invoice);
        mSubmitButton.setOnClickListener(this);

        mUploadInvoice.setOnClickListener(this);
        mUploadOSV.setOnClickListener(this);
        mUploadBankCheque.setOnClickListener(this);
        mUploadKycDoc.setOnClickListener(this);

        mInvoiceNumber = v.findViewById(R.id.invoice_number_view);
        mInvoiceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable ieditable) {
                // Any non-empty text, even a single space, counts as an invoice number; both
                // branches re-run enableSubmission so the button tracks every edit.
                String str = String.valueOf(ieditable);
                if (str.length() >= 1) {
                    isInvoiceNumber = true;
                    enableSubmission();
                } else {
                    isInvoiceNumber = false;
                    enableSubmission();
                }
            }
        });

        // When isTvsFlow() is false, the invoice and OSV slots are shown; otherwise each slot is
        // shown only if FlowNavigator reports its document type enabled. enableSubmission repeats
        // these same checks, so the two must change together.
        if (!FlowNavigator.getInstance().isTvsFlow()) {
            mInvoiceLayout.setVisibility(View.VISIBLE);
            mOSVLayout.setVisibility(View.VISIBLE);
        } else {
            if (FlowNavigator.getInstance().isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType.TVS_INVOICE_DP_RECEIPT)) {
                mInvoiceLayout.setVisibility(View.VISIBLE);
                // Matches enableSubmission, which ignores isInvoiceNumber when isTvsFlow() is
                // true.
                v.findViewById(R.id.invoice_number_layout).setVisibility(View.GONE);
            }

            if (FlowNavigator.getInstance().isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType.TVS_OSV)) {
                mOSVLayout.setVisibility(View.VISIBLE);
            }

            if (FlowNavigator.getInstance().isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType.TVS_BANK_FRONT_PAGE)) {
                mBankChequeLayout.setVisibility(View.VISIBLE);
            }

            if (FlowNavigator.getInstance().isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType.TVS_KYC_DOC)) {
                mKycDocLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu must contain cancel_loan_menu, because the found item is used without a null
        // check.
        MenuItem menuItem = menu.findItem(R.id.cancel_loan_menu);
        menuItem.setTitle(R.string.suspend_loan);
    }

    @Override
    public void onClick(View view) {
        // Each upload area passes its slot's raw file to OfferUtils.pickImage, and the crop comes
        // back through onActivityResult; clicks on other ids do nothing.
        switch (view.getId()) {
            case R.id.upload_invoice_layout:
                OfferUtils.pickImage(getActivity(), mPhoto);
                break;

            case R.id.upload_osv_layout:
                OfferUtils.pickImage(getActivity(), mOSVPhoto);
                break;

            case R.id.upload_bank_cheque_layout:
                OfferUtils.pickImage(getActivity(), mBankChequePhoto);
                break;

            case R.id.upload_kyc_doc_layout:
                OfferUtils.pickImage(getActivity(), mKycDocPhoto);
                break;

            case R.id.submit_invoice:
                uploadInvoiceDoc();
                break;
        }
    }

    /**
     * The observer is bound to this fragment's lifecycle, so updates stop once it is destroyed.
     */
    private void initData() {
        if (mUploadInvoiceViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        if (!mUploadInvoiceViewModel.getResultLiveData().hasValue()) {
            mUploadInvoiceViewModel.getResultLiveData().observe(this, state -> handleUploadState(state));
        }
    }

    /**
     * On SUCCESS the navigation runs before progress is hidden; null states and unlisted statuses
     * change nothing.
     */
    private void handleUploadState(UploadState state) {
        Logger.info(TAG, ": " + "getOrderUIObservable:");
        if (state != null) {
            Logger.info(TAG, ": " + "getOrderUIObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case SUCCESS:
                    handleUploadInvoiceSuccessResult(true);
                    showProgress(false);
                    break;

                case ERROR:
                    showProgress(false);
                    showError(state.getErrorMessage(), false);
                    break;
            }
        }
    }

    /**
     * Sends the cropped files, not the raw ones, with the current invoice text and flow mode; it
     * is reached only from the submit button, whose state enableSubmission sets.
     */
    private void uploadInvoiceDoc() {
        boolean inTvsFlow = FlowNavigator.getInstance().isTvsFlow();
        mUploadInvoiceViewModel.uploadDocuments(mCorpPhoto, mInvoiceNumber.getText().toString(), mOSVCorpPhoto, mBankChequeCorpPhoto, mKycDocCorpPhoto, inTvsFlow);
    }

    /**
     * Only called with true from handleUploadState; when isTvsFlow() is true the activity
     * finishes, otherwise PostDoFragment replaces this fragment in frame_content.
     */
    private void handleUploadInvoiceSuccessResult(boolean uploadPdd) {
        Logger.info(TAG, ": " + "handleUpdateOrderNachResult: updateOrderCommit = " + uploadPdd);
        if (uploadPdd) {
            if (FlowNavigator.getInstance().isTvsFlow()) {
                getActivity().finish();
            } else {
                PostDoFragment pdd = PostDoFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(pdd, R.id.frame_content);
            }
        }
    }

    private void resetData() {
        mUploadInvoiceViewModel.reset();
    }

    private void setNachViewModel(UploadInvoiceViewModel nachViewModel) {
        this.mUploadInvoiceViewModel = nachViewModel;
    }

    /**
     * Codes 1001, 135, 145 and 146 each map to one slot; a cancelled result leaves its files and
     * flags unchanged. UCrop results reach the handlers only with non-null data, and the
     * superclass sees every code, handled or not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    OfferUtils.copyCapturedPhoto(getActivity(), mPhoto, mCorpPhoto);
                }
                break;

            case 135:
                if (resultCode == Activity.RESULT_OK) {
                    OfferUtils.copyCapturedPhoto(getActivity(), mOSVPhoto, mOSVCorpPhoto);
                }
                break;

            case 145:
                if (resultCode == Activity.RESULT_OK) {
                    OfferUtils.copyCapturedPhoto(getActivity(), mBankChequePhoto, mBankChequeCorpPhoto);
                }
                break;

            case 146:
                if (resultCode == Activity.RESULT_OK) {
                    OfferUtils.copyCapturedPhoto(getActivity(), mKycDocPhoto, mKycDocCorpPhoto);
                }
                break;

            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        handleCropResult(data);
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    if (data != null) {
                        handleCropError(data);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows UCrop's error message for long, or a generic message when UCrop supplies no Throwable.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(getActivity(), cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The slot is found by substring match of the output path against the cropped file names; for
     * example a path ending in images/upload_corp_osv.jpeg fills the OSV preview and sets
     * isOSVFlag. A path matching none of the names changes nothing.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                if (resultUri.getPath().contains("upload_corp_invoice.jpeg")) {
                    mNachImageView.setVisibility(View.VISIBLE);
                    mNachImageView.setImageResource(0); // flush image cache
                    mNachImageView.refreshDrawableState();
                    // Each re-crop writes the same file, and ImageView ignores a URI equal to the
                    // one it shows, so clearing first forces the new crop to load.
                    mNachImageView.setImageURI(UCrop.getOutput(result));
                    mNachImageViewIcon.setVisibility(View.GONE);
                    isInvoiceFlag = true;
                    OfferUtils.markUploaded(mUploadInvoice, mInvoiceFileUploadIcon);
                    enableSubmission();
                } else if (resultUri.getPath().contains("upload_corp_osv.jpeg")) {
                    mOSVImageView.setVisibility(View.VISIBLE);
                    mOSVImageView.setImageResource(0); // flush image cache
                    mOSVImageView.refreshDrawableState();
                    mOSVImageView.setImageURI(UCrop.getOutput(result));
                    mOSVImageViewIcon.setVisibility(View.GONE);
                    isOSVFlag = true;
                    OfferUtils.markUploaded(mUploadOSV, mOSVFileUploadIcon);
                    enableSubmission();
                } else if (resultUri.getPath().contains("upload_corp_bank_cheque.jpeg")) {
                    mBankChequeImageView.setVisibility(View.VISIBLE);
                    mBankChequeImageView.setImageResource(0); // flush image cache
                    mBankChequeImageView.refreshDrawableState();
                    mBankChequeImageView.setImageURI(UCrop.getOutput(result));
                    mBankChequeImageViewIcon.setVisibility(View.GONE);
                    isBankCheqeFlag = true;
                    OfferUtils.markUploaded(mUploadBankCheque, mBankChequeFileUploadIcon);
                    enableSubmission();
                } else if (resultUri.getPath().contains("upload_corp_kyc_doc.jpeg")) {
                    mKycDocImageView.setVisibility(View.VISIBLE);
                    mKycDocImageView.setImageResource(0); // flush image cache
                    mKycDocImageView.refreshDrawableState();
                    mKycDocImageView.setImageURI(UCrop.getOutput(result));
                    mKycDocImageViewIcon.setVisibility(View.GONE);
                    isKycDocFlag = true;
                    OfferUtils.markUploaded(mUploadKycDoc, mKycDocFileUploadIcon);
                    enableSubmission();
                }
            } catch (Exception e) {
            }
        } else {
            // A missing output URI shows a toast and sets no flag.
            Toast.makeText(getActivity(), R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Outside the isTvsFlow() case the invoice crop, OSV crop and number text are all needed.
     * Inside it, with only TVS_OSV and TVS_KYC_DOC enabled, isEnabled starts true, skips the
     * invoice step, and ends as isOSVFlag && isKycDocFlag; with no type enabled it stays true with
     * no uploads.
     */
    private void enableSubmission() {
        boolean isEnabled = false;
        if (!FlowNavigator.getInstance().isTvsFlow()) {
            if (isInvoiceFlag && isOSVFlag && isInvoiceNumber) {
                isEnabled = true;
            }
        } else {
            isEnabled = true;
            if (FlowNavigator.getInstance().isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType.TVS_INVOICE_DP_RECEIPT)) {
                isEnabled = isInvoiceFlag;
            }

            if (FlowNavigator.getInstance().isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType.TVS_OSV)) {
                isEnabled = isEnabled && isOSVFlag;
            }

            if (FlowNavigator.getInstance().isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType.TVS_BANK_FRONT_PAGE)) {
                isEnabled = isEnabled && isBankCheqeFlag;
            }

            if (FlowNavigator.getInstance().isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType.TVS_KYC_DOC)) {
                isEnabled = isEnabled && isKycDocFlag;
            }
        }
        OfferUtils.setSubmitEnabled(isEnabled, mSubmitButton);
    }

    /**
     * Codes 101, 135, 145 and 146 each start camera capture into their slot's raw file once
     * permission is granted; an empty grant array, as for an interrupted request, counts as
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.captureImage(getActivity(), mPhoto);
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                break;

            case 135:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.captureImage(getActivity(), mOSVPhoto);
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                break;

            case 145:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.captureImage(getActivity(), mBankChequePhoto);
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                break;

            case 146:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.captureImage(getActivity(), mKycDocPhoto);
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static UploadInvoiceFragment getNewInstance() {
        return new UploadInvoiceFragment();
    }

    @Override
    public void onResume() {
        // OfferUtils.refreshState and screen tracking under TAG run on every resume, not only the
        // first.
        super.onResume();
        OfferUtils.refreshState(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
