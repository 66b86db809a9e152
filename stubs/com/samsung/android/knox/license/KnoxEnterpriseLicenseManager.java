// Stand-in for the Knox SDK's KnoxEnterpriseLicenseManager (com.samsung.android.knox, not served); it always refuses the licence.
package com.samsung.android.knox.license;

import android.content.Context;
import android.content.Intent;

public class KnoxEnterpriseLicenseManager {
    public final Context context;

    public KnoxEnterpriseLicenseManager(Context context) {
        this.context = context;
    }

    public static KnoxEnterpriseLicenseManager getInstance(Context context) {
        return new KnoxEnterpriseLicenseManager(context);
    }

    /**
     * Answers like a refused activation: a KNOX_LICENSE_STATUS broadcast with status "fail".
     */
    public void activateLicense(String licenseKey, String packageName) {
        // The key and package are ignored. The Knox SDK checks the key with its server before
        // broadcasting the status.
        Intent intent = new Intent("com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS");
        intent.putExtra("com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS", "fail");
        context.sendBroadcast(intent);
    }
}
