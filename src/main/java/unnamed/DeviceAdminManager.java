/*
 * Tracks whether the app's admin receiver is an active device admin and whether the Knox licence
 * was recorded as activated. getInstance builds one shared instance from the application context.
 * Construction and refreshStatus copy both facts into adminActive and licenseEnabled.
 * isAdminActive asks the system on each call, and setLicenseEnabled writes the preference and the
 * field together.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.sure.merchant.presentation.receivers.SureMerchantAdminReceiver;

/**
 * Device admin and Knox licence state of this device. The admin state is read from
 * DevicePolicyManager on every call; the licence state is kept in the "device_admin" preferences.
 */
public class DeviceAdminManager {
    public static final String TAG = "DeviceAdminManager";
    public static DeviceAdminManager instance;
    public Context context;
    public ComponentName adminComponent;
    public boolean adminActive;
    public boolean licenseEnabled;

    public DeviceAdminManager(Context context) {
        this.context = context;
        this.adminComponent = new ComponentName(context, SureMerchantAdminReceiver.class);
        refreshStatus();
    }

    public static synchronized DeviceAdminManager getInstance() {
        // Synchronized so that concurrent first calls build only one instance.
        if (instance == null) {
            instance = new DeviceAdminManager(AppContextHolder.getContext());
        }
        return instance;
    }

    /**
     * True when SureMerchantAdminReceiver is an active device admin.
     */
    public boolean isAdminActive() {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // A missing DevicePolicyManager counts as not active instead of failing.
        return dpm != null && dpm.isAdminActive(adminComponent);
    }

    /**
     * Records that the Knox licence was activated on this device.
     */
    public void setLicenseEnabled() {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a refreshStatus right after still reads true. The field is also set directly.
        preferences().edit().putBoolean("license_enabled", true).apply();
        licenseEnabled = true;
    }

    /**
     * Reads the admin and licence state again after either has changed.
     */
    public void refreshStatus() {
        // adminActive is a snapshot taken by this call. It does not follow later changes until
        // refreshStatus runs again.
        adminActive = isAdminActive();
        licenseEnabled = preferences().getBoolean("license_enabled", false);
        Logger.debug(TAG, "admin active = " + adminActive + ", license enabled = " + licenseEnabled);
    }

    public final SharedPreferences preferences() {
        return context.getSharedPreferences("device_admin", Context.MODE_PRIVATE);
    }
}
