// Stand-in for the Knox SDK's EnterpriseDeviceManager (com.samsung.android.knox, not served): this is no Knox device, so the API level is 0.
package com.samsung.android.knox;

public class EnterpriseDeviceManager {
    public static int getAPILevel() {
        return 0;
    }
}
