/*
 * Shows a pending purchase's offer and customer details, copies that purchase into shared
 * preference state, and sends the user on to the next step. onCreate builds the view model and
 * subscribes to its purchase stream before setupViews starts a fetch for the purchase id held in
 * GcPreferenceStore. When a result arrives, its first item goes through savePurchaseDetails. That
 * method writes user, bank, address, offer amounts and ids into GcPreferenceStore and asks
 * FlowNavigator to navigate; populateOfferDetails then fills the screen. The continue button's
 * label, chosen from a promoter code comparison, later decides which activity onContinueClicked
 * opens.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.Loan;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.Bank;
import com.samsung.android.sure.merchant.domain.model.purchase.OfferIdType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.GcPreferenceStore;
import unnamed.PurchaseMapper;
import unnamed.RepositoryProvider;
import unnamed.Logger;
import unnamed.ResourceLiveData;
import unnamed.ProductDetailsBinding;
import unnamed.ErrorDialog;
import unnamed.FlowNavigator;
import unnamed.OfferUtils;
import unnamed.PurchaseFullMapper;
import unnamed.NachDocumentManager;
import unnamed.PurchaseOfferMappings;
import unnamed.ResourceState;
import unnamed.IdCardType;
import unnamed.RetryResponseException;
import unnamed.QuestionKey;
import unnamed.PurchaseDetailsViewModel;

public class ProductDetailsActivity extends BaseActivity {

    public static final String TAG = ProductDetailsActivity.class.getSimpleName();
    public ProductDetailsBinding binding;
    public PurchaseDetailsViewModel viewModel;
    /**
     * Set in savePurchaseDetails from the fetched purchase and passed on in onContinueClicked.
     */
    public String purchaseId;
    /**
     * Set in handlePurchaseState after a successful save; onContinueClicked sends it as both the
     * state and the pre-state extra.
     */
    public String purchaseState;
    public Long selectedOfferId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new PurchaseDetailsViewModel(
                RepositoryProvider.getPurchaseRepository(),
                RepositoryProvider.getPurchaseRepository(),
                new PurchaseFullMapper(),
                new ResourceLiveData(),
                new ResourceLiveData());
        // Subscribing before setupViews starts the fetch ensures the IN_PROGRESS and result states
        // reach handlePurchaseState; it must come after viewModel is assigned.
        observeViewModel();
        setupViews();
    }

    private void setupViews() {
        // Sets the preference flag named for O2O purchases to true each time this screen is set
        // up.
        GcPreferenceStore.getInstance().setStringPurchaseIsO2o(true);
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(getString(R.string.application_details));

        binding.btnContinue.setOnClickListener(this::onContinueClicked);
        // Clears any earlier state in the view model before the new fetch. The purchase id comes
        // from the preference store, not from the launching intent.
        viewModel.resetState();
        viewModel.fetchPurchase(GcPreferenceStore.getInstance().getCurrentPurchaseId(), "novalidate");
    }

    /**
     * Returns the loan downpayment plus the processing fee, each treated as zero when null, or
     * zero when the offer has no loan. The fee is left out when the current NBFC code equals the
     * literal compared below. Example: downpayment 2000 and fee 199 give 2199, or 2000 under that
     * NBFC code.
     */
    public final BigDecimal getUpfrontAmount(Offer offer) {
        BigDecimal upfrontAmount = new BigDecimal(0);
        BigDecimal processingFee = new BigDecimal(0);
        Loan loan = offer.loan();
        if (loan != null) {
            if (loan.downpayment() != null) {
                try {
                    upfrontAmount = loan.downpayment();
                } catch (NumberFormatException e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
            if (!"TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                Float fee = loan.processingFee();
                if (fee != null) {
                    try {
                        processingFee = new BigDecimal(fee);
                    } catch (NumberFormatException e) {
                        Logger.error(TAG, e.getMessage());
                    }
                }
            }
            return upfrontAmount.add(processingFee);
        } else {
            return new BigDecimal(0);
        }
    }

    /**
     * Never returns null: a null offer or a null selling price both yield zero, so callers can
     * format or add the result directly.
     */
    public final BigDecimal getSellingPrice(Offer offer) {
        BigDecimal sellingPrice = new BigDecimal(0);
        if (offer != null && offer.sellingPrice() != null) {
            try {
                sellingPrice = offer.sellingPrice();
            } catch (NumberFormatException e) {

            }

        } else {
            return new BigDecimal(0);
        }
        return sellingPrice;
    }

    /**
     * Fills the screen only when the purchase has an offer; otherwise the root view's visibility
     * is left untouched. The button first gets the selfie verification label. It switches to the
     * plain continue label only when the purchase's promoter code matches the logged-in promoter
     * code, ignoring case. A blank code keeps the selfie label. A different code opens an error
     * dialog naming the stored promoter code and leaves the selfie label in place.
     */
    public final void populateOfferDetails(PurchaseUIModelBase pojo) {
        if (pojo.getOffer() != null) {
            if (pojo.getFlagValue() != null) {
                selectedOfferId = pojo.getFlagValue();
            }
            binding.rootView.setVisibility(View.VISIBLE);
            binding.btnContinue.setText(getString(R.string.continue_with_selfie_verification));

            if (pojo.getPromoterCode() != null) {
                if (OfferUtils.isBlankString(pojo.getPromoterCode())) {
                    binding.btnContinue.setText(getString(R.string.continue_with_selfie_verification));
                } else if (pojo.getPromoterCode().equalsIgnoreCase(GcPreferenceStore.getInstance().getPromoterCode())) {

                    binding.btnContinue.setText(getString(R.string.continue_button));

                } else {
                    ErrorDialog.newInstance(String.format(getString(R.string.application_assigned_to_other_dealer),
                            GcPreferenceStore.getInstance().getPromoterCode()))
                            .show(getFragmentManager(), "cancel");

                }
            }

            ImageLoaderFactory.getSamsungSureImageLoader().loadImage(getApplicationContext(),
                    binding.deviceImage, pojo.getOffer().imageUrl(), R.drawable.sampletestdevice);

            binding.deviceName.setText(pojo.getOffer().name());
            // Uses getSellingPrice, so a missing price shows as 0 instead of failing.
            binding.totalprice.setText(String.format(getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), String.valueOf(getSellingPrice(pojo.getOffer()))));

            User user = pojo.getUser();
            if (user != null) {
                String firstName = user.firstName();
                String lastName = user.lastName();
                String name = firstName + " " + lastName;
                binding.customerName.setText(name);
            }

            // The phone number comes from the preference store, which savePurchaseDetails has just
            // updated from the user's mobile number when that number was non-empty.
            binding.phoneNumber.setText(GcPreferenceStore.getInstance().getMobileNumber());
        }
    }

    public final void observeViewModel() {
        viewModel.getPurchaseLiveData().observe(this, resourceState -> handlePurchaseState((ResourceState) resourceState));
    }

    /**
     * The target is chosen by comparing the button's displayed text with the continue_button
     * string. That text matches the continue label, which populateOfferDetails sets only for a
     * matching promoter code, and this path opens enrollment after writing the state and purchase
     * id back into preferences. Every other label opens selfie verification. Changing those label
     * strings therefore changes routing. finish() removes this screen from the back stack.
     */
    public final void onContinueClicked(View v) {
        Intent intent = new Intent(getApplicationContext(), SelfieVerificationActivity.class);
        if (binding.btnContinue.getText().toString().equalsIgnoreCase(getString(R.string.continue_button))) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(purchaseState);
            GcPreferenceStore.getInstance().setCurrentPurchaseId(purchaseId);
            intent = new Intent(getApplicationContext(), SamsungSureCustomerEnrollmentActivity.class);
        }
        Bundle b = new Bundle();
        b.putBoolean("pending_sell_item", true);
        b.putString("pending_sell_item_state", purchaseState);
        b.putString("pending_sell_item_pre_state", purchaseState);
        b.putString("purchase_id", purchaseId);
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

    /**
     * IN_PROGRESS shows the progress indicator, SUCCESS uses only the first item of a non-empty
     * list, and ERROR shows a KYC-specific dialog for RetryResponseException and the generic error
     * handling otherwise. A null state is ignored.
     */
    public final void handlePurchaseState(ResourceState<List> cs) {
        if (cs != null) {
            switch (cs.getStatus()) {
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    if (cs.getData() != null && !cs.getData().isEmpty()) {
                        PurchaseUIModelBase pojo = (PurchaseUIModelBase) cs.getData().get(0);
                        // savePurchaseDetails returns false only when the item or the preference
                        // store instance is null. This return also skips populateOfferDetails and
                        // the progress hide below.
                        if (!savePurchaseDetails(pojo, false)) {
                            return;
                        }
                        purchaseState = pojo.getState();
                        populateOfferDetails(pojo);

                    }
                    // An empty or null data list still counts as SUCCESS and only hides the
                    // progress indicator.
                    showProgress(this, false);
                    break;
                case ERROR:
                    Throwable error = cs.getError();
                    if (error instanceof RetryResponseException) {
                        String retryException = getResources().getString(R.string.kyc_status_not_completed_for_pending);
                        showErrorDialog(getResources().getString(R.string.kyc_status_title), retryException, false);
                    } else {
                        handleError(error, false);
                    }
                    showProgress(this, false);
                    break;
            }
        }
    }

    /**
     * Copies the purchase into GcPreferenceStore section by section, skipping each section whose
     * source object is null. It then rebuilds a PurchaseFullRes and lets FlowNavigator resolve and
     * navigate to the next step. Returns true once navigation is requested, and false without
     * writing anything when the item or the store instance is null.
     */
    public final boolean savePurchaseDetails(PurchaseUIModelBase pojo, boolean isNewImeiAdded) {
        if (pojo != null && GcPreferenceStore.getInstance() != null) {
            User user = pojo.getUser();
            if (user != null) {
                String mobile = user.mobileNumber();
                if (!TextUtils.isEmpty(mobile)) {
                    GcPreferenceStore.getInstance().setMobileNumber(mobile);
                }

                String dob = user.DOB();
                if (!TextUtils.isEmpty(dob)) {
                    // The raw date string is parsed and then reformatted through formatIstDate, so
                    // the stored date of birth is in that formatter's layout, not the server's.
                    Date dateOfBirth = OfferUtils.parseDate(dob).getTime();
                    GcPreferenceStore.getInstance().setDob(NachDocumentManager.getInstance().formatIstDate(dateOfBirth));
                }

                // Email and names are written without the emptiness checks applied to mobile
                // number and date of birth.
                GcPreferenceStore.getInstance().setEmail(user.emailId());
                GcPreferenceStore.getInstance().setCustomerName(user.firstName());
                GcPreferenceStore.getInstance().setCustomerLastName(user.lastName());

                User.GenderEnum gender = user.gender();
                // Any gender other than F, including null, is stored as "male".
                if (gender == User.GenderEnum.F) {
                    GcPreferenceStore.getInstance().setGender("female");
                } else {
                    GcPreferenceStore.getInstance().setGender("male");
                }
                if (user.alternateNumber() != null && !user.alternateNumber().isEmpty()) {
                    GcPreferenceStore.getInstance().setAlternateMobileNumber(user.alternateNumber());
                }

                String pan = user.PAN();
                String aadhar = user.aadhaarId();
                String drivingLicense = user.DL();
                String voterId = user.voterId();
                // Only the first non-empty ID is stored, in the order PAN, Aadhaar, driving
                // licence, voter ID. When all four are empty, the stored ID type and number are
                // not touched.
                if (!TextUtils.isEmpty(pan)) {
                    GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.PAN.getCode());
                    GcPreferenceStore.getInstance().setCommonIdentitycardNumber(pan);

                } else if (!TextUtils.isEmpty(aadhar)) {
                    GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.AADHAAR.getCode());
                    GcPreferenceStore.getInstance().setCommonIdentitycardNumber(aadhar);

                } else if (!TextUtils.isEmpty(drivingLicense)) {
                    GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.DRIVINGLICENSE.getCode());
                    GcPreferenceStore.getInstance().setCommonIdentitycardNumber(drivingLicense);

                } else if (!TextUtils.isEmpty(voterId)) {
                    GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.VOTERID.getCode());
                    GcPreferenceStore.getInstance().setCommonIdentitycardNumber(voterId);
                }
            }

            if (pojo.getBank() != null) {
                Bank bank = pojo.getBank();
                if (!TextUtils.isEmpty(bank.bankName())) {
                    GcPreferenceStore.getInstance().setBankName(bank.bankName());
                }
                if (!TextUtils.isEmpty(bank.accountNumber())) {
                    GcPreferenceStore.getInstance().setDisplayBankAccountNumber(bank.accountNumber());
                }
                if (!TextUtils.isEmpty(bank.IFSC())) {
                    GcPreferenceStore.getInstance().setBankIfscCode(bank.IFSC());
                }
            }

            Address address = pojo.getAddress();
            if (address != null) {
                GcPreferenceStore.getInstance().setAddress(address.streetAddress());
                GcPreferenceStore.getInstance().setLandmark(address.landmark());
                GcPreferenceStore.getInstance().setCity(address.city());
                GcPreferenceStore.getInstance().setState(address.state());
                GcPreferenceStore.getInstance().setPostalcode(String.valueOf(address.pin()));
            }

            if (pojo.getOffer() != null) {
                Offer offer = pojo.getOffer();
                List<AddOn> addons = offer.addons();
                // Example: selling price 20000, downpayment 2000 and fee 199 (outside the excluded
                // NBFC code) give totalDWAmount 2199. One add-on priced 1500 with downpayment 500
                // raises this to 2699 and totalDeviceAmount to 21500.
                BigDecimal totalDWAmount = getUpfrontAmount(offer);
                BigDecimal totalDeviceAmount = offer.sellingPrice();
                if (addons != null && addons.size() > 0) {
                    for (AddOn addon : addons) {
                        // A null add-on downpayment counts as 0. Both add-on values go through
                        // floatValue before becoming BigDecimal.
                        totalDWAmount = totalDWAmount.add(new BigDecimal(addon.downpayment() != null ? addon.downpayment().floatValue() : 0.0));
                        totalDeviceAmount = totalDeviceAmount.add(new BigDecimal(addon.price().floatValue()));
                    }
                }

                // These presence flags are only ever written as true in this method.
                if (OfferUtils.findUpgradeAddOn(offer.addons()) != null) {
                    GcPreferenceStore.getInstance().setIsUpgradeAddonPresent(true);
                }
                AddOn SimpleProtectAddOn = OfferUtils.findStandaloneAddOn(offer.addons());
                AddOn WearableAddon = OfferUtils.findWearableAddOn(offer.addons());
                // The loan amount is computed only when the offer has neither a standalone nor a
                // wearable add-on; otherwise an empty string is stored. Continuing the example:
                // 21500 - (2699 + 199) = 18602. toBigInteger drops any fractional part toward
                // zero.
                if (SimpleProtectAddOn == null && WearableAddon == null) {
                    float totalProcessingFee = offer.loan() != null && offer.loan().processingFee() != null ? offer.loan().processingFee() : 0;
                    BigInteger netLoanAmount = totalDeviceAmount.subtract(totalDWAmount.add(new BigDecimal(totalProcessingFee))).toBigInteger();
                    GcPreferenceStore.getInstance().setPurchaseTotalLoanAmount(netLoanAmount.toString());
                } else {
                    GcPreferenceStore.getInstance().setPurchaseTotalLoanAmount("");
                }
                if (WearableAddon != null) {
                    GcPreferenceStore.getInstance().setIsWearableAddonPresent(true);
                }

                if (OfferUtils.findCreditShieldAddOn(offer.addons()) != null) {
                    GcPreferenceStore.getInstance().setCreditShield(true);
                }
                // The stored down payment includes add-on downpayments, while the stored device
                // amount is only the offer's own selling price from getSellingPrice.
                GcPreferenceStore.getInstance().setDownPaymentAmount(totalDWAmount.toString());
                GcPreferenceStore.getInstance().setPurchaseTotalDeviceAmount(getSellingPrice(offer).toString());
            }

            String deviceName = "";
            if (pojo.getDemographics() != null && !pojo.getDemographics().isEmpty()) {
                // The demographics are normalized and kept in NachDocumentManager. The initial
                // device model is then read back from those custom fields; the + "" turns the key
                // into a String.
                HashMap<String, String> customFieldsMap = (HashMap<String, String>)
                        NachDocumentManager.getInstance().normalizeEmploymentMap(pojo.getDemographics());
                NachDocumentManager.getInstance().setCustomFields(customFieldsMap);
                deviceName = (String) NachDocumentManager.getInstance().getCustomFields().get(QuestionKey.INITIAL_DEVICE_MODEL.getKey() + "");
                if (!TextUtils.isEmpty(deviceName)) {
                    GcPreferenceStore.getInstance().setInitialSelectedDeviceName(deviceName);
                }
            }
            if (pojo.getUpdateAddressRequired() != null) {
                NachDocumentManager.getInstance().setSubmitted(pojo.getUpdateAddressRequired());
            }

            // The trust social status is set to 3 only when credit-up is reported done; otherwise
            // it is left unchanged.
            if (pojo.getCreditUpDone()) {
                GcPreferenceStore.getInstance().setTrustSocialStatus(3);
            }

            // The raw purchase type goes through OfferIdType and then the PurchaseOfferMappings
            // table to a PurchaseType, whose enum name is stored.
            GcPreferenceStore.getInstance().setPurchaseTypeCode(((PurchaseType) PurchaseOfferMappings.offerIdTypePurchases.get(OfferIdType.fromValue(pojo.getPurchaseType()))).name());
            GcPreferenceStore.getInstance().setSkipNachPurchase(pojo.getSkipNach());
            purchaseId = pojo.getPurchaseId();
            GcPreferenceStore.getInstance().setCurrentOrderId(pojo.getOrderId());
            GcPreferenceStore.getInstance().setCurrentProspectId(pojo.getContactId());

            // SKU, device name and selected IMEI are stored only when an order id exists. A
            // missing IMEI is stored as an empty string.
            if (!TextUtils.isEmpty(pojo.getOrderId())) {
                if (pojo.getOffer() != null) {
                    if (pojo.getOffer().sku() != null) {
                        GcPreferenceStore.getInstance().setSelectedSkuId(pojo.getOffer().sku());
                        GcPreferenceStore.getInstance().setDeviceName(pojo.getOffer().name());
                    }
                }
                GcPreferenceStore.getInstance().setSelectedImeiOrSerial(pojo.getSelectedImei() != null ? pojo.getSelectedImei() : "");
            }
            GcPreferenceStore.getInstance().setIsResumedFromPendingList(true);

            // Rebuilds a full purchase response from the UI model, tagged with the current NBFC,
            // as the input FlowNavigator uses to resolve the next step.
            PurchaseFullRes purchaseFullRes = PurchaseFullRes.builder()
                    .nbfcTag(NachDocumentManager.toNbfcTag(NachDocumentManager.getInstance().getNbfcCode()))
                    .stateValue(pojo.getStateValue())
                    .flagValue(pojo.getFlagValue())
                    .data(PurchaseFullResData.builder().purchaseType(pojo.getPurchaseType()).build())
                    .offer(pojo.getOffer())
                    .user(pojo.getUser())
                    .address(pojo.getAddress())
                    .bank(pojo.getBank())
                    .demographics(pojo.getDemographics())
                    .purchaseId(pojo.getPurchaseId()).build();

            FlowNavigator navigator = FlowNavigator.getInstance();

            PurchaseMapper purchaseFullResModel = navigator.resolveO2oStep(purchaseFullRes);

            // Navigation is requested here, before handlePurchaseState sets purchaseState and
            // fills the views.
            navigator.navigate(new FlowNavigator.NavigationEvent(purchaseFullResModel));

            return true;
        }
        return false;
    }
}
