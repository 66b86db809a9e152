/*
 * Next asks the view model for the KYC page. Its SUCCESS reads a value from NachDocumentManager
 * and, when that value is non-empty, starts SamsungSureKYCActivity for a result. RESULT_OK from
 * that activity triggers fetchKycAddress; any other result only shows a failure toast. A success
 * on the KYC purchase state stores AADHAAR_VERIFIED and moves to the next step. Subclasses may
 * replace openKycPage and showVerified.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureKYCActivity;

import unnamed.AadhaarKycViewModel;
import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Aadhaar e-KYC step of the India journeys, reached once the offer is selected. Next sends the KYC
 * option with the purchase user; the e-KYC page the answer carries is run in
 * SamsungSureKYCActivity (request 130). When the partner's page reports success the purchase is
 * read again and the flow moves on from AADHAAR_VERIFIED; a cancelled page leaves the step to be
 * tried again.
 */
public class AadhaarEKycPassCodeVerificationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Protected so subclasses share the request code that onActivityResult matches.
     */
    protected static final int REQUEST_KYC = 130;

    private AadhaarKycViewModel mAadhaarKYCViewModel;
    private Button mNextButton;

    public static AadhaarEKycPassCodeVerificationFragment getNewInstance() {
        return new AadhaarEKycPassCodeVerificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAadhaarKYCViewModel = ViewModelFactory2.getAadhaarKycViewModel((BaseActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aadhaar_ekyc_passcode_verification_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.kyc_passcode_screen);
        mNextButton = view.findViewById(R.id.next_button);
        mNextButton.setText(R.string.next);
        mNextButton.setOnClickListener(this);
        // States left from an earlier KYC screen of this activity are not replayed.
        mAadhaarKYCViewModel.reset();
        // The page request reports here.
        mAadhaarKYCViewModel.getPurchaseUiState().observe(this, state -> handleKycPageState((ResourceState) state));
        // Success here is what stores AADHAAR_VERIFIED and navigates.
        mAadhaarKYCViewModel.getKycPurchaseUiState().observe(this, state -> handleKycResultState((ResourceState) state));
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next_button) {
            // Each tap sends a new request; nothing here blocks repeated taps while one is in
            // progress.
            mAadhaarKYCViewModel.requestKycHtml(KycOption.KycTypeEnum.DEFAULT, "", false);
        }
    }

    private void handleKycPageState(ResourceState state) {
        if (state == null) {
            return;
        }
        switch (state.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                showProgress(false);
                // The value read back from NachDocumentManager after success decides whether the
                // page opens; when it is null or empty the step stays put with the progress
                // hidden.
                String page = NachDocumentManager.getInstance().getApplicationIdValue();
                if (!TextUtils.isEmpty(page)) {
                    openKycPage(page);
                }
                break;
            case ERROR:
                showProgress(false);
                showError(state.getError(), false);
                break;
            default:
                showProgress(false);
                break;
        }
    }

    /** Runs the partner's e-KYC page in SamsungSureKYCActivity. */
    protected void openKycPage(String page) {
        // The page argument is not used here; the intent carries only the KYC type as an ordinal.
        Intent kycIntent = new Intent(getActivity(), SamsungSureKYCActivity.class);
        kycIntent.putExtra("kyc_type", KycOption.KycTypeEnum.DEFAULT.ordinal());
        startActivityForResult(kycIntent, REQUEST_KYC);
    }

    /**
     * Overridable confirmation shown just before the state is stored and the flow moves on.
     */
    protected void showVerified() {
        showToastMessage(getString(R.string.STATE_AADHAAR_VERIFIED));
    }

    private void handleKycResultState(ResourceState state) {
        if (state == null) {
            return;
        }
        switch (state.getStatus()) {
            case IN_PROGRESS:
                // This stage shows progress with its own kyc_progress message.
                showProgress(true, R.string.kyc_progress);
                break;
            case SUCCESS:
                showProgress(false);
                showVerified();
                // The state code is saved before navigateToNextStep is called.
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.AADHAAR_VERIFIED.getCode());
                FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
                break;
            case ERROR:
                showProgress(false);
                showError(state.getError(), false);
                break;
            // Any other status only hides the progress.
            default:
                showProgress(false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_KYC) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK starts the follow-up request; cancel and any other code show the
                // failure toast and leave the step on screen.
                mAadhaarKYCViewModel.fetchKycAddress();
            } else {
                showToastMessage(getString(R.string.STATE_KYC_FAILED));
            }
        }
        // Passed on to the base class for every request code, including REQUEST_KYC.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), getClass().getSimpleName());
    }
}
