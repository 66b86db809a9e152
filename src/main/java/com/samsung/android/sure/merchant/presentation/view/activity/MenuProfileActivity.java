/*
 * Shows the promoter code from GcPreferenceStore on a profile screen whose close button finishes
 * the activity. onCreate inflates the binding and sets it as content, then setupViews fills and
 * wires the views, which requires the binding to be non-null.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;
import android.view.View;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.GcPreferenceStore;
import unnamed.MenuProfileBinding;

public class MenuProfileActivity extends BaseActivity
{
    public MenuProfileBinding binding;

    private void setupViews() {
        binding.promoterCode.setText(GcPreferenceStore.getInstance().getPromoterCode());
        binding.closeButton.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_profile;
    }

    public final void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = MenuProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        setupViews();
    }
}
