/*
 * Shows a title-less dialog built from the converted-status layout, whose close icon dismisses it.
 */
package com.samsung.android.sure.merchant.customerhub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.samsung.android.sure.merchant.R;

public final class ConvertedStatusDialog extends Dialog {
    public static final int $stable = 8;

    public ConvertedStatusDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView,
        // because the window throws if a feature is requested after content is added.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_converted_status);

        ConvertedStatusDialog convertedStatusDialog = this;
        View closeButtonView = findViewById(R.id.imgCloseButton);
        AppCompatImageView imgCloseButton = (AppCompatImageView) closeButtonView;
        imgCloseButton.setOnClickListener((view) -> {
               convertedStatusDialog.dismiss();

        });
    }
}
