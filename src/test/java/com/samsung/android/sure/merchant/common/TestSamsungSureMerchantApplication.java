package com.samsung.android.sure.merchant.common;

import com.google.firebase.FirebaseApp;
import com.samsung.android.sure.merchant.standin.HostKeyStoreProvider;

/**
 * Robolectric's stand-in for the application class: on a device, Firebase's init provider
 * initializes FirebaseApp before Application.onCreate, and the key store is the device's;
 * Robolectric runs no providers at start and has no AndroidKeyStore.
 */
public class TestSamsungSureMerchantApplication extends SamsungSureMerchantApplication {
    @Override
    public void onCreate() {
        HostKeyStoreProvider.install();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
