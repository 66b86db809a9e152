/*
 * Takes the destination file for the captured face photo from the start intent in onCreate and
 * names the tracker layout through getLayoutId.
 */
package com.samsung.android.sure.merchant.presentation.view.facedetector;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.io.File;

/**
 * Face capture, started for result with the file the photo goes to ("request_type", a File).
 */
public class FaceTrackerActivity extends BaseActivity {

    public File photoFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra is missing, which leaves photoFile
        // null.
        photoFile = (File) getIntent().getSerializableExtra("request_type");
    }
}
