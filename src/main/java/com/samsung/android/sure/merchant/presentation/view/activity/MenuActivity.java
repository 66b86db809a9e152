/*
 * Shows the merchant menu screen. It holds the promoter code, shortcuts to the partner dashboard,
 * IMEI lookup, pending loan applications and profile, a bottom navigation bar and a logout entry.
 * setupViews hides options by BuildFlags, wires clicks and observes SessionViewModel's delete
 * status. Logout runs in three steps: the button opens SignOutDialogFragment, confirming sets
 * pendingAction to LOGOUT and asks the view model to delete the session, and the observed SUCCESS
 * state then opens the home screen and finishes. Leaving by navigation or back also opens the home
 * screen without a transition animation.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.view.CustomerHubActivity;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.MenuBinding;
import unnamed.SessionState;
import unnamed.SessionViewModel;
import unnamed.SignOutDialogFragment;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class MenuActivity extends BaseActivity
        implements SignOutDialogFragment.SignOutListener
{
    public static final String TAG = MenuActivity.class.getSimpleName();

    public MenuBinding binding;

    public SessionViewModel viewModel;

    /**
     * Records why the session deletion was started. onPromoterLoginState acts on SUCCESS only when
     * this is LOGOUT, so a success that arrives without a confirmed sign-out is logged and
     * ignored.
     */
    public PendingAction pendingAction = PendingAction.NONE;

    public enum PendingAction {
        NONE,
        LOGOUT
    }

    private void setupViews() {
        // Created before the observer at the end is registered. binding must already be inflated,
        // because every later line uses it.
        viewModel = ViewModelFactory2.createSessionViewModel(this);

        binding.dmsCode.setText(String.format(getResources().getString(R.string.dms_code_num),
                GcPreferenceStore.getInstance().getPromoterCode()));

        // restrictedOption is hidden in five build variants (the four here plus reducedBuild
        // below) and partnerDashboard in seven. Each check only hides a view, so a view stays
        // visible when none of its listed flags is set.
        if (BuildFlags.basicBuild || BuildFlags.minimalBuild || BuildFlags.compactBuild || BuildFlags.liteBuild) {
            binding.restrictedOption.setVisibility(View.GONE);
        }
        // The menu item is marked current before the listener is attached, so this selection does
        // not trigger onNavigationItemSelected.
        binding.bottomNavigation.setSelectedItemId(R.id.menu);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(item));

        if (BuildFlags.basicBuild || BuildFlags.liteBuild || BuildFlags.minimalBuild
                || BuildFlags.compactBuild || BuildFlags.reducedBuild || BuildFlags.noImeiLookupBuild || BuildFlags.noDashboardBuild) {
            binding.partnerDashboard.setVisibility(View.GONE);
        }

        if (BuildFlags.reducedBuild) {
            binding.restrictedOption.setVisibility(View.GONE);
        }

        if (BuildFlags.noImeiLookupBuild) {
            binding.imeiLookup.setVisibility(View.GONE);
        }

        binding.partnerDashboard.setOnClickListener(view -> openPartnerDashboard(view));
        binding.imeiLookup.setOnClickListener(view -> openImeiLookup(view));
        binding.pendingLoanApplications.setOnClickListener(view -> openPendingSells(view));

        binding.logOut.setOnClickListener(view -> onLogoutClicked(view));
        binding.viewProfile.setOnClickListener(view -> startActivity(new Intent(MenuActivity.this, MenuProfileActivity.class)));


        // Each emitted value is cast to SessionState, and onPromoterLoginState ignores null
        // values.
        viewModel.getDeleteStatus()
                .observe(this, data -> onPromoterLoginState((SessionState) data));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu;
    }

    @Override
    public void onSignOutDeclined() {
    }

    @Override
    public void onSignOutConfirmed() {
        //delete the session
        pendingAction = PendingAction.LOGOUT;
        viewModel.deleteSession();
    }

    /**
     * Handles a click on a bottom navigation item.
     */
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Home and customer hub start their activity, suppress the transition animation with
        // overridePendingTransition(0, 0) and finish this one. Returning true keeps the item
        // selected. The menu item is already current, so it only returns true. Any other id
        // returns false and is not shown as selected.
        int id = item.getItemId();
        switch (id) {
            case R.id.home:
                Intent homeActivity = new Intent(this, SamsungFinanceHomeActivity.class);
                startActivity(homeActivity);
                overridePendingTransition(0, 0);
                finish();
                return true;
            case R.id.customer_hub:
                startActivity(new Intent(this, CustomerHubActivity.class));
                overridePendingTransition(0, 0);
                finish();
                return true;
            case R.id.menu:
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back always ends on the home screen: after the default handling, navigateToHome starts
        // SamsungFinanceHomeActivity.
        super.onBackPressed();
        navigateToHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, TAG);
    }

    public final void openPartnerDashboard(View view) {
        Intent activity = new Intent(MenuActivity.this, PartnerDashboardActivity.class);
        startActivity(activity);
    }

    public final void openImeiLookup(View view) {
        Intent activity = new Intent(MenuActivity.this, ImeiLookupActivity.class);
        startActivity(activity);
    }

    public final void openPendingSells(View view) {
        Intent activity = new Intent(MenuActivity.this, PendingSellsActivity.class);
        startActivity(activity);
    }

    public final void onLogoutClicked(View view) {
        showLogoutDialog();
    }

    /**
     * Logout promoter result callback.
     */
    public final void onPromoterLoginState(SessionState state) {
        Logger.log(TAG, ": getPromoterLoginUIObservable:");
        // Progress is shown for IN_PROGRESS and hidden for ERROR and IDLE. On ERROR the error is
        // also passed to handleError with false as its second argument.
        if (state == null) {
            return;
        }
        Logger.log(TAG, ": getPromoterLoginUIObservable: status = " + state.getStatus());
        switch (state.getStatus()) {
            case IN_PROGRESS:
                showProgress(this, true);
                break;
            case SUCCESS:
                if (pendingAction == PendingAction.LOGOUT) {
                    navigateToHome();
                    finish();
                } else {
                    Logger.warn(TAG, ": getPromoterLoginUIObservable: op not defined");
                    return;
                }
                break;
            case ERROR:
                showProgress(this, false);
                handleError(state.getError(), false);
                break;
            case IDLE:
                showProgress(this, false);
                break;
            default:
                break;
        }
    }

    public void navigateToHome() {
        startActivity(new Intent(this, SamsungFinanceHomeActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    public void showLogoutDialog() {
        // dismiss a sign-out dialog that is still showing before opening a new one
        DialogFragment fragment = (SignOutDialogFragment) getFragmentManager().findFragmentByTag("logout");
        if (fragment != null) {
            Dialog dialog = fragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // The same "logout" tag is used in the lookup above, so the next call finds this instance.
        SignOutDialogFragment.newInstance(this).show(getFragmentManager(), "logout");
    }
}
