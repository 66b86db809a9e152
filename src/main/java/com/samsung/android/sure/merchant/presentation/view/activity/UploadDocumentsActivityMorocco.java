package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Moroccan document upload, started for result with the document name and type ("FILE_NAME", "FILE_TYPE") and either "uploadbothsides" (camera) or "isPDF".
 */
public class UploadDocumentsActivityMorocco extends BaseActivity {

    public String fileName;
    public String fileType;
    public boolean uploadBothSides;
    public boolean isPdf;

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
    }
}
