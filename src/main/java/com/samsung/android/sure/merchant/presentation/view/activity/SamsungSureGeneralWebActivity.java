/*
 * Reuses the enrollment screen's onCreate and WebView setup, changing only the layout, the page
 * URL and the location step. The parent's onCreate still passes this activity and the store code
 * to the bridge. It calls getPageUrl and setBridgeLocation through the overrides below.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.net.Uri;

import com.samsung.android.sure.merchant.R;

import unnamed.JsBridge;
import unnamed.NachDocumentManager;

/**
 * General web page (forgot password), started from the login screen with the stored promoter
 * code ("DMSCODE"). The page's host is the merchant base URL setting; the page reaches JsBridge
 * like the enrollment page, on whose web view and bridge it is built.
 */
public class SamsungSureGeneralWebActivity extends SamsungSureAdminWebViewActivity {

    public static final String FORGOT_PASSWORD_PATH = "/dealer/forgotpassword";

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_general_web;
    }

    /** The forgot-password page, with the store code as its "dmscode" parameter when there is one. */
    @Override
    public String getPageUrl() {
        Uri.Builder builder = Uri.parse(NachDocumentManager.getInstance().getMerchantBaseUrl() + FORGOT_PASSWORD_PATH)
                .buildUpon();
        // Both null and empty codes leave the parameter out. Code "S123" gives the base URL with
        // "/dealer/forgotpassword?dmscode=S123", and the builder encodes the value.
        if (dmsCode != null && !dmsCode.isEmpty()) {
            builder.appendQueryParameter("dmscode", dmsCode);
        }
        return builder.build().toString();
    }

    /** This page is not given the promoter's location. */
    @Override
    public void setBridgeLocation(JsBridge bridge) {
    }
}
