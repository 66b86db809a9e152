/*
 * Runs the screen where a user supplies two identity documents, one under the poi controls and one
 * under the poa controls, each with a type, a number, and a front and back photo. Tapping a side's
 * layout starts a camera capture into a fixed raw file. The result comes back through
 * onRequestPermissionsResult or onActivityResult, is cropped with uCrop into a matching crop file,
 * and handleCropResult then shows the image and sets that side's captured flag. updateSubmitButton
 * enables the submit button only when all four flags, both type texts and both number flags are
 * set. When the two chosen type indexes pair through typesWithBackSide, one section's images,
 * flags and number are copied into the other. Submitting hands both type-and-number strings and
 * the four crop files to DocumentUploader, and a SUCCESS on its primary state finishes with
 * RESULT_OK.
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
import android.view.MenuInflater;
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
import unnamed.DocumentUploader;
import unnamed.HelpDialogFragment;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseOfferMappings.KycDocumentType;
import unnamed.ScreenTracker;
import unnamed.UiState;
import unnamed.ViewModelFactory2;

/**
 * One onClick handles the four capture layouts and the submit button by switching on the clicked
 * view's id.
 */
public class DocumentBasedKYCActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DocumentBasedKYCActivity";

    public View poaBackLayout;
    public View poaFrontLayout;
    public View poiBackLayout;
    public View poiFrontLayout;
    public ImageView poiCapturePic;
    public ImageView poiSecondCapturePic;
    public ImageView poaCapturePic;
    public ImageView poaSecondCapturePic;
    public ImageView poiCapturePicIcon;
    public ImageView poiSecondCapturePicIcon;
    public ImageView poaCapturePicIcon;
    public ImageView poaSecondCapturePicIcon;
    public ImageView poiIconFileUpload;
    public ImageView poiSecondIconFileUpload;
    public ImageView poaIconFileUpload;
    public ImageView poaSecondIconFileUpload;
    public Button kycOptionButton;
    /**
     * Each captured flag becomes true only in handleCropResult, or by copying from the paired
     * section in a popup handler; nothing in this class sets one back to false.
     */
    public boolean poiFrontCaptured;
    public boolean poiBackCaptured;
    public boolean poaFrontCaptured;
    public boolean poaBackCaptured;
    /**
     * These flags follow whether the matching EditText holds at least one character and are kept
     * current by the TextWatchers set up in initViews.
     */
    public boolean poiNumberFilled;
    public boolean poaNumberFilled;
    public EditText poiNumberView;
    public EditText poaNumberView;
    public TextView poiSpinner;
    public TextView poaSpinner;
    /**
     * -1 means no type has been picked yet; the type getters map it to NONE, and it never matches
     * a typesWithBackSide entry, whose values are 0 to 3.
     */
    public int poaTypeIndex = -1;
    public int poiTypeIndex = -1;
    public ListPopupWindow poiTypePopup;
    public ListPopupWindow poaTypePopup;
    // Indexed by POA type index; holds the POI type index of the same document
    public int[] typesWithBackSide = {
            0,
            1,
            2,
            3
    };
    /**
     * Set by the popup handlers when the two indexes pair, then checked again in uploadDocuments
     * before it is sent with the upload.
     */
    public boolean pairedDocsValid = false;
    /**
     * Each side has a raw camera file and a crop file; these stay null until initImageFiles runs
     * in onCreate, so every method that touches them depends on that call.
     */
    public File poiImageFile, poiCropFile, poiBackImageFile, poiBackCropFile;
    public File poaImageFile, poaCropFile, poaBackImageFile, poaBackCropFile;
    public DocumentUploader viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_document_based_kyc;
    }

    /**
     * Must run after setViewModel. With no view model it logs and returns, so neither state is
     * observed and the screen never reacts to upload results. Observing with this activity as
     * owner ties delivery to its lifecycle.
     */
    private void observeViewModel() {
        if (viewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        viewModel.getPrimaryState().observe(this, state -> onUploadDocResponse((UiState) state));
        viewModel.getSecondaryState().observe(this, state -> onFileOpsResponse((UiState) state));
    }

    /**
     * Binds the views, registers this activity as click listener, and attaches number watchers;
     * the action bar is assumed present, since getSupportActionBar is dereferenced directly.
     */
    private void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.register_title);

        kycOptionButton = findViewById(R.id.kyc_option_button);
        poiFrontLayout = findViewById(R.id.poi_upload_documents_layout_front);
        poiBackLayout = findViewById(R.id.poi_upload_documents_layout_back);
        poaFrontLayout = findViewById(R.id.poa_upload_documents_layout_front);
        poaBackLayout = findViewById(R.id.poa_upload_documents_layout_back);

        poiCapturePic = findViewById(R.id.poi_capture_pic);
        poiSecondCapturePic = findViewById(R.id.poi_second_capture_pic);
        poaCapturePic = findViewById(R.id.poa_capture_pic);
        poaSecondCapturePic = findViewById(R.id.poa_second_capture_pic);

        poiCapturePicIcon = findViewById(R.id.poi_capture_pic_icon);
        poiSecondCapturePicIcon = findViewById(R.id.poi_second_capture_pic_icon);
        poaCapturePicIcon = findViewById(R.id.poa_capture_pic_icon);
        poaSecondCapturePicIcon = findViewById(R.id.poa_second_capture_pic_icon);

        poiIconFileUpload = findViewById(R.id.poi_icon_file_upload);
        poiSecondIconFileUpload = findViewById(R.id.poi_second_icon_file_upload);
        poaIconFileUpload = findViewById(R.id.poa_icon_file_upload);
        poaSecondIconFileUpload = findViewById(R.id.poa_second_icon_file_upload);

        poiFrontLayout.setOnClickListener(this);
        poiBackLayout.setOnClickListener(this);
        poaFrontLayout.setOnClickListener(this);
        poaBackLayout.setOnClickListener(this);
        kycOptionButton.setOnClickListener(this);

        poaNumberView = (EditText) findViewById(R.id.poa_number_view);
        poiNumberView = (EditText) findViewById(R.id.poi_number_view);

        poiNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any single character, including a space, counts as filled. Both branches
                // recompute the button, so clearing the field disables submit again.
                if (String.valueOf(s).length() >= 1) {
                    poiNumberFilled = true;
                    updateSubmitButton();
                } else {
                    poiNumberFilled = false;
                    updateSubmitButton();
                }
            }
        });

        poaNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (String.valueOf(s).length() >= 1) {
                    poaNumberFilled = true;
                    updateSubmitButton();
                } else {
                    poaNumberFilled = false;
                    updateSubmitButton();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kyc_option_button:
                /* reset the state of view model before uploading */
                resetViewModelState();
                uploadDocuments();
                break;

            // The layout's raw file is passed on so that, after any permission prompt or camera
            // round trip, the result handlers write into the same file; each of the four layouts
            // has its own file.
            case R.id.poi_upload_documents_layout_front:
                OfferUtils.requestImageCapture(this, poiImageFile);
                break;

            case R.id.poi_upload_documents_layout_back:
                OfferUtils.requestImageCapture(this, poiBackImageFile);
                break;

            case R.id.poa_upload_documents_layout_front:
                OfferUtils.requestImageCapture(this, poaImageFile);
                break;

            case R.id.poa_upload_documents_layout_back:
                OfferUtils.requestImageCapture(this, poaBackImageFile);
                break;
        }
    }

    /**
     * A missing view model is ignored here, but uploadDocuments still dereferences it right after.
     */
    private void resetViewModelState() {
        if (viewModel == null) {
            return;
        }
        viewModel.setIdle();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initImageFiles must come before deleteAllImageFiles, which dereferences the file fields.
        // Deleting on every create means a new screen starts with no leftover captures from an
        // earlier run.
        initViews();
        initImageFiles();
        deleteAllImageFiles();
        initPoiSpinner();
        initPoaSpinner();
        // setViewModel has to come before observeViewModel, or the observer setup logs a failure
        // and attaches nothing.
        setViewModel(ViewModelFactory2.provideDocumentUploader(this));
        observeViewModel();
    }

    /**
     * Passes the poa crop files first and the poi crop files second, the reverse of syncPoaFiles.
     * Afterwards a poi crop file is deleted whenever its poa counterpart does not exist, so a poi
     * side survives only if the poa side has that image too.
     */
    public final void syncPoiFiles() {
        viewModel.startUploadDocs(poaCropFile, poaBackCropFile, poiCropFile, poiBackCropFile);
        if (!poaCropFile.exists()) {
            poiCropFile.delete();
        }
        if (!poaBackCropFile.exists()) {
            poiBackCropFile.delete();
        }
    }

    /**
     * Mirror of syncPoiFiles: poi files go first, and a poa crop file is removed when the poi file
     * for the same side is absent.
     */
    public final void syncPoaFiles() {
        viewModel.startUploadDocs(poiCropFile, poiBackCropFile, poaCropFile, poaBackCropFile);
        if (!poiCropFile.exists()) {
            poaCropFile.delete();
        }
        if (!poiBackCropFile.exists()) {
            poaBackCropFile.delete();
        }
    }

    /**
     * File.delete returns false for a file that does not exist; those results are ignored, and the
     * method returns true every time.
     */
    public final boolean deleteAllImageFiles() {
        poiImageFile.delete();
        poiCropFile.delete();
        poiBackImageFile.delete();
        poiBackCropFile.delete();
        poaImageFile.delete();
        poaCropFile.delete();
        poaBackImageFile.delete();
        poaBackCropFile.delete();
        return true;
    }

    /**
     * Example: all four captures done, both types chosen, poi number "A1" but an empty poa number
     * gives false, and the button stays disabled until a poa character is typed.
     */
    public final void updateSubmitButton() {
        String selectedPoi = poiSpinner.getText().toString();
        String selectedPoa = poaSpinner.getText().toString();
        boolean enable = poiFrontCaptured && poiBackCaptured && poaFrontCaptured && poaBackCaptured &&
                !TextUtils.isEmpty(selectedPoa) && !TextUtils.isEmpty(selectedPoi) && poiNumberFilled &&
                poaNumberFilled;
        OfferUtils.setButtonEnabled(enable, kycOptionButton);
    }

    /**
     * Each request code opens the camera for one raw file: 110 poi front, 111 poi back, 112 poa
     * front, 113 poa back. Only the first grant result is checked, so an empty array from a
     * cancelled prompt counts as a denial and shows the toast. Unhandled codes go to the
     * superclass.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 110: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.openCamera(this, poiImageFile);
                } else {
                    Toast.makeText(this, "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 111: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.openCamera(this, poiBackImageFile);
                } else {
                    Toast.makeText(this, "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 112: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.openCamera(this, poaImageFile);
                } else {
                    Toast.makeText(this, "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 113: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OfferUtils.openCamera(this, poaBackImageFile);
                } else {
                    Toast.makeText(this, "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The four camera codes start a crop from each raw file into its crop file, and only when the
     * camera returned RESULT_OK. The poa back code is 11110, not a continuation of the other
     * three. The superclass is called for every code after the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1100:

                if (resultCode == RESULT_OK) {
                    OfferUtils.startCrop(this, poiImageFile, poiCropFile);
                }
                break;

            case 1110:

                if (resultCode == RESULT_OK) {
                    OfferUtils.startCrop(this, poiBackImageFile, poiBackCropFile);
                }
                break;

            case 1111:

                if (resultCode == RESULT_OK) {
                    OfferUtils.startCrop(this, poaImageFile, poaCropFile);
                }
                break;

            case 11110:

                if (resultCode == RESULT_OK) {
                    OfferUtils.startCrop(this, poaBackImageFile, poaBackCropFile);
                }
                break;

            // A successful crop with data updates the matching section. RESULT_ERROR shows the
            // crop error. Any other result, such as a cancelled crop, leaves the flags and images
            // as they were.
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        handleCropResult(data);
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    if (data != null) {
                        showCropError(data);
                    }
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds one images folder under the app's internal files directory. Every capture reuses the
     * same eight fixed names, so a new photo or crop overwrites the previous one. handleCropResult
     * picks a section by matching these crop file names, so renaming one here breaks that match.
     */
    public final void initImageFiles() {
        File filesDir = new File(AppContextHolder.getContext().getFilesDir(), "images");
        // mkdir creates only this one level, which is enough because getFilesDir's own directory
        // already exists; its return value is not checked.
        if (!filesDir.exists()) {
            filesDir.mkdir();
        }

        poiImageFile = new File(filesDir, "poi_img.jpg");
        poiCropFile = new File(filesDir, "poi_corp_img.jpg");
        poiBackImageFile = new File(filesDir, "poi_back_img.jpg");
        poiBackCropFile = new File(filesDir, "poi_back_corp_img.jpg");

        poaImageFile = new File(filesDir, "poa_img.jpg");
        poaCropFile = new File(filesDir, "poa_corp_img.jpg");
        poaBackImageFile = new File(filesDir, "poa_back_img.jpg");
        poaBackCropFile = new File(filesDir, "poa_back_corp_img.jpg");
    }

    /**
     * Maps a poa popup position to a document type, so the case order must follow poa_types_array.
     * Positions 5 to 8 and 10 to 12 all give UTILITY_BILL; -1 or any position above 12 gives NONE.
     */
    public final KycDocumentType getPoaDocumentType() {
        switch (poaTypeIndex) {
            case 0:
                return KycDocumentType.DL;
            case 1:
                return KycDocumentType.VOTERID;
            case 2:
                return KycDocumentType.PASSPORT;
            case 3:
                return KycDocumentType.OTHER_GOV_ID;
            case 4:
                return KycDocumentType.BANK_PASSBOOK;
            case 5:
                return KycDocumentType.UTILITY_BILL;
            case 6:
                return KycDocumentType.UTILITY_BILL;
            case 7:
                return KycDocumentType.UTILITY_BILL;
            case 8:
                return KycDocumentType.UTILITY_BILL;
            case 9:
                return KycDocumentType.PROPERTY_TAX_RECEIPT;
            case 10:
                return KycDocumentType.UTILITY_BILL;
            case 11:
                return KycDocumentType.UTILITY_BILL;
            case 12:
                return KycDocumentType.UTILITY_BILL;
            default:
                return KycDocumentType.NONE;
        }
    }

    /**
     * Same mapping for poi positions in poi_types_array order. Positions 3 and 5 both give
     * OTHER_GOV_ID; -1 or anything above 8 gives NONE.
     */
    public final KycDocumentType getPoiDocumentType() {
        switch (poiTypeIndex) {
            case 0:
                return KycDocumentType.DL;
            case 1:
                return KycDocumentType.VOTERID;
            case 2:
                return KycDocumentType.PASSPORT;
            case 3:
                return KycDocumentType.OTHER_GOV_ID;
            case 4:
                return KycDocumentType.PAN;
            case 5:
                return KycDocumentType.OTHER_GOV_ID;
            case 6:
                return KycDocumentType.POSTOFFICE_ID;
            case 7:
                return KycDocumentType.CREDIT_DEBIT_CARD;
            case 8:
                return KycDocumentType.PENSION_BOOK;
            default:
                return KycDocumentType.NONE;
        }
    }

    /**
     * Uses uCrop's error message when the result carries one, otherwise a generic string resource.
     */
    public final void showCropError(Intent data) {
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The section is picked by a substring of the output path. None of the four crop names
     * contains another (poi_corp_img.jpg is not inside poi_back_corp_img.jpg), so the branch order
     * does not change which one matches. A null output URI shows a toast instead.
     */
    public final void handleCropResult(Intent data) {
        final Uri imageUri = UCrop.getOutput(data);
        if (imageUri != null) {
            try {
                if (imageUri.getPath().contains("poi_corp_img.jpg")) {
                    // Clearing the image with resource 0 first makes the ImageView drop its stored
                    // URI. Without it, setting the same fixed crop file URI after a recapture
                    // would be skipped and the old picture would stay.
                    poiCapturePic.setImageResource(0);
                    poiCapturePic.refreshDrawableState();
                    poiCapturePic.setVisibility(View.VISIBLE);
                    poiCapturePic.setImageURI(UCrop.getOutput(data));
                    poiCapturePicIcon.setVisibility(View.GONE);
                    poiFrontCaptured = true;
                    OfferUtils.markDocumentUploaded(poiFrontLayout, poiIconFileUpload);
                    updateSubmitButton();
                } else if (imageUri.getPath().contains("poa_corp_img.jpg")) {
                    poaCapturePic.setImageResource(0);
                    poaCapturePic.refreshDrawableState();
                    poaCapturePic.setVisibility(View.VISIBLE);
                    poaCapturePic.setImageURI(UCrop.getOutput(data));
                    poaCapturePicIcon.setVisibility(View.GONE);
                    poaFrontCaptured = true;
                    OfferUtils.markDocumentUploaded(poaFrontLayout, poaIconFileUpload);
                    updateSubmitButton();
                } else if (imageUri.getPath().contains("poi_back_corp_img.jpg")) {
                    poiSecondCapturePic.setImageResource(0);
                    poiSecondCapturePic.refreshDrawableState();
                    poiSecondCapturePic.setVisibility(View.VISIBLE);
                    poiSecondCapturePic.setImageURI(UCrop.getOutput(data));
                    poiSecondCapturePicIcon.setVisibility(View.GONE);
                    poiBackCaptured = true;
                    OfferUtils.markDocumentUploaded(poiBackLayout, poiSecondIconFileUpload);
                    updateSubmitButton();
                } else if (imageUri.getPath().contains("poa_back_corp_img.jpg")) {
                    poaSecondCapturePic.setImageResource(0);
                    poaSecondCapturePic.refreshDrawableState();
                    poaSecondCapturePic.setVisibility(View.VISIBLE);
                    poaSecondCapturePic.setImageURI(UCrop.getOutput(data));
                    poaSecondCapturePicIcon.setVisibility(View.GONE);
                    poaBackCaptured = true;
                    OfferUtils.markDocumentUploaded(poaBackLayout, poaSecondIconFileUpload);
                    updateSubmitButton();
                }

            } catch (Exception e) {
            }
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns an empty intent with RESULT_OK or RESULT_CANCELED. In this class it is only called
     * with true, when the upload state reaches SUCCESS.
     */
    public final void finishWithResult(boolean result) {
        Logger.debug(TAG, "handleUpdateDocResult = " + result);
        Intent cancelIntent = new Intent();
        if (result) {
            setResult(RESULT_OK, cancelIntent);
        } else {
            setResult(RESULT_CANCELED, cancelIntent);
        }
        finish();
    }

    /**
     * A TextView serves as the spinner: any touch event shows the popup and is consumed. Choosing
     * an item stores its position and clears any error on the field. If the position is under
     * typesWithBackSide's length and its entry equals the poi index, the poa capture flags and
     * images are copied from poi. Example: poa position 2 with poi index 2 pairs; poa position 5
     * never pairs because it is past the array.
     */
    public final void initPoaSpinner() {
        final List<String> poaTypes = Arrays.asList(getResources().getStringArray(R.array.poa_types_array));
        poaSpinner = (TextView) findViewById(R.id.poa_spinner);

        poaSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                poaTypePopup.show();
                return true;
            }
        });

        poaTypePopup = new ListPopupWindow(this);
        poaTypePopup.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, poaTypes));
        poaTypePopup.setAnchorView(poaSpinner);
        poaTypePopup.setModal(true);
        poaTypePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                poaSpinner.setText(poaTypes.get(position));
                poaTypePopup.dismiss();
                poaSpinner.setError(null);
                poaTypeIndex = position;
                // The length check keeps positions 4 and up from indexing past the four-entry
                // array.
                if (poaTypeIndex < typesWithBackSide.length && typesWithBackSide[poaTypeIndex] == poiTypeIndex) {
                    pairedDocsValid = true;
                    poaFrontCaptured = poiFrontCaptured;
                    poaBackCaptured = poiBackCaptured;
                    syncPoaFiles();
                    copyPoiImagesToPoa();
                    updateSubmitButton();
                } else {
                    pairedDocsValid = false;
                    updateSubmitButton();
                }
            }
        });
    }


    /**
     * Pairs when typesWithBackSide[poiTypeIndex] equals poaTypeIndex. Because each entry equals
     * its own position, this holds only when both indexes are the same value from 0 to 3. Picking
     * a different poi type first clears pairedDocsValid, and on a pair the poi flags, files,
     * images and number are copied from poa.
     */
    public final void initPoiSpinner() {
        final List<String> poiTypes = Arrays.asList(getResources().getStringArray(R.array.poi_types_array));
        poiSpinner = (TextView) findViewById(R.id.poi_spinner);

        poiSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                poiTypePopup.show();
                return true;
            }
        });

        poiTypePopup = new ListPopupWindow(this);
        poiTypePopup.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, poiTypes));
        poiTypePopup.setAnchorView(poiSpinner);
        poiTypePopup.setModal(true);
        poiTypePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                poiSpinner.setText(poiTypes.get(position));
                poiTypePopup.dismiss();
                poiSpinner.setError(null);
                if (poiTypeIndex != position) {
                    pairedDocsValid = false;
                }
                poiTypeIndex = position;
                if (poiTypeIndex < typesWithBackSide.length && typesWithBackSide[poiTypeIndex] == poaTypeIndex) {
                    pairedDocsValid = true;
                    poiFrontCaptured = poaFrontCaptured;
                    poiBackCaptured = poaBackCaptured;
                    syncPoiFiles();
                    copyPoaImagesToPoi();
                    updateSubmitButton();
                } else {
                    pairedDocsValid = false;
                }
                updateSubmitButton();
            }
        });
    }

    /**
     * Drives the progress indicator from the upload state. SUCCESS finishes the activity with
     * RESULT_OK, and ERROR passes the error to handleError. A null state is ignored.
     */
    public final void onUploadDocResponse(UiState state) {
        Logger.debug(TAG, ": getUploadDocResponseObservable:");

        if (state == null) {
            return;
        }

        Logger.debug(TAG, ": getUploadDocResponseObservable: status = " + state.getStatus());
        switch (state.getStatus()) {

            case IN_PROGRESS:
                showProgress(this, true);
                break;

            case SUCCESS:
                showProgress(this, false);
                finishWithResult(true);
                break;

            case ERROR:
                showProgress(this, false);
                handleError(state.getError(), false);
                break;

            case IDLE:
                showProgress(this, false);
                break;
        }
    }

    /**
     * Only toggles the progress indicator. Even ERROR does not stop the flow or tell the user,
     * unlike the primary state.
     */
    public final void onFileOpsResponse(UiState state) {
        Logger.debug(TAG, ": getFileOpsObservable:");

        if (state == null) {
            return;
        }

        Logger.debug(TAG, ": getFileOpsObservable: status = " + state.getStatus());
        switch (state.getStatus()) {

            case IN_PROGRESS:
                showProgress(this, true);
                break;

            case SUCCESS:
                showProgress(this, false);
                break;

            case ERROR:
                showProgress(this, false);
                break;

            case IDLE:
                showProgress(this, false);
                break;
        }
    }

    public final void setViewModel(DocumentUploader uploader) {
        this.viewModel = uploader;
    }

    // Copy poi images and numbers to poa area when poa type is chosen same as poi type
    public final void copyPoiImagesToPoa() {
        try {
            // A missing crop file gives a null URI. Then only the picture is cleared, and the
            // target's visibility and placeholder icon keep their previous state.
            Uri frontUri = poiCropFile.exists() ? Uri.fromFile(poiCropFile) : null;
            Uri backUri = poiBackCropFile.exists() ? Uri.fromFile(poiBackCropFile) : null;

            if (frontUri != null) {
                poaCapturePic.setImageResource(0);
                poaCapturePic.refreshDrawableState();
                poaCapturePic.setVisibility(View.VISIBLE);
                poaCapturePic.setImageURI(frontUri);
                poaCapturePicIcon.setVisibility(View.GONE);
            } else {
                poaCapturePic.setImageResource(0);
            }

            if (backUri != null) {
                poaSecondCapturePic.setImageResource(0);
                poaSecondCapturePic.refreshDrawableState();
                poaSecondCapturePic.setVisibility(View.VISIBLE);
                poaSecondCapturePic.setImageURI(backUri);
                poaSecondCapturePicIcon.setVisibility(View.GONE);
            } else {
                poaSecondCapturePic.setImageResource(0);
            }

            // Setting the text fires the poa TextWatcher, so poaNumberFilled and the submit button
            // update as if the user had typed it. Any exception in this block is dropped.
            poaNumberView.setText(poiNumberView.getText());
        } catch (Exception e) {
        }
    }

    /**
     * Mirror of copyPoiImagesToPoa, run when the poi type is chosen to match the poa type: it
     * copies the poa crop images and number into the poi controls.
     */
    public final void copyPoaImagesToPoi() {
        try {
            Uri frontUri = poaCropFile.exists() ? Uri.fromFile(poaCropFile) : null;
            Uri backUri = poaBackCropFile.exists() ? Uri.fromFile(poaBackCropFile) : null;

            if (frontUri != null) {
                poiCapturePic.setImageResource(0);
                poiCapturePic.refreshDrawableState();
                poiCapturePic.setVisibility(View.VISIBLE);
                poiCapturePic.setImageURI(frontUri);
                poiCapturePicIcon.setVisibility(View.GONE);
            } else {
                poiCapturePic.setImageResource(0);
            }

            if (backUri != null) {
                poiSecondCapturePic.setImageResource(0);
                poiSecondCapturePic.refreshDrawableState();
                poiSecondCapturePic.setVisibility(View.VISIBLE);
                poiSecondCapturePic.setImageURI(backUri);
                poiSecondCapturePicIcon.setVisibility(View.GONE);
            } else {
                poiSecondCapturePic.setImageResource(0);
            }

            // This triggers the poi TextWatcher in the same way, updating poiNumberFilled.
            poiNumberView.setText(poaNumberView.getText());
        } catch (Exception e) {
        }
    }

    /**
     * A dialog already shown under the same tag is dismissed first, so repeated taps replace it
     * instead of stacking copies.
     */
    public final void showContactSupportDialog() {
        ContactSupportDialogFragment contactSupportDialogFragment = (ContactSupportDialogFragment) getFragmentManager()
                .findFragmentByTag("contact support");

        if (contactSupportDialogFragment != null) {
            Dialog dialog = contactSupportDialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        ContactSupportDialogFragment.newInstance().show(getFragmentManager(), "contact support");
    }

    /**
     * pairedDocsValid stays true only if it already was, the indexes still pair, and both front
     * crops and both back crops have equal byte lengths. File.length returns 0 for a missing file,
     * so two missing files count as equal.
     */
    public final void uploadDocuments() {
        if (pairedDocsValid && poaTypeIndex < typesWithBackSide.length &&
                typesWithBackSide[poaTypeIndex] == poiTypeIndex) {
            if (poiCropFile.length() == poaCropFile.length() &&
                    poiBackCropFile.length() == poaBackCropFile.length()) {
                pairedDocsValid = true;
            } else {
                pairedDocsValid = false;
            }
        } else {
            pairedDocsValid = false;
        }

        // Each descriptor is the type's toString, a comma, then the typed number; for example, poi
        // index 2 with number A12 gives PASSPORT's string followed by ",A12".
        viewModel.uploadAll(getPoiDocumentType().toString() + "," + poiNumberView.getText().toString(),
                            poiCropFile, poiBackCropFile,
                            getPoaDocumentType().toString() + "," + poaNumberView.getText().toString(),
                            poaCropFile, poaBackCropFile,
                            pairedDocsValid);
    }

    /**
     * Back always finishes with RESULT_CANCELED and an empty intent, leaving the captured files in
     * place until the next onCreate deletes them.
     */
    @Override
    public void onBackPressed() {
        Intent cancelIntent = new Intent();
        setResult(RESULT_CANCELED, cancelIntent);
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.help_menu, menu);
        return true;
    }

    /**
     * Contact and help open dialog fragments; the help dialog cannot be cancelled by the user. The
     * home arrow calls the superclass back handling directly, so this class's onBackPressed and
     * its explicit setResult are not run. Other items return false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.contact_us:
                showContactSupportDialog();
                return true;

            case R.id.help:
                HelpDialogFragment helpDialog = HelpDialogFragment.newInstance();
                Bundle b = new Bundle();
                b.putString("type_home_key", "help_document_kyc");
                helpDialog.setArguments(b);
                helpDialog.setCancelable(false);
                helpDialog.show(getFragmentManager(), "help fragment");
                return true;
        }

        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return false;
    }

    /**
     * Hides the cancel item and shows the logo for the current nbfc code. A code that matches no
     * case leaves every logo as the menu layout inflated it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem cancelMenu = menu.findItem(R.id.cancel_loan_menu);
        cancelMenu.setVisible(false);

        final RelativeLayout partnerLogoView = (RelativeLayout) menu.findItem(R.id.partner_logo).getActionView();

        ImageView firstPartnerLogo = partnerLogoView.findViewById(R.id.custom_logo_dmi);
        ImageView secondPartnerLogo = partnerLogoView.findViewById(R.id.custom_logo_tvs);
        ImageView thirdPartnerLogo = partnerLogoView.findViewById(R.id.custom_logo_gsft);
        ImageView fourthPartnerLogo = partnerLogoView.findViewById(R.id.custom_logo_chola);
        ImageView fifthPartnerLogo = partnerLogoView.findViewById(R.id.custom_logo_kredivo);
        ImageView sixthPartnerLogo = partnerLogoView.findViewById(R.id.custom_logo_kbj);
        ImageView vietnamLogo = partnerLogoView.findViewById(R.id.custom_logo_vietnam);
        ImageView philippinesLogo = partnerLogoView.findViewById(R.id.custom_logo_philippines);
        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();

        switch (nbfcCode) {
            case "DMI":
                secondPartnerLogo.setVisibility(View.GONE);
                firstPartnerLogo.setVisibility(View.VISIBLE);
                thirdPartnerLogo.setVisibility(View.GONE);
                fourthPartnerLogo.setVisibility(View.GONE);
                fifthPartnerLogo.setVisibility(View.GONE);
                sixthPartnerLogo.setVisibility(View.GONE);
                vietnamLogo.setVisibility(View.GONE);
                philippinesLogo.setVisibility(View.GONE);
                break;

            case "KBJ":
                secondPartnerLogo.setVisibility(View.GONE);
                firstPartnerLogo.setVisibility(View.GONE);
                thirdPartnerLogo.setVisibility(View.GONE);
                fifthPartnerLogo.setVisibility(View.GONE);
                sixthPartnerLogo.setVisibility(View.VISIBLE);
                vietnamLogo.setVisibility(View.GONE);
                philippinesLogo.setVisibility(View.GONE);
                break;

            case "TVS":
                firstPartnerLogo.setVisibility(View.GONE);
                secondPartnerLogo.setVisibility(View.VISIBLE);
                thirdPartnerLogo.setVisibility(View.GONE);
                fourthPartnerLogo.setVisibility(View.GONE);
                fifthPartnerLogo.setVisibility(View.GONE);
                sixthPartnerLogo.setVisibility(View.GONE);
                vietnamLogo.setVisibility(View.GONE);
                philippinesLogo.setVisibility(View.GONE);
                break;

            case "CHOLA":
                secondPartnerLogo.setVisibility(View.GONE);
                firstPartnerLogo.setVisibility(View.GONE);
                thirdPartnerLogo.setVisibility(View.GONE);
                fourthPartnerLogo.setVisibility(View.VISIBLE);
                fifthPartnerLogo.setVisibility(View.GONE);
                vietnamLogo.setVisibility(View.GONE);
                philippinesLogo.setVisibility(View.GONE);
                break;

            case "KREDIVO":
                secondPartnerLogo.setVisibility(View.GONE);
                firstPartnerLogo.setVisibility(View.GONE);
                thirdPartnerLogo.setVisibility(View.GONE);
                fourthPartnerLogo.setVisibility(View.GONE);
                fifthPartnerLogo.setVisibility(View.VISIBLE);
                sixthPartnerLogo.setVisibility(View.GONE);
                vietnamLogo.setVisibility(View.GONE);
                philippinesLogo.setVisibility(View.GONE);
                break;

            case "PROTIUM":
                secondPartnerLogo.setVisibility(View.GONE);
                firstPartnerLogo.setVisibility(View.GONE);
                thirdPartnerLogo.setVisibility(View.VISIBLE);
                fourthPartnerLogo.setVisibility(View.GONE);
                fifthPartnerLogo.setVisibility(View.GONE);
                vietnamLogo.setVisibility(View.GONE);
                philippinesLogo.setVisibility(View.GONE);
                break;

            case "KREDIVO_VN":
                secondPartnerLogo.setVisibility(View.GONE);
                firstPartnerLogo.setVisibility(View.GONE);
                thirdPartnerLogo.setVisibility(View.GONE);
                fifthPartnerLogo.setVisibility(View.GONE);
                sixthPartnerLogo.setVisibility(View.GONE);
                vietnamLogo.setVisibility(View.VISIBLE);
                philippinesLogo.setVisibility(View.GONE);
                break;

            case "UNIONBANKPH":
                secondPartnerLogo.setVisibility(View.GONE);
                firstPartnerLogo.setVisibility(View.GONE);
                thirdPartnerLogo.setVisibility(View.GONE);
                fifthPartnerLogo.setVisibility(View.GONE);
                sixthPartnerLogo.setVisibility(View.GONE);
                vietnamLogo.setVisibility(View.GONE);
                philippinesLogo.setVisibility(View.VISIBLE);
                break;
        }

        return true;
    }

    /**
     * Reports the screen under TAG on every resume, not just on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, TAG);
    }
}
