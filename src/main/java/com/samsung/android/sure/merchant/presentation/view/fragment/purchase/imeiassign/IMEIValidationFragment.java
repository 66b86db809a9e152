/*
 * Lets the user confirm a SKU and enter or scan an IMEI, then creates an order with the add-ons
 * chosen earlier and carries the flow on after it succeeds. getNewInstance stores the offer, the
 * product and SKU positions and the add-on flags in fields. initView builds the SKU popup from
 * them, resetData resets both view models, and initData observes their states. Submitting
 * validates the fields, and createNewOrder resolves each selected add-on before calling
 * createOrder on the IMEI view model. A successful order either opens the wearables serial-number
 * screen, when NachDocumentManager holds a current order, or commits the order sign, whose success
 * moves on through FlowNavigator.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SimpleScannerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.ColorResources;
import unnamed.FinanceProduct;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.ImeiVerificationViewModel;
import unnamed.KycStep;
import unnamed.LoanAgreementViewModel;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.NachDocumentManager.SelectedDeviceInfo;
import unnamed.OfferUtils;
import unnamed.PermissionCompat;
import unnamed.ProductFamily;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class IMEIValidationFragment extends BaseFragment  implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener {

    private static final String TAG = "IMEIValidationFragment";
    private LoanAgreementViewModel mLoanAgreementViewModel;
    private Button mScanIMEI = null;
    /**
     * Activity class to start once the camera permission is granted; it is set only when
     * launchActivity had to ask for the permission.
     */
    private Class<?> mClss;
    private ImeiVerificationViewModel mIMEIVerificationViewModel;
    private EditText mSkuView;
    private EditText mEnterIMEIEdt;
    /**
     * SKU slugs in the same order as the product's finance products, so a popup position maps
     * straight to mSKUPosition.
     */
    private String[] list;
    private Button mSubmitPin;
    private ListPopupWindow listPopupWindow;
    /**
     * Index into mSelectedOffer's product models; it stays -1 until setSelectedOffer runs, and
     * initView indexes with it directly, so the fragment must come from getNewInstance.
     */
    private int mProductPosition = -1;
    /**
     * Index of the chosen SKU among the product's finance products; it starts from the value
     * passed to getNewInstance and is replaced by onItemClick, and createNewOrder reads the
     * add-ons of whichever SKU it points to at submit time.
     */
    private int mSKUPosition = -1;
    private boolean mIsInsuranceSelected = false;
    private boolean mIsGalaxyForeverSelected = false;
    private boolean mIsLineOfCreditSelected = false;
    private boolean mIsUpgradeBenefitSelected = false;
    private ProductFamily mSelectedOffer;
    /**
     * Cap on how many characters of a rejected scan are echoed in the toast.
     */
    private int MAX_CHAR = 20;
    private boolean mIsCreditShieldSelected = false;
    private AddOn mSelectedCarePlusAddOn;


    /**
     * Checks the SKU field, then the IMEI for emptiness and then validity, and collects every
     * error before deciding. focusView ends on the last failing field, so with both fields empty
     * the IMEI field gets focus.
     */
    private void attemptIMEIValidation() {
        boolean cancel = false;
        View focusView = null;
        String enteredIMEI = mEnterIMEIEdt.getText().toString();

        if (TextUtils.isEmpty(mSkuView.getText().toString().trim())) {
            mSkuView.setError(getString(R.string.error_field_required));
            focusView = mSkuView;
            cancel = true;
        }

        if (TextUtils.isEmpty(enteredIMEI)) {
            mEnterIMEIEdt.setError(getString(R.string.error_field_required));
            focusView = mEnterIMEIEdt;
            cancel = true;
        }
        if (OfferUtils.isInvalidImei(enteredIMEI)) {
            mEnterIMEIEdt.setError(getString(R.string.error_field_valid_imei));
            focusView = mEnterIMEIEdt;
            cancel = true;
        }

        // cancel is only set together with focusView, so requestFocus never runs on null.
        if (cancel) {
            focusView.requestFocus();
        } else {
            createNewOrder(enteredIMEI);

        }
    }

    /**
     * Collects add-on ids in a fixed order: care plus, credit shield, then the two further add-on
     * lookups. It stops at the first selected add-on that can't be resolved, showing a toast and
     * creating no order. A selected upgrade benefit always stops the order here, even after the
     * others resolved.
     */
    private void createNewOrder(String enteredIMEI) {
        List<String> addOnlist = new ArrayList<>();
        if (mIsInsuranceSelected) {
            // Unlike the other add-ons, care plus is not looked up on the SKU; it relies on the
            // AddOn passed to getNewInstance.
            if (mSelectedCarePlusAddOn == null) {
                showToastMessage("Care plus is not applicable, please unselect care plus and try again");
                return;
            } else {
                addOnlist.add(mSelectedCarePlusAddOn.addonId());
            }
        }
        if (mIsCreditShieldSelected) {
            // Add-ons are looked up under mProductPosition, the same product model the SKU list in
            // initView comes from.
            AddOn creditShieldAddOn = OfferUtils.getCreditShieldAddOn(mSelectedOffer.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (creditShieldAddOn == null) {
                showToastMessage("Credit Shield is not applicable, please unselect Credit Shield and try again");
                return;

            } else {
                addOnlist.add(creditShieldAddOn.addonId());
            }

        }

        if (mIsGalaxyForeverSelected) {
            AddOn galaxyForeverAddOn = OfferUtils.getGalaxyForeverAddOn(mSelectedOffer.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (galaxyForeverAddOn == null) {
                showToastMessage("Galaxy forever is not applicable, please unselect galaxy forever and try again");
                return;

            } else {
                addOnlist.add(galaxyForeverAddOn.addonId());
            }

        }
        if (mIsLineOfCreditSelected) {
            AddOn loc = OfferUtils.getLineOfCreditAddOn(mSelectedOffer.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (loc == null) {
                showToastMessage("Line of credit is not applicable, please unselect line of credit and try again");
                return;

            } else {
                addOnlist.add(loc.addonId());
            }
        }

        if (mIsUpgradeBenefitSelected) {
            showToastMessage("Upgrade Benefit is not applicable for TVS");
            return;
        }

        // Both values stay null unless NachDocumentManager holds a current order with a
        // dealerName; then a single OrderAddonInfo is built from it and its rate is passed as the
        // down payment.
        ArrayList<OrderAddonInfo> orderAddonInfos = null;
        Float downPayment = null;
        NachDocumentManager nachDocumentManager = NachDocumentManager.getInstance();
        SelectedDeviceInfo currentOrder = nachDocumentManager.getCurrentOrder();
        if(currentOrder != null && currentOrder.dealerName != null) {
            // Fields map across as dealerName to add-on id, imageUrl to serial number and planCode
            // to SKU.
            OrderAddonInfo orderAddon = OrderAddonInfo.builder()
                    .addonId(currentOrder.dealerName)
                    .serialNo(currentOrder.imageUrl)
                    .sku(currentOrder.planCode)
                    .build();
            orderAddonInfos = new ArrayList<>();
            orderAddonInfos.add(orderAddon);
            downPayment =  currentOrder.rate;
            // The wearable flag in preferences records whether this extra add-on went into the
            // order; the else branch clears it so an earlier value does not carry over.
            GcPreferenceStore.getInstance().setPurchaseTotalLoanAmount("");
            GcPreferenceStore.getInstance().setIsWearableAddonPresent(true);
        }
        else{
            GcPreferenceStore.getInstance().setIsWearableAddonPresent(false);
        }

        // The outcome arrives through the order UI state observed in initData, not as a return
        // value.
        mIMEIVerificationViewModel.createOrder(enteredIMEI, addOnlist,orderAddonInfos,downPayment);
    }

    /**
     * Configures the fragment through setSelectedOffer instead of an arguments bundle, so the
     * selection lives only in this instance's fields.
     */
    public static IMEIValidationFragment getNewInstance(ProductFamily selectedOffer, int productPosition,
                                                        int skuPosition, boolean isInsuranceSelected, boolean isCreditShieldSelected,
                                                        boolean isGalaxyForeverSelected,
                                                        boolean isLineOfCreditSelected, boolean isUpgradeBenefitSelected, AddOn selectedCarePlusAddOn) {
        IMEIValidationFragment fragment = new IMEIValidationFragment();

        fragment.setSelectedOffer(selectedOffer, productPosition, skuPosition, isInsuranceSelected, isCreditShieldSelected,
                isGalaxyForeverSelected,
                isLineOfCreditSelected, isUpgradeBenefitSelected, selectedCarePlusAddOn);

        return fragment;
    }

    /**
     * Called only from the order-state SUCCESS case, and always with true. It records the credit
     * shield choice and the offer-selected KYC step, then branches. With a current order it
     * replaces the content frame with the wearables serial-number screen; otherwise it commits the
     * order sign with empty values and false, and that outcome comes back through the sign-state
     * observer.
     */
    private void handleCreateOrderResult(boolean imeiValid) {
        Logger.log(TAG, ": handleCreateOrderResult: handleCreateOrderResult = " + imeiValid);
        if (imeiValid) {
            GcPreferenceStore.getInstance().setCreditShield(mIsCreditShieldSelected);
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_SELECTED.getValue());
            NachDocumentManager nachDocumentManager = NachDocumentManager.getInstance();
            SelectedDeviceInfo currentOrder = nachDocumentManager.getCurrentOrder();
            if(currentOrder != null) {
                WearablesSerialNumberVerificationFragment fragment = WearablesSerialNumberVerificationFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
            }
            else mLoanAgreementViewModel.commitOrderSign("","",false);


        }
    }

    /**
     * Reached only from the sign-state SUCCESS case, so the flow advances once the order sign
     * succeeds.
     */
    private void handleUpdateOrderUserSignoffResult(boolean imeiValid) {
        Logger.log(TAG, ": handleUpdateOrderUserSignoffResult: isSuccess = " + imeiValid);
        if (imeiValid) {
            FlowNavigator.getInstance().navigateToNext(((BaseActivity) getActivity()));
        }
    }

    /**
     * Attaches the observers that drive the rest of the flow. Without the order view model it
     * returns before attaching anything, and a missing loan view model still leaves the order
     * observer in place.
     */
    private void initData() {
        if (mIMEIVerificationViewModel == null) {
            return;
        }

        // The order observer is attached only when the LiveData has none yet, so a repeat call
        // doesn't register a second one.
        if (!mIMEIVerificationViewModel.getOrderUiStateLiveData().hasObservers())
            mIMEIVerificationViewModel.getOrderUiStateLiveData().observe(this, orderUiState -> {

                Logger.log(TAG, ": getOrderUIObservable:");
                if (orderUiState != null) {
                    Logger.log(TAG, ": getOrderUIObservable: status = " + orderUiState.getStatus());
                    switch (orderUiState.getStatus()) {
                        // Success and error both re-enable the submit button, while in-progress
                        // and idle only toggle the progress indicator.
                        case SUCCESS:
                            handleCreateOrderResult(true);
                            showProgress(false);
                            mSubmitPin.setEnabled(true);
                            break;

                        case ERROR:
                            showProgress(false);
                            showError(orderUiState.getError(), false);
                            mSubmitPin.setEnabled(true);
                            break;

                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case IDLE:
                            showProgress(false);
                            break;
                    }
                }
            });
        if (mLoanAgreementViewModel == null) {
            Logger.log(TAG, ": initData:failed");
            return;
        }

        // Unlike the order state, this sign-state observer is added each time initData runs. It
        // has no IDLE case, so that status leaves the progress indicator as it is.
        mLoanAgreementViewModel.getSignState().observe(this, orderUiState -> {
            Logger.log(TAG, ": getOrderUIObservable:");
            if (orderUiState != null) {
                Logger.log(TAG, ": getOrderUIObservable: status = " + orderUiState.getStatus());
                switch (orderUiState.getStatus()) {
                    case SUCCESS:
                        showProgress(false);
                        handleUpdateOrderUserSignoffResult(true);
                        break;

                    case ERROR:
                        showProgress(false);
                        showError(orderUiState.getError(), false);
                        break;

                    case IN_PROGRESS:
                        showProgress(true);
                        break;
                }
            }
        });
    }


    /**
     * Requires mSelectedOffer, mProductPosition and a valid mSKUPosition, because the SKU field is
     * pre-filled with list[mSKUPosition] and that slug is saved as the selected SKU id. For
     * example, with three finance products and a skuPosition of 1, the popup lists three slugs,
     * highlights the second, and the field shows it.
     */
    private void initView(View rootView) {
        mSkuView = rootView.findViewById(R.id.sku_view);
        mSkuView.setOnTouchListener(this);

        List<String> simpleListData = new ArrayList<>();
        // The SKU choices come from the product model at mProductPosition.
        for (FinanceProduct sku : mSelectedOffer.getProductModels().get(mProductPosition).getFinanceProducts()) {
            simpleListData.add(sku.getSlug());
        }

        list = new String[simpleListData.size()];
        simpleListData.toArray(list);

        listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,
                list));
        // The popup is modal and anchored to the SKU field; it is opened from onTouch.
        listPopupWindow.setAnchorView(mSkuView);
        listPopupWindow.setModal(true);
        listPopupWindow.setSelection(mSKUPosition);
        listPopupWindow.setOnItemClickListener(this);



        mSkuView.setError(null);
        mSkuView.setText(list[mSKUPosition]);
        GcPreferenceStore.getInstance().setSelectedSkuId(list[mSKUPosition]);

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.imei_verfication_screen);

        mSubmitPin = (Button) rootView.findViewById(R.id.submit_imei);
        mSubmitPin.setOnClickListener(this);

        mScanIMEI = (Button) rootView.findViewById(R.id.scan_imei_button);
        mScanIMEI.setOnClickListener(this);

        mEnterIMEIEdt = (EditText) rootView.findViewById(R.id.imei_manually_edt);
    }

    /**
     * Runs before initData in onCreateView, so both view models are reset before the observers
     * attach. A null order view model returns early, which also skips the loan view model reset.
     */
    private void resetData() {
        if (mIMEIVerificationViewModel == null) {
            Logger.log(TAG, ": resetData:failed");
            return;
        }

        mIMEIVerificationViewModel.reset();

        if (mLoanAgreementViewModel == null) {
            Logger.log(TAG, ": initData:failed");
            return;
        }
        mLoanAgreementViewModel.resetStates();
    }

    private void setIMEIAndCreateOrderViewModel(ImeiVerificationViewModel orderViewModel) {
        this.mIMEIVerificationViewModel = orderViewModel;
    }

    private void setLoanAgreementViewModel(LoanAgreementViewModel loanAgreementViewModel) {
        this.mLoanAgreementViewModel = loanAgreementViewModel;
    }

    private void setSelectedOffer(ProductFamily selectedOffer, int productPosition, int skuPosition,
                                  boolean isInsuranceSelected, boolean isCreditShieldSelected, boolean isGalaxyForeverSelected,
                                  boolean isLineOfCreditSelected, boolean isUpgradeBenefitSelected, AddOn selectedCarePlusAddOn) {
        mSelectedOffer = selectedOffer;
        mProductPosition = productPosition;
        mSKUPosition = skuPosition;
        mIsInsuranceSelected = isInsuranceSelected;
        mIsCreditShieldSelected = isCreditShieldSelected;
        mIsGalaxyForeverSelected = isGalaxyForeverSelected;
        mIsLineOfCreditSelected = isLineOfCreditSelected;
        mIsUpgradeBenefitSelected = isUpgradeBenefitSelected;
        mSelectedCarePlusAddOn = selectedCarePlusAddOn;
    }

    /**
     * Without camera permission it requests it under code 101 and keeps clss in mClss for
     * onRequestPermissionsResult; with permission it starts clss at once. Both paths use request
     * code 1, which onActivityResult checks.
     */
    public void launchActivity(Class<?> clss) {
        if (ColorResources.checkSelfPermission(getActivity(), permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            PermissionCompat.requestPermissions(getActivity(),
                    new String[]{permission.CAMERA}, 101);

            mClss = clss;
        } else {
            Intent intent = new Intent(getActivity(), clss);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; the scanned value comes from the "result"
        // extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            // An invalid or blank scan only triggers a toast; the field is set from the scan only
            // when the value is a valid IMEI.
            if (OfferUtils.isInvalidImei(result) || OfferUtils.isBlankString(result)) {
                // The echoed text is cut to MAX_CHAR characters, so a 35-character scan shows its
                // first 20 and an 8-character one shows all 8.
                int length = result.length() < MAX_CHAR ? result.length() : MAX_CHAR;
                String str = getString(R.string.invalid_imei, result.substring(0, length));
                Toast.makeText(getContext(), str, Toast.LENGTH_LONG).show();
            } else
                mEnterIMEIEdt.setText(result);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Submit starts validation and, if it passes, order creation; the scan button goes through the
     * camera permission check to the scanner activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_imei:
                attemptIMEIValidation();
                break;
            case R.id.scan_imei_button:
                launchActivity(SimpleScannerActivity.class);
                break;
        }
    }

    /**
     * Gets both view models from ViewModelFactory2 with the host activity before onCreateView's
     * resetData and initData use them. The host must be the enrollment activity, since it is cast
     * to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(2);
        setIMEIAndCreateOrderViewModel(ViewModelFactory2.getImeiVerificationViewModel(((BaseActivity) getActivity())));
        setLoanAgreementViewModel(ViewModelFactory2.getLoanAgreementViewModel((BaseActivity) getActivity()));
    }

    @Override
    public
    View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imei_validation_fragment, container, false);

        initView(view);
        resetData();
        initData();
        return view;
    }


    /**
     * Keeps mSKUPosition in step with the popup so that createNewOrder looks up add-ons on the
     * newly chosen SKU, and saves that slug as the selected SKU id.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
        mSKUPosition = position;
        String sku = list[mSKUPosition];
        GcPreferenceStore.getInstance().setSelectedSkuId(sku);
        mSkuView.setError(null);
        mSkuView.setText(sku);
        listPopupWindow.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {

        // Results for other request codes are ignored; 101 matches the request made in
        // launchActivity.
        if (requestCode != 101) {
            return;
        }

        // Received permission result for camera permission.
        // Check if the only required permission has been granted
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Camera permission has been granted, start new activity
            if (mClss != null) {
                Intent intent = new Intent(getActivity(), mClss);
                startActivityForResult(intent, 1);
            }

        } else {
            // Permission request was denied.
            Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The orientation lock and screen tracking run on every resume, not just the first.
        OfferUtils.lockOrientation(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * Opens the SKU popup when the touch is released and consumes that event; other actions return
     * false and are left to the field.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            listPopupWindow.show();
            return true;
        }
        return false;
    }
}
