/*
 * Application startup: on creation it registers this instance with the context holder, touches the
 * key manager singleton and starts screen tracking, then passes any stored promoter code to the
 * tracker.
 */
package com.samsung.android.sure.merchant.common;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import unnamed.AppContextHolder;
import unnamed.GcPreferenceStore;
import unnamed.KeyManager;
import unnamed.ScreenTracker;

public class SamsungSureMerchantApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        KeyManager.getInstance();
        ScreenTracker.init(this);

        String mPromoterCode = GcPreferenceStore.getInstance().getPromoterCode();
        // A null or empty stored code is skipped, so the tracker only ever receives a non-empty
        // promoter code.
        if (!TextUtils.isEmpty(mPromoterCode)) {
            ScreenTracker.setPromoterCode(mPromoterCode);
        }

        if (Build.MODEL.startsWith("SM-T")) {

        }
    }
}
