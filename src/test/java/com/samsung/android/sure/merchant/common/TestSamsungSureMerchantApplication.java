package com.samsung.android.sure.merchant.common;

import com.google.firebase.FirebaseApp;

/**
 * Robolectric's stand-in for the application class: on a device, Firebase's init provider
 * initializes FirebaseApp before Application.onCreate; Robolectric runs no providers at start.
 */
public class TestSamsungSureMerchantApplication extends SamsungSureMerchantApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
