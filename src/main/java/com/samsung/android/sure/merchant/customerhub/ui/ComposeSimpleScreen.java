/*
 * An activity whose onCreate runs the base setup and then hands themeLambda to je0.b, together
 * with this activity and the values 1 and null as given.
 */
package com.samsung.android.sure.merchant.customerhub.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.je0;

public final class ComposeSimpleScreen extends ComponentActivity {
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        je0.b(this, null, ComposableSingletons$ComposeSimpleScreenKt.INSTANCE.getLambda$_304531810$app_prodRelease(), 1, null);
    }
}
