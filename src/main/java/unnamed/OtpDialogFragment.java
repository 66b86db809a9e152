/*
 * Shows the OTP entry dialog and carries one verification through the view model obtained from the
 * hosting activity. newInstance stores the mobile number, check type and handler, which
 * onCreateView uses to fill the message and wire the button. The fragment resets the verification
 * state to IDLE and only then observes it, so onVerification reacts only to a result for this
 * dialog's own submit. A click sends the trimmed OTP and disables the button until an ERROR turns
 * it back on; SUCCESS closes the dialog and passes control to the handler.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConsentAgreementFragment;

/**
 * OTP dialog of the partner checks (identity, KFS signing): the customer enters the OTP sent to
 * the mobile number; it is verified with the server, and on success the dialog closes and the
 * handler's handleAgree moves the purchase on (an identity OTP stores CONSENT_OTP_VERIFIED first,
 * as VerifyIdentityHdbFragment does). A refused OTP shows an error on the field.
 */
public class OtpDialogFragment extends BaseDialogFragment {
    private static final String TAG = "OtpDialogFragment";

    /**
     * Set only through newInstance; shown in the message and sent with every verify call.
     */
    private String mMobileNumber;
    private SubCreditSvcType.SvcTypeEnum mSvcType;
    /**
     * May be null; onVerification checks it before calling handleAgree.
     */
    private ConsentAgreementFragment.IConsentAgreementHandler mHandler;
    private TrustingSocialViewModel mViewModel;
    private EditText mOtpInput;
    private Button mConfirmButton;

    public static OtpDialogFragment newInstance(String mobileNumber, SubCreditSvcType.SvcTypeEnum svcType,
                                                ConsentAgreementFragment.IConsentAgreementHandler handler) {
        OtpDialogFragment fragment = new OtpDialogFragment();
        fragment.mMobileNumber = mobileNumber;
        fragment.mSvcType = svcType;
        fragment.mHandler = handler;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_dialog_fragment, container, false);
        TextView message = view.findViewById(R.id.otp_message);
        mOtpInput = view.findViewById(R.id.otp_input);
        mConfirmButton = view.findViewById(R.id.confirm_button);
        message.setText(getString(R.string.otp_sent_to_s, mMobileNumber));
        mConfirmButton.setText(R.string.submit);

        // The hosting activity must be a BaseActivity, or this cast throws ClassCastException.
        mViewModel = ViewModelFactory2.getTrustingSocialViewModel((BaseActivity) getActivity());
        // Drops observers this fragment registered on an earlier view, so a re-created view does
        // not call onVerification twice for one result.
        mViewModel.getVerificationState().removeObservers(this);
        // A newly added LiveData observer receives the current value at once, so a SUCCESS left
        // from an earlier dialog would close this one and call handleAgree; IDLE falls to the
        // default branch and does nothing.
        mViewModel.getVerificationState().setValue(ResourceState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        mViewModel.getVerificationState().observe(this, state -> onVerification((ResourceState) state));

        mConfirmButton.setOnClickListener(v -> {
            // Trimmed before the check, so "  " counts as empty and is rejected without a server
            // call.
            String otp = mOtpInput.getText().toString().trim();
            if (TextUtils.isEmpty(otp)) {
                mOtpInput.setError(getString(R.string.text_please_enter_the_otp));
                mOtpInput.requestFocus();
                return;
            }
            Logger.debug(TAG, "verify OTP for " + mSvcType);
            // Blocks a second tap from starting another verify while the first is pending; only
            // the ERROR branch enables it again.
            mConfirmButton.setEnabled(false);
            mViewModel.verifyOtp(mMobileNumber, otp);
        });
        return view;
    }

    private void onVerification(ResourceState state) {
        if (state == null) {
            return;
        }
        switch (state.getStatus()) {
            case SUCCESS:
                // The dialog closes before the purchase state changes and before the handler runs,
                // so the handler works with the dialog already gone.
                dismiss();
                // Only an IDENTITY OTP changes the purchase state; every other check type goes
                // straight to handleAgree.
                if (mSvcType == SubCreditSvcType.SvcTypeEnum.IDENTITY) {
                    // The customer's consent OTP is verified; the consent's handleAgree goes on from this state.
                    DeviceInfo.getInstance().setPurchaseState(MerchantAppStates.ClientStates.CONSENT_OTP_VERIFIED.getPurchaseStateName());
                }
                if (mHandler != null) {
                    mHandler.handleAgree();
                }
                break;
            case ERROR:
                // Enabled again so the customer can correct the OTP and resubmit.
                mConfirmButton.setEnabled(true);
                mOtpInput.setError(getString(R.string.invalid_otp_error));
                mOtpInput.requestFocus();
                break;
            // IDLE and any in-progress status leave the dialog as it is.
            default:
                break;
        }
    }
}
