/*
 * Adds only a factory method; all screen behavior is inherited from KBJKycVerificationFragment, so
 * any change to that class changes this step as well.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

/**
 * KYC step of AFTEE (Taiwan) purchases, where the India journeys run the Aadhaar e-KYC (the offer
 * is selected). It is the partner-app KYC link step KBJ's purchases have: Next asks for the KYC
 * link with the purchase user, the link opens AFTEE's KYC app (request 130) or, when no app on the
 * device handles it, the prompt to install the KYC app; the app's success moves the flow on from
 * AADHAAR_VERIFIED.
 */
public class AfteeKycVerificationFragment extends KBJKycVerificationFragment {

    /**
     * Returns this subclass so the flow can map the step to its own type while it shares the
     * parent's behavior.
     */
    public static AfteeKycVerificationFragment getNewInstance() {
        return new AfteeKycVerificationFragment();
    }
}
