/*
 * Fills the KYC-page hook of the Aadhaar e-KYC pass-code fragment it extends. The link the parent
 * obtains is opened as an ACTION_VIEW intent for result, or, when no activity can take it, a Play
 * Store dialog is shown. The parent's showVerified step is overridden to do nothing.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.PlayStoreDialogFragment;

/**
 * KYC step of KBJ purchases (PurchaseFlowNavigator: CREDIT_REQUESTED). Next asks for the KBJ KYC
 * link with the purchase user, as the Aadhaar e-KYC step asks for its page; the link opens KBJ's
 * KYC app (request 130), or, when no app on the device handles it, the prompt to install the KYC
 * app. When the KYC app reports success the purchase is read again and the flow moves on from
 * AADHAAR_VERIFIED (the offers).
 */
public class KBJKycVerificationFragment extends AadhaarEKycPassCodeVerificationFragment {

    public static KBJKycVerificationFragment getNewInstance() {
        return new KBJKycVerificationFragment();
    }

    @Override
    protected void openKycPage(String link) {
        openBKJDeepLinkForKYC(link);
    }

    /**
     * An empty body, so whatever the parent does on verification does not happen in this flow.
     */
    @Override
    protected void showVerified() {
    }

    /** Opens the KYC link in KBJ's KYC app; without one, the install prompt is shown. */
    private void openBKJDeepLinkForKYC(String appIdValue) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appIdValue));
        // resolveActivity returns null when no installed activity handles the parsed URI; starting
        // the intent anyway would throw ActivityNotFoundException, so that case goes to the
        // install prompt instead.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Started for result, so the outcome comes back to this fragment's onActivityResult
            // with request code REQUEST_KYC.
            startActivityForResult(intent, REQUEST_KYC);
        } else {
            showPlayStoreDialogKYCApp();
        }
    }

    private void showPlayStoreDialogKYCApp() {
        PlayStoreDialogFragment playStoreDialogFragment = PlayStoreDialogFragment.newInstance();
        Bundle playStoreDialogResArg = new Bundle();
        // The arguments are set before show(), so the dialog already has them when it is created.
        playStoreDialogResArg.putString("apk_update_type", "apk_update_kyc_app");
        playStoreDialogFragment.setArguments(playStoreDialogResArg);
        playStoreDialogFragment.show(getFragmentManager(), "play store dialog");
    }
}
