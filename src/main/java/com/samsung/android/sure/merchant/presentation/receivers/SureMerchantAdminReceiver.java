/*
 * Device-admin receiver whose only work is logging when its admin rights are enabled or disabled;
 * neither callback applies any policy.
 */
package com.samsung.android.sure.merchant.presentation.receivers;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class SureMerchantAdminReceiver extends DeviceAdminReceiver {
    @Override
    public void onDisabled(Context context, Intent intent) {
        Logger.log("SureMerchantAdminReceiver", "Disabled");
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        Logger.log("SureMerchantAdminReceiver", "Enabled");
    }
}
