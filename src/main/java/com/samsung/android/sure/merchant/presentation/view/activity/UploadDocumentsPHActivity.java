/*
 * Reads the caller's document choice from the start intent into two public fields during onCreate,
 * after the base activity's own setup, and names its layout through getLayoutId.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Philippine ID document capture, started for result with the chosen document type ("SELECTED_DOCUMENT_TYPE") and its list position ("SELECTED_DOCUMENT_POSITION", as a string).
 */
public class UploadDocumentsPHActivity extends BaseActivity {

    /**
     * Holds the "SELECTED_DOCUMENT_TYPE" extra as given; null when the caller did not put it on
     * the intent.
     */
    public String selectedDocumentType;
    /**
     * Kept as the string the caller sent and never parsed here, so any number in it must be
     * converted by whoever reads it; null when the extra is absent.
     */
    public String selectedDocumentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_documents_ph;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedDocumentType = getIntent().getStringExtra("SELECTED_DOCUMENT_TYPE");
        selectedDocumentPosition = getIntent().getStringExtra("SELECTED_DOCUMENT_POSITION");
    }
}
