/*
 * Abstract activity that inflates a subclass layout and toolbar, runs its own LifecycleRegistry
 * and ViewModelStore, and asks for runtime permissions on every onCreate. Fragments go into
 * containers through addFragment, addFragmentNow and replaceFragment, which each record
 * currentFragment; that field then steers back, home-button and permission-result handling.
 * Location comes two ways: updateLocation reads cached fixes and asks for one fresh fix, and both
 * paths store the position as a JSON address in the preference store before calling an overridable
 * hook. Errors become dialogs whose confirm listeners finish, log out or navigate, and a static
 * block installs a process-wide RxJava error handler.
 */
package com.samsung.android.sure.merchant.presentation.view;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.GoogleApiAvailability;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.presentation.view.activity.PartnerDashboardActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.AccessoriesRootFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.ThailandAccessoriesFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityPhilippinesFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityTaiwanFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityThailandFragment;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import unnamed.PermissionCompat;
import androidx.lifecycle.LifecycleOwner;
import unnamed.GcPreferenceStore;
import unnamed.ViewModelStoreHolder;
import unnamed.NetworkException;
import unnamed.Logger;
import unnamed.ConnectionException;
import unnamed.ColorResources;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import unnamed.DialogHelper;
import unnamed.DashboardRedirectException;
import unnamed.LogoutException;
import unnamed.NachDocumentManager;
import unnamed.SessionExpiredException;
import unnamed.ProgressDialogHelper;
import unnamed.BuildFlags;

/**
 * Declares ViewModelStoreOwner and LifecycleOwner and overrides both getters, so observers and
 * view models bound to this activity use the registry and holder fields below.
 */
public abstract class BaseActivity extends AppCompatActivity implements ViewModelStoreOwner, LifecycleOwner {

    /**
     * Always names BaseActivity, even in subclasses, which is why the lifecycle logs prefix
     * getClass().getSimpleName().
     */
    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Created by getLifecycle or onCreate, whichever runs first. The callbacks below move it
     * CREATED, STARTED, RESUMED and back, each time after calling super.
     */
    public androidx.lifecycle.LifecycleRegistry lifecycleRegistry;
    /**
     * Created on demand the same way as the registry, by getViewModelStore or onCreate.
     */
    public ViewModelStoreHolder viewModelStoreHolder;
    /**
     * Last fragment passed to addFragment, addFragmentNow or replaceFragment. Nothing in this
     * class resets it when the back stack is popped.
     */
    public Fragment currentFragment;
    public Toolbar toolbar;
    public LocationManager locationManager;
    public LocationListener locationListener;
    /**
     * Newest fix from either updateLocation or the listener; the listener can set it to null.
     */
    public Location lastLocation;


    /**
     * Needs both location permissions. Publishes every cached fix at once, then asks for one fresh
     * fix that arrives later through locationListener.
     */
    public void updateLocation() {
        // Assigns the field and returns when the location service is unavailable.
        if ((locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE)) == null)
            return;

        // Fine and coarse location must both be granted; with either missing, nothing is read or
        // requested.
        if (ColorResources.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                || ColorResources.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The listener must exist before requestSingleUpdate below; it is created only on the
        // first call and reused after that.
        initLocationListener();


        List<String> providers = locationManager.getAllProviders();

        // Every provider with a cached fix overwrites lastLocation and fires the hook. With
        // providers [gps, network, passive] and fixes cached only for network and passive,
        // onLocationUpdated runs twice and lastLocation ends as the passive fix.
        for (int i = 0; i < providers.size(); i++) {
            String provider = providers.get(i);
            Logger.debug(TAG, provider);
            Location l = provider != null ? locationManager.getLastKnownLocation(provider) : null;
            if (l != null) {
                Logger.debug(TAG, "Got location " + l.getLatitude() + " " + l.getLongitude());
                lastLocation = l;

                // Only latitude and longitude go into the Address. Its JSON form is what the
                // preference store keeps, the same chain the listener uses.
                Address address = Address.builder().geoLat(lastLocation.getLatitude()).geoLon(lastLocation.getLongitude()).build();
                String strAddress = NachDocumentManager.getInstance().toJsonAddress(address);
                GcPreferenceStore.getInstance().setPromoterAddressLocation(strAddress);
                onLocationUpdated(lastLocation);
            }
        }
        // Lets the system pick the provider for the single fresh fix: fine and high accuracy on
        // both axes, high power and cost allowed, and no altitude, speed or bearing.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        criteria.setAltitudeRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setBearingRequired(false);

        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);

        // A null looper makes the callback run on the calling thread's looper, so the calling
        // thread must have one. The fix goes to onLocationReceived, not onLocationUpdated.
        locationManager.requestSingleUpdate(criteria, locationListener, null);

    }

    /**
     * Hook, empty here, called once for each provider that has a cached fix.
     */
    public void onLocationUpdated(Location lastLocation) {

    }

    /**
     * Layout resource inflated in onCreate; setupToolbar looks up R.id.toolbar in it.
     */
    public abstract int getLayoutId();

    /**
     * Sets the title on the toolbar, not the window, so it relies on setupToolbar having found
     * R.id.toolbar; the field is null otherwise.
     */
    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        toolbar.setTitle(titleId);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Confirm listener for error dialogs: finishes this activity only when built with true,
     * otherwise it just lets the dialog close.
     */
    public class FinishOnConfirmListener implements DialogHelper.OnConfirmListener {

        public boolean finishOnConfirm;

        public FinishOnConfirmListener(boolean finishOnConfirm) {
            this.finishOnConfirm = finishOnConfirm;
        }

        @Override
        public void onConfirm() {
            if (finishOnConfirm) {
                BaseActivity.this.finish();
            }
        }
    }

    /**
     * On confirm, clears the NachDocumentManager singleton's state, then finishes this activity.
     */
    public class LogoutListener implements DialogHelper.OnConfirmListener {

        @Override
        public void onConfirm() {
            NachDocumentManager.getInstance().resetState();
            BaseActivity.this.finish();
        }
    }

    /**
     * Opens PartnerDashboardActivity on confirm. No finish call or intent flags are used, so this
     * activity stays on the task stack.
     */
    public class DashboardNavigationListener implements DialogHelper.OnConfirmListener {

        @Override
        public void onConfirm() {
            navigateToDashboard();
        }

        public final void navigateToDashboard() {
            Intent intent = new Intent(BaseActivity.this, PartnerDashboardActivity.class);
            BaseActivity.this.startActivity(intent);
        }
    }

    public class SessionExpiredListener implements DialogHelper.OnConfirmListener {
        @Override
        public void onConfirm() {
            // The login screen receives isSessionExpired as the String "true", not a boolean, so
            // readers must use getStringExtra. This activity is not finished.
            Intent sessionExpireintent = new Intent(BaseActivity.this, SamsungSureLoginActivity.class);
            sessionExpireintent.putExtra("isSessionExpired", "true");
            BaseActivity.this.startActivity(sessionExpireintent);
        }
    }

    /* ======================================= Rx Java ======================================= */
    static {
        // Runs once, when the class is loaded, and sets the process-wide RxJava error handler, so
        // it covers every Rx chain in the app, not just this activity's.
        RxJavaPlugins.setErrorHandler(throwable -> handleUnhandledException(throwable));
    }

    /**
     * Swallows network and connection errors that RxJava could not deliver. Logs every other error
     * and rethrows it.
     */
    public static void handleUnhandledException(Throwable throwable) {
        Logger.debug(TAG, "Unhandled exception");

        // RxJava wraps an error in UndeliverableException when its subscriber is already gone; the
        // real error is the cause.
        if (throwable instanceof UndeliverableException) {
            Logger.debug(TAG, "Recieved UndeliverableException");
            throwable = throwable.getCause();
            if (throwable instanceof NetworkException || throwable instanceof ConnectionException) {
                Logger.debug(TAG, "Recieved connection error after observable is disposed");
                Logger.error(TAG, throwable.getMessage());
                return;
            }
        }

        Logger.error(TAG, "Unhandled exception - throwing");
        Logger.error(TAG, throwable.getMessage());
        // Exceptions.propagate rethrows runtime exceptions and errors as they are, and wraps
        // checked ones in a RuntimeException.
        Exceptions.propagate(throwable);
    }
    /* ======================================= Rx Java ======================================= */

    public void addFragment(Fragment fragment, int res) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Remove any fragment already in the container
        Fragment existingFragment = getFragmentManager().findFragmentById(res);
        if (existingFragment != null) {
            // A fragment can already be there when the system restored it after recreating the
            // activity. Removing it in the same transaction keeps the container to one fragment.
            Logger.debug(TAG, getClass().getSimpleName() + " Fragment already existing.System might have recreated activity");
            transaction.remove(existingFragment);
        }

        transaction.add(res, fragment);
        // The commit is queued, so findFragmentById does not see the new fragment until the
        // transaction runs.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * Same as addFragment, but the transaction runs before this method returns, so the container
     * lookup sees it right away.
     */
    public void addFragmentNow(Fragment fragment, int res) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Remove any fragment already in the container
        Fragment existingFragment = getFragmentManager().findFragmentById(res);
        if (existingFragment != null) {
            Logger.debug(TAG, getClass().getSimpleName() + " Fragment already existing.System might have recreated activity");
            transaction.remove(existingFragment);
        }

        transaction.add(res, fragment);
        // commitNow is allowed here because this transaction adds nothing to the back stack.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * Logs, then pops every back stack entry synchronously. Fragments added through addFragment or
     * addFragmentNow have no entry, so they stay.
     */
    public void removeAllFragments() {
        Logger.debug(TAG, "removeAllFragments");
        // Count is read once; each immediate pop shrinks the stack by one, so popping count times
        // empties it.
        int count = getFragmentManager().getBackStackEntryCount();

        for (int i = 0; i < count; ++i)                    // print fragment stack
        {
            FragmentManager.BackStackEntry b = getFragmentManager().getBackStackEntryAt(i);
            if (b != null)
                Logger.debug(TAG, "Back Stack Entry  " + b.getName());
            else
                Logger.debug(TAG, "Back Stack Entry is null");
        }

        for (int i = 0; i < count; ++i) {
            Logger.debug(TAG, "Removing and Detach ");
            Logger.debug(TAG, "Pop Backstack Result = " + getFragmentManager().popBackStackImmediate());
        }
    }

    /**
     * Shows a fragment in res and keys its back stack entry and tag by class name, so going back
     * to a class already on the stack pops to it instead of adding a copy.
     */
    public void replaceFragment(Fragment fragment, int res) {
        // Get existing fragment
        Fragment frmNow = getFragmentManager().findFragmentById(res);
        // An empty container gets the fragment at once without a back stack entry, so the first
        // screen is not popped by Back or home.
        if (frmNow == null) {
            addFragmentNow(fragment, res);
            return;
        }

        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getFragmentManager();
        // Flag 0 pops down to the named entry but keeps it. With entries named A, B, C, a call
        // with a fragment of class B pops C and returns true, and nothing new is committed.
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);

        // If nothing was popped but a fragment with this tag still exists, nothing is committed
        // either.
        if (!fragmentPopped && manager.findFragmentByTag(backStateName) ==
                null) { //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            // In order, as the screens expect: the replaced screen leaves (its view and what it
            // observes with it) before the next one is made, and back again when popped.
            ft.setReorderingAllowed(false);
            ft.replace(res, fragment, backStateName);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The entry lets Back and the home button return to the previous screen.
            ft.addToBackStack(backStateName);
            ft.commit();
        }

        currentFragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each accessories fragment can consume Back by closing its details alert; only when neither
     * does is default handling used.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment instanceof AccessoriesRootFragment) {
            AccessoriesRootFragment accessoriesRootFragment = (AccessoriesRootFragment) currentFragment;
            // A true result means the alert was hidden and the press is consumed.
            if (accessoriesRootFragment.hideDetailsAlert())
                return;
        }
        if (currentFragment != null && currentFragment instanceof ThailandAccessoriesFragment) {
            ThailandAccessoriesFragment thailandAccessoriesFragment = (ThailandAccessoriesFragment) currentFragment;
            if (thailandAccessoriesFragment.hideDetailsAlert()) {
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Must run after setContentView. A layout without R.id.toolbar leaves the field null and sets
     * no action bar.
     */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Shows the up arrow, whose clicks come back as android.R.id.home in
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The layout is set before setupToolbar, which looks up R.id.toolbar in it. The lifecycle
     * registry is created here unless getLifecycle already made it, so lifecycle callbacks must not
     * run before this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupToolbar();
        Logger.debug(TAG, getClass().getSimpleName() + ": onCreate called");

        // Prompts the user to install, update or enable Google Play services when they are not
        // usable; the returned Task is ignored.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);

        // Keeps a holder that getViewModelStore made earlier, so view models created before
        // onCreate are not lost.
        viewModelStoreHolder = viewModelStoreHolder != null ? viewModelStoreHolder : ViewModelStoreHolder.of(this);
        lifecycleRegistry = lifecycleRegistry != null ? lifecycleRegistry : new androidx.lifecycle.LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        // Runs on every creation, including recreation; when all listed permissions are granted,
        // nothing is asked.
        requestRequiredPermissions();

    }

    // Asks for the runtime permissions the app needs, using request code 102
    public final void requestRequiredPermissions() {
        // TIRAMISU is API 33, which brings READ_MEDIA_IMAGES and the runtime POST_NOTIFICATIONS
        // permission. Fine location is left out of this set and asked for after it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((ColorResources.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED)
                    || (ColorResources.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED)
                    || (ColorResources.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)
                    || (ColorResources.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED)
            ) {

                // The whole set is requested when any one is missing; the system prompts only for
                // those not yet granted.
                PermissionCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.POST_NOTIFICATIONS},
                        102);

            }
        } else {
            // Below API 33 the set is storage read and write, phone state, and both location
            // permissions.
            if ((ColorResources.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED)
                    || (ColorResources.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)
                    || (ColorResources.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)
                    || (ColorResources.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED)
                    || (ColorResources.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED)
            ) {

                // The result arrays follow this array's order, which differs from the order of the
                // checks above.
                PermissionCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        102);

            }

        }
    }

    /**
     * Registry state moves only after super returns. The registry was made in onCreate or
     * getLifecycle.
     */
    @Override
    public void onStart() {
        Logger.debug(TAG, getClass().getSimpleName() + ": onStart called");
        super.onStart();
        lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        Logger.debug(TAG, getClass().getSimpleName() + ": onResume called");
        super.onResume();
        lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    /**
     * Pause returns to STARTED and stop to CREATED, mirroring the order of lifecycle events.
     */
    @Override
    public void onPause() {
        Logger.debug(TAG, getClass().getSimpleName() + ": onPause called");
        super.onPause();
        lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    @Override
    public void onStop() {
        Logger.debug(TAG, getClass().getSimpleName() + ": onStop called");
        super.onStop();
        lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, getClass().getSimpleName() + ": onDestroy called");
        super.onDestroy();
        lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
    }

    /**
     * Handles the toolbar up arrow. It closes a visible consent view first, otherwise goes back
     * one screen, and finishes the activity when there is nothing to go back to.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            FragmentManager fm = getFragmentManager();
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before leaving the screen so it does not stay over the previous
            // one.
            if (imm != null && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            // Only replaceFragment creates back stack entries.
            if (fm.getBackStackEntryCount() > 0) {
                // The build flag picks which identity-check fragment type is checked: the first
                // tap hides its consent view and a second tap pops.
                if (BuildFlags.isThailand) {
                    if (currentFragment instanceof VerifyIdentityThailandFragment && ((VerifyIdentityThailandFragment) currentFragment).isConsentVisible()) {
                        ((VerifyIdentityThailandFragment) currentFragment).hideConsent();
                    } else {
                        // popBackStack is asynchronous; currentFragment is not changed here.
                        fm.popBackStack();
                    }
                } else if (BuildFlags.isPhilippines) {
                    if (currentFragment instanceof VerifyIdentityPhilippinesFragment && ((VerifyIdentityPhilippinesFragment) currentFragment).isConsentVisible()) {
                        ((VerifyIdentityPhilippinesFragment) currentFragment).hideConsent();
                    } else {
                        fm.popBackStack();
                    }
                } else if (BuildFlags.isTaiwan) {
                    if (currentFragment instanceof VerifyIdentityTaiwanFragment && ((VerifyIdentityTaiwanFragment) currentFragment).isConsentVisible()) {
                        ((VerifyIdentityTaiwanFragment) currentFragment).hideConsent();
                    } else {
                        fm.popBackStack();
                    }
                } else {
                    if (currentFragment instanceof VerifyIdentityFragment && ((VerifyIdentityFragment) currentFragment).isConsentVisible()) {
                        ((VerifyIdentityFragment) currentFragment).hideConsent();
                    } else {
                        fm.popBackStack();
                    }
                }
            } else {
                // No entries means this is the first screen, so the activity closes.
                finish();
            }
            // True reports the home click as handled.
            return true;
        } else if (item != null) {
            return super.onOptionsItemSelected(item);
        }

        // A null item is also reported as handled.
        return true;
    }

    /**
     * Returns the same registry on every call once it exists; onCreate reuses it rather than
     * replacing it.
     */
    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
        }

        return lifecycleRegistry;
    }

    /**
     * The store always comes from the holder, which is made on first use and reused by onCreate.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStoreHolder == null) {
            viewModelStoreHolder = ViewModelStoreHolder.of(this);
        }

        return viewModelStoreHolder.getViewModelStore();
    }

    /**
     * Logs both messages, then shows a dialog with the display and log messages. Confirming
     * finishes the activity only when finish is true.
     */
    public void showErrorDialog(final String logMessage, String displayMessage, boolean finish) {
        Logger.error(TAG, "//////////////////// SamsungSure Error ////////////////////");
        Logger.error(TAG, logMessage);
        Logger.error(TAG, displayMessage);
        Logger.error(TAG, "////////////////////////////////////////////////////");

        Context context = BaseActivity.this;
        DialogHelper.showMessage(context, displayMessage, logMessage, new FinishOnConfirmListener(finish));
    }

    /**
     * Logs the error, then picks the dialog's confirm action from the exception type.
     */
    public void handleError(Throwable throwable, boolean finishActivityOnConfirmed) {
        Logger.error(TAG, "//////////////////// SamsungSure Error ////////////////////");
        Logger.error(TAG, throwable.getMessage());
        Logger.exception(TAG, throwable);
        Logger.error(TAG, "////////////////////////////////////////////////////");
        Context context = BaseActivity.this;
        // Types are checked in order and the first match wins. finishActivityOnConfirmed is used
        // only in the last branch: a SessionExpiredException opens login on confirm, whatever the
        // flag.
        if (throwable instanceof DashboardRedirectException) {
            DialogHelper.showError(context, throwable,
                    new DashboardNavigationListener());
        } else if (throwable instanceof SessionExpiredException) {
            DialogHelper.showError(context, throwable,
                    new SessionExpiredListener());
        } else if (throwable instanceof LogoutException) {
            DialogHelper.showError(context, throwable,
                    new LogoutListener());
        } else {
            DialogHelper.showError(context, throwable,
                    new FinishOnConfirmListener(finishActivityOnConfirmed));
        }
    }

    /**
     * Creates the listener once; later calls keep the same instance, so repeated single-update
     * requests reuse one listener.
     */
    public final void initLocationListener() {
        if (locationListener == null) {

            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Assigned even when null; the address and hook are updated only for a real
                    // fix.
                    lastLocation = location;

                    if (lastLocation != null) {

                        Address address = Address.builder().geoLat(lastLocation.getLatitude()).geoLon(lastLocation.getLongitude()).build();
                        String strAddress = NachDocumentManager.getInstance().toJsonAddress(address);
                        GcPreferenceStore.getInstance().setPromoterAddressLocation(strAddress);
                        // Hook for fresh fixes, distinct from onLocationUpdated, which gets cached
                        // ones.
                        onLocationReceived(lastLocation);
                    }

                    if (location != null) {
                        Logger.debug(TAG, "Got the Locations " + location.getLatitude() + " " + location.getLongitude());
                    } else {
                        Logger.debug(TAG, "Got the Locations but null ");
                    }
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            };

        }
    }

    public void onLocationReceived(Location lastLocation) {

    }

    /**
     * Returns Settings.Secure.LOCATION_MODE, or 0 when the setting is missing, which equals
     * LOCATION_MODE_OFF.
     */
    public int getLocationMode() {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(),
                    Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            Logger.error(TAG, e.getMessage());
        }
        return locationMode;

    }

    /**
     * Null or empty counts as not granted. [0, 0] gives true, and [0, -1] stops at the second
     * value and gives false.
     */
    public final boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return false;
        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Empty or null counts as true. Otherwise it returns false at the first permission that has no
     * rationale to show.
     */
    public final boolean canShowRationaleForAll(String[] perms) {
        if (perms == null || perms.length == 0) return true;
        for (String p : perms) {
            if (!shouldShowRequestPermissionRationale(p)) return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The current fragment receives every result first, whatever the request code.
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // Other codes, including the fine-location request on API 33 and later, go to super.
        if (requestCode != 102) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }


        // Only a fully granted result leads on. Below API 33 fine location was already in this
        // set, so nothing more is asked.
        if (allGranted(grantResults)) {
            // On Android 13 and later fine location is asked for separately, with request code 103
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                PermissionCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        103);
        } else if (!allGranted(grantResults)) {
            // A permission with no rationale is one the system will not prompt for again, so the
            // user is sent to settings. A cancelled request has empty arrays: allGranted is false,
            // canShowRationaleForAll is true, and the toast branch runs.
            if (!canShowRationaleForAll(permissions)) {
                new android.app.AlertDialog.Builder(this)
                        .setMessage("You need to enable permissions to use this feature")
                        .setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's details page in system settings.
                                Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(i);

                            }
                        })
                        .setNegativeButton("Go back", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining closes the activity.
                                finish();
                            }
                        }).show();
            } else {
                // When every permission can still be explained, the activity closes, and the next
                // onCreate asks again.
                Toast.makeText(this, "Cannot Proceed without permissions", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    public void showLongToast(String s) {
        Toast.makeText(BaseActivity.this, s, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String s) {
        Toast.makeText(BaseActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * The activity parameter, named dialog, is handed to the helper with the default message
     * resource; showProgressWithMessage takes its own string resource id instead.
     */
    public void showProgress(Activity dialog, boolean show) {
        ProgressDialogHelper.showProgressDialog2(dialog, show, R.string.progress);
    }

    public void showProgressWithMessage(Activity dialog, boolean show, int message) {
        ProgressDialogHelper.showProgressDialog2(dialog, show, message);

    }

}
