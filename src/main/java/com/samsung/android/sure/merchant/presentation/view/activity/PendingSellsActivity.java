package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.ApplicationPendingFragment;

/**
 * Pending sells: hosts the list of pending applications. Opened from the menu and after a purchase
 * is suspended.
 */
public class PendingSellsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_sells;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(ApplicationPendingFragment.newInstance(0), R.id.frame_content);
        }
    }

    /** The search item; the list fragment binds its search view. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pending_sells_menu, menu);
        return true;
    }

    /**
     * Called by the cancel dialog once a pending purchase is cancelled: drops it from the list.
     */
    public void removePendingRequest(String purchaseId) {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.frame_content);
        if (fragment instanceof ApplicationPendingFragment) {
            ((ApplicationPendingFragment) fragment).removePurchase(purchaseId);
        }
    }
}
