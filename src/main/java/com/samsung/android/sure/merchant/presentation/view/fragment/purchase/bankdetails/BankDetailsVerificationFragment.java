/*
 * Collects and validates the customer's bank details for a purchase and submits them through a
 * bank details view model. The bank name autocomplete is filled from a bank list file, or from a
 * bundled CSV asset when that file is absent. The IFSC finder button fetches banks remotely, then
 * launches a picker activity whose result refills the IFSC and bank fields. The view model must be
 * created in onCreate before onCreateView resets it and attaches two observers. A success on the
 * purchase observer, or on the detail observer when the skip-NACH preference is set, moves the
 * flow on: to the credit shield nominee screen for TVS with credit shield enabled, otherwise to
 * the next step through FlowNavigator.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.findifsc.BankInfo;
import com.samsung.android.sure.merchant.domain.model.findifsc.BankListForIFSC;
import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPIFindIFSCActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.BankDetailsViewModel;
import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.IfscApiHelper;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.NachDocumentManager;
import unnamed.ViewModelFactory2;
import unnamed.FlowNavigator;

/**
 * Bank Details Verification fragment
 */
public class BankDetailsVerificationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "BankDetailsVerificationFragment";

    /**
     * These two fields are set only when the NBFC code is TVS; for other codes they stay null, and
     * attemptBankVerification reads them only inside the same TVS check.
     */
    private EditText mCustomerNameAsPerBank;
    private EditText mCustomerLastNameAsPerBank;
    private AutoCompleteTextView mBankName;
    private EditText mAccountNumber;
    private EditText mConfirmAccountNumber;
    private EditText mIFSCCode;

    private Button mVerifyButton = null;

    /**
     * Assigned in onCreate, which runs before onCreateView, so resetState and initData normally
     * find it non-null.
     */
    private BankDetailsViewModel mBankDetailsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.bank_detail_verify_fragment, container, false);
        initView(fragmentView);

        // Clears the view model's data before initData attaches observers; both steps depend on
        // the view model created in onCreate.
        resetState();

        initData();
        return fragmentView;
    }

    /**
     * Binds the form views, loads the bank list into the autocomplete, and routes both the verify
     * button and the IFSC finder view to onClick.
     */
    private void initView(View fragmentView) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.bank_details_screen);

        View bank_customer_name_view = fragmentView.findViewById(R.id.bank_customer_name_view);
        // The name-as-per-bank section is shown and focused only for the TVS NBFC code; for any
        // other code its fields are never looked up.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            bank_customer_name_view.setVisibility(View.VISIBLE);
            mCustomerNameAsPerBank = fragmentView.findViewById(R.id.customer_first_name);
            mCustomerLastNameAsPerBank = fragmentView.findViewById(R.id.customer_last_name);
            mCustomerNameAsPerBank.requestFocus();
        }
        mBankName = fragmentView.findViewById(R.id.bank_name_view);
        // Runs after mBankName is bound because getBankName installs its adapter on that view;
        // isValidBankName later checks typed text against this adapter.
        getBankName();
        mAccountNumber = fragmentView.findViewById(R.id.account_number_view);
        mConfirmAccountNumber = fragmentView.findViewById(R.id.confirm_account_number_view);
        mIFSCCode = fragmentView.findViewById(R.id.ifsc_code_view);

        mVerifyButton = fragmentView.findViewById(R.id.verify_bank_button);
        mVerifyButton.setOnClickListener(this);
        mBankName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        initMockValues();

        //Register click event for IFSC finder view
        fragmentView.findViewById(R.id.find_ifsc_view).setOnClickListener(this);
    }

    private void initMockValues() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(3);

        // The hosting activity must be a BaseActivity here and a
        // SamsungSureCustomerEnrollmentActivity just above, or the casts throw ClassCastException.
        setBankDetailsViewModel(ViewModelFactory2.createBankDetailsViewModel((BaseActivity) getActivity()));
    }

    private void setBankDetailsViewModel(BankDetailsViewModel bankDetailsViewModel) {
        mBankDetailsViewModel = bankDetailsViewModel;
    }

    /**
     * Attaches the two status observers, tied to this fragment's lifecycle; if there is no view
     * model it only logs.
     */
    private void initData() {
        if (mBankDetailsViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // The hasObservers checks stop a second observer being added when the view model already
        // has one, for example when the view is created again.
        if (!mBankDetailsViewModel.getPurchaseUIObservable().hasObservers()) {
            mBankDetailsViewModel.getPurchaseUIObservable().observe(this, this::onPurchaseUiState);
        }
        if (!mBankDetailsViewModel.getPurchaseDetailUIObservable().hasObservers()) {
            mBankDetailsViewModel.getPurchaseDetailUIObservable().observe(this, this::onPurchaseDetailState);
        }
    }

    /**
     * Maps the submission status to the screen: IN_PROGRESS shows progress, SUCCESS advances the
     * flow and hides progress, and ERROR hides progress and shows the error. A null state is
     * ignored.
     */
    private void onPurchaseUiState(final ResourceState resourceState) {
        Logger.info(TAG, ": getPurchaseUIObservable:");

        if (resourceState == null) {
            return;
        }

        Logger.info(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());

        switch (resourceState.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS: {
                handleupdatBankDetailsResult(true);
                showProgress(false);
                break;
            }
            case ERROR:
                showProgress(false);
                showError(resourceState.getError(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Handles status the same way as onPurchaseUiState, except that SUCCESS advances the flow only
     * when the skip-NACH preference is set, after a toast; otherwise it just hides progress.
     */
    private void onPurchaseDetailState(final ResourceState resourceState) {
        Logger.info(TAG, ": getPurchaseDetailUIObservable:");
        if (resourceState == null) {
            return;
        }
        Logger.info(TAG, ": getPurchaseDetailUIObservable: status = " + resourceState.getStatus());

        switch (resourceState.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS: {
                if (GcPreferenceStore.getInstance().getSkipNachPurchase()) {
                    showToastMessage("Nach Details already available in system");
                    handleupdatBankDetailsResult(true);
                }
                showProgress(false);
                break;
            }
            case ERROR:
                showProgress(false);
                showError(resourceState.getError(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for false; both callers pass true.
     */
    private void handleupdatBankDetailsResult(boolean result) {
        Logger.info(TAG, ": getPurchaseUIObservable: handleCreatePurchaseResult = " + result);
        if (result) {
            boolean creditShieldEnabled = GcPreferenceStore.getInstance().getCreditShield();
            // TVS with credit shield enabled goes to the nominee screen, which records
            // BANK_DETAILS_SUBMITTED itself once its own submission succeeds. Every other case
            // records that state here and moves to the next step.
            if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) && creditShieldEnabled){

                CreditShieldInsuranceNomineeFragment fragment = CreditShieldInsuranceNomineeFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
            }else {
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.BANK_DETAILS_SUBMITTED.getStateCode());
                FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
            }
        }
    }


    /**
     * Clears the view model's data; it is called when the view is created and again just before
     * each submission, and only logs if the view model is missing.
     */
    private void resetState() {
        if (mBankDetailsViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }

        mBankDetailsViewModel.resetData();

    }


    /**
     * Accepts the bank name only if it equals an adapter entry exactly, case included; for example
     * "Bank A" does not match an entry "BANK A".
     */
    private boolean isValidBankName() {
        boolean isPresent = false;
        String bank = mBankName.getText().toString();
        Adapter adapter = mBankName.getAdapter();
        for (int k = 0; k < adapter.getCount(); k++) {
            if (bank.compareTo(adapter.getItem(k).toString()) == 0) {
                isPresent = true;
                break;
            }
        }
        return isPresent;
    }

    /**
     * Fills the bank name autocomplete with one entry per non-empty line. It prefers the bank list
     * file from NachDocumentManager and falls back to the bundled banksfromnachlist.csv asset when
     * that file does not exist.
     */
    public void getBankName() {
        BufferedReader bufReader = null;
        List<String> bankService = new ArrayList<>(1000);
        try {
            String data;
            InputStream is = NachDocumentManager.getInstance().getBankListFile().exists() ? new FileInputStream(NachDocumentManager.getInstance().getBankListFile())
                    : getActivity().getAssets().open("banksfromnachlist.csv");
            bufReader = new BufferedReader(new InputStreamReader(is));
            while ((data = bufReader.readLine()) != null) {
                // Blank lines are skipped so they never appear as suggestions; every other line is
                // kept as read, including any surrounding spaces.
                if (!TextUtils.isEmpty(data)) {
                    bankService.add(data);
                }
            }
            // The adapter is set only after the whole input is read; if reading throws, the error
            // is logged and no adapter is installed.
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.autocomplete_list_item, bankService);
            mBankName.setAdapter(arrayAdapter);

        } catch (NullPointerException | IOException e) {
            Logger.error(TAG, e.getMessage());
        } finally {
            // Closing the reader also closes the underlying stream; a failure to close is only
            // logged.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Validates from the bottom field up: IFSC, confirm account number, account number, bank name,
     * then the TVS first name. Every failing field gets an error, and each later failure
     * overwrites focusView, so focus lands on the last failing check in that order.
     */
    private void attemptBankVerification() {
        // Store values at the time of the purchase attempt.
        String bank_name = mBankName.getText().toString();
        String account_number = mAccountNumber.getText().toString();
        String confirm_account_number = mConfirmAccountNumber.getText().toString();
        String ifsc_Code = mIFSCCode.getText().toString();
        // Stays empty for non-TVS codes and is passed to the view model unchanged.
        String customerName = "";

        boolean cancel = false;
        View focusView = null;

        // Check for a valid IFSC code.
        if (TextUtils.isEmpty(ifsc_Code)) {
            mIFSCCode.setError(getString(R.string.error_field_required));
            focusView = mIFSCCode;
            cancel = true;
            // Check for a valid IFSC number.
        } else if (!OfferUtils.isValidIfscCode(ifsc_Code)) {
            // A non-empty IFSC code must also pass OfferUtils.isValidIfscCode.
            mIFSCCode.setError(getString(R.string.ifsc_code_not_valid));
            focusView = mIFSCCode;
            cancel = true;
        }

        if (TextUtils.isEmpty(confirm_account_number)) {
            mConfirmAccountNumber.setError(getString(R.string.error_field_required));
            focusView = mConfirmAccountNumber;
            cancel = true;
        } else if (!OfferUtils.isValidAccountNumber(confirm_account_number)) {
            mConfirmAccountNumber.setError(getString(R.string.bank_account_number_not_valid));
            focusView = mConfirmAccountNumber;
            cancel = true;
        } else if (!confirm_account_number.equals(account_number)) {
            // On a mismatch the confirm field is emptied so the number must be retyped, while the
            // first account number field keeps its text.
            mConfirmAccountNumber.getText().clear();
            mConfirmAccountNumber.setError(getString(R.string.bank_account_number_not_match));
            focusView = mConfirmAccountNumber;
            cancel = true;
        }

        if (TextUtils.isEmpty(account_number)) {
            mAccountNumber.setError(getString(R.string.error_field_required));
            focusView = mAccountNumber;
            cancel = true;
        } else if (!OfferUtils.isValidAccountNumber(account_number)) {
            mAccountNumber.setError(getString(R.string.bank_account_number_not_valid));
            focusView = mAccountNumber;
            cancel = true;
        }

        if (TextUtils.isEmpty(bank_name)) {
            mBankName.setError(getString(R.string.error_field_required));
            focusView = mBankName;
            cancel = true;

        } else if (!isValidBankName()) {
            mBankName.setError(getString(R.string.bank_name_not_valid));
            focusView = mBankName;
            cancel = true;
        }

        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
            String firstName = mCustomerNameAsPerBank.getText().toString();
            if (TextUtils.isEmpty(firstName)) {
                mCustomerNameAsPerBank.setError(getString(R.string.error_field_required));
                focusView = mCustomerNameAsPerBank;
                cancel = true;
            }
            // First and last names are joined with two commas, so "A" and "B" give "A,,B" and an
            // empty last name gives "A,,". Only the first name is required.
            customerName = firstName+",,"+mCustomerLastNameAsPerBank.getText().toString();
        }


        // cancel is only ever set together with focusView, so focusView is non-null here.
        if (cancel) {
            // There was an error; don't attempt Call and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // The view model is reset before the new submission, and the submission's status then
            // arrives through onPurchaseUiState.
            resetState();
            updateBankDetails(customerName, bank_name, account_number, ifsc_Code);
        }
    }

    private void updateBankDetails(String mCustomerNameAsPerBank, String bankName, String bankAccount, String ifscCode) {
        mBankDetailsViewModel.submitBankDetails(mCustomerNameAsPerBank, bankName, bankAccount, ifscCode);
    }

    public static BankDetailsVerificationFragment getNewInstance() {
        return new BankDetailsVerificationFragment();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_bank_button:
                OfferUtils.hideKeyboard(getActivity());
                attemptBankVerification();
                break;
            case R.id.find_ifsc_view:
                showProgress(true);
                // Shows progress and asks IfscApiHelper for the bank list, passing three empty
                // strings; both callbacks hide progress first.
                IfscApiHelper.getInstance().fetchBankIfsc(new IfscApiHelper.IfscCallback() {
                    @Override
                    public void onSuccess(final SureIFSCDetail data) {
                        showProgress(false);
                        if (data == null) {
                            return;
                        }
                        List<String> banks = data.bankData();
                        // A null result or an empty bank list ends here and nothing is launched.
                        if (banks != null && banks.size() != 0) {
                            List<BankInfo> bankInfoList = new ArrayList<>();

                            for (String bank : banks) {
                                BankInfo bankInfo = new BankInfo();
                                bankInfo.setBankName(bank);
                                // Each bank name also serves as its code, and the list is stored
                                // in the BankListForIFSC singleton before the finder is launched.
                                bankInfo.setBankCode(bank);
                                bankInfoList.add(bankInfo);
                            }
                            BankListForIFSC.getInstance().setBanks(bankInfoList);
                            String selectedBankName = mBankName.getText().toString();
                            // The finder starts with whatever is currently typed in the bank name
                            // field, which may be empty.
                            launchFindIFSCActivity(selectedBankName);
                        }
                    }


                    @Override
                    public void onFail(Throwable throwable) {
                        showProgress(false);
                        String message = "IFSC finder not working currently";
                        showToastMessage(message);
                    }


                }, "", "", "");

                break;
            default:
                break;
        }
    }

    /**
     * The bank name is sent as both selectedBankName and selectedBankCode, matching the list built
     * in onClick where name and code are equal. Request code 1316 is the one onActivityResult
     * checks.
     */
    public void launchFindIFSCActivity(String selectedBankName) {
        Intent findIFSCIntent = new Intent(getActivity(), UPIFindIFSCActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("selectedBankName", selectedBankName);
        bundle.putString("selectedBankCode", selectedBankName);
        findIFSCIntent.putExtras(bundle);
        startActivityForResult(findIFSCIntent, 1316);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String selectedIFSCCode, selectedBankName;
        switch (requestCode) {
            // Only an OK result carrying data fills the fields, after clearing their old errors; a
            // cancelled finder changes nothing.
            case 1316:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedIFSCCode = data.getStringExtra("selectedIFSCCode");
                    selectedBankName = data.getStringExtra("selectedBankName");

                    mIFSCCode.setError(null);
                    mBankName.setError(null);

                    mIFSCCode.setText(selectedIFSCCode);
                    mBankName.setText(selectedBankName);
                }
                break;
            // Any other request code shows the "IFSC Not Selected" toast.
            default:
                showToastMessage("IFSC Not Selected");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //Hide keyboard when view goes away
        OfferUtils.hideKeyboard(getActivity());
    }

    /**
     * For a premium journey, or a purchase type equal to PREMIUM_MOBILE_SKU, only the plain cancel
     * item is shown and the cancel loan item is hidden; otherwise both items keep their existing
     * visibility.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected()) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        } else if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets up keyboard behaviour and records a screen view under TAG each time the fragment
        // resumes.
        OfferUtils.setupKeyboardBehavior(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
