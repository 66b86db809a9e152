/*
 * Shows a secured-television offer screen with cancel and continue actions; continue starts that
 * purchase flow through a presenter and hands off to the enrollment activity. onCreate sets a
 * full-screen window with no title, gets the presenter from the factory, wires the two buttons and
 * observes the presenter's purchase state. Continue fixes purchaseType, resets the presenter's
 * data and asks it to handle a cancel step. The observer shows progress while work runs and, on
 * success, builds a purchase record with state value 0, routes it through the flow navigator and
 * opens enrollment with the purchase type name.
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
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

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

public class SecuredTvActivity extends BaseActivity implements View.OnClickListener {
  // region private fields

  private static final String TAG = "SecuredTvActivity";
  private PurchaseFlowPresenter2 viewModel;
  /**
   * Null until the continue button sets it to CE_TELEVISION_SECURE; handlePurchaseInitiation needs
   * it set, both to look up the offer type and to name the purchase in the intent extra.
   */
  private PurchaseType purchaseType;


  // endregion

  // region BaseActivity implementation

  @Override
  public int getLayoutId() {
    return R.layout.ce_secured_tv;
  }

  // endregion

  // region click listeners

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cancel_textview:
        finish();
        break;
      case R.id.continue_textview:
        purchaseType = PurchaseType.CE_TELEVISION_SECURE;
        resetData();
        // Step 3 and the DMI tag are fixed for this screen; the outcome arrives through the
        // purchase observable wired in initData, not as a return value.
        viewModel.handleCancelStep(3, purchaseType, NbfcTagEnum.DMI);
        break;
    }
  }

  // endregion

  // region Activity lifecycle

  @Override
  public void onCreate(Bundle savedInstanceState) {
      // Both window calls come before super.onCreate because a window feature has to be requested
      // before any content is added to the window.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      super.onCreate(savedInstanceState);
    // The presenter must be set before initData, which observes it; if the factory returns null,
    // initData and resetData only log an error and the continue click has nothing to reset.
    setViewModel(ViewModelFactory2.createPresenter(this));
    initViews();
    initData();
  }

  // endregion

  // region private helper methods

  private void resetData() {
    if (viewModel == null) {
      Logger.error(TAG, ": resetData:failed");
      return;
    }
    viewModel.resetData();
  }

  private void setViewModel(PurchaseFlowPresenter2 viewModel) {
    this.viewModel = viewModel;
  }

  private void initData() {
    if (viewModel == null) {
      Logger.error(TAG, ": initData:failed");
      return;
    }
    viewModel.getPurchaseUIObservable().observe(this, this::onPurchaseStateChanged);
  }

  private void initViews() {
    TextView cancelText = findViewById(R.id.cancel_textview);
    TextView nextActionText = findViewById(R.id.continue_textview);
    nextActionText.setOnClickListener(this);
    cancelText.setOnClickListener(this);
  }

  /**
   * A null state is ignored. SUCCESS starts the next step before hiding progress; ERROR hides
   * progress and hands the error to handleError with false.
   */
  private void onPurchaseStateChanged(ResourceState purchaseUIState) {
    Logger.debug(TAG, ": getPurchaseUIObservable:");
    if (purchaseUIState != null) {
      Logger.debug(TAG, ": getPurchaseUIObservable: status = " + purchaseUIState.getStatus());
      switch (purchaseUIState.getStatus()) {
        case IN_PROGRESS:
          showProgress(this, true);
          break;
        case SUCCESS:
          handlePurchaseInitiation(true);
          showProgress(this, false);
          break;
        case ERROR:
          showProgress(this, false);
          handleError(purchaseUIState.getError(), false);
          break;
        case IDLE:
          showProgress(this, false);
          break;
      }
    }
  }

  private void handlePurchaseInitiation(boolean isSuccess) {
    Logger.debug(TAG, ": getPurchaseUIObservable: handlePurchaseInitiationResult = " + isSuccess);
    if (isSuccess) {
      // No purchase state is stored: the enrollment screen then opens on the customer's number for
      // this purchase type, and that step stores PURCHASE_STARTED.
      // stateValue is always 0 for a purchase started from this screen.
      long time = 0;
      PurchaseFullResData purchaseFullResData = PurchaseFullResData.builder()
        .purchaseType(PurchaseOfferMappings.purchaseOfferIdTypes.get(purchaseType).name()).build();
      // The NBFC tag comes from the promoter's stored partner type, not from the DMI tag passed in
      // the continue click.
      PurchaseFullRes purchaseRes = PurchaseFullRes.builder().stateValue(time)
        .nbfcTag(NachDocumentManager.toNbfcTag(GcPreferenceStore.getInstance().getNbfcPartnerTypePromoter()))
        .data(purchaseFullResData)
        .build();
      // The record is mapped and the navigation event is sent before the enrollment activity is
      // started.
      PurchaseMapper purchaseMapper = FlowNavigator.getInstance().mapPurchase(purchaseRes);
      FlowNavigator.NavigationEvent event = new FlowNavigator.NavigationEvent(purchaseMapper);
      FlowNavigator.getInstance().navigate(event);
      startActivity(new Intent(this, SamsungSureCustomerEnrollmentActivity.class)
          .putExtra("purchase_request_type", purchaseType.name()));
    }
  }

  // endregion
}
