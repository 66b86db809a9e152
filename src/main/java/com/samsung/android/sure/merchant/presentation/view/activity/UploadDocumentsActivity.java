/*
 * Collects a proof-of-address document for upload. The user picks a document type from a popup
 * list, types its number, and captures front and back photos, each cropped with uCrop into a fixed
 * file under the app's internal "images" folder. The submit button turns on only when both crops
 * have arrived, a type label is shown and the number field is not empty. Submitting sends
 * "TYPE,number", both cropped files and the failure count to the view model. Its upload observable
 * then finishes the activity with RESULT_OK and the chosen label, or with RESULT_CANCELED and a
 * failure string. The partner code from NachDocumentManager picks the list contents, the
 * index-to-type mapping and the partner logo shown in the menu.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.ContactSupportDialogFragment;
import unnamed.PurchaseOfferMappings;
import unnamed.PurchaseOfferMappings.KycDocumentType;
import unnamed.DocumentUploadViewModel;
import unnamed.HelpDialogFragment;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Acts as the click listener for the front tile, the back tile and the submit button; onClick
 * routes each by view id.
 */
public class UploadDocumentsActivity extends BaseActivity implements View.OnClickListener {

    public DocumentUploadViewModel viewModel;
    public ImageView frontImage;
    public ImageView backImage;
    public ImageView frontIcon;
    public ImageView backIcon;
    public ImageView backUploadIcon;
    public ImageView frontUploadIcon;
    public EditText poaNumberView;
    /**
     * Position in the popup list, or -1 while nothing is picked; both mapping methods turn -1 into
     * NONE, and the popup receives it through setSelection before it opens.
     */
    public int selectedDocIndex = -1;
    public ListPopupWindow poaPopup;
    public TextView poaSpinner;

    public View backLayout;
    public View frontLayout;
    public Button submitButton;
    /**
     * Raw camera output for the front side; the crop step reads it and writes frontCropFile, and
     * only the cropped files are uploaded.
     */
    public File frontFile;
    public File frontCropFile;
    public File backFile;
    public File backCropFile;
    /**
     * frontCaptured, backCaptured and numberEntered are three of the four conditions in
     * updateSubmitButton; the fourth is a non-empty label on poaSpinner.
     */
    public boolean frontCaptured;
    public boolean backCaptured;
    public boolean numberEntered;
    private static final String TAG = "DocumentBasedKYCActivity";
    /**
     * Incremented on each upload ERROR state and passed to uploadDocument with the next
     * submission.
     */
    public int attemptCount = 0;

    public final void setViewModel(DocumentUploadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_documents;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1111 and 11110 arrive when the front or back capture finishes and start a crop from the
        // raw file into its crop file; 69 is the crop result, which handleCropResult matches to a
        // side by its output file name.
        switch (requestCode) {
            case 1111:
                if (resultCode == RESULT_OK) {
                    OfferUtils.startCrop(this, frontFile, frontCropFile);
                }
                break;
            case 69:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        handleCropResult(data);
                    }
                } else if (resultCode == 96) {
                    if (data != null) {
                        handleCropError(data);
                    }
                }
                break;
            case 11110:
                if (resultCode == RESULT_OK) {
                    OfferUtils.startCrop(this, backFile, backCropFile);
                }
                break;
            default:
                break;
        }
        // The base class sees every result, including codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Reports the same extra key and failure text as a failed upload, so the caller reads one
        // result shape however the screen closes.
        Intent intent = new Intent();
        intent.putExtra("docs_name", getString(R.string.fialed_to_upload)); //NON-NLS
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.upload_documents_layout_front:
                OfferUtils.pickImage(this, frontFile);
                break;
            case R.id.upload_documents_layout_back:
                OfferUtils.pickImage(this, backFile);
                break;
            case R.id.kyc_option_button:
                // submitDocuments dereferences viewModel without a null check, unlike
                // resetViewModel, so the submit path relies on onCreate having set a view model.
                resetViewModel();
                submitDocuments();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: setupViews binds the views that later callbacks touch, initFiles must run
        // before deleteTempFiles because that method dereferences the four File fields, and
        // observers can only attach once the view model exists.
        super.onCreate(savedInstanceState);
        setupViews();
        initFiles();
        // Clears files left from an earlier visit, so the crop step never starts from an old
        // capture.
        deleteTempFiles();
        setupPoaSpinner();
        setViewModel(ViewModelFactory2.create(this));
        observeViewModel();
    }

    private void observeViewModel() {
        // With no view model no observer is attached, so an upload result would never close the
        // screen.
        if (viewModel == null) {
            Logger.logError(TAG, ": initData:failed");
            return;
        }
        // The observed values arrive untyped and are cast to ResourceState for the status switch.
        viewModel.getUploadDocResponseObservable().observe(this, observer -> observeUploadDocResponse((ResourceState) observer));

        viewModel.getFileOpsObservable().observe(this, observer -> observeFileOpsResponse((ResourceState) observer));
    }

    /**
     * IN_PROGRESS shows the progress indicator. SUCCESS hides it and finishes with RESULT_OK.
     * ERROR hides it, counts the failure and finishes with RESULT_CANCELED. IDLE only hides it. A
     * null state is logged and ignored.
     */
    private void observeUploadDocResponse(ResourceState state) {
        Logger.log(TAG, ": getUploadDocResponseObservable:");
        if (state != null) {
            Logger.log(TAG, ": getUploadDocResponseObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IDLE:
                    showProgress(this, false);
                    break;
                case ERROR:
                    showProgress(this, false);
                    ++attemptCount;
                    handleUploadResult(false);
                    break;
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    showProgress(this, false);
                    handleUploadResult(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * File operations only toggle the progress indicator; unlike uploads, none of their states
     * close the screen.
     */
    private void observeFileOpsResponse(ResourceState state) {
        Logger.log(TAG, ": getFileOpsObservable:");
        if (state != null) {
            Logger.log(TAG, ": getFileOpsObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IDLE:
                    showProgress(this, false);
                    break;
                case ERROR:
                    showProgress(this, false);
                    break;
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    showProgress(this, false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu looks up cancel_loan_menu and partner_logo in this menu and uses
        // both without null checks, so the menu resource must contain them.
        getMenuInflater().inflate(R.menu.help_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.contact_us:
                showContactSupportDialog();
                return true;
            case R.id.help:
                HelpDialogFragment dialog = HelpDialogFragment.newInstance();
                Bundle bundle = new Bundle();
                // The "type_home_key" argument tells HelpDialogFragment which help content to
                // show, here the document KYC topic.
                bundle.putString("type_home_key", "help_document_kyc");
                dialog.setArguments(bundle);
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "help fragment");
                return true;
            case android.R.id.home:
                // Calls the base implementation directly, skipping this class's override, so no
                // result intent is set on this path.
                super.onBackPressed();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the cancel-loan item and shows the logo matching the partner code; for "TVS" the
        // tvs view turns visible and the other four are hidden. An unknown code leaves every logo
        // as the layout defines it. The code must be non-null, because a switch on a null String
        // throws NullPointerException.
        MenuItem cancelLoan = menu.findItem(R.id.cancel_loan_menu);
        cancelLoan.setVisible(false);
        MenuItem item = menu.findItem(R.id.partner_logo);
        RelativeLayout logoLayout = (RelativeLayout) item.getActionView();
        ImageView dmiLogoView = logoLayout.findViewById(R.id.custom_logo_dmi);
        ImageView tvsLogoView = logoLayout.findViewById(R.id.custom_logo_tvs);
        ImageView gsftLogoView = logoLayout.findViewById(R.id.custom_logo_gsft);
        ImageView cholaLogoView = logoLayout.findViewById(R.id.custom_logo_chola);
        ImageView kbjLogoView = logoLayout.findViewById(R.id.custom_logo_kbj);
        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();
        switch (nbfcCode) {
            case "DMI":
                tvsLogoView.setVisibility(View.GONE);
                dmiLogoView.setVisibility(View.VISIBLE);
                gsftLogoView.setVisibility(View.GONE);
                cholaLogoView.setVisibility(View.GONE);
                kbjLogoView.setVisibility(View.GONE);
                break;
            case "TVS":
                tvsLogoView.setVisibility(View.VISIBLE);
                dmiLogoView.setVisibility(View.GONE);
                gsftLogoView.setVisibility(View.GONE);
                cholaLogoView.setVisibility(View.GONE);
                kbjLogoView.setVisibility(View.GONE);
                break;
            // PROTIUM shows the gsft view, while KBJ and UNIONBANKPH both show the kbj view; these
            // three cases leave some logo views unchanged rather than hiding all others.
            case "PROTIUM":
                tvsLogoView.setVisibility(View.GONE);
                dmiLogoView.setVisibility(View.GONE);
                gsftLogoView.setVisibility(View.VISIBLE);
                cholaLogoView.setVisibility(View.GONE);
                break;
            case "CHOLA":
                tvsLogoView.setVisibility(View.GONE);
                dmiLogoView.setVisibility(View.GONE);
                gsftLogoView.setVisibility(View.GONE);
                cholaLogoView.setVisibility(View.VISIBLE);
                kbjLogoView.setVisibility(View.GONE);
                break;
            case "KBJ":
                tvsLogoView.setVisibility(View.GONE);
                dmiLogoView.setVisibility(View.GONE);
                gsftLogoView.setVisibility(View.GONE);
                kbjLogoView.setVisibility(View.VISIBLE);
                break;
            case "UNIONBANKPH":
                tvsLogoView.setVisibility(View.GONE);
                dmiLogoView.setVisibility(View.GONE);
                gsftLogoView.setVisibility(View.GONE);
                kbjLogoView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 112 and 113 open the camera into frontFile and backFile once permission is granted. An
        // empty grantResults array, as after an interrupted request, shows the same toast as a
        // denial. 110 is consumed with no action, and any other code goes to the base class.
        switch (requestCode) {
            case 113:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.launchCamera(this, backFile);
                } else {
                    Toast.makeText(this, "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                break;
            case 112:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.launchCamera(this, frontFile);
                } else {
                    Toast.makeText(this, "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                break;
            case 110:
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported under TAG on every resume, not only on first creation.
        ScreenTracker.trackScreen(this, TAG);
    }

    private void setupViews() {
        // getSupportActionBar() is used without a null check, so the theme must provide an action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.document_upload);
        submitButton = findViewById(R.id.kyc_option_button);
        backLayout = findViewById(R.id.upload_documents_layout_back);
        frontLayout = findViewById(R.id.upload_documents_layout_front);
        frontImage = findViewById(R.id.poa_capture_pic);
        frontIcon = findViewById(R.id.poa_capture_pic_front_icon);
        backUploadIcon = findViewById(R.id.poa_icon_file_upload);
        frontUploadIcon = findViewById(R.id.poa_second_icon_file_upload);
        backImage = findViewById(R.id.poa_second_capture_pic);
        backIcon = findViewById(R.id.poa_second_capture_back_icon);
        backLayout.setOnClickListener(this);
        frontLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        poaNumberView = findViewById(R.id.upload_poa_number_view);
        // Each edit re-evaluates the submit button: typing "A" sets numberEntered and may enable
        // it, and deleting that last character clears the flag and disables it again.
        poaNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = String.valueOf(editable);
                if (text.length() >= 1) {
                    numberEntered = true;
                    updateSubmitButton();
                } else {
                    numberEntered = false;
                    updateSubmitButton();
                }
            }
        });
    }

    private void resetViewModel() {
        if (viewModel == null) {
            return;
        }
        viewModel.resetState();
    }

    private void showContactSupportDialog() {
        // Finds an earlier dialog by its tag and dismisses it if it is showing, then shows a new
        // instance under the same tag.
        ContactSupportDialogFragment dialog = (ContactSupportDialogFragment) getFragmentManager().findFragmentByTag("contact support");
        if (dialog != null) {
            Dialog dialogObj = dialog.getDialog();
            boolean dialogShowing = (dialogObj != null && dialogObj.isShowing());
            if (dialogShowing) {
                dialogObj.dismiss();
            }
        }
        ContactSupportDialogFragment.newInstance().show(getFragmentManager(), "contact support");
    }

    private void submitDocuments() {
        // Builds "TYPE,number" from the mapped type's toString() and the typed text; for a type
        // printing "DL" and number "X1" the first argument becomes "DL,X1". The empty second
        // argument and the two cropped files go unchanged to uploadDocument.
        String poaTypeString = "";
        // The partner code must match the one used in setupPoaSpinner, so the index is read
        // against the same list it came from.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            poaTypeString = getDocumentTypeForSelection().toString();
        } else {
            poaTypeString = selectedDocumentType().toString();
        }
        viewModel.uploadDocument(poaTypeString + "," + poaNumberView.getText().toString(), "", frontCropFile, backCropFile, attemptCount);
    }

    /**
     * File.delete() returns false for a missing file, which these calls ignore, so the method
     * returns true whether or not any files existed.
     */
    private boolean deleteTempFiles() {
        frontFile.delete();
        frontCropFile.delete();
        backFile.delete();
        backCropFile.delete();
        return true;
    }

    private void updateSubmitButton() {
        // Enables submit only when both sides are cropped, a type label is shown and the number is
        // non-empty; missing any one of these disables it.
        String selectedPoa = poaSpinner.getText().toString();
        boolean allowActive = backCaptured && frontCaptured && !TextUtils.isEmpty(selectedPoa) && numberEntered;
        OfferUtils.setButtonEnabled(allowActive, submitButton);
    }

    private void initFiles() {
        // The images folder lives in internal storage, and mkdir creates it one level deep under
        // getFilesDir().
        File tmp = new File(AppContextHolder.get().getFilesDir(), "images");
        if (!tmp.exists()) {
            tmp.mkdir();
        }
        // Fixed names mean each new capture or crop overwrites the last one for that side.
        // handleCropResult tells the sides apart by these crop names, and "poa_back_corp_img.jpg"
        // does not contain "poa_corp_img.jpg", so the two path checks never both match.
        frontFile = new File(tmp, "poa_img.jpg");
        frontCropFile = new File(tmp, "poa_corp_img.jpg");
        backFile = new File(tmp, "poa_back_img.jpg");
        backCropFile = new File(tmp, "poa_back_corp_img.jpg");
    }

    /**
     * Mapping for the non-TVS list, where index 0 to 5 must follow the order of
     * poa_types_array_dmi; -1 or any other index gives NONE.
     */
    private KycDocumentType selectedDocumentType() {
        KycDocumentType type;
        switch (selectedDocIndex) {
            case 0:
                type = KycDocumentType.DL;
                break;
            case 1:
                type = KycDocumentType.VOTERID;
                break;
            case 2:
                type = KycDocumentType.PASSPORT;
                break;
            case 3:
                type = KycDocumentType.AADHAAR;
                break;
            case 4:
                type = KycDocumentType.UTILITY_BILL;
                break;
            case 5:
                type = KycDocumentType.PROPERTY_TAX_RECEIPT;
                break;
            default:
                type = KycDocumentType.NONE;
        }
        return type;
    }

    private void handleCropError(Intent result) {
        final Throwable cropError;
        // A null error still gets a generic toast, so the user always sees feedback when a crop
        // fails.
        cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(UploadDocumentsActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(UploadDocumentsActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropResult(Intent result) {
        final Uri resultUri;
        // The crop output URI shows which side was cropped. The image is cleared with resource 0
        // before setImageURI because ImageView skips reloading when it is given the same URI
        // again, and the fixed file names make a re-crop return that same URI.
        resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                if (resultUri.getPath().contains("poa_corp_img.jpg")) {
                    frontImage.setImageResource(0);
                    frontImage.refreshDrawableState();
                    frontImage.setVisibility(ImageView.VISIBLE);
                    frontImage.setImageURI(UCrop.getOutput(result));
                    frontIcon.setVisibility(ImageView.GONE);
                    frontCaptured = true;
                    // The upload icon state and the captured flag change before
                    // updateSubmitButton, so the button check sees the new side.
                    OfferUtils.updateUploadState(frontLayout, frontUploadIcon);
                    updateSubmitButton();
                } else if (resultUri.getPath().contains("poa_back_corp_img.jpg")) {
                    backImage.setImageResource(0);
                    backImage.refreshDrawableState();
                    backImage.setVisibility(ImageView.VISIBLE);
                    backImage.setImageURI(UCrop.getOutput(result));
                    backIcon.setVisibility(ImageView.GONE);
                    backCaptured = true;
                    OfferUtils.updateUploadState(backLayout, backUploadIcon);
                    updateSubmitButton();
                }
            } catch (Exception e) {
            }
        } else {
            // Without an output URI neither captured flag is set, so submit stays disabled until a
            // crop succeeds.
            Toast.makeText(UploadDocumentsActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success the caller receives the visible label of the chosen type, not the mapped enum; on
     * failure it receives the failure string. The screen finishes either way.
     */
    private void handleUploadResult(boolean result) {
        Logger.log(TAG, "handleUpdateDocResult = " + result);
        Intent intent = new Intent();
        if (result) {
            intent.putExtra("docs_name", poaSpinner.getText().toString()); //NON-NLS
            setResult(RESULT_OK, intent);

        } else {
            intent.putExtra("docs_name", getString(R.string.fialed_to_upload)); //NON-NLS
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    private void setupPoaSpinner() {

        List<String> poaItems;
        // TVS gets poa_types_array and other partners get poa_types_array_dmi; the chosen index
        // later goes through the mapping method for the same partner.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            poaItems = Arrays.asList(getResources().getStringArray(R.array.poa_types_array));
        } else {
            poaItems = Arrays.asList(getResources().getStringArray(R.array.poa_types_array_dmi));
        }
        // A final copy so the item-click listener below can read the list.
        final List<String> poaItemsLocal = poaItems;
        poaSpinner = findViewById(R.id.poa_spinner);
        // Any touch on the label, not only a tap, opens the popup and is consumed. The current
        // index is preselected first, and -1 shows no selection.
        poaSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                poaPopup.setSelection(selectedDocIndex);
                poaPopup.show();
                return true;
            }
        });

        poaPopup = new ListPopupWindow(this);
        poaPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, poaItems));
        poaPopup.setAnchorView(poaSpinner);
        poaPopup.setModal(true);
        // A choice sets the visible label, clears any error on the label, stores the index and
        // re-evaluates submit; the index, not the text, decides the document type sent.
        poaPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                poaSpinner.setText(poaItemsLocal.get(position));
                poaPopup.dismiss();
                poaSpinner.setError(null);
                selectedDocIndex = position;
                updateSubmitButton();
            }
        });
    }

    /**
     * Mapping for the TVS list, where indexes 0 to 12 must follow the order of poa_types_array.
     * Indexes 5 to 8 and 10 to 12 all map to UTILITY_BILL, 9 maps to PROPERTY_TAX_RECEIPT, and -1
     * or any index above 12 gives NONE.
     */
    public final PurchaseOfferMappings.KycDocumentType getDocumentTypeForSelection() {
        KycDocumentType type;
        switch (selectedDocIndex) {
            case 0: {
                type = KycDocumentType.DL;
                break;
            }
            case 1: {
                type = KycDocumentType.VOTERID;
                break;
            }
            case 2: {
                type = KycDocumentType.PASSPORT;
                break;
            }
            case 3: {
                type = KycDocumentType.OTHER_GOV_ID;
                break;
            }
            case 4: {
                type = KycDocumentType.BANK_PASSBOOK;
                break;
            }
            case 5: {
                type = KycDocumentType.UTILITY_BILL;
                break;
            }
            case 6: {
                type = KycDocumentType.UTILITY_BILL;
                break;
            }
            case 7: {
                type = KycDocumentType.UTILITY_BILL;
                break;
            }
            case 8: {
                type = KycDocumentType.UTILITY_BILL;
                break;
            }
            case 9: {
                type = KycDocumentType.PROPERTY_TAX_RECEIPT;
                break;
            }
            case 10: {
                type = KycDocumentType.UTILITY_BILL;
                break;
            }
            case 11: {
                type = KycDocumentType.UTILITY_BILL;
                break;
            }
            case 12: {
                type = KycDocumentType.UTILITY_BILL;
                break;
            }
            default: {
                type = KycDocumentType.NONE;
            }
        }
        return type;
    }
}
