package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.AadhaarKycViewModel;
import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;
import unnamed.PlayStoreDialogFragment;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * KYC step of KBJ purchases (PurchaseFlowNavigator: CREDIT_REQUESTED). Next asks for the KBJ KYC
 * link with the purchase user; the link opens KBJ's KYC app (request 130), or, when no app on the
 * device handles it, the prompt to install the KYC app. When the KYC app reports success the
 * purchase is read again and the flow moves on from AADHAAR_VERIFIED (the offers).
 */
public class KBJKycVerificationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "KBJKycVerificationFragment";
    private static final int REQUEST_KYC = 130;

    private AadhaarKycViewModel mAadhaarKYCViewModel;

    public static KBJKycVerificationFragment getNewInstance() {
        return new KBJKycVerificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAadhaarKYCViewModel = ViewModelFactory2.getAadhaarKycViewModel((BaseActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kbj_kyc_verification_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.kyc_passcode_screen);
        Button nextButton = view.findViewById(R.id.next_button);
        nextButton.setText(R.string.next);
        nextButton.setOnClickListener(this);
        // States left from an earlier KYC screen of this activity are not replayed.
        mAadhaarKYCViewModel.reset();
        mAadhaarKYCViewModel.getPurchaseUiState().observe(this, state -> handleKycLinkState((ResourceState) state));
        mAadhaarKYCViewModel.getKycPurchaseUiState().observe(this, state -> handleKycResultState((ResourceState) state));
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next_button) {
            mAadhaarKYCViewModel.requestKycHtml(KycOption.KycTypeEnum.DEFAULT, "", false);
        }
    }

    private void handleKycLinkState(ResourceState state) {
        if (state == null) {
            return;
        }
        switch (state.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                showProgress(false);
                String link = NachDocumentManager.getInstance().getApplicationIdValue();
                if (!TextUtils.isEmpty(link)) {
                    openBKJDeepLinkForKYC(link);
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

    private void handleKycResultState(ResourceState state) {
        if (state == null) {
            return;
        }
        switch (state.getStatus()) {
            case IN_PROGRESS:
                showProgress(true, R.string.kyc_progress);
                break;
            case SUCCESS:
                showProgress(false);
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.AADHAAR_VERIFIED.getCode());
                FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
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

    /** Opens the KYC link in KBJ's KYC app; without one, the install prompt is shown. */
    private void openBKJDeepLinkForKYC(String appIdValue) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appIdValue));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_KYC);
        } else {
            showPlayStoreDialogKYCApp();
        }
    }

    private void showPlayStoreDialogKYCApp() {
        PlayStoreDialogFragment playStoreDialogFragment = PlayStoreDialogFragment.newInstance();
        Bundle playStoreDialogResArg = new Bundle();
        playStoreDialogResArg.putString("apk_update_type", "apk_update_kyc_app");
        playStoreDialogFragment.setArguments(playStoreDialogResArg);
        playStoreDialogFragment.show(getFragmentManager(), "play store dialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_KYC) {
            if (resultCode == Activity.RESULT_OK) {
                mAadhaarKYCViewModel.fetchKycAddress();
            } else {
                showToastMessage(getString(R.string.STATE_KYC_FAILED));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
