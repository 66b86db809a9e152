/*
 * Runs the app-installation step of customer enrollment: it shows a QR code image chosen by build
 * flags, the stored primary and alternate mobile numbers, and a field for a verification code. The
 * view model is fetched in onCreate so that onCreateView can reset it and subscribe to its
 * verification state before the user acts. A tapped code is checked locally, then passed to
 * verifyOrder. The result comes back only through the observer registered in initData. On SUCCESS,
 * the observer records the purchase-verified state code and hands control to FlowNavigator for the
 * next step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.AppInstallCodeVerifyViewModel;
import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class AppInstallationFragmentCE extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "AppInstallationFragmentCE";

    private EditText mVerificationCodeView;

    private AppInstallCodeVerifyViewModel mAppInstallCodeVerifyViewModel;

    /**
     * Looked up in onCreateView and only then set by initViews, so initViews must run after the
     * findViewById call.
     */
    private ImageView qr_code;

    /**
     * Takes no arguments and puts nothing in a Bundle, so the fragment reads all of its input from
     * GcPreferenceStore and the view model.
     */
    public static AppInstallationFragmentCE getNewInstance() {
        Logger.debug(TAG, ": getNewInstance");
        return new AppInstallationFragmentCE();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        // The host must be a BaseActivity for this cast. If the factory returns null, resetData
        // and initData log an error and skip their work, and no observer is registered.
        setAppInstallCodeVerifyViewModel(ViewModelFactory2.getAppInstallCodeVerifyViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.customer_app_installation_fragment, container, false);

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.sure_download_screen);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(5, getActivity().getString(R.string.install_app), getActivity().getString(R.string.sf_customer_app_installation));
        TextView textPrimaryMobileNumber = (TextView) view.findViewById(R.id.textPrimaryMobileNumber);
        TextView textSecondaryMobileNumber = (TextView) view.findViewById(R.id.textSecondaryMobileNumber);
        TextView tvExistingLoan = (TextView) view.findViewById(R.id.tvExistingLoan);
        RelativeLayout rlExistingLoan = (RelativeLayout) view.findViewById(R.id.rlExistingLoan);
        qr_code = (ImageView) view.findViewById(R.id.qr_code);

        // Under the merchant-QR build, the existing-loan text and row are hidden; initViews shows
        // the merchant QR image for the same flag.
        if(BuildFlags.USE_MERCHANT_QR) {
            tvExistingLoan.setVisibility(View.GONE);
            rlExistingLoan.setVisibility(View.GONE);
        }

        // The number is split after its first two characters: "9812345678" becomes "98 12345678".
        // A number of two characters or fewer leaves the layout's default text in place.
        String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
        if(mobileNumber.length()>2) {
            String primaryMobileNumber = mobileNumber.substring(0, 2) + " " + mobileNumber.substring(2);
            textPrimaryMobileNumber.setText(getResources()
                    .getString(R.string.primary_phone_number, primaryMobileNumber));
        }
        // With no alternate number, the secondary line is hidden instead of showing an empty
        // label.
        if (!GcPreferenceStore.getInstance().getAlternateMobileNumber().isEmpty()) {
            String alternateMobileNumber = GcPreferenceStore.getInstance().getAlternateMobileNumber();
            // An alternate number shorter than two characters is shown as stored, so substring(2)
            // never runs past the end.
            String alternatePhoneNumber = alternateMobileNumber.length() >= 2
                    ? alternateMobileNumber.substring(0, 2) + " " + alternateMobileNumber.substring(2)
                    : alternateMobileNumber;
            textSecondaryMobileNumber.setText(getResources().getString(R.string.secondary_phone_number,
                    alternatePhoneNumber));

        } else {
            textSecondaryMobileNumber.setVisibility(View.GONE);
        }
        // Only the verify button gets this fragment as its click listener. The code field is read
        // later, in attemptCodeVerification.
        mVerificationCodeView = (EditText) view.findViewById(R.id.verification_code);

        Button mCodeVerifyButton = (Button) view.findViewById(R.id.customer_app_install);

        mCodeVerifyButton.setOnClickListener(this);
        // resetState runs before initData attaches the observer, so the observer starts from the
        // reset state and not from a result left by an earlier visit.
        resetData();
        initData();
        initViews();
        return view;
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();

        // The id check matters because onClick is the only entry point for the verification
        // request.
        if (id == R.id.customer_app_install) {
            attemptCodeVerification();
        }
    }

    @Override
    public void onResume() {
        // The screen is reported to the tracker on every resume, not only on first creation.
        super.onResume(); ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.cancel_loan_menu);
    }

    private void setAppInstallCodeVerifyViewModel(AppInstallCodeVerifyViewModel appInstallCodeVerifyViewModel) {
        this.mAppInstallCodeVerifyViewModel = appInstallCodeVerifyViewModel;
    }

    /**
     * Validation runs on the trimmed text. An empty code gets the required-field error. A code
     * shorter than six characters gets the invalid-code error. For example, " 12345 " trims to
     * length 5 and is rejected, while "123456" is sent. There is no upper length or character
     * check. Either error focuses the field and sends nothing.
     */
    private void attemptCodeVerification() {
        // Reset errors.
        mVerificationCodeView.setError(null);

        // Read the entered code.
        final String codeString = mVerificationCodeView.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(codeString)) {
            mVerificationCodeView.setError(getString(R.string.error_field_required));
            focusView = mVerificationCodeView;
            cancel = true;
        } else if (!(null != codeString && codeString.length() >= 6)) {
            mVerificationCodeView.setError(getString(R.string.invalid_verification_code_error));
            focusView = mVerificationCodeView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't submit the code and focus the
            // field with the error.
            focusView.requestFocus();
        } else {
            // The view model state is cleared before the new request, so a previous ERROR or
            // SUCCESS is not what the observer sees next.
            resetData();
            updateOrderVerification(codeString);
        }
    }

    /**
     * Called both from onCreateView and before each submission. With no view model, it logs and
     * returns.
     */
    private void resetData() {
        if (mAppInstallCodeVerifyViewModel == null) {
            Logger.error(TAG, ": resetData:failed"); return;
        }

        mAppInstallCodeVerifyViewModel.resetState();
    }

    /**
     * Shows the activity's second toolbar and, for an O2O purchase, marks progress step 3 done.
     * Then it subscribes to the verification state, unless an observer already exists.
     */
    private void initData() {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        if (GcPreferenceStore.getInstance().getStringPurchaseIsO2o()) {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(3);
        }

        // initialize order uiObservable
        if (mAppInstallCodeVerifyViewModel == null) {
            Logger.error(TAG, ": initData:failed"); return;
        }
        // The hasObservers() check keeps a second observer from being registered when the view is
        // recreated, which would run navigation twice on one SUCCESS.
        if (!mAppInstallCodeVerifyViewModel.getVerificationState().hasObservers()) {
            // The switch maps each status to UI: IDLE hides progress, IN_PROGRESS shows it,
            // SUCCESS navigates and then hides it, and ERROR hides it and shows the error.
            mAppInstallCodeVerifyViewModel.getVerificationState().observe(this, orderUstate -> {
                Logger.debug(TAG, ": getOrderUIObservable:");
                if (orderUstate != null) {
                    Logger.debug(TAG, ": getOrderUIObservable: status = " + orderUstate.getStatus());
                    switch (orderUstate.getStatus()) {
                        case IDLE: {
                            showProgress(false);
                        }
                        break;
                        case IN_PROGRESS: {
                            showProgress(true);
                        }
                        break;
                        case SUCCESS: {
                            // Always passed true here, so every SUCCESS leads to navigation.
                            handleUpdateOrderVerificationResult (true);
                            showProgress(false);
                        }
                        break;
                        case ERROR: {
                            showProgress(false);
                            showError(orderUstate.getError(), false);
                        }
                        break;
                    }
                }
            });

        }
    }

    /**
     * The outcome is not returned here; it arrives through the verification-state observer
     * registered in initData.
     */
    private void updateOrderVerification(String codeString) {
        mAppInstallCodeVerifyViewModel.verifyOrder(codeString);
    }

    /**
     * The PURCHASE_VERIFIED code is written to preferences before navigating. A false argument
     * does nothing.
     */
    private void handleUpdateOrderVerificationResult(boolean updateOrderVerification) {
        Logger.debug(TAG, ": getOrderUIObservable: updateOrderVerification = " + updateOrderVerification);
        if (updateOrderVerification) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PURCHASE_VERIFIED.getCode());
            FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
        }
    }

    /**
     * The merchant-QR flag takes precedence over the PH flag when both are set. With neither flag
     * set, the app-store QR image is used.
     */
    private void initViews() {
        if (BuildFlags.USE_MERCHANT_QR) {
            qr_code.setImageResource(R.drawable.merchant_qr_prd);
            return;
        } else if (BuildFlags.USE_PH_QR) {
            qr_code.setImageResource(R.drawable.qr_prd_ph);
            return;
        }
        qr_code.setImageResource(R.drawable.app_store_qr_code);
    }
}
