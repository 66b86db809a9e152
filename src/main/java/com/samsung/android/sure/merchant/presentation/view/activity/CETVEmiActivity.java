/*
 * Shows a chooser of consumer-electronics EMI categories and starts a purchase flow for the one
 * the merchant taps. A tap stores the chosen PurchaseType in purchaseType, resets the presenter
 * and passes it the type and an NBFC tag through handleCancelStep. The presenter's observed view
 * stream sends ResourceState updates back to handlePurchaseUiState, which shows or hides progress.
 * On SUCCESS it builds a PurchaseFullRes for the stored purchaseType, posts it through
 * FlowNavigator and opens SamsungSureCustomerEnrollmentActivity. purchaseType must be set by a
 * click before a SUCCESS arrives, because the success path reads it.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.OfferIdType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.PurchaseFlowPresenter2;
import unnamed.PurchaseMapper;
import unnamed.PurchaseOfferMappings;
import unnamed.ResourceState;
import unnamed.ViewModelFactory2;

public class CETVEmiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate from ViewModelFactory2. initData and resetData log and return while it
     * is null.
     */
    public PurchaseFlowPresenter2 viewModel;
    /**
     * Null until the first tile tap. onClick writes it and handlePurchaseInitiation reads it.
     */
    public PurchaseType purchaseType;

    @Override
    public int getLayoutId() {
        return R.layout.ce_tv_emi_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate, because Android rejects
        // requestWindowFeature once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The presenter must be assigned before initData, which subscribes to it. If it were null,
        // no state updates would ever reach handlePurchaseUiState.
        setViewModel(ViewModelFactory2.create(this));

        initViews();
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.debug(CETVEmiActivity.class.getSimpleName(), "onNewIntent");
        super.onNewIntent(intent);
    }

    private void initViews() {
        // The enabled add-ons come back as one string and are matched by substring below.
        String addOn = GcPreferenceStore.getInstance().getEnabledAddons();
        View isTVEnabled = findViewById(R.id.secured_tv_emi);
        isTVEnabled.setOnClickListener(this);

        View unsecuredTVEmi = findViewById(R.id.un_secured_tv_emi);
        unsecuredTVEmi.setOnClickListener(this);
        TextView unsecuredTVEmiLabel = findViewById(R.id.un_secured_tv_emi_text);

        View projectorEmi = findViewById(R.id.projector_emi);
        projectorEmi.setOnClickListener(this);

        View soundDeviceEmi = findViewById(R.id.sound_device_emi);
        soundDeviceEmi.setOnClickListener(this);

        View monitorEmi = findViewById(R.id.monitor_emi);
        monitorEmi.setOnClickListener(this);

        // With the TGDEALER add-on, the secured tile is shown and the unsecured tile keeps its
        // resource label. Without it, the secured tile is hidden and the unsecured tile is
        // labelled plainly "TV".
        if (addOn.contains("TGDEALER")) {
            isTVEnabled.setVisibility(View.VISIBLE);
            unsecuredTVEmiLabel.setText(R.string.un_secured_tv_emi);
        } else {
            isTVEnabled.setVisibility(View.GONE);
            unsecuredTVEmiLabel.setText("TV");
        }
        // Runs after the add-on check, so kbjEnabled wins. The secured tile is shown whatever the
        // add-ons say, and every other tile is hidden.
        if (BuildFlags.kbjEnabled) {
            isTVEnabled.setVisibility(View.VISIBLE);

            unsecuredTVEmi.setVisibility(View.GONE);
            projectorEmi.setVisibility(View.GONE);
            soundDeviceEmi.setVisibility(View.GONE);
            monitorEmi.setVisibility(View.GONE);
        }
    }

    private void initData() {
        if (viewModel == null) {
            Logger.info(CETVEmiActivity.class.getSimpleName(), ": initData:failed");
            return;
        }
        // Updates are delivered only while this activity's lifecycle is active.
        viewModel.getView().observe(this, this::handlePurchaseUiState);
    }

    private void resetData() {
        if (viewModel == null) {
            Logger.info(CETVEmiActivity.class.getSimpleName(), ": resetData:failed");
            return;
        }
        viewModel.resetData();
    }

    /**
     * A null state is ignored. SUCCESS starts the enrolment before hiding progress, ERROR hides
     * progress before handleError, and any unlisted status changes nothing.
     */
    public final void handlePurchaseUiState(ResourceState resourceState) {
        Logger.debug(CETVEmiActivity.class.getSimpleName(), ": getPurchaseUIObservable:");
        if (resourceState != null) {
            Logger.debug(CETVEmiActivity.class.getSimpleName(), ": getPurchaseUIObservable: status = " + resourceState.getStatus());
            switch (resourceState.getStatus()) {
                case SUCCESS:
                    boolean success = true;
                    handlePurchaseInitiation(success);
                    showProgress(this, false);
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(resourceState.getError(), false);
                    break;
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case IDLE:
                    showProgress(this, false);
                    break;
                default:
            }
        }
    }

    /**
     * A false result does nothing. Only the SUCCESS branch calls this, always with true.
     */
    public final void handlePurchaseInitiation(boolean result) {
        Logger.debug(CETVEmiActivity.class.getSimpleName(), ": getPurchaseUIObservable: handlePurchaseInitiationResult = " + result);
        if (result) {
            // No purchase state is stored: the enrolment then opens on the customer's number for
            // this purchase type, and that step stores PURCHASE_STARTED.
            PurchaseFullRes data = PurchaseFullRes.builder()
                    .stateValue(0L)
                    .nbfcTag(NachDocumentManager.toNbfcTag(GcPreferenceStore.getInstance().getNbfcPartnerTypePromoter()))
                    .data(PurchaseFullResData.builder()
                            .purchaseType(((OfferIdType) PurchaseOfferMappings.purchaseOfferIdTypes.get(purchaseType)).name())
                            .build())
                    .build();
            // The mapper is posted to FlowNavigator before the enrolment screen starts, so the
            // navigator already holds it when that screen opens. Building the data above requires
            // purchaseType to have an entry in PurchaseOfferMappings.purchaseOfferIdTypes.
            PurchaseMapper purchaseMapper = FlowNavigator.getInstance().createMapper(data);
            FlowNavigator.getInstance().post(new FlowNavigator.Update(purchaseMapper));

            Intent camPyaSaralIntent = new Intent(this, SamsungSureCustomerEnrollmentActivity.class);
            // Carries the enum name. For example, the monitor tile sends "CE_MONITOR".
            camPyaSaralIntent.putExtra("purchase_request_type", purchaseType.name());
            startActivity(camPyaSaralIntent);
        }
    }

    public final void setViewModel(PurchaseFlowPresenter2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Starts from the default tag and switches to KBJ only when BuildFlags.kbjEnabled is set.
        NbfcTagEnum tag = NbfcTagEnum.DMI;
        if (BuildFlags.kbjEnabled) {
            tag = NbfcTagEnum.KBJ;
        }
        // Every case follows the same order: store the type, reset the presenter, then call
        // handleCancelStep. For example, the projector tile stores CE_PROJECTOR and then calls
        // handleCancelStep(3, CE_PROJECTOR, tag).
        switch (v.getId()) {
            case R.id.secured_tv_emi:
                purchaseType = PurchaseType.CE_TELEVISION_SECURE;
                resetData();
                viewModel.handleCancelStep(3, purchaseType, tag);
                break;
            case R.id.un_secured_tv_emi:
                purchaseType = PurchaseType.CE_TELEVISION;
                resetData();
                viewModel.handleCancelStep(3, purchaseType, tag);
                break;
            case R.id.projector_emi:
                purchaseType = PurchaseType.CE_PROJECTOR;
                resetData();
                viewModel.handleCancelStep(3, purchaseType, tag);
                break;
            case R.id.sound_device_emi:
                purchaseType = PurchaseType.CE_SOUNDDEVICE;
                resetData();
                viewModel.handleCancelStep(3, purchaseType, tag);
                break;
            case R.id.monitor_emi:
                purchaseType = PurchaseType.CE_MONITOR;
                resetData();
                viewModel.handleCancelStep(3, purchaseType, tag);
                break;
        }
    }
}
