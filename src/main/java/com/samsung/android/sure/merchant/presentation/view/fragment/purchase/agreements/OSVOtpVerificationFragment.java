/*
 * Two-stage form on one screen: the invoice number is sent first, then the OTP together with that
 * same number. Both requests report through the single invoice LiveData, and mSentOtp tells the
 * observer which stage a SUCCESS belongs to. A null mSentOtp means the invoice stage, so the OTP
 * field and Next are revealed. A set mSentOtp means signing succeeded, so the
 * completed-with-disbursal-pending state is saved and the flow navigator moves on. Errors reset
 * mSentOtp and only show the error.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.OrderUiState;
import unnamed.OsvOtpVerificationViewModel;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * OSV (original seen and verified) step of a TVS online purchase, after the device is verified:
 * the invoice number gets the signed invoice and sends the customer an OTP; that OTP signs the
 * OSV, and the purchase is completed with its disbursal pending.
 */
public class OSVOtpVerificationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "OSVOtpVerificationFragment";

    private OsvOtpVerificationViewModel mOsvOtpVerificationViewModel;
    private EditText mInvoiceNumber;
    private EditText mOtp;
    private Button mGenerateInvoice;
    private Button mNextButton;
    /** The customer's OTP once it is sent; null while the invoice is asked for. */
    private String mSentOtp;

    public static OSVOtpVerificationFragment getNewInstance() {
        return new OSVOtpVerificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained through the host activity.
        mOsvOtpVerificationViewModel = ViewModelFactory2.provideOtpViewModel((BaseActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.osv_otp_verification_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.validate_otp_title);
        mInvoiceNumber = view.findViewById(R.id.invoiceNumber);
        mOtp = view.findViewById(R.id.otp_input);
        mGenerateInvoice = view.findViewById(R.id.generate_invoice);
        mNextButton = view.findViewById(R.id.next_button);
        mGenerateInvoice.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        // Cleared before the observer is attached, so the first state delivered is whatever
        // clearState leaves, not a result kept from an earlier use of this view model.
        mOsvOtpVerificationViewModel.clearState();
        // One stream carries the results of both fetchInvoice and signInvoice, so onInvoiceState
        // cannot tell them apart by status alone.
        mOsvOtpVerificationViewModel.getInvoiceLiveData().observe(this, this::onInvoiceState);
        return view;
    }

    private void onInvoiceState(OrderUiState uiState) {
        if (uiState == null) {
            return;
        }
        switch (uiState.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                showProgress(false);
                // No OTP recorded yet, so this success answers fetchInvoice.
                if (mSentOtp == null) {
                    // The invoice is signed; the customer's OTP is on its way.
                    mInvoiceNumber.setEnabled(false);
                    mGenerateInvoice.setVisibility(View.GONE);
                    mOtp.setVisibility(View.VISIBLE);
                    mNextButton.setVisibility(View.VISIBLE);
                } else {
                    // Signing succeeded: the state code is stored before navigateNext is called.
                    GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PURCHASE_COMPLETED_DISB_PENDING.getCode());
                    FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
                }
                break;
            case ERROR:
                showProgress(false);
                // Clearing on any error means the next success is read as an invoice result unless
                // Next records an OTP again first; Next always does so before signing, so a
                // retried OTP still ends in completion.
                mSentOtp = null;
                showError(uiState.getError(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Read for both buttons because signing also sends the invoice number; after a successful
        // invoice stage the field is disabled, so the same number is reused.
        String invoiceNo = mInvoiceNumber.getText().toString().trim();
        if (view.getId() == R.id.generate_invoice) {
            if (TextUtils.isEmpty(invoiceNo)) {
                mInvoiceNumber.setError(getString(R.string.error_field_required));
            } else {
                mInvoiceNumber.setError(null);
                mOsvOtpVerificationViewModel.fetchInvoice(invoiceNo);
            }
        } else if (view.getId() == R.id.next_button) {
            String otp = mOtp.getText().toString().trim();
            if (TextUtils.isEmpty(otp)) {
                mOtp.setError(getString(R.string.error_otp_field_required));
            } else {
                // Recorded before the request so that the SUCCESS it produces takes the completion
                // branch.
                mSentOtp = otp;
                mOsvOtpVerificationViewModel.signInvoice(otp, invoiceNo);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, so returning to this screen is tracked again.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
