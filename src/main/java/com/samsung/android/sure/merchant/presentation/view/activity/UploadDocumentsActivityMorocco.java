/*
 * Drives one document upload as a small flow over two fixed files in the app's images directory.
 * onCreate derives the file names from the type, clears old files on a fresh start and wires the
 * upload observer. It then opens either the PDF picker or the camera for the front side. Results
 * arrive in onActivityResult: a PDF is copied into the front file, and a front photo leads on to
 * the back photo when both sides are needed. The last step calls upload. onUploadState turns the
 * view model's states into the activity result, and every failure path goes through onBackPressed,
 * which cancels.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AppContextHolder;
import unnamed.DocumentUploadViewModel;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.PurchaseOfferMappings;
import unnamed.RepositoryProvider;
import unnamed.ResourceLiveData;
import unnamed.ResourceState;
import unnamed.ViewModelFactory2;

/**
 * Moroccan document upload, started for result by UploadDocumentsFragmentMorocco with the document
 * name and type ("FILE_NAME", "FILE_TYPE") and either "uploadbothsides" (camera) or "isPDF". It takes
 * the photo of the document (its back too when both sides are asked for) or lets the promoter pick
 * the PDF, uploads it under its type and name, and returns RESULT_OK once uploaded, RESULT_CANCELED
 * when the upload failed or the promoter went back.
 */
public class UploadDocumentsActivityMorocco extends BaseActivity {
    private static final String TAG = "UploadDocumentsActivityMorocco";
    /** OfferUtils' camera request codes for a file name it doesn't know. */
    private static final int CAMERA_PERMISSION_REQUEST = 101;
    /**
     * onActivityResult matches results against these values, and a result with any other request
     * code is ignored.
     */
    private static final int CAMERA_REQUEST = 1001;
    private static final int PDF_REQUEST = 1002;

    public String fileName;
    public String fileType;
    public boolean uploadBothSides;
    public boolean isPdf;
    public File frontFile;
    public File backFile;
    /** The side the camera is taking: the back once the front is taken. */
    private File capturing;
    private DocumentUploadViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_documents_morocco;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileName = getIntent().getStringExtra("FILE_NAME");
        fileType = getIntent().getStringExtra("FILE_TYPE");
        uploadBothSides = getIntent().getBooleanExtra("uploadbothsides", false);
        isPdf = getIntent().getBooleanExtra("isPDF", false);
        File dir = new File(AppContextHolder.get().getFilesDir(), "images");
        dir.mkdir();
        // Names depend only on the type: "CIN" gives CIN_front.jpg and CIN_back.jpg, or CIN.pdf
        // for a PDF. A later request for the same type reuses the same paths.
        frontFile = new File(dir, fileType + (isPdf ? ".pdf" : "_front.jpg"));
        backFile = new File(dir, fileType + "_back.jpg");
        // Deleted only on a fresh start, so files already taken survive a recreation and a pending
        // camera result can still be uploaded.
        if (savedInstanceState == null) {
            frontFile.delete();
            backFile.delete();
        }
        viewModel = ViewModelFactory2.of(this, DocumentUploadViewModel.class, () -> new DocumentUploadViewModel(
                RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
        // Registered before any picker or camera launch, so states emitted after a result reach
        // onUploadState.
        viewModel.getUploadDocResponseObservable().observe(this, state -> onUploadState((ResourceState) state));
        if (savedInstanceState != null) {
            // After recreation nothing is relaunched. Only the side being captured is restored, so
            // the pending camera result continues the flow.
            capturing = savedInstanceState.getBoolean("capturingBack") ? backFile : frontFile;
            return;
        }
        if (isPdf) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("application/pdf");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PDF_REQUEST);
        } else {
            capture(frontFile);
        }
    }

    private void capture(File side) {
        // Recorded before the camera starts, so onActivityResult and the permission callback know
        // which side the result belongs to.
        capturing = side;
        OfferUtils.pickImage(this, side);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a flag is saved, because onCreate rebuilds both File fields. The identity check
        // holds because capturing is only ever set to one of those two fields.
        outState.putBoolean("capturingBack", capturing != null && capturing == backFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled picker or camera ends the whole screen as cancelled, whichever request it
        // was.
        if (resultCode != RESULT_OK) {
            onBackPressed();
        } else if (requestCode == PDF_REQUEST && data != null && data.getData() != null) {
            // The picked content is copied into frontFile, which upload sends. Both streams close
            // when the block ends, including on failure.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(frontFile)) {
                byte[] buffer = new byte[8192];
                // Copies in chunks until read returns -1. A 20,480-byte file takes three reads of
                // 8192, 8192 and 4096 bytes.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                upload();
            } catch (Exception e) {
                Logger.exception(TAG, e);
                onBackPressed();
            }
        } else if (requestCode == CAMERA_REQUEST) {
            // With both sides requested, the first photo result moves on to the back. The second
            // result, or the only one, triggers the upload.
            if (uploadBothSides && capturing == frontFile) {
                capture(backFile);
            } else {
                upload();
            }
        }
    }

    private void upload() {
        // The document goes out as "type,name", so type "CIN" and name "Card" give "CIN,Card". It
        // is always sent under the POI category, with the back file only when both sides were
        // asked for.
        viewModel.uploadDocument(fileType + "," + fileName, PurchaseOfferMappings.ProofCategory.POI.toString(),
                frontFile, uploadBothSides ? backFile : null, 0);
    }

    private void onUploadState(ResourceState state) {
        if (state == null) {
            return;
        }
        switch (state.getStatus()) {
            case IN_PROGRESS:
                showProgress(this, true);
                break;
            case SUCCESS:
                showProgress(this, false);
                // A successful upload is the only path that sets RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
            case ERROR:
                showProgress(this, false);
                onBackPressed();
                break;
            default:
                // Any other state just clears the progress and leaves the screen open.
                showProgress(this, false);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Opens the camera for the side stored in capturing, which is still set when the
                // permission prompt returns.
                OfferUtils.launchCamera(this, capturing);
            } else {
                Toast.makeText(this, "Please grant camera permission", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        } else {
            // Other request codes get the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back so every exit, including errors, reports RESULT_CANCELED
        // before finishing.
        setResult(RESULT_CANCELED);
        finish();
    }
}
