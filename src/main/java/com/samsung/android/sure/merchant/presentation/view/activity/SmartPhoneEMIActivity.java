/*
 * Builds a menu of EMI purchase categories and routes the chosen one either straight to the
 * enrollment screen or through a premium dialog and a presenter round trip. onCreate must set the
 * presenter before resetData and initData, because both quietly return when it is null. initData
 * subscribes handlePurchaseStatus to the presenter's UI states. The dialog's handleContinue starts
 * a purchase, and a later SUCCESS state reaches startPurchase. startPurchase relies on
 * purchaseType and directPurchase, which onCategorySelected and handleContinue set beforehand.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.OfferIdType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.PremiumMobileDialogFragment;

import java.util.ArrayList;

import unnamed.CategoryAdapter;
import unnamed.CategoryItem;
import unnamed.FlowNavigator;
import unnamed.FlowStep;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.PurchaseOfferMappings;
import unnamed.OfferUtils;
import unnamed.PurchaseFlowPresenter2;
import unnamed.ResourceState;
import unnamed.SpaceItemDecoration;
import unnamed.ViewModelFactory2;

public class SmartPhoneEMIActivity extends BaseActivity implements View.OnClickListener, PremiumMobileDialogFragment.IPremiumJourneyHandler, CategoryAdapter.OnCategoryClickListener {

    /**
     * Created in onCreate and shared by resetData, initData and handleContinue; none of them works
     * until it is set.
     */
    public PurchaseFlowPresenter2 purchaseViewModel;
    /**
     * Set on each category selection and by handleContinue; startPurchase uses it as the key into
     * PurchaseOfferMappings.purchaseOfferIdTypes.
     */
    public PurchaseType purchaseType;
    public RecyclerView categoryList;
    public TextView categoryName;
    public ImageView backButton;
    /**
     * Cleared on every category selection and set only for the watch and buds types; startPurchase
     * reads it to add the direct_purchase extra.
     */
    public boolean directPurchase;

    @Override
    public int getLayoutId() {
        return R.layout.mobile_emi_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has an effect only before any content is set, so the no-title and
        // fullscreen window setup comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setViewModel(ViewModelFactory2.providePurchaseViewModel(this));
        setupViews();
        resetData();
        initData();
    }

    private void initData() {
        PurchaseFlowPresenter2 mPurchaseViewModel = purchaseViewModel;
        if (mPurchaseViewModel == null) {
            Logger.error("SmartPhoneEMIActivity", ": initData:failed");
            return;
        }
        // Each state the presenter emits is cast to ResourceState and passed to
        // handlePurchaseStatus, with this activity given as the observer's owner.
        mPurchaseViewModel.getPurchaseUIObservable().observe(this, resourceState ->
                handlePurchaseStatus((ResourceState) resourceState));
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.debug("SmartPhoneEMIActivity", "onNewIntent");
        super.onNewIntent(intent);
    }

    private void setupViews() {
        Intent mIntent = getIntent();
        // Defaults to false when the launching intent lacks the extra; only when it is true are
        // the header text and the tablet and wearable entries added.
        boolean wearable_flow = mIntent.getBooleanExtra("direct_purchase", false);
        categoryList = findViewById(R.id.rvCategories);

        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(10);
        categoryList.addItemDecoration(itemDecoration);

        categoryName = findViewById(R.id.tvCategoryName);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        ArrayList<CategoryItem> categoryItemArrayList = new ArrayList<>();
        // The regular entry is always present and always first; each entry's type is an enum name
        // that onCategorySelected later compares without regard to case.
        categoryItemArrayList.add(new CategoryItem(getString(R.string.mobile_emi_regular_checkout), PurchaseType.NORMAL.name(), R.drawable.ic_mobiles));
        // Boolean.TRUE.equals treats a null flag as disabled, so the premium entry needs the flag
        // exactly TRUE and a promoter NBFC list containing "DMI", e.g. ["DMI"] adds it and an
        // empty list does not.
        if (Boolean.TRUE.equals(GcPreferenceStore.getInstance().getIsPremiumPurchaseEnabled()) && GcPreferenceStore.getInstance().getAllNbfcOfPromoter().contains("DMI")) {
            categoryItemArrayList.add(new CategoryItem(getString(R.string.mobile_emi_express_checkout), PurchaseType.PREMIUM_MOBILE_SKU.name(), R.drawable.ic_premium_mobiles));
        }

        // With every option enabled the order is regular, premium, tablet, watch, buds; watch and
        // buds are added together or not at all.
        if (wearable_flow) {
            categoryName.setText(getString(R.string.mobile_devices));
           if (OfferUtils.isTabletLoanEnabled()) {
                categoryItemArrayList.add(new CategoryItem(getString(R.string.tablet_emi_label), PurchaseType.TABLET_LOAN.name(), R.drawable.ic_tablets));
           }

           if (OfferUtils.isWearableLoanEnabled()) {
               categoryItemArrayList.add(new CategoryItem("Watches", PurchaseType.WEARABLE_WATCH.name(), R.drawable.ic_watchs));
               categoryItemArrayList.add(new CategoryItem("Galaxy Buds", PurchaseType.WEARABLE_BUDS.name(), R.drawable.ic_buds));
           }
        }

        CategoryAdapter categoryAdapter = new CategoryAdapter(categoryItemArrayList, false, this, CategoryAdapter.ItemAlignment.TOP);
        categoryList.setAdapter(categoryAdapter);
    }

    @Override
    public void onItemClick(View view, Integer position) {
    }

    @Override
    public void onCategorySelected(CategoryItem selectedCategory) {
        directPurchase = false;
        if (selectedCategory.getType().equalsIgnoreCase(PurchaseType.NORMAL.name())) {
            purchaseType = PurchaseType.NORMAL;
            // Only the regular and premium branches write the premium-journey preference, false
            // and true respectively; the other branches leave its earlier value.
            GcPreferenceStore.getInstance().setIsPremiumJourneySelected(false);
            Intent intent1 = new Intent(this, SamsungSureCustomerEnrollmentActivity.class);
            intent1.putExtra("purchase_request_type", purchaseType.name());
            // Unlike the tablet and wearable branches this does not call finish, so pressing back
            // on the enrollment screen returns to this menu.
            startActivity(intent1);
        } else if (selectedCategory.getType().equalsIgnoreCase(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            purchaseType = PurchaseType.PREMIUM_MOBILE_SKU;
            GcPreferenceStore.getInstance().setIsPremiumJourneySelected(true);
            showPremiumMobileDialog();
        } else if (selectedCategory.getType().equalsIgnoreCase(PurchaseType.TABLET_LOAN.name())) {
            purchaseType = PurchaseType.TABLET_LOAN;
            Intent intent1 = new Intent(this, SamsungSureCustomerEnrollmentActivity.class);
            intent1.putExtra("purchase_request_type", purchaseType.name());
            startActivity(intent1);
            finish();
       } else if (selectedCategory.getType().equalsIgnoreCase(PurchaseType.WEARABLE_WATCH.name())) {
           purchaseType = PurchaseType.WEARABLE_WATCH;
           directPurchase = true;
           Intent intent1 = new Intent(this, SamsungSureCustomerEnrollmentActivity.class);
           intent1.putExtra("purchase_request_type", purchaseType.name());
           startActivity(intent1);
           finish();
       } else if (selectedCategory.getType().equalsIgnoreCase(PurchaseType.WEARABLE_BUDS.name())) {
           purchaseType = PurchaseType.WEARABLE_BUDS;
           directPurchase = true;
           Intent intent1 = new Intent(this, SamsungSureCustomerEnrollmentActivity.class);
           intent1.putExtra("purchase_request_type", purchaseType.name());
           startActivity(intent1);
           finish();
       }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void handleCancel() {
    }

    @Override
    public void handleContinue() {
        purchaseType = PurchaseType.PREMIUM_MOBILE_SKU;
        showProgress(this, true);
        purchaseViewModel.initiatePurchase(3, purchaseType, NbfcTagEnum.DMI);
    }

    /**
     * A null state is ignored, and any status other than the four handled ones leaves the progress
     * indicator as it was.
     */
    private void handlePurchaseStatus(ResourceState resourceState) {
        Logger.debug("SmartPhoneEMIActivity", ": getPurchaseUIObservable:");
        if (resourceState != null) {
            Logger.debug("SmartPhoneEMIActivity", ": getPurchaseUIObservable: status = " + resourceState.getStatus());
            switch (resourceState.getStatus()) {
                case IDLE:
                    showProgress(this, false);
                    break;
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    // startPurchase runs before the progress is hidden, so the indicator stays up
                    // while the next step is resolved and the activity is launched.
                    startPurchase(true);
                    showProgress(this, false);
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(resourceState.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing when the flag is false. When it is true it stores PURCHASE_STARTED as the state
     * code and builds a PurchaseFullRes with state 0. That response takes its NBFC tag from
     * NachDocumentManager's current code, and its purchase type is the name of the offer id type
     * mapped from purchaseType. FlowNavigator resolves a step from it and navigates, and the
     * enrollment screen is then started.
     */
    public final void startPurchase(boolean handlePurchaseInitiationResult) {
        Logger.debug("SmartPhoneEMIActivity", ": getPurchaseUIObservable: handlePurchaseInitiationResult = " + handlePurchaseInitiationResult);
        if (handlePurchaseInitiationResult) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PURCHASE_STARTED.getValue());
            FlowStep flowStep = FlowNavigator.getInstance().resolveStep(PurchaseFullRes.builder().stateValue(0L).nbfcTag(NachDocumentManager.toNbfcTag(NachDocumentManager.getInstance().getNbfcCode())).
                    data(PurchaseFullResData.builder().purchaseType(((OfferIdType) PurchaseOfferMappings.purchaseOfferIdTypes.get(purchaseType)).name()).build()).build());
            FlowNavigator.getInstance().navigate(new FlowNavigator.NavigationRequest(flowStep));
            Intent intent = new Intent(this, SamsungSureCustomerEnrollmentActivity.class);
            if (directPurchase) {
                // Mark watch and buds purchases as direct
                intent.putExtra("direct_purchase", true);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        }
    }

    private void resetData() {
        PurchaseFlowPresenter2 mPurchaseViewModel = purchaseViewModel;
        if (mPurchaseViewModel == null) {
            Logger.error("SmartPhoneEMIActivity", ": resetData:failed");
            return;
        }

        mPurchaseViewModel.resetData();
    }

    private void setViewModel(PurchaseFlowPresenter2 purchaseViewModel) {
        this.purchaseViewModel = purchaseViewModel;
    }

    public final void showPremiumMobileDialog() {
        // Looks up any dialog already shown under the same tag and dismisses it if it is visible,
        // so a repeated premium selection does not leave an older dialog on screen under the new
        // one.
        DialogFragment premiumMobileDialogFragment =
                (PremiumMobileDialogFragment) getFragmentManager().findFragmentByTag("premium mobile fragment");
        if (premiumMobileDialogFragment != null) {
            Dialog premiumMobileDialog = premiumMobileDialogFragment.getDialog();
            if (premiumMobileDialog != null && premiumMobileDialog.isShowing()) {
                premiumMobileDialog.dismiss();
            }
        }

        //create a new instance of the dialog fragment
        premiumMobileDialogFragment = PremiumMobileDialogFragment.getNewInstance(this, false);
        // Not cancellable, so the dialog can only be closed through its own actions, which reach
        // handleContinue or handleCancel.
        premiumMobileDialogFragment.setCancelable(false);

        //show the dialog fragment
        premiumMobileDialogFragment.show(getFragmentManager(), "premium mobile fragment");
    }
}
