/*
 * Clears two static caches by reflection, then installs the host key store and initializes
 * FirebaseApp. Only after that does it run the real application onCreate, so that onCreate finds
 * both already in place.
 */
package com.samsung.android.sure.merchant.common;

import com.google.firebase.FirebaseApp;
import com.samsung.android.sure.merchant.standin.HostKeyStoreProvider;

/**
 * Robolectric's stand-in for the application class: on a device, Firebase's init provider
 * initializes FirebaseApp before Application.onCreate, and the key store is the device's;
 * Robolectric runs no providers at start and has no AndroidKeyStore. Each test is a new start
 * of the app, so the flow singleton that a device's new process would not have is dropped, and
 * FileProvider's paths, which it keeps from the first test's data folder (each test has its own).
 */
public class TestSamsungSureMerchantApplication extends SamsungSureMerchantApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field flow = unnamed.FlowNavigator.class.getDeclaredField("instance");
            flow.setAccessible(true);
            // The field is static, so the target object passed is null.
            flow.set(null, null);
            java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field fails the app start at once rather than letting the test run on
            // stale state.
            throw new IllegalStateException(e);
        }
        HostKeyStoreProvider.install();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
