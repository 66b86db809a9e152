/*
 * Runs one screen of a customer enrollment flow, where the customer enters a verification code of
 * at least six characters after installing an app. onCreate gets the shared view model and turns
 * on the options menu. onCreateView fills in the phone numbers, the prospect id and the logos, and
 * picks which of two pin fields to show from region flags and locale. It also wires the button and
 * starts observing verification state. A button press validates the code in the visible pin field,
 * resets state and calls verifyOrder on the view model. State updates then drive the progress
 * display and errors, and on SUCCESS the purchase state is saved and the flow moves on.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.util.pinfield.ArSquarePinField;
import com.samsung.android.sure.merchant.common.util.pinfield.PinField;
import com.samsung.android.sure.merchant.common.util.pinfield.SquarePinField;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.AppInstallCodeVerifyViewModel;
import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OrderUiState;
import unnamed.BuildFlags;
import unnamed.RegionConfig;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * The SoftInstall fragment class.
 */
public class AppInstallationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used as the log prefix and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "AppInstallationFragment";

    /**
     * Set once in onCreate; initData and resetData log an error and return early while it is null.
     */
    private AppInstallCodeVerifyViewModel mAppInstallCodeVerifyViewModel;
    /**
     * Only one of these two pin fields is visible at a time, and attemptCodeVerification must read
     * the same one that onCreateView showed.
     */
    private SquarePinField mVerificationCodeView;
    private ArSquarePinField spfArVerificationCode;
    private TextView mTextThreeInfo;
    private AppCompatImageView ivPartnerType;
    private LinearLayoutCompat llPoweredByLogo;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;

    /**
     * Create Fragment Instance
     *
     * @return Instance
     */
    public static AppInstallationFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance");
        return new AppInstallationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the soft_install button registers this fragment as its listener; any other id falls
        // through to default and does nothing.
        switch (viewId) {
            case R.id.soft_install:
                attemptCodeVerification();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);

        // Needed so onPrepareOptionsMenu runs and can adjust the cancel items; the casts here
        // assume the host activity is the enrollment activity.
        setHasOptionsMenu(true);
        setAppInstallCodeVerifyViewModel(ViewModelFactory2.getAppInstallCodeVerifyViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.sure_app_installation_fragment, container, false);

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.sure_download_screen);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(6, getActivity().getString(R.string.install_app),
                getActivity().getString(R.string.sf_customer_app_installation));

        TextView textPrimaryMobileNumber = view.findViewById(R.id.textPrimaryMobileNumber);
        TextView textSecondaryMobileNumber = view.findViewById(R.id.textSecondaryMobileNumber);
        Object[] objects = new Object[1];
        // The stored mobile number is the single format argument for the primary_phone_number
        // string.
        objects[0] = GcPreferenceStore.getInstance().getMobileNumber();
        textPrimaryMobileNumber.setText(getResources().getString(R.string.primary_phone_number, objects));
        // With no alternate number the secondary line is hidden rather than shown with an empty
        // value.
        if (!GcPreferenceStore.getInstance().getAlternateMobileNumber().isEmpty()) {
            Object[] objects_1 = new Object[1];
            objects_1[0] = GcPreferenceStore.getInstance().getAlternateMobileNumber();
            textSecondaryMobileNumber.setText(getResources().getString(R.string.secondary_phone_number, objects_1));
        } else {
            textSecondaryMobileNumber.setVisibility(View.GONE);
        }

        mVerificationCodeView = view.findViewById(R.id.verificationcode);
        spfArVerificationCode = view.findViewById(R.id.spfArVerificationCode);

        // The Arabic pin field is used only for a Moroccan build running in Morocco locale, or a
        // Saudi build in Arabic Saudi locale; a Saudi build in any other locale gets the standard
        // field.
        if ((BuildFlags.isMorocco && NachDocumentManager.getInstance().isMoroccoLocale()) ||
                (BuildFlags.isSaudiArabia && NachDocumentManager.getInstance().isArSaLocale())) {
            mVerificationCodeView.setVisibility(View.GONE);
            spfArVerificationCode.setVisibility(View.VISIBLE);
        } else {
            mVerificationCodeView.setVisibility(View.VISIBLE);
            spfArVerificationCode.setVisibility(View.GONE);
        }

        mTextThreeInfo = view.findViewById(R.id.textThreeInfo);
        // Tapping the info text swaps its content for the note string.
        mTextThreeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextThreeInfo.setText(getActivity().getResources().getString(R.string.note));
            }
        });

        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        ivPartnerType = view.findViewById(R.id.ivPartnerType);
        // Tablets hide the whole powered-by row; phones show the partner bank logo supplied by
        // NachDocumentManager.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        } else {
            ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        }
        // Must run after tvProspectId and rlProspectId are looked up above, since setProspectId
        // writes to them.
        setProspectId();

        Button softInstall = view.findViewById(R.id.soft_install);
        softInstall.setOnClickListener(this);

        // A View keeps a single click listener, so this lambda replaces the anonymous one set
        // above on the same view; both set the note text.
        final TextView textThreeInfo = view.findViewById(R.id.textThreeInfo);
        textThreeInfo.setOnClickListener(v -> {
            textThreeInfo.setText(getActivity().getResources().getString(R.string.note));
        });

        /* Init data */
        resetData();
        // resetData clears any earlier verification state on the view model before initData starts
        // observing it.
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // A Saudi build hides both cancel items. Otherwise, when cancel loan is enabled the cancel
        // item is shown; if it is disabled, the item stays and is relabelled as suspend loan.
        if (BuildFlags.isSaudiArabia) {
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
            menu.findItem(R.id.only_cancel_menu).setVisible(false);
        } else if (RegionConfig.IS_CANCEL_LOAN_ENABLED) {
            menu.findItem(R.id.cancel_loan_menu).setVisible(true);
        } else {
            menu.findItem(R.id.cancel_loan_menu).setTitle(R.string.suspend_loan);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, not just on the first creation.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * Shows PROSPECT number
     */
    public void setProspectId() {
        String currentProspectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole prospect row;
        // a value such as P123 is inserted into the prospectid_indication format.
        if (!TextUtils.isEmpty(currentProspectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication),
                    currentProspectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    /**
     * Attempts verification of the entered verification code.  If there
     * are validation errors, the errors are presented and no verification is attempted.
     */
    private void attemptCodeVerification() {
        PinField softInstallView = mVerificationCodeView;
        // Same locale condition as in onCreateView, so the code is read from whichever field is on
        // screen.
        if ((BuildFlags.isMorocco && NachDocumentManager.getInstance().isMoroccoLocale()) ||
                (BuildFlags.isSaudiArabia && NachDocumentManager.getInstance().isArSaLocale())) {
            softInstallView = spfArVerificationCode;
        }
        // Reset errors.
        softInstallView.setError(null);

        // Store values at the time of the code verification.
        String verificationCode = softInstallView.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // The code is trimmed before checking. An empty value gets the required error, and fewer
        // than six characters gets the invalid error: " 12345 " becomes 12345, length 5, and is
        // rejected, while 123456 passes.
        if (TextUtils.isEmpty(verificationCode)) {
            softInstallView.setError(getString(R.string.error_field_required));
            focusView = softInstallView;
            cancel = true;
        } else if (verificationCode == null || verificationCode.length() < 6) {
            softInstallView.setError(getString(R.string.invalid_verification_code_error));
            focusView = softInstallView;
            cancel = true;
        }

        // On error, focus goes to the pin field and nothing is sent; otherwise state is reset
        // first so an earlier result is not reused for this code.
        if (cancel) {
            // There was an error; don't attempt verification and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Clear previous result before calling the update order verification
            resetData();
            // Kick off verification of the code.
            updateOrderVerification(verificationCode);
        }
    }

    /* Handles result of update order verification */
    private void handleUpdateOrderVerificationResult(boolean updateOrderVerificationResult) {
        Logger.debug(TAG, ": getOrderUIObservable: updateOrderVerification = " + updateOrderVerificationResult);
        // Only a true result has an effect: the purchase state code is saved as PURCHASE_VERIFIED
        // before the navigator moves on, so the next screen sees the new state.
        if (updateOrderVerificationResult) {
            /* Update prefs */
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PURCHASE_VERIFIED.getCode());
            /* Move on in the enrollment flow */
            FlowNavigator.getInstance().moveToNextScreen((BaseActivity) getActivity());
        }
    }

    private void initData() {
        if (mAppInstallCodeVerifyViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        // The hasObservers check keeps a repeat onCreateView from adding a second observer, which
        // would handle each state twice. It counts any observer at all, not just one from this
        // fragment.
        if (!mAppInstallCodeVerifyViewModel.getVerificationState().hasObservers()) {
            mAppInstallCodeVerifyViewModel.getVerificationState().observe(this, (jc -> handleOrderUiState((OrderUiState) jc)));
        }
    }

    private void handleOrderUiState(OrderUiState state) {
        Logger.debug(TAG, ": getOrderUIObservable:");
        // A null state is logged and ignored.
        if (state != null) {
            Logger.debug(TAG, ": getOrderUIObservable: status = " + state.getStatus());
            // IDLE and IN_PROGRESS only toggle the progress display; ERROR hides it and shows the
            // state's error.
            switch (state.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    // On SUCCESS the flow is advanced first, and the progress display is hidden
                    // afterwards.
                    handleUpdateOrderVerificationResult(true);
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(state.getError(), false);
                    break;
            }
        }
    }

    /**
     * Update order verification
     */
    private void updateOrderVerification(String verificationCode) {
        // Only starts verification; the outcome arrives through the observer registered in
        // initData and is handled in handleOrderUiState.
        mAppInstallCodeVerifyViewModel.verifyOrder(verificationCode);
    }

    private void resetData() {
        if (mAppInstallCodeVerifyViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        // Puts the view model's verification state back to its starting value, so an earlier
        // result is not handled again.
        mAppInstallCodeVerifyViewModel.resetState();
    }

    private void setAppInstallCodeVerifyViewModel(AppInstallCodeVerifyViewModel viewModel) {
        mAppInstallCodeVerifyViewModel = viewModel;
    }
}
