/*
 * Shows one tab of a merchant's purchase list, loads it by the "position" argument, and lets the
 * user filter the list and resume or cancel a purchase. A tap may first open an OTP dialog. The
 * dialog's callbacks go to trustingSocialViewModel, and its observed results either restart the
 * dialog's resend timer or lead to startEnrollment. startEnrollment either asks viewModel to fetch
 * the purchase detail, or copies the purchase into GcPreferenceStore through populatePrefs and
 * opens the enrollment activity. handlePendingPurchaseState does the same copy-and-open step for
 * items arriving on the purchase UI observable. Most state the next screens need is written to the
 * GcPreferenceStore and NachDocumentManager singletons, not to the intent.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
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
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's row listener (select and cancel) and as the OTP dialog's listener (submit
 * and resend), so both send their callbacks into this fragment.
 */
public class ApplicationPendingFragment extends BaseFragment implements PurchaseAdapter.Listener, VerifyPurchaseOtpDialog.OtpListener {

    /**
     * Set in onPrepareOptionsMenu from the toolbar's search item; it is a second search input
     * alongside the layout's EditText.
     */
    public SearchView searchView;
    /**
     * Rebuilt in initView each time the view is created, while the fields below outlive view
     * recreation.
     */
    public PurchaseListViewModel viewModel;
    public PurchaseAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView, so handleResult and
     * removePurchase change what the adapter shows by mutating it in place and then notifying.
     */
    public List purchases = new ArrayList();
    public RecyclerView recyclerView;
    public TextView noPendingView;
    /**
     * Tab index from the "position" argument: 0 loads the default list, 1 loads the partner list,
     * 2 loads the pending list. loadData ignores any other value.
     */
    public int position;
    /**
     * Set once a list result or the empty partner case has been handled; initView checks it so
     * that recreating the view does not reload the list.
     */
    public boolean dataLoaded;
    /**
     * The row last tapped, kept so that the OTP callbacks and startEnrollment, which run later,
     * know which purchase they act on.
     */
    public PurchaseUIModelBase selectedPurchase;
    /**
     * Kept so that the OTP results can restart its resend timer and the verification success can
     * dismiss it.
     */
    public VerifyPurchaseOtpDialog verifyPurchaseDialog;
    public TrustingSocialViewModel trustingSocialViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called and can wire up the toolbar search view.
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A fragment built without newInstance has no arguments, so position keeps its default
            // 0 and the default list is loaded.
            position = bundle.getInt("position", 0);
        }
        // The cast assumes the host activity is a BaseActivity, which the factory needs.
        setTrustingSocialViewModel(ViewModelFactory2.provideTrustingSocialViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_app_pending, container, false);
        // initView must run first, because initData observes the viewModel that initView creates;
        // with a null viewModel initData does nothing.
        initView(rootView);
        initData();
        return rootView;
    }


    public void initView(View rootView) {
        // Two separate ResourceLiveData instances are passed, which back the two observables that
        // initData subscribes to.
        viewModel = new PurchaseListViewModel(RepositoryProvider.getPurchaseRepository(), new ResultMapper(), new ResourceLiveData(), new ResourceLiveData());
        noPendingView = rootView.findViewById(R.id.no_pending_list_view);
        adapter = new PurchaseAdapter(getActivity(), purchases, this);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        EditText search = rootView.findViewById(R.id.search_purchase);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously; the listener checks the adapter's item count
                // afterward instead of the count argument, and swaps the list for the empty-state
                // view when nothing matches.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.getItemCount() <= 0) {
                            recyclerView.setVisibility(View.GONE);
                            noPendingView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            noPendingView.setVisibility(View.GONE);
                        }

                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // An empty promoter code is treated as a lost session: the stored login flag and API keys
        // are cleared and the login screen is opened. The list loads later in onActivityResult,
        // not here.
        if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getPromoterCode())) {
            showToastMessage2("Please retry after login");
            GcPreferenceStore.getInstance().setAccountLoginDone(false);
            GcPreferenceStore.getInstance().setAccountApiKey("");
            GcPreferenceStore.getInstance().setAccountApiSecretKey("");
            Intent intent = new Intent(getActivity(), SamsungSureLoginActivity.class);
            intent.putExtra("isSessionExpired", "true");
            // The request code 1315 must match the check in onActivityResult, which reloads the
            // list after login.
            startActivityForResult(intent, 1315);
        } else if (!dataLoaded) {
            resetData();
            loadData();
        }

        if (trustingSocialViewModel != null) {
            // The hasObservers guards stop a second observer from being added each time initView
            // runs for the same fragment, since the view model comes from the activity-scoped
            // factory.
            if (!trustingSocialViewModel.getOtpResult().hasObservers()) {
                trustingSocialViewModel.getOtpResult().observe(this, resource -> handleOtpResult((ResourceState) resource));
            }
            if (!trustingSocialViewModel.getVerificationResult().hasObservers()) {
                trustingSocialViewModel.getVerificationResult().observe(this, resource -> handleVerificationState((ResourceState) resource));
            }
        }
    }

    /**
     * Reacts to the OTP request. On success the dialog's resend timer restarts and trust status 1
     * is stored; on error status 2 is stored and the error is shown.
     */
    private void handleOtpResult(ResourceState uiState) {
        Logger.debug("ApplicationPendingFragment", ": getPurchaseUIObservable:");
        if (uiState != null) {
            Logger.debug("ApplicationPendingFragment", ": getPurchaseUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showToastMessage(getResources().getString(R.string.otp_send_to_mobile));
                    // verifyPurchaseDialog is assigned in onPurchaseSelected before any OTP can be
                    // requested, so a success here assumes that assignment has already happened.
                    verifyPurchaseDialog.startResendTimer();
                    GcPreferenceStore.getInstance().setTrustSocialStatus(1);
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    GcPreferenceStore.getInstance().setTrustSocialStatus(2);
                    showError(uiState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Reacts to OTP verification. Success stores status 3, closes the dialog and continues into
     * startEnrollment with the selectedPurchase kept from the tap; error stores status 4 and shows
     * the error with the dialog left open.
     */
    public final void handleVerificationState(ResourceState uiState) {
        Logger.debug("ApplicationPendingFragment", ": getPurchaseUIObservable:");
        if (uiState != null) {
            Logger.debug("ApplicationPendingFragment", ": getPurchaseUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    GcPreferenceStore.getInstance().setTrustSocialStatus(3);
                    if (verifyPurchaseDialog != null) {
                        verifyPurchaseDialog.dismiss();
                    }
                    startEnrollment();
                    break;
                case ERROR:
                    GcPreferenceStore.getInstance().setTrustSocialStatus(4);
                    showProgress(false);
                    showError(uiState.getError(), false);
                    break;
            }
        }
    }

    public final void setTrustingSocialViewModel(TrustingSocialViewModel trustingSocialViewModel) {
        this.trustingSocialViewModel = trustingSocialViewModel;
    }

    /**
     * Chooses which list to fetch from position. Each fetch reports through the purchase list
     * observable to handlePurchaseListState.
     */
    public void loadData() {
        switch (position) {
            case 0:
                viewModel.loadDefaultList();
                break;

            case 1:
                // For tab 1 the partner list is fetched only when the promoter's partner type
                // matches this code; otherwise nothing is fetched and the tab goes straight to its
                // empty state as if loaded.
                if ("TVS".equals(GcPreferenceStore.getInstance().getNbfcPartnerTypePromoter())) {
                    viewModel.loadTvsList();
                } else {
                    dataLoaded = true;
                    handleResult(null);
                }
                break;
            case 2:
                viewModel.loadPendingList();
                break;
        }
    }

    /**
     * Subscribes the two result handlers with this fragment as lifecycle owner, so callbacks stop
     * once the fragment is destroyed.
     */
    private void initData() {
        if (viewModel == null) {
            return;
        }

        viewModel.getPurchaseUIObservable().observe(this, resource -> handlePendingPurchaseState((ResourceState) resource));
        viewModel.getPurchaseListObservable().observe(this, uiState -> handlePurchaseListState((ResourceState) uiState));

    }

    /**
     * A null or empty list leaves the previous rows in purchases untouched and only hides the
     * RecyclerView. A non-empty list replaces the rows in reverse order, e.g. [A, B, C] from the
     * server shows as C, B, A.
     */
    private void handleResult(List<PurchaseUIModelBase> purchaseList) {

        if (purchaseList == null || purchaseList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            // isShown is true only when this view and all its ancestors are visible, so the
            // visibility is set whenever the empty view is not on screen.
            if (!noPendingView.isShown()) {
                noPendingView.setVisibility(View.VISIBLE);
            }
        } else {
            // update the view
            recyclerView.setVisibility(View.VISIBLE);
            purchases.clear();


            // The reverse is done on the incoming list itself before copying, so the caller's list
            // is left reversed too.
            Collections.reverse(purchaseList);

            purchases.addAll(purchaseList);
            adapter.notifyDataSetChanged();

            if (noPendingView.isShown()) {
                noPendingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles list fetches from loadData. dataLoaded becomes true only on success, so after an
     * error the next initView tries again.
     */
    public final void handlePurchaseListState(ResourceState uiState) {
        if (uiState != null) {
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    dataLoaded = true;
                    handleResult((List<PurchaseUIModelBase>) uiState.getData());
                    showProgress(false);
                    break;
                case ERROR:
                    showError(uiState.getError(),true);
                    showProgress(false);
                    break;
            }
        }
    }

    /**
     * Any loan or installment offer blocks the tap with the store dialog and returns true so
     * callers stop. The purchase state code read first is not used in the decision.
     */
    private boolean checkPlayStoreRequired() {
        GcPreferenceStore.getInstance().getPurchaseStateCode();
        if (OfferUtils.isLoanOffer() || OfferUtils.isInstallmentOffer()) {
            showPlayStoreDialog();
            return true;
        }
        return false;
    }

    /**
     * Dismisses an earlier copy found by the same tag before showing a fresh non-cancelable one,
     * so repeated taps do not pile up dialogs.
     */
    public void showPlayStoreDialog() {
        PlayStoreDialogFragment dialogFragment =
                (PlayStoreDialogFragment) getFragmentManager().findFragmentByTag("play store dialog");
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogFragment = PlayStoreDialogFragment.newInstance();
        dialogFragment.setCancelable(false);
        dialogFragment.show(getFragmentManager(), "play store dialog");
    }

    /**
     * Clears the view model's cached purchases and resets the OTP view model, so a reload after
     * login starts from a blank state; either step is skipped when its view model is null.
     */
    private void resetData() {
        if (viewModel == null) {
            return;
        }
        viewModel.clearPurchases();

        if (trustingSocialViewModel == null) {
            return;
        }
        trustingSocialViewModel.reset();
    }

    /**
     * Adds the loan's downpayment, processing fee and VAT, e.g. 3000 + (200 + 36) = 3236. Returns
     * 0 when the offer has no loan.
     */
    public final BigDecimal getDownpaymentWithVat(Offer offer) {

        BigDecimal totalDownpayment = null;


        Loan loan = offer.loan();

        if (loan != null) {

            // The try only covers reading the downpayment; when it is null, totalDownpayment stays
            // null into the addition below.
            if (loan.downpayment() != null) {
                try {
                    totalDownpayment = loan.downpayment();
                } catch (NumberFormatException e) {
                    Logger.error("ApplicationPendingFragment", e.getMessage());
                }
            }

            Float processingFee = loan.processingFee();

            // Downpayment plus processing fee plus VAT
            totalDownpayment = totalDownpayment.add(new BigDecimal(processingFee).add(new BigDecimal(loan.vat())));

            return totalDownpayment;
        }

        return new BigDecimal(0);

    }


    /**
     * Returns the loan's downpayment alone, or 0 when there is no loan or no downpayment.
     */
    public final BigDecimal getDownpaymentOnly(Offer offer) {

        BigDecimal totalDownpayment = BigDecimal.valueOf(0);

        Loan loan = offer.loan();

        if (loan != null) {

            if (loan.downpayment() != null) {
                try {
                    totalDownpayment = loan.downpayment();
                } catch (NumberFormatException e) {
                    Logger.error("ApplicationPendingFragment", e.getMessage());
                }
            }

        }

        return totalDownpayment;
    }

    /**
     * Downpayment plus processing fee, e.g. 3000 + 200 = 3200. The fee counts as 0 when the
     * partner code is the one named below or when the loan has no fee. Returns 0 when the offer
     * has no loan.
     */
    private BigDecimal getDownpaymentWithFee(Offer offer) {

        BigDecimal totalDownpayment = null;
        Loan loan = offer.loan();

        if (loan != null) {

            if (loan.downpayment() != null) {
                try {
                    totalDownpayment = loan.downpayment();
                } catch (NumberFormatException e) {
                    Logger.error("ApplicationPendingFragment", e.getMessage());
                }
            }


            // Processing fee is not added for TVS
            Float processingFee = 0.0f;
            // The partner code comes from NachDocumentManager here, while startEnrollment and
            // onCancelClicked store the purchase's partner type in GcPreferenceStore first.
            if (!"TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                Float loanProcessingFee = loan.processingFee();
                if (loanProcessingFee != null) {
                    processingFee = loanProcessingFee;
                }
            }
            return totalDownpayment.add(new BigDecimal(processingFee));
        }

        return new BigDecimal(0);
    }

    /**
     * Returns the offer's selling price as a float, or 0.0 when the offer or its price is null.
     */
    public final Float getSellingPrice(Offer offer) {

        Float sellingPrice = 0.0f;

        if (offer != null) {
            // Set selling price
            if (offer.sellingPrice() != null) {
                try {
                    sellingPrice = offer.sellingPrice().floatValue();
                } catch (NumberFormatException e) {
                    // keep the default price
                }
            }
        }
        return sellingPrice;

    }

    /**
     * Handles a purchase detail result. The first list item is treated as the chosen purchase: its
     * pickup flag is stored, populatePrefs copies it into the stores, and the enrollment activity
     * is opened while this host activity finishes.
     */
    private void handlePendingPurchaseState(ResourceState uiState) {
        if (uiState != null) {
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    List<PurchaseUIModelBase> purchases = (List<PurchaseUIModelBase>) uiState.getData();
                    PurchaseUIModelBase selectedPurchase = purchases.get(0);
                    // A null flag value counts as 0, so no status flag, including pickup done, is
                    // seen as set.
                    long flagValue = selectedPurchase.getFlagValue() != null ? selectedPurchase.getFlagValue() : 0L;
                    boolean pickupDone = StatusFlags.hasFlag(flagValue, StatusFlags.StatusFlag.PICKUP_DONE);
                    GcPreferenceStore.getInstance().setPickupDoneFlag(pickupDone);

                    // A false result (null model, or the claim period not yet started) stops here
                    // before any activity is opened; populatePrefs has already shown any message.
                    if (!populatePrefs(selectedPurchase, false))
                        return;

                    if (BuildFlags.enableEnrollmentGate) {
                        // Turned on only under this build flag, before the enrollment activity
                        // starts and reads the manager.
                        NachDocumentManager.getInstance().isEnabled = true;
                    }
                    Intent intent = new Intent(getActivity(), SamsungSureCustomerEnrollmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("pending_sell_item", true);
                    bundle.putString("pending_sell_item_state", selectedPurchase.getState());
                    // Both extras carry the same current state, so the enrollment screen starts
                    // with the previous state equal to the current one.
                    bundle.putString("pending_sell_item_pre_state", selectedPurchase.getState());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().finish();
                    showProgress(false);
                    break;
                case ERROR:
                    // A RetryResponseException shows the fixed KYC-not-completed message and title
                    // instead of the error's own text.
                    if (uiState.getError() instanceof RetryResponseException) {
                        String message = getResources().getString(R.string.kyc_status_not_completed_for_pending);
                        String title = getResources().getString(R.string.kyc_status_title);
                        showError(title, message, false);
                    } else {
                        showError(uiState.getError(), false);
                    }
                    showProgress(false);
                    break;
            }
        }
    }

    //region Population
    private boolean populatePrefs(PurchaseUIModelBase selectedPurchaseUIModel, boolean isFromPurchaseListLoading) {

        if (selectedPurchaseUIModel == null || GcPreferenceStore.getInstance() == null) {
            return false;
        }


        // The state code is written only when not called during list loading; both callers here
        // pass false, so it is always written.
        if (!isFromPurchaseListLoading) {
            String state = selectedPurchaseUIModel.getState();
            GcPreferenceStore.getInstance().setPurchaseStateCode(state);
        }

        User user = selectedPurchaseUIModel.getUser();
        if (user != null) {
            String mobileNumber = user.mobileNumber();
            if (!TextUtils.isEmpty(mobileNumber)) {
                GcPreferenceStore.getInstance().setMobileNumber(mobileNumber);
            }

            String DOB = user.DOB();
            if (!TextUtils.isEmpty(DOB)) {
                // A date that cannot be parsed leaves the stored DOB as it was; a parsed one is
                // stored in the manager's IST format.
                Calendar dobCal = OfferUtils.parseCalendar(DOB);

                if (dobCal != null && dobCal.getTime() != null) {
                    Date dob = dobCal.getTime();
                    GcPreferenceStore.getInstance().setDob(NachDocumentManager.getInstance().formatIstDate(dob));
                }
            }

            GcPreferenceStore.getInstance().setEmail(user.emailId());
            GcPreferenceStore.getInstance().setCustomerName(user.firstName());
            GcPreferenceStore.getInstance().setCustomerLastName(user.lastName());
            GcPreferenceStore.getInstance().setWhatsappOptIn(user.whatsapp_opt_in() != null && user.whatsapp_opt_in() ? true : false);
            GcPreferenceStore.getInstance().setPlaceOfBirth(user.placeOfBirth());

            // F maps to "female", M to "male", and any other value, null included, to "other".
            if (user.gender() == User.GenderEnum.F)
                GcPreferenceStore.getInstance().setGender("female");
            else if (user.gender() == User.GenderEnum.M)
                GcPreferenceStore.getInstance().setGender("male");
            else
                GcPreferenceStore.getInstance().setGender("other");

            if (user.alternateNumber() != null && !user.alternateNumber().isEmpty())
                GcPreferenceStore.getInstance().setAlternateMobileNumber(user.alternateNumber());

            String pan = user.PAN(), aadhaar = user.aadhaarId(), drivingLicense = user.DL(), votersID = user.voterId();


            // Only one identity document is stored, picked by priority: PAN, then Aadhaar, then
            // driving licence, then voter ID. If all are empty the earlier stored type and number
            // stay.
            if (!TextUtils.isEmpty(pan)) {
                GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.PAN.getValue());
                GcPreferenceStore.getInstance().setCommonIdentitycardNumber(pan);
            } else if (!TextUtils.isEmpty(aadhaar)) {
                GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.AADHAAR.getValue());
                GcPreferenceStore.getInstance().setCommonIdentitycardNumber(aadhaar);
            } else if (!TextUtils.isEmpty(drivingLicense)) {
                GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.DRIVINGLICENSE.getValue());
                GcPreferenceStore.getInstance().setCommonIdentitycardNumber(drivingLicense);
            } else if (!TextUtils.isEmpty(votersID)) {
                GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.VOTERID.getValue());
                GcPreferenceStore.getInstance().setCommonIdentitycardNumber(votersID);
            }
        }

        if (selectedPurchaseUIModel.getBank() != null) {

            Bank bank = selectedPurchaseUIModel.getBank();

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


        if (selectedPurchaseUIModel.getAddress() != null) {
            Address address = selectedPurchaseUIModel.getAddress();

            GcPreferenceStore.getInstance().setAddress(address.streetAddress());
            GcPreferenceStore.getInstance().setLandmark(address.landmark());
            GcPreferenceStore.getInstance().setCity(address.city());
            GcPreferenceStore.getInstance().setState(address.state());
            // String.valueOf turns a null pin into the text "null" rather than leaving the field
            // empty.
            GcPreferenceStore.getInstance().setPostalcode(String.valueOf(address.pin()));
        }


        Offer selectedOffer = selectedPurchaseUIModel.getOffer();
        if (selectedOffer != null) {

            //List Of Addons
            List<AddOn> addons = selectedOffer.addons();
            BigDecimal totalDowmpayment;

            // The build flags choose one downpayment formula in this order: with VAT, then
            // downpayment alone, else with the processing fee.
            if (BuildFlags.useVatDownpayment) {
                totalDowmpayment = getDownpaymentWithVat(selectedOffer);
            } else if (BuildFlags.useDownpaymentOnly) {
                totalDowmpayment = getDownpaymentOnly(selectedOffer);
            } else {
                totalDowmpayment = getDownpaymentWithFee(selectedOffer);
            }

            Float totalDeviceLoan = selectedOffer.sellingPrice().floatValue();

            // Add-on downpayments and prices are folded in only when this flag is off. Example:
            // downpayment 3200 and device 20000 with one add-on (downpayment 500, price 1000) give
            // 3700 and 21000.
            if (!BuildFlags.addOnDownpaymentEnabled) {
                // Add each addon's downpayment and price
                if (addons != null && addons.size() > 0) {
                    for (AddOn addon : addons) {
                        float addonDownPayment = addon.downpayment() != null ? addon.downpayment().floatValue() : 0;
                        totalDowmpayment = totalDowmpayment.add(new BigDecimal(addonDownPayment));
                        totalDeviceLoan = totalDeviceLoan + addon.price();
                    }
                }
            }
            AddOn extendedAddOn = OfferUtils.findUpgradeAddOn(addons);
            if (extendedAddOn != null) {
                GcPreferenceStore.getInstance().setIsUpgradeAddonPresent(true);
            }
            AddOn standaloneAddOn = OfferUtils.findStandaloneAddOn(addons);
            AddOn serviceAddon = OfferUtils.findWearableAddOn(addons);
            // A missing processing fee counts as 0 here and in the stored fee amount below.
            Float processingFeeAmount = selectedOffer.loan().processingFee() != null ? selectedOffer.loan().processingFee() : 0;
            // setting deviceLoan or totalLoan
            if (standaloneAddOn != null || serviceAddon != null) {
                GcPreferenceStore.getInstance().setPurchaseTotalLoanAmount("");
            } else {
                Integer totalLoanAmount = (int) (totalDeviceLoan - totalDowmpayment.floatValue() + processingFeeAmount);
                GcPreferenceStore.getInstance().setPurchaseTotalLoanAmount(totalLoanAmount.toString());
            }
            if (serviceAddon != null) {
                GcPreferenceStore.getInstance().setIsWearableAddonPresent(true);
            }
            AddOn creditShieldPersent = OfferUtils.findCreditShieldAddOn(addons);
            if (creditShieldPersent != null) {
                GcPreferenceStore.getInstance().setCreditShield(true);
            }
            GcPreferenceStore.getInstance().setProcessingFeeAmount(processingFeeAmount.toString());
            GcPreferenceStore.getInstance().setDownPaymentAmount(totalDowmpayment.toString());
            // The stored device amount is the bare selling price, without the add-on prices added
            // above.
            GcPreferenceStore.getInstance().setPurchaseTotalDeviceAmount(getSellingPrice(selectedOffer).toString());

        }

        Map<String, String> demographics = selectedPurchaseUIModel.getDemographics();

        // For purchases with the sensitive flags the initial device name comes from the offer SKU.
        // Otherwise the demographics are normalized into the manager's custom fields and the name
        // is read back from the INITIAL_DEVICE_MODEL key, when present.
        if (NachDocumentManager.hasSensitiveFlags(selectedPurchaseUIModel.getFlagValue())) {
            if (selectedOffer != null) {
                GcPreferenceStore.getInstance().setInitialSelectedDeviceName(selectedOffer.sku());
            }
        } else if (demographics != null && !demographics.isEmpty()) {
            HashMap updatedCustomFields =
                    NachDocumentManager.getInstance().normalizeEmploymentMap(demographics);
            NachDocumentManager.getInstance().setCustomFields(updatedCustomFields);

            String initialDeviceModelCustomField = (String) NachDocumentManager.getInstance().getCustomFields().get("" + QuestionKey.INITIAL_DEVICE_MODEL.getKey());
            if (!TextUtils.isEmpty(initialDeviceModelCustomField)) {
                GcPreferenceStore.getInstance().setInitialSelectedDeviceName(initialDeviceModelCustomField);
            }
        }

        Boolean updateAddressRequired = selectedPurchaseUIModel.getUpdateAddressRequired();
        if (updateAddressRequired != null) {
            // Stored only when the purchase reports a value, so a null keeps the manager's earlier
            // setting.
            NachDocumentManager.getInstance().setSubmitted(updateAddressRequired);
        }

        // A completed credit step is recorded as trust status 3, the same value a successful OTP
        // verification stores.
        if (selectedPurchaseUIModel.getCreditUpDone()) {
            GcPreferenceStore.getInstance().setTrustSocialStatus(3);
        }

        // The purchase type code is mapped first to an OfferIdType, then through
        // offerIdTypePurchases to a PurchaseType, whose enum name is stored.
        String selectedPurchaseType = ((PurchaseType) PurchaseOfferMappings.offerIdTypePurchases.get(OfferIdType.fromValue(selectedPurchaseUIModel.getPurchaseType()))).name();
        GcPreferenceStore.getInstance().setPurchaseTypeCode(selectedPurchaseType);
        GcPreferenceStore.getInstance().setSkipNachPurchase(selectedPurchaseUIModel.getSkipNach());
        GcPreferenceStore.getInstance().setCurrentPurchaseId(selectedPurchaseUIModel.getPurchaseId());
        GcPreferenceStore.getInstance().setCurrentOrderId(selectedPurchaseUIModel.getOrderId());
        GcPreferenceStore.getInstance().setCurrentProspectId(selectedPurchaseUIModel.getContactId());
        if (null != selectedPurchaseUIModel.getOffer() && selectedPurchaseUIModel.getOffer().model() != null)
            GcPreferenceStore.getInstance().setDeviceModelCode(selectedPurchaseUIModel.getOffer().model());
        // Under this flag the employment type is stored from demographics, and "SAJU" becomes
        // "SAJU2" when haveBankAcct is "false", matched without regard to case.
        if (BuildFlags.enableSajuCheck) {
            if (selectedPurchaseUIModel.getOffer() != null) {
                if (selectedPurchaseUIModel.getDemographics() != null) {
                    String employmentType = (String) selectedPurchaseUIModel.getDemographics().get("employmentType");
                    GcPreferenceStore.getInstance().setEmpType(employmentType);
                    String isBankAccountPresent = (String) selectedPurchaseUIModel.getDemographics().get("haveBankAcct");
                    if (employmentType.equalsIgnoreCase("SAJU") && isBankAccountPresent.equalsIgnoreCase("false")) {
                        GcPreferenceStore.getInstance().setEmpType("SAJU2");
                    }
                }
            }
        }
        // Device details, IMEI and the prebook check run only for purchases that already have an
        // order id.
        if (!TextUtils.isEmpty(selectedPurchaseUIModel.getOrderId())) {
            Offer offer = selectedPurchaseUIModel.getOffer();
            if (offer != null && offer.sku() != null) {
                GcPreferenceStore.getInstance().setSelectedSkuId(offer.sku());
                GcPreferenceStore.getInstance().setDeviceName(offer.name());
                GcPreferenceStore.getInstance().setDeviceImageUrl(offer.imageUrl());
                System.out.println("imageURL" + GcPreferenceStore.getInstance().getDeviceImageUrl());
                GcPreferenceStore.getInstance().setDeviceDescription(OfferUtils.sanitizeDescription(NachDocumentManager.getInstance().getItemDetailList(offer.description())));
            }
            // A null IMEI is stored as an empty string so later readers get a non-null value.
            GcPreferenceStore.getInstance().setSelectedImeiOrSerial(selectedPurchaseUIModel.getSelectedImei() != null ? selectedPurchaseUIModel.getSelectedImei() : "");

            if (NachDocumentManager.getInstance().rawText != null) {

                Calendar deeplinkDateCalendar = OfferUtils.parseCalendar(NachDocumentManager.getInstance().rawText);
                Date deeplinkDate = deeplinkDateCalendar.getTime();
                // The prebook rules apply only when the manager's configured date comes after the
                // date parsed from its rawText.
                boolean isConfigDateValid = NachDocumentManager.getInstance().isConfigDateAfter(deeplinkDate);
                if (isConfigDateValid) {
                    // With that status flag set the prebook claim has not opened: the user sees
                    // the end date from preferences, the manager state is reset, and false tells
                    // the caller not to open enrollment.
                    if (selectedPurchaseUIModel.getFlagValue() != null && NachDocumentManager.getInstance().hasFlag(selectedPurchaseUIModel.getFlagValue(), 4194304) == true) {

                        GcPreferenceStore.getInstance().setIsPrebookSelected(true);

                        // Claim period has not started yet
                        String proposedDate = GcPreferenceStore.getInstance().getPreBookEndDate();
                        String claimMessage = String.format(getString(R.string.text_you_can_resume_the_purchase_to_claim_your_device_from), proposedDate);
                        String title = getString(R.string.text_claim_period_not_started);
                        showError(title, claimMessage, false);
                        NachDocumentManager.getInstance().resetState();
                        return false;

                    } else {
                        // Without the flag, the purchase counts as prebooked when the stored
                        // prebook list contains the device model code set earlier in this method.
                        if (GcPreferenceStore.getInstance().getPreBook().contains(GcPreferenceStore.getInstance().getDeviceModelCode())) {
                            GcPreferenceStore.getInstance().setIsPrebookSelected(true);
                        }
                    }
                }
            }
        }

        // Set just before navigation so the next screens know the purchase was resumed from this
        // list.
        GcPreferenceStore.getInstance().setIsResumedFromPendingList(true);

        FlowNavigator.Flow step;

        // Purchases with the sensitive flags are marked O2O and resolved with resolveO2oStep,
        // others with resolveStep; both get the same PurchaseFullRes built from the model.
        if (NachDocumentManager.hasSensitiveFlags(selectedPurchaseUIModel.getFlagValue())) {
            GcPreferenceStore.getInstance().setStringPurchaseIsO2o(true);
            step = FlowNavigator.getInstance().resolveO2oStep(PurchaseFullRes.builder().nbfcTag(NachDocumentManager.toNbfcTag(NachDocumentManager.getInstance().getNbfcCode()))
                    .stateValue(selectedPurchaseUIModel.getStateValue())
                    .flagValue(selectedPurchaseUIModel.getFlagValue())
                    .data(PurchaseFullResData.builder().purchaseType(selectedPurchaseUIModel.getPurchaseType()).build())
                    .offer(selectedPurchaseUIModel.getOffer())
                    .user(selectedPurchaseUIModel.getUser())
                    .address(selectedPurchaseUIModel.getAddress())
                    .bank(selectedPurchaseUIModel.getBank())
                    .demographics(selectedPurchaseUIModel.getDemographics())
                    .purchaseId(selectedPurchaseUIModel.getPurchaseId())
                    .build());
        } else {
            GcPreferenceStore.getInstance().setStringPurchaseIsO2o(false);
            step = FlowNavigator.getInstance().resolveStep(PurchaseFullRes.builder().nbfcTag(NachDocumentManager.toNbfcTag(NachDocumentManager.getInstance().getNbfcCode()))
                    .stateValue(selectedPurchaseUIModel.getStateValue())
                    .flagValue(selectedPurchaseUIModel.getFlagValue())
                    .data(PurchaseFullResData.builder().purchaseType(selectedPurchaseUIModel.getPurchaseType()).build())
                    .offer(selectedPurchaseUIModel.getOffer())
                    .user(selectedPurchaseUIModel.getUser())
                    .address(selectedPurchaseUIModel.getAddress())
                    .bank(selectedPurchaseUIModel.getBank())
                    .demographics(selectedPurchaseUIModel.getDemographics())
                    .purchaseId(selectedPurchaseUIModel.getPurchaseId())
                    .build());
        }

        // Navigation is posted from inside populatePrefs, before the caller starts the enrollment
        // activity.
        FlowNavigator.getInstance().navigate(new FlowNavigator.NavigationEvent(step));
        return true;
    }

    /**
     * A lighter copy for the cancel path: contact details and the purchase and order ids are
     * stored, without the offer, address, bank or flow navigation. Returns false only for a null
     * model.
     */
    public final boolean populateUserDetails(PurchaseUIModelBase selectedPurchaseUIModel) {
        if (selectedPurchaseUIModel == null || GcPreferenceStore.getInstance() == null) {
            return false;
        }

        User user = selectedPurchaseUIModel.getUser();
        if (user != null) {
            String mobileNumber = user.mobileNumber();
            if (!TextUtils.isEmpty(mobileNumber)) {
                GcPreferenceStore.getInstance().setMobileNumber(mobileNumber);
            }
            GcPreferenceStore.getInstance().setEmail(user.emailId());
            GcPreferenceStore.getInstance().setCustomerName(user.firstName());
            GcPreferenceStore.getInstance().setCustomerLastName(user.lastName());
            GcPreferenceStore.getInstance().setPlaceOfBirth(user.placeOfBirth());
            GcPreferenceStore.getInstance().setWhatsappOptIn(user.whatsapp_opt_in() != null && user.whatsapp_opt_in() ? true : false);
        }

        GcPreferenceStore.getInstance().setCurrentPurchaseId(selectedPurchaseUIModel.getPurchaseId());
        GcPreferenceStore.getInstance().setCurrentOrderId(selectedPurchaseUIModel.getOrderId());

        return true;
    }
    // endregion

    private void startEnrollment() {
        // Manager state left by an earlier purchase is reset only when a current purchase id is
        // already stored.
        if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getCurrentPurchaseId())) {
            NachDocumentManager.getInstance().resetState();
        }
        String purchaseState = null;
        boolean profileDone = true;
        // The purchase's own partner tag wins; without it the promoter's partner type is used.
        GcPreferenceStore.getInstance().setNbfcPartnerType(selectedPurchase.getNbfcTag() != null ?
                selectedPurchase.getNbfcTag().name() : GcPreferenceStore.getInstance().getNbfcPartnerTypePromoter());

        boolean isTvs = "TVS".equals(NachDocumentManager.getInstance().getNbfcCode());
        boolean profileStepDone = FlowNavigator.getInstance().isProfileDone(selectedPurchase.getState());
        boolean document = FlowNavigator.getInstance().isOtherDocumentState(selectedPurchase.getState());

        // TVS FLOW -
        if (isTvs) {

            // For the partner code checked above, completed purchases and disputes that cannot be
            // resolved stop here with a toast and no navigation.
            if (FlowNavigator.getInstance().isPurchaseCompleted(selectedPurchase.getState(), selectedPurchase.getReason())) {
                showToastMessage2(getString(R.string.STATE_PURCHASE_COMPLETED));
                return;
            }

            if (FlowNavigator.getInstance().isDisputeState(selectedPurchase.getState()) &&
                    !FlowNavigator.getInstance().isDisputeResolvable(selectedPurchase.getReason())) {
                showToastMessage2("Please contact customer care to resolve the dispute");
                return;
            }

            // Store Reason further customer care Call -
            if (FlowNavigator.getInstance().isDisputeState(selectedPurchase.getState()) && !TextUtils.isEmpty(selectedPurchase.getReason())) {
                GcPreferenceStore.getInstance().setReason(selectedPurchase.getReason());
            }

            // profileDone follows the flow state only for this partner; other partners keep true
            // and always go to the detail fetch with state "novalidate".
            profileDone = profileStepDone;
            // A profile that is not done while in an other-document state marks the next KYC
            // screen as coming from the other-document path.
            if (!profileDone && document) {
                GcPreferenceStore.getInstance().setFromOtherDocumentKyc(true);
            }

        } else {
            purchaseState = "novalidate";
        }
        if (profileDone) {
            // Cached purchases are cleared before the fetch, so the detail result is not mixed
            // with old list rows.
            viewModel.clearPurchases();
            viewModel.fetchPurchaseDetail(selectedPurchase.getPurchaseId(), purchaseState);
        } else {
            if (populatePrefs(selectedPurchase, false)) {
                Intent intent = new Intent(getActivity(), SamsungSureCustomerEnrollmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("pending_sell_item", true);
                bundle.putString("pending_sell_item_state", selectedPurchase.getState());
                bundle.putString("pending_sell_item_pre_state", selectedPurchase.getState());
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().finish();
            }

        }

    }

    /**
     * Called by the OTP dialog. Stores the purchase id and submits the OTP for the customer's
     * trimmed mobile number; the outcome arrives in handleVerificationState.
     */
    @Override
    public void onOtpSubmitted(String otp) {

        if (selectedPurchase != null) {
            GcPreferenceStore.getInstance().setCurrentPurchaseId(selectedPurchase.getPurchaseId());
            String customerNumber = selectedPurchase.getUser().mobileNumber().trim();
            trustingSocialViewModel.submitOtp(customerNumber, otp);

        } else {
            Logger.debug("ApplicationPendingFragment", "Purchase getting issue");
        }
    }

    /**
     * Stores the tab index under "position", the key onCreate reads back.
     */
    public static ApplicationPendingFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        ApplicationPendingFragment fragment = new ApplicationPendingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /*
       * On Purchase Selected
       * */
    @Override
    public void onPurchaseSelected(PurchaseUIModelBase selectedPurchase) {
        // The store check runs before selectedPurchase is replaced, so a blocked tap leaves the
        // earlier selection in place.
        if (checkPlayStoreRequired()) {
            return;
        }
        this.selectedPurchase = selectedPurchase;

        // When any of these build flags is on, the tap goes through OTP verification first;
        // otherwise enrollment starts at once.
        if (BuildFlags.enableOtpVerification || BuildFlags.addOnDownpaymentEnabled || BuildFlags.useVatDownpayment || BuildFlags.useDownpaymentOnly || BuildFlags.enableVerifyPurchase) {
            VerifyPurchaseOtpDialog verifyPurchase = VerifyPurchaseOtpDialog.newInstance(ApplicationPendingFragment.this);
            verifyPurchaseDialog = verifyPurchase;
            Bundle bundle = new Bundle();
            //Add Data
            bundle.putString("CUSTOMER_MOBILE_NO", ("+" + selectedPurchase.getUser().mobileNumber()));
            bundle.putString("PURCHASE_ID", selectedPurchase.getPurchaseId());
            bundle.putString("CUSTOMER_NAME", (selectedPurchase.getUser().firstName() + " " + selectedPurchase.getUser().lastName()));
            // A purchase without an offer shows the fixed "Device not selected" text and an empty
            // image URL.
            bundle.putString("DEVICE_NAME", selectedPurchase.getOffer() == null ? "Device not selected" : selectedPurchase.getOffer().name());
            bundle.putString("DEVICE_URL", selectedPurchase.getOffer() == null ? "" : selectedPurchase.getOffer().imageUrl());
            verifyPurchaseDialog.setArguments(bundle);
            verifyPurchaseDialog.setCancelable(false);
            verifyPurchaseDialog.show(getFragmentManager(), "Verify Purchase");
        } else {
            startEnrollment();
        }


    }

    /**
     * Requests the OTP again for the selected purchase.
     */
    @Override
    public void onResendRequested() {
        if (selectedPurchase != null) {
            GcPreferenceStore.getInstance().setCurrentPurchaseId(selectedPurchase.getPurchaseId());
            trustingSocialViewModel.requestOtp(selectedPurchase.getUser().mobileNumber(), false, "", true);
        } else {
            Logger.debug("ApplicationPendingFragment", "Purchase getting issue");
        }
    }


    /**
     * Before the cancel dialog opens: the store check runs, old manager state is reset, the
     * partner type is stored, restricted states for one partner are refused, and the customer
     * details are copied.
     */
    @Override
    public void onCancelClicked(PurchaseUIModelBase selectedPurchase) {
        if (checkPlayStoreRequired()) {
            return;
        }

        if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getCurrentPurchaseId())) {
            NachDocumentManager.getInstance().resetState();
        }
        GcPreferenceStore.getInstance().setNbfcPartnerType(selectedPurchase.getNbfcTag() != null ?
                selectedPurchase.getNbfcTag().name() : GcPreferenceStore.getInstance().getNbfcPartnerTypePromoter());
        // The restriction applies only to that partner's code; other partners may cancel from any
        // state.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) &&
                FlowNavigator.getInstance().isCancelRestricted(selectedPurchase.getState())) {
            showToastMessage2(getString(R.string.ERROR_CANCEL_NOT_ALLOWED));
            return;
        }

        if (!populateUserDetails(selectedPurchase)) {
            return;
        }

        CancelLoanProcessDialog cancelLoanDialog = CancelLoanProcessDialog.newInstance();
        Bundle args = new Bundle();
        // The dialog is told this is a pending-list cancel and is given the purchase id under
        // "pending_request_position".
        args.putBoolean("request_type", false);
        args.putBoolean("pending_request_type", true);
        args.putString("pending_request_position", selectedPurchase.getPurchaseId());
        cancelLoanDialog.setArguments(args);
        // Shown through the host activity's framework fragment manager, not this fragment's
        // manager.
        cancelLoanDialog.show(getActivity().getFragmentManager(), "cancelLoan");
    }

    @Override
    public void handleCancel() {

    }

    /**
     * Removes only the first row whose id matches and stops at once, so the loop never goes on
     * after the removal. The adapter is notified even when no row matched.
     */
    public void removePurchase(String purchaseId) {
        int index = 0;
        for (PurchaseUIModelBase purchaseUIModel : (List<PurchaseUIModelBase>) purchases) {
            if (purchaseUIModel.getPurchaseId().equals(purchaseId)) {
                purchases.remove(index);
                break;
            }
            index++;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a long toast with the given message.
     *
     * @param message text to show
     */
    public void showToastMessage2(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both the hint and the typed text are set to white, and the text size to 20, on the
        // search view's inner EditText.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(ColorResources.getColor(AppContextHolder.getAppContext(), R.color.white));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(ColorResources.getColor(AppContextHolder.getAppContext(), R.color.white));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextSize(20);
        searchView.requestFocusFromTouch();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Mirrors the EditText filter in initView, so either input filters the same
                // adapter and toggles the same empty-state view.
                adapter.getFilter().filter(newText, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {

                        if (adapter.getItemCount() <= 0) {
                            recyclerView.setVisibility(View.GONE);
                            noPendingView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            noPendingView.setVisibility(View.GONE);
                        }
                    }
                });
                // Returning false lets the search view run its default handling as well.
                return false;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Reloads only when login left a promoter code; the result code is ignored, so a cancelled
        // login with a code still present reloads too.
        if (requestCode == 1315) {
            if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getPromoterCode())) {
                resetData();
                loadData();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
