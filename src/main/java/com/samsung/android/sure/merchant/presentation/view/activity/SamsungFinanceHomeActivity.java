package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.view.CustomerHubActivity;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.GcPreferenceStore;
import unnamed.ScreenTracker;

/**
 * Home screen, opened after login and at the end of a purchase. It carries the bottom navigation
 * shared with MenuActivity and CustomerHubActivity (home, customer_hub, menu). Without a session
 * (after logout, which lands here) the promoter is sent to the login screen; with
 * "isSessionExpired" the login screen opens over home.
 */
public class SamsungFinanceHomeActivity extends BaseActivity {

    public static final String TAG = SamsungFinanceHomeActivity.class.getSimpleName();

    public BottomNavigationView bottomNavigation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_finance_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!Boolean.TRUE.equals(GcPreferenceStore.getInstance().getAccountLoginDone())) {
            startActivity(new Intent(this, SamsungSureLoginActivity.class));
            finish();
            return;
        }

        // A screen that met an expired session hands it on: the login screen opens over home and,
        // in this mode, only finishes after sign-in.
        if ("true".equals(getIntent().getStringExtra("isSessionExpired"))) {
            Intent login = new Intent(this, SamsungSureLoginActivity.class);
            login.putExtra("isSessionExpired", "true");
            startActivity(login);
        }

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Set before the listener is attached, so marking the current tab does not navigate.
        bottomNavigation.setSelectedItemId(R.id.home);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(item));
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, TAG);
    }

    /**
     * The other tabs replace this screen without an animation, as they do from each other.
     */
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home) {
            return true;
        } else if (id == R.id.customer_hub) {
            startActivity(new Intent(this, CustomerHubActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return true;
        } else if (id == R.id.menu) {
            startActivity(new Intent(this, MenuActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return true;
        }
        return false;
    }
}
