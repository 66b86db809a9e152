/*
 * Shows the documents required for the employment type stored in GcPreferenceStore, launches an
 * upload screen for each one, and submits once every document is marked uploaded. onCreate obtains
 * the view model; onCreateView then builds the list and adapter in initView, calls resetData, and
 * registers the order state observer in initData, in that order. A row tap reaches
 * uploadDocsHandler, which records the row position and the document's name and type before
 * showing the camera or PDF dialog. The upload screen's result writes a status for that remembered
 * position, and a SUCCESS order state saves the KYC step and moves the flow forward.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.UploadDocumentsActivityMorocco;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BaseFragment;
import unnamed.PurchaseOfferMappings;
import unnamed.GcPreferenceStore;
import unnamed.FlowNavigator;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.ScreenTracker;
import unnamed.UploadDocumentsAdapter;
import unnamed.UploadInvoiceViewModel;
import unnamed.ViewModelFactory2;

public class UploadDocumentsFragmentMorocco extends BaseFragment
        implements View.OnClickListener, UploadDocumentsAdapter.UploadDocsListener {
    /**
     * Used both as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "UploadInvoiceFragment";
    /**
     * Request code shared by the camera and PDF options, so onActivityResult cannot tell which one
     * was used; it relies on mPos alone.
     */
    private static final int UPLOAD_MOROCCO_REQUEST = 1001;
    private static final int CAMERA_PERMISSION_REQUEST = 101;

    private File mPhoto;
    /**
     * Adapter position of the document currently being uploaded; set in uploadDocsHandler and read
     * in onActivityResult, so only one upload is tracked at a time.
     */
    private int mPos;
    private File mOSVPhoto;
    private File mKycDocPhoto;
    private File mCorpPhoto;
    private File mOSVCorpPhoto;
    private File mKycDocCorpPhoto;
    private File mBankChequePhoto;
    private File mBankChequeCorpPhoto;
    private Button mSubmitButton = null;
    /**
     * One entry per row, parallel to docsList: "" means not yet tried, "1" means uploaded and "0"
     * means the upload screen was cancelled. The adapter receives this same list instance.
     */
    ArrayList<String> uploadStatus = new ArrayList<>();
    /**
     * Display names shown in the list; docsListEn holds the English names in the same order, and
     * getNameAndType indexes both with one position.
     */
    ArrayList<String> docsList = new ArrayList<>();
    ArrayList<String> docsListEn = new ArrayList<>();
    private TextView tvProspectId;
    private UploadDocumentsAdapter mUploadDocumentsAdapter;
    private RecyclerView mUploadDocsRecyclerView;
    /**
     * docType and docName are filled by getNameAndType just before the dialog opens and are sent
     * as extras to the upload screen.
     */
    private String docType;
    private String docName;

    private UploadInvoiceViewModel mUploadInvoiceViewModel = null;

    /**
     * Takes no arguments; all state comes from preferences and the view model.
     */
    public static UploadDocumentsFragmentMorocco getNewInstance() {
        final UploadDocumentsFragmentMorocco fragment = new UploadDocumentsFragmentMorocco();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The view model is set here, before onCreateView, because resetData and initData there
        // depend on it.
        setNachViewModel(ViewModelFactory2.forActivity((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host is SamsungSureCustomerEnrollmentActivity; any other host makes these
        // casts throw ClassCastException.
        View view = inflater.inflate(R.layout.upload_docs_fragment_morocco, container, false);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1,
                getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.document_upload));
        initView(view);
        resetData();
        initData();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void initData() {
        if (mUploadInvoiceViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // The observer is added only when the order state holds no value yet, so resetData must
        // run first.
        if (!mUploadInvoiceViewModel.getOrderUiState().hasValue()) {
            mUploadInvoiceViewModel
                    .getOrderUiState()
                    .observe(
                            this,
                            orderUiState -> handleOrderUiState((OrderUiState) orderUiState));
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_invoice: {
                // Every entry must equal "1" (case ignored). For example, with statuses "1", "0",
                // "1" the loop stops at index 1 and shows the toast. An empty list skips the loop
                // and submits directly.
                for (int i = 0; i < uploadStatus.size(); i++) {
                    if (!uploadStatus.get(i).equalsIgnoreCase("1")) {
                        showToastMessage(getResources().getString(R.string.upload_not_complete));
                        return;
                    }
                }
                uploadInvoiceDoc();
                break;
            }
            default:
                break;
        }
    }

    private void uploadInvoiceDoc() {
        // Navigation is not done here; it happens only in handleOrderUiState when the state
        // reaches SUCCESS.
        mUploadInvoiceViewModel.upload(null, "", null, null, null, false);
    }

    private void handleUploadInvoiceSuccessResult() {
        // Stores POI_DOCS_DONE as the purchase state code, then asks FlowNavigator for the next
        // screen from the host activity.
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.POI_DOCS_DONE.getCode());
        FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
    }

    /**
     * isBothSideDocument reaches the upload screen only through the camera option; the PDF option
     * sends "isPDF" instead.
     */
    private void showUploadTypeDialog(boolean isBothSideDocument) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.upload_type_dialog, null);
        alert.setView(v);
        final AppCompatTextView uploadCamera = v.findViewById(R.id.camera);
        final AppCompatTextView uploadPdf = v.findViewById(R.id.pdf_upload);

        final AlertDialog dialog = alert.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Clears only the dim-behind bit, so the screen behind the bottom sheet stays undimmed and
        // the other window flags are kept.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed with back or an outside tap; it closes only when one of
        // the two options is chosen.
        dialog.setCancelable(false);
        dialog.show();
        uploadCamera.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent openHybridCamera =
                                new Intent(
                                        getActivity(),
                                        UploadDocumentsActivityMorocco.class);
                        openHybridCamera.putExtra("uploadbothsides", isBothSideDocument);
                        // docName and docType were set by getNameAndType in uploadDocsHandler
                        // before this dialog was shown.
                        openHybridCamera.putExtra("FILE_NAME", docName);
                        openHybridCamera.putExtra("FILE_TYPE", docType);
                        startActivityForResult(openHybridCamera, UPLOAD_MOROCCO_REQUEST);
                        dialog.dismiss();
                    }
                });

        uploadPdf.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent openHybridCamera =
                                new Intent(
                                        getActivity(),
                                        UploadDocumentsActivityMorocco.class);
                        openHybridCamera.putExtra("isPDF", true);
                        openHybridCamera.putExtra("FILE_NAME", docName);
                        openHybridCamera.putExtra("FILE_TYPE", docType);
                        startActivityForResult(openHybridCamera, UPLOAD_MOROCCO_REQUEST);
                        dialog.dismiss();
                    }
                });
    }

    private void initView(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.upload_docs);
        mSubmitButton = view.findViewById(R.id.submit_invoice);
        mSubmitButton.setOnClickListener(this);
        tvProspectId = view.findViewById(R.id.tvProspectId);

        // A null type would make the string switch below throw NullPointerException. A type
        // matching no case leaves both lists empty, so no rows are shown and submit passes its
        // check at once.
        final String empType = GcPreferenceStore.getInstance().getEmpType();

        docsList.clear();
        docsListEn.clear();

        switch (empType) {
            // Each case loads a localized array and an English array; the two must have the same
            // length and order, or getNameAndType maps a row to the wrong type.
            case "SAJU" : {
                docsList.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SAJU1_mor)));
                docsListEn.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SAJU1_mor_en)));
                break;
            }
            case "SAJU2" : {
                docsList.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SAJU2_mor)));
                docsListEn.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SAJU2_mor_en)));
                break;
            }
            case "SRET" : {
                docsList.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SRET_mor)));
                docsListEn.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SRET_mor_en)));
                break;
            }
            // SFON and SSAL share one document list.
            case "SFON" :
            case "SSAL" : {
                docsList.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SFON_SSAL_mor)));
                docsListEn.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SFON_SSAL_mor_en)));
                break;
            }
            case "SPAR" : {
                docsList.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SPAR_mor)));
                docsListEn.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SPAR_mor_en)));
                break;
            }
            case "SPSR" : {
                docsList.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SPSR_mor)));
                docsListEn.addAll(Arrays.asList(getResources().getStringArray(R.array.docs_for_SPSR_mor_en)));
                break;
            }
        }


        // Adds one empty status per document. Example: four documents give statuses "", "", "",
        // "", and submit stays blocked until all four are "1".
        for (int j = 0; j < docsList.size(); j++) {
            uploadStatus.add("");
        }
        mUploadDocumentsAdapter = new UploadDocumentsAdapter(getActivity(), docsList, this, uploadStatus);

        mUploadDocsRecyclerView = view.findViewById(R.id.recycler_view);
        mUploadDocsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUploadDocsRecyclerView.setAdapter(mUploadDocumentsAdapter);
        NachDocumentManager.getInstance().showProspectId(getContext(), tvProspectId);
    }

    private void handleOrderUiState(OrderUiState orderUiState) {
        Logger.debug(TAG, ": getOrderUIObservable:");
        if (orderUiState != null) {
            Logger.debug(TAG, ": getOrderUIObservable: status = " + orderUiState.getStatus());
            // Statuses with no case here are ignored, and a null state is skipped entirely.
            switch (orderUiState.getStatus()) {
                case SUCCESS:
                    // Navigation is triggered before the progress indicator is hidden.
                    handleUploadInvoiceSuccessResult();
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(orderUiState.getError(), false);
                    break;
            }
        }
    }

    private void resetData() {
        // Runs before initData, because initData registers its observer only while the order state
        // holds no value.
        mUploadInvoiceViewModel.reset();
    }

    private void setNachViewModel(UploadInvoiceViewModel viewModel) {
        mUploadInvoiceViewModel = viewModel;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                // Launches the camera only when the first requested permission was granted; an
                // empty result array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.launchCamera(getActivity(), mPhoto);
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case UPLOAD_MOROCCO_REQUEST:
                // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other code leaves the row
                // status unchanged.
                if (resultCode == -1) {
                    // Writes to the row remembered in mPos, so mPos must still hold the position
                    // that started this request.
                    mUploadDocumentsAdapter.setUploadStatus("1", mPos);
                } else if (resultCode == 0) {
                    mUploadDocumentsAdapter.setUploadStatus("0", mPos);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the upload screen.
        OfferUtils.onScreenResumed(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void uploadDocsHandler(boolean isBothSide, int pos) {
        // The position is saved first because the result arrives later in onActivityResult without
        // any row index.
        mPos = pos;
        // Must run before showUploadTypeDialog, since the dialog's listeners read docName and
        // docType.
        getNameAndType(pos);
        showUploadTypeDialog(isBothSide);
    }

    // Maps the English document name to its document type code; unknown names fall back to CPRO.
    private void getNameAndType(int pos) {
        // The English list is used so the mapping does not depend on the device language; the
        // localized docsList is only displayed.
        docName = docsListEn.get(pos);
        // Matching is exact and case-sensitive. For example, "Latest bank statement" gives RELB,
        // while "latest bank statement" falls through to the default.
        switch (docName) {
            case "National Electronic Identity Card (CNIE)" :
                docType = PurchaseOfferMappings.ProofCode.CNIE.name();
                break;
            case "Latest bank statement" :
                docType = PurchaseOfferMappings.ProofCode.RELB.name();
                break;
            case "Sample check or Bank Idenitity Statement (RIB certificate)" :
                docType = PurchaseOfferMappings.ProofCode.ARIB.name();
                break;
            case "Pay slip (Latest)" :
                docType = PurchaseOfferMappings.ProofCode.BULP.name();
                break;
            case "Pension certificate" :
                docType = PurchaseOfferMappings.ProofCode.APEN.name();
                break;
            case "Address Proof" :
                docType = PurchaseOfferMappings.ProofCode.JADD.name();
                break;
            case "Copy of Trade Register (RC)" :
                docType = PurchaseOfferMappings.ProofCode.CPRC.name();
                break;
            default:
                docType = PurchaseOfferMappings.ProofCode.CPRO.name();
                break;
        }
    }

}
