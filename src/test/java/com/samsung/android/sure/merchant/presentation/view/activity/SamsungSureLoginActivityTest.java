package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.samsung.android.sure.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SamsungSureLoginActivityTest {

    @Test
    public void withoutDeviceAdminTheActivationPanelShows() {
        SamsungSureLoginActivity activity = Robolectric.buildActivity(SamsungSureLoginActivity.class).setup().get();

        assertEquals(View.GONE, activity.loginParentLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.activateLicenseParentLayout.getVisibility());
        assertEquals(activity.getString(R.string.activateasadmin), activity.activateLicenseButton.getText().toString());
    }

    @Test
    public void signInFormRefusesEmptyStoreCodeAndShortPassword() {
        SamsungSureLoginActivity activity = Robolectric.buildActivity(SamsungSureLoginActivity.class).setup().get();
        activity.storeIdInput.setText("");
        activity.passwordInput.setText("abc");

        activity.validateAndLogin();

        assertEquals(activity.getString(R.string.error_field_required), activity.storeIdLayout.getError().toString());
        assertEquals(activity.getString(R.string.error_min_length), activity.passwordLayout.getError().toString());
    }
}
