package com.samsung.android.sure.merchant;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.samsung.android.sure.merchant.common.SamsungSureMerchantApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndHoldsItsContext() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SamsungSureMerchantApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getContext());
    }
}
