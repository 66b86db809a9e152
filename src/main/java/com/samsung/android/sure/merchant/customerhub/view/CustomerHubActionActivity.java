/*
 * Hosts the customer hub action screen. On creation it inflates the view binding and sets its root
 * as the content view. It then reads an upcoming action type from the launch intent's extras and
 * adds the actions fragment to the frame container. The stored action type is exposed through a
 * public getter.
 */
package com.samsung.android.sure.merchant.customerhub.view;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.util.AppUtil;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.CustomerHubActionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerHubActionActivity extends BaseActivity {
    public static final int $stable = 8;

    private CustomerHubActionBinding binding;
    /**
     * Starts as an empty string and stays empty when the launch intent has no extras, so the
     * getter never returns null.
     */
    private String upcomingActionType = "";

    /**
     * Converts the intent to a map with AppUtil and looks up the "upcoming_action_type" key. A
     * missing key or a null value becomes "", so the field is never null.
     */
    private final void getValueFromIntent() {
        if (getIntent().getExtras() != null) {
            AppUtil appUtil = AppUtil.INSTANCE;
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            String actionType = (String) appUtil.getHashMapFromIntent(intent).get("upcoming_action_type");
            if (actionType == null) {
                actionType = "";
            }
            this.upcomingActionType = actionType;
        }
    }

    public final String getUpcomingActionType() {
        return this.upcomingActionType;
    }

    /**
     * Reads the intent before adding the fragment, so the action type is already stored when the
     * fragment is created.
     */
    private final void initView() {
        getValueFromIntent();
        launchCustomerHubActionFragment();
    }

    private final void launchCustomerHubActionFragment() {
        addFragment(CustomerHubActionsFragment.Companion.getNewInstance(), R.id.customer_hub_frame_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_hub_action;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CustomerHubActionBinding inflate = CustomerHubActionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // Uses the binding's root view as the content view; the view is not inflated from
        // getLayoutId here.
        setContentView(inflate.getRoot());
        initView();
    }
}
