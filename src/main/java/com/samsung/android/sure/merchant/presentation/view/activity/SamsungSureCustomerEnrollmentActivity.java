/*
 * Runs the step-by-step customer purchase flow: one step fragment at a time lives in the
 * frame_content container, while a header above it shows a circular progress value, titles and a
 * partner logo. onCreate reads the launching intent's extras and either adds a first step directly
 * or, when GcPreferenceStore holds a purchase state, hands control to FlowNavigator.resumeFlow.
 * Back presses and the toolbar up button both go through isFlowFragment, which checks the current
 * fragment against the navigator's step registry to decide between hiding a consent panel, a
 * normal back, or one of several cancel dialogs. The help menu item looks up the current
 * fragment's class name in a static map to pick the help topic passed to HelpDialogFragment.
 * Confirmations from CancelSuspendDialogFragment return through onCancelConfirmed and
 * handleCancel, which open the loan-cancel dialog.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.customviews.CircularProgressBar;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.DeliveryAddressFragmentThailand;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.CommoditySellofferFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.OSVOtpVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.PhilippinesLoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.TaiwanESignAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadDocumentsFragmentMorocco;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.AppInstallationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.DownPaymentQRFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce.AppInstallationFragmentCE;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.NachSubmissionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsMoroccoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsPhilippinesFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetTwoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CEListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CETVListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CETypesSelectionMainFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.CongratulationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PreBookCompleteFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.SECCodeFeedbackFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AfteeKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.KBJKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.KredivoKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.NafathCodeSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.UBKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.AccessoriesRootFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.CEOfferDetailsThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.CheckoutFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.CheckoutThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OfferDetailsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OfferDetailsThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OfferFetchSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.ThailandAccessoriesFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce.CEOfferDetailsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.AlternatePhoneNumberFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.PremiumIMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.TVGuardSNVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.TVGuardThailandSNVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.CustomerVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityIndonesiaFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityMoroccoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityPhilippinesFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentitySaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityTaiwanFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityVietnamFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FlowNavigator;
import unnamed.ColorResources;
import unnamed.GcPreferenceStore;
import unnamed.HelpDialogFragment;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.BuildFlags;
import unnamed.CancelLoanProcessDialog;
import unnamed.CancelSuspendDialogFragment;
import unnamed.ContactSupportDialogFragment;

/**
 * Implements the suspend dialog's callback so that dialog, created with newInstance(this), can
 * report back here; the step screens themselves are fragments placed in frame_content, never
 * separate activities.
 */
public class SamsungSureCustomerEnrollmentActivity extends BaseActivity implements CancelSuspendDialogFragment.Callback {
    /**
     * Built once when the class loads and read only by the help menu handler; keys are fully
     * qualified class names, so lookup matches the exact runtime class and a subclass of a listed
     * fragment gets no entry of its own.
     */
    public static final Map fragmentHelpKeys = buildHelpKeyMap();
    /**
     * View references are null until onCreate binds them, so the header methods below must not run
     * before onCreate.
     */
    public TextView prospectIdText;
    public Toolbar toolbar2;
    public RelativeLayout prospectIdLayout;
    public View topProgressLayout;
    public CircularProgressBar progressBar;
    public TextView progressPercentageText;
    public TextView mainTitleText;
    public TextView subTitleText;
    public ImageView partnerTypeImage;
    /**
     * Bound only on tablets in onCreate; on phones it stays null, and the only code that touches
     * it sits behind the same tablet check in updateProgress.
     */
    public ImageView twPartnerTypeImage;
    /**
     * Five fixed step labels, assigned in the constructor.
     */
    public String[] stepNames;

    // Maps fragment class names to the help topic shown for that screen.
    public static Map buildHelpKeyMap() {
        // Several screens share one topic: every identity-verification variant listed here maps to
        // "type_verify_identity" and every KYC variant to "help_kyc"; a fragment missing from this
        // map, such as VerifyIdentityMoroccoFragment, gets the "help_not_match" fallback in
        // onOptionsItemSelected.
        Map buildHelpKeyMap = new HashMap();
        buildHelpKeyMap.put(OtpVerifyFragment.class.getName(), "otp_verification");
        buildHelpKeyMap.put(MobileDeviceListFragment.class.getName(), "type_device_list");
        buildHelpKeyMap.put(CETVListFragment.class.getName(), "type_device_list");
        buildHelpKeyMap.put(VerifyIdentityFragment.class.getName(), "type_verify_identity");
        buildHelpKeyMap.put(VerifyIdentityThailandFragment.class.getName(), "type_verify_identity");
        buildHelpKeyMap.put(VerifyIdentitySaudiFragment.class.getName(), "type_verify_identity");
        buildHelpKeyMap.put(VerifyIdentityIndonesiaFragment.class.getName(), "type_verify_identity");
        buildHelpKeyMap.put(VerifyIdentityPhilippinesFragment.class.getName(), "type_verify_identity");
        buildHelpKeyMap.put(VerifyIdentityVietnamFragment.class.getName(), "type_verify_identity");
        buildHelpKeyMap.put(VerifyIdentityTaiwanFragment.class.getName(), "type_verify_identity");
        buildHelpKeyMap.put(BankDetailsVerificationFragment.class.getName(), "help_bank_details");
        buildHelpKeyMap.put(AadhaarEKycPassCodeVerificationFragment.class.getName(), "help_kyc");
        buildHelpKeyMap.put(KBJKycVerificationFragment.class.getName(), "help_kyc");
        buildHelpKeyMap.put(KredivoKycVerificationFragment.class.getName(), "help_kyc");
        buildHelpKeyMap.put(UBKycVerificationFragment.class.getName(), "help_kyc");
        buildHelpKeyMap.put(AfteeKycVerificationFragment.class.getName(), "help_kyc");
        buildHelpKeyMap.put(AdditionalQuestionsSetOneFragment.class.getName(), "help_question_setup");
        buildHelpKeyMap.put(AdditionalQuestionsSetTwoFragment.class.getName(), "help_question_setup");
        buildHelpKeyMap.put(AdditionalQuestionsThailandFragment.class.getName(), "help_question_setup");
        buildHelpKeyMap.put(AdditionalQuestionsSaudiFragment.class.getName(), "type_monthly_expenses");
        buildHelpKeyMap.put(AdditionalQuestionsMoroccoFragment.class.getName(), "help_question_setup");
        buildHelpKeyMap.put(AdditionalQuestionsPhilippinesFragment.class.getName(), "help_question_setup");
        buildHelpKeyMap.put(NafathCodeSaudiFragment.class.getName(), "type_nafath_verification");
        buildHelpKeyMap.put(UploadDocumentsFragmentMorocco.class.getName(), "help_document_kyc");
        buildHelpKeyMap.put(OfferFetchSaudiFragment.class.getName(), "type_offer_fetch");
        buildHelpKeyMap.put(HomeAddressFragment.class.getName(), "help_home_address");
        buildHelpKeyMap.put(DeliveryAddressFragmentThailand.class.getName(), "help_delivery_address");
        buildHelpKeyMap.put(OffersListFragment.class.getName(), "help_offers");
        buildHelpKeyMap.put(CEListFragment.class.getName(), "help_offers");
        buildHelpKeyMap.put(ThailandAccessoriesFragment.class.getName(), "help_accessories");
        buildHelpKeyMap.put(AccessoriesRootFragment.class.getName(), "help_accessories");
        buildHelpKeyMap.put(OfferDetailsFragment.class.getName(), "help_offer_details");
        buildHelpKeyMap.put(OfferDetailsThailandFragment.class.getName(), "help_offer_details");
        buildHelpKeyMap.put(CEOfferDetailsThailandFragment.class.getName(), "help_offer_details");
        buildHelpKeyMap.put(CEOfferDetailsFragment.class.getName(), "help_offer_details");
        buildHelpKeyMap.put(CheckoutFragment.class.getName(), "help_check_out");
        buildHelpKeyMap.put(CheckoutThailandFragment.class.getName(), "help_check_out");
        buildHelpKeyMap.put(IMEIValidationFragment.class.getName(), "help_imei_validation");
        buildHelpKeyMap.put(V2IMEIValidationFragment.class.getName(), "help_imei_validation");
        buildHelpKeyMap.put(TVGuardThailandSNVerificationFragment.class.getName(), "help_sn_validation");
        buildHelpKeyMap.put(TVGuardSNVerificationFragment.class.getName(), "help_sn_validation");
        buildHelpKeyMap.put(LoanAgreementsFragment.class.getName(), "help_loan_aggrement");
        buildHelpKeyMap.put(PhilippinesLoanAgreementsFragment.class.getName(), "help_loan_aggrement");
        buildHelpKeyMap.put(TaiwanESignAgreementFragment.class.getName(), "help_customer_consent");
        buildHelpKeyMap.put(CommoditySellofferFragment.class.getName(), "type_commodity_sell_offer");
        buildHelpKeyMap.put(AlternatePhoneNumberFragment.class.getName(), "otp_verification");
        buildHelpKeyMap.put(PreDoFragment.class.getName(), "help_pre_doa");
        buildHelpKeyMap.put(OrderConfirmationFragment.class.getName(), "help_software_installation");
        buildHelpKeyMap.put(DownPaymentQRFragment.class.getName(), "help_software_installation");
        buildHelpKeyMap.put(AppInstallationFragment.class.getName(), "help_app_installation");
        buildHelpKeyMap.put(AppInstallationFragmentCE.class.getName(), "help_app_installation");
        buildHelpKeyMap.put(NachSubmissionFragment.class.getName(), "help_nach");
        buildHelpKeyMap.put(PostDoFragment.class.getName(), "help_post_do");
        buildHelpKeyMap.put(SECCodeFeedbackFragment.class.getName(), "help_sec_code");
        buildHelpKeyMap.put(UploadInvoiceFragment.class.getName(), "help_invoice_upload");
        buildHelpKeyMap.put(PreBookCompleteFragment.class.getName(), "help_congratulation");
        buildHelpKeyMap.put(CongratulationFragment.class.getName(), "help_congratulation");
        // The wrapped HashMap is never exposed, so the map cannot change after class loading; a
        // put on the returned view throws UnsupportedOperationException.
        return Collections.unmodifiableMap(buildHelpKeyMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_customer_enrollment;
    }

    /**
     * Only the fields that need a starting value are set; every view field gets its real value in
     * onCreate.
     */
    public SamsungSureCustomerEnrollmentActivity() {
        this.prospectIdText = null;
        this.topProgressLayout = null;
        this.stepNames = new String[]{"Register", "Offer", "Contract", "Setup", "Checkout"};
    }

    /**
     * The progress value passed in is ignored; finishing a step only collapses the whole header
     * block.
     */
    public void onProgressDone(int progress) {
        hideTopProgress();
    }

    /**
     * Called by steps to refresh the header; the percentage text comes from the
     * progress_percentage format with the number passed as a string, so progress 40 formats with
     * argument "40", and the same number also drives the circular bar.
     */
    public void updateProgress(int progress, String mainText, String subText) {
        showTopProgress();
        this.progressBar.setProgress(progress);
        this.progressPercentageText.setText(getString(R.string.progress_percentage, new Object[]{String.valueOf(progress)}));
        this.mainTitleText.setText(mainText);
        this.subTitleText.setText(subText);
        // Show the logo of the current financing partner.
        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();
        // Every case returns, so nothing runs after the switch; two different codes can share a
        // drawable, as the two Kredivo codes do here, while other cases add a tint or pick a
        // drawable by device or locale.
        switch (nbfcCode) {
            case "KREDIVO_VN":
                this.partnerTypeImage.setImageResource(R.drawable.ic_kredivo_logo);
                return;
            case "UNIONBANKPH":
                this.partnerTypeImage.setImageResource(R.drawable.ic_union_bank_logo_orange);
                return;
            case "DMI":
                this.partnerTypeImage.setImageResource(R.drawable.dmi_logo_blue);
                return;
            case "KBJ":
                this.partnerTypeImage.setImageResource(R.drawable.ic_new_kbj_logo);
                return;
            case "TVS":
                this.partnerTypeImage.setImageResource(R.drawable.logo_tvs);
                return;
            case "AFTEE":
                // On tablets the logo moves to a separate image view: the phone view is set GONE
                // (8) and the tablet view VISIBLE (0) before receiving the drawable; on phones the
                // ordinary view is used as for other partners.
                if (DeviceProperties.isTablet(this)) {
                    this.partnerTypeImage.setVisibility(8);
                    this.twPartnerTypeImage.setVisibility(0);
                    this.twPartnerTypeImage.setImageResource(R.drawable.ic_aftee_logo);
                    return;
                }
                this.partnerTypeImage.setImageResource(R.drawable.ic_aftee_logo);
                return;
            case "CHOLA":
                this.partnerTypeImage.setImageResource(R.drawable.logo_chola);
                return;
            case "SOFAC":
                this.partnerTypeImage.setImageResource(R.drawable.logo_sofac);
                return;
            case "TAMAM":
                // Chooses between two logo drawables according to NachDocumentManager's
                // isArSaLocale flag, so the logo follows the locale it reports.
                if (NachDocumentManager.getInstance().isArSaLocale()) {
                    this.partnerTypeImage.setImageResource(R.drawable.tamam_ar_logo);
                    return;
                } else {
                    this.partnerTypeImage.setImageResource(R.drawable.tamam_en_logo);
                    return;
                }
            case "KREDIVO":
                this.partnerTypeImage.setImageResource(R.drawable.ic_kredivo_logo);
                // After setting the drawable, a fixed colour filter is applied to the image view;
                // the other partner code that does the same is the one at the end of the switch.
                this.partnerTypeImage.setColorFilter(-16777216);
                return;
            case "PROTIUM":
                this.partnerTypeImage.setImageResource(R.drawable.gsft_logo);
                return;
            case "DMI_ID":
                this.partnerTypeImage.setImageResource(R.drawable.ic_dmi_indo_logo);
                this.partnerTypeImage.setColorFilter(-16777216);
                return;
            default:
                return;
        }
    }

    /** Shows the toolbar (a full-screen step may have hidden it). */
    public void showHeader() {
        // getSupportActionBar is null until onCreate installs the toolbar as the action bar, so
        // the check keeps an early call from failing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    /** Heads a step with its main and sub title; the step number is the progress shown. */
    public void setStepTitle(int step, String mainText, String subText) {
        showTopProgress();
        this.progressBar.setProgress(step);
        this.mainTitleText.setText(mainText);
        this.subTitleText.setText(subText);
    }

    public void hideTopProgress() {
        // 8 is View.GONE, so the header takes no layout space while hidden.
        this.topProgressLayout.setVisibility(8);
    }

    public void showTopProgress() {
        // 0 is View.VISIBLE; both title setters call this first so the header reappears whenever a
        // step sets its titles.
        this.topProgressLayout.setVisibility(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handed to the current step fragment before the base class sees it, so a
        // fragment that started another activity gets its result; this needs a fragment in
        // frame_content, since findFragmentById returns null for an empty container.
        getFragmentManager().findFragmentById(R.id.frame_content).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back handling splits on isFlowFragment: registered flow steps never pop silently except
        // in the explicit cases below, while other screens first close an open consent panel and
        // otherwise use the default back behaviour.
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.frame_content);
        if (isFlowFragment(currentFragment)) {
            if (currentFragment instanceof MobileDeviceListFragment) {
                // The device list gets the first chance to use the key through hideDetailsAlert;
                // only when that returns false does the cancel dialog open.
                if (!((MobileDeviceListFragment) currentFragment).hideDetailsAlert()) {
                    showCancelDialog(false);
                }
            } else if (currentFragment instanceof CETVListFragment) {
                if (!((CETVListFragment) currentFragment).hideDetailsAlert()) {
                    showCancelDialog(false);
                }
            } else if ((currentFragment instanceof PostDoFragment) || (currentFragment instanceof CongratulationFragment) || (currentFragment instanceof SECCodeFeedbackFragment)) {
                // On the ending screens the purchase is treated as done, so true makes
                // showCancelDialog show the completion message instead of a cancel prompt.
                showCancelDialog(true);
            } else if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name()) && (currentFragment instanceof PreDoFragment)) {
                showCancelDialog(true);
            } else if ((currentFragment instanceof PremiumIMEIValidationFragment) && !GcPreferenceStore.getInstance().getSelectedImeiOrSerial().isEmpty()) {
                showCancelDialog(true);
            } else if (currentFragment instanceof UploadInvoiceFragment) {
                // FlowNavigator decides whether the invoice upload step may be left with a plain
                // back; when it may not, the step is treated as completed.
                if (FlowNavigator.getInstance().isBackNavigationAllowed()) {
                    super.onBackPressed();
                } else {
                    showCancelDialog(true);
                }
            } else if ((currentFragment instanceof AdditionalQuestionsSaudiFragment) && ((AdditionalQuestionsSaudiFragment) currentFragment).isConsentVisible()) {
                ((AdditionalQuestionsSaudiFragment) currentFragment).hideConsent();
            } else if ((currentFragment instanceof AdditionalQuestionsMoroccoFragment) && ((AdditionalQuestionsMoroccoFragment) currentFragment).isConsentVisible()) {
                ((AdditionalQuestionsMoroccoFragment) currentFragment).hideConsent();
            } else if ((currentFragment instanceof AdditionalQuestionsMoroccoFragment) && !((AdditionalQuestionsMoroccoFragment) currentFragment).isConsentVisible()) {
                // Only reached when the Morocco consent panel is hidden, because the branch above
                // already handles the visible case; back then opens the loan-cancel dialog
                // directly with the not-completed flag.
                showCancelLoanDialog(false);
            } else if (!(currentFragment instanceof VerifyIdentityVietnamFragment)) {
                // Any other flow step opens the generic cancel dialog; only the Vietnam identity
                // step continues, for example a Vietnam step with its consent panel hidden gets an
                // ordinary back through super.
                showCancelDialog(false);
            } else if (((VerifyIdentityVietnamFragment) currentFragment).isConsentVisible()) {
                ((VerifyIdentityVietnamFragment) currentFragment).hideConsent();
            } else {
                super.onBackPressed();
            }
        } else if ((currentFragment instanceof VerifyIdentityFragment) && ((VerifyIdentityFragment) currentFragment).isConsentVisible()) {
            ((VerifyIdentityFragment) currentFragment).hideConsent();
        } else if ((currentFragment instanceof VerifyIdentityThailandFragment) && ((VerifyIdentityThailandFragment) currentFragment).isConsentVisible()) {
            ((VerifyIdentityThailandFragment) currentFragment).hideConsent();
        } else if ((currentFragment instanceof VerifyIdentityVietnamFragment) && ((VerifyIdentityVietnamFragment) currentFragment).isConsentVisible()) {
            ((VerifyIdentityVietnamFragment) currentFragment).hideConsent();
        } else if ((currentFragment instanceof VerifyIdentityPhilippinesFragment) && ((VerifyIdentityPhilippinesFragment) currentFragment).isConsentVisible()) {
            ((VerifyIdentityPhilippinesFragment) currentFragment).hideConsent();
        } else if ((currentFragment instanceof VerifyIdentityTaiwanFragment) && ((VerifyIdentityTaiwanFragment) currentFragment).isConsentVisible()) {
            ((VerifyIdentityTaiwanFragment) currentFragment).hideConsent();
        } else {
            // Non-flow screens, such as CustomerVerificationFragment, always end here unless one
            // of the identity variants above has its consent panel open, in which case back only
            // hides that panel.
            super.onBackPressed();
        }
    }

    /**
     * Decides whether a fragment is a step of the current flow; CustomerVerificationFragment is
     * excluded first, so it is never treated as a flow step even if the registry lists it, and a
     * null fragment gives false.
     */
    public final boolean isFlowFragment(Fragment currentFragment) {
        if (currentFragment instanceof CustomerVerificationFragment) {
            return false;
        }
        if (currentFragment != null && matchesRegisteredFragment(currentFragment)) {
            return true;
        }
        // HomeAddressFragment counts as a flow step only when GcPreferenceStore reports the home
        // address as part of the flow, even when the registry does not list it.
        if (currentFragment != null && (currentFragment instanceof HomeAddressFragment) && GcPreferenceStore.getInstance().isHomeAddressInFlow()) {
            return true;
        }
        return false;
    }

    public final boolean matchesRegisteredFragment(Fragment currentFragment) {
        // Reads the fragment classes of the flow FlowNavigator currently runs; an empty list gives
        // false.
        List<Class> registeredFragments = FlowNavigator.getInstance().getCurrentFlow().stepRegistry.getFragmentClasses();
        for (Class clazz : registeredFragments) {
            try {
                // isInstance also accepts subclasses of a registered step; the class is looked up
                // by its name on each call.
                if (Class.forName(clazz.getName()).isInstance(currentFragment)) {
                    return true;
                }
            } catch (ClassNotFoundException e) {
                // A class that cannot be loaded is logged and skipped, and the loop goes on to the
                // next registered class instead of failing the whole check.
                Logger.error("SamsungSureCustomerEnrollmentActivity", e.getMessage());
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.prospectIdText = (TextView) findViewById(R.id.prospect_id);
        this.prospectIdLayout = (RelativeLayout) findViewById(R.id.layoutProspectId);
        this.topProgressLayout = findViewById(R.id.topProgressLayout);
        this.progressBar = (CircularProgressBar) findViewById(R.id.progress_bar);
        this.progressPercentageText = (TextView) findViewById(R.id.tvProgressPercentage);
        this.mainTitleText = (TextView) findViewById(R.id.tvMainTitle);
        this.subTitleText = (TextView) findViewById(R.id.tvSubTitle);
        this.partnerTypeImage = (ImageView) findViewById(R.id.ivPartnerType);
        // The tablet logo view is looked up only on tablets, matching the tablet check in
        // updateProgress that is the only user of it.
        if (DeviceProperties.isTablet(this)) {
            this.twPartnerTypeImage = (ImageView) findViewById(R.id.ivTwPartnerType);
        }
        this.toolbar2 = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar has to become the support action bar before getSupportActionBar is used on
        // the next line, otherwise that call returns null.
        this.toolbar2.setOverflowIcon(ColorResources.getDrawable(this, R.drawable.ic_action_toolbar_more));
        setSupportActionBar(this.toolbar2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        BaseBundle extras = getIntent().getExtras();
        // Extras that are absent or that carry a purchase_request_type mean a normal purchase
        // start or resume; any other extras select one of the special entry points in the else
        // branch.
        if (extras == null || extras.containsKey("purchase_request_type")) {
            // An empty stored purchase state means no purchase is in progress, so a new flow
            // starts; otherwise the stored state is resumed.
            if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getPurchaseStateCode())) {
                if (getIntent() != null) {
                    // When the premium journey is selected no first fragment is added here;
                    // otherwise customer verification starts with the request type taken from the
                    // extras.
                    if (!GcPreferenceStore.getInstance().getIsPremiumJourneySelected()) {
                        addFragment(CustomerVerificationFragment.getNewInstance(extras.getString("purchase_request_type")), R.id.frame_content);
                    }
                } else {
                    addFragment(MobileDeviceListFragment.getNewInstance(), R.id.frame_content);
                }
            } else {
                // Clears existing fragments and hides the toolbar before FlowNavigator.resumeFlow
                // takes control, then shows the prospect id kept in GcPreferenceStore.
                removeAllFragments();
                this.toolbar2.setVisibility(8);
                FlowNavigator.getInstance().resumeFlow(this);
                updateProspectId();
            }
        } else {
            // Entry flags are checked in a fixed order and the first true one wins; for example
            // extras with both direct_purchase and home_appliances set open the device list, and
            // extras with none of the four flags add no fragment.
            this.toolbar2.setVisibility(0);
            boolean isFromApplicationNumberDialogBox = extras.getBoolean("from_application_number_dialog", false);
            boolean isContinuePendingSellItem = extras.getBoolean("pending_sell_item", false);
            if (isFromApplicationNumberDialogBox) {
                addFragment(HomeAddressFragment.getNewInstance(null), R.id.frame_content);
            } else if (isContinuePendingSellItem) {
                String pendingStage = extras.getString("pending_sell_item_state");
                String preStage = extras.getString("pending_sell_item_pre_state");
                // A pending sale is resumed through FlowNavigator from the stored state rather
                // than by adding a fragment here, and the prospect id header is refreshed
                // afterwards.
                FlowNavigator.getInstance().resumeFlow(this);
                updateProspectId();
            } else if (extras.getBoolean("direct_purchase", false)) {
                addFragment(CEListFragment.getNewInstance(), R.id.frame_content);
            } else if (extras.getBoolean("home_appliances", false)) {
                // The home screen's appliance entries: the appliance types start the purchase.
                addFragment(CETypesSelectionMainFragment.getNewInstance(), R.id.frame_content);
            }
        }
        // Any touch on the main layout hides the soft keyboard; returning false leaves the event
        // unconsumed, so the touched views still receive it.
        findViewById(R.id.main_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                OfferUtils.hideKeyboard(SamsungSureCustomerEnrollmentActivity.this);
                return false;
            }
        });
        // Runs last in onCreate, after the first step has been chosen or the flow resumed.
        updateLocation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the help menu; onPrepareOptionsMenu then hides its partner_logo item before the
        // menu is shown.
        getMenuInflater().inflate(R.menu.help_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only logs; the new intent is not stored with setIntent, so getIntent keeps returning the
        // intent that created the activity and its extras are not re-read.
        Logger.debug("SamsungSureCustomerEnrollmentActivity", "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each menu action works on the fragment currently in frame_content, which may be null
        // before a first step has been added.
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.frame_content);
        switch (id) {
            case R.id.help:
                if (currentFragment != null) {
                    HelpDialogFragment helpDialogFragment = HelpDialogFragment.newInstance();
                    Bundle bundle = new Bundle();
                    // The help topic is found by the fragment's exact class name; a missing or
                    // empty entry becomes "help_not_match", so every screen still gets a help
                    // dialog.
                    String helpKey = (String) fragmentHelpKeys.get(currentFragment.getClass().getName());
                    if (TextUtils.isEmpty(helpKey)) {
                        helpKey = "help_not_match";
                    }
                    bundle.putString("type_home_key", helpKey);
                    helpDialogFragment.setArguments(bundle);
                    // Made non-cancelable, so the user has to close the help dialog with its own
                    // controls rather than by back or an outside touch.
                    helpDialogFragment.setCancelable(false);
                    helpDialogFragment.show(getFragmentManager(), getString(R.string.help_fragment));
                    break;
                }
                // With no current fragment no help dialog is shown; both paths still reach
                // super.onOptionsItemSelected at the end.
                break;
            case R.id.contact_us:
                showContactSupportDialog();
                return true;
            case R.id.retry_request:
                // Returning false leaves the retry item unhandled here, so the framework passes it
                // on to the fragments' own menu handlers.
                return false;
            case R.id.only_cancel_menu:
                // On the congratulation screen the cancel item just closes the activity; elsewhere
                // BuildFlags.directCancelLoan chooses between going straight to the loan-cancel
                // dialog and the screen-dependent choice in showCancelDialog.
                if (currentFragment instanceof CongratulationFragment) {
                    finish();
                } else if (BuildFlags.directCancelLoan) {
                    showCancelLoanDialog(false);
                } else {
                    showCancelDialog(false);
                }
                return true;
            case R.id.cancel_loan_menu:
                showCancelDialog(false);
                return true;
            case android.R.id.home:
                // The up button repeats most of the back-press rules, with differences: the device
                // lists get no hideDetailsAlert call, a Morocco step without consent gets the
                // generic cancel dialog, and among non-flow screens only the Vietnam identity step
                // is handled here.
                if (isFlowFragment(currentFragment)) {
                    if ((currentFragment instanceof PostDoFragment) || (currentFragment instanceof CongratulationFragment) || (currentFragment instanceof SECCodeFeedbackFragment)) {
                        showCancelDialog(true);
                    } else if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name()) && (currentFragment instanceof PreDoFragment)) {
                        showCancelDialog(true);
                    } else if ((currentFragment instanceof PremiumIMEIValidationFragment) && !GcPreferenceStore.getInstance().getSelectedImeiOrSerial().isEmpty()) {
                        showCancelDialog(true);
                    } else if (currentFragment instanceof UploadInvoiceFragment) {
                        if (FlowNavigator.getInstance().isBackNavigationAllowed()) {
                            super.onBackPressed();
                        } else {
                            showCancelDialog(true);
                        }
                    } else if ((currentFragment instanceof AdditionalQuestionsSaudiFragment) && ((AdditionalQuestionsSaudiFragment) currentFragment).isConsentVisible()) {
                        ((AdditionalQuestionsSaudiFragment) currentFragment).hideConsent();
                    } else if ((currentFragment instanceof AdditionalQuestionsMoroccoFragment) && ((AdditionalQuestionsMoroccoFragment) currentFragment).isConsentVisible()) {
                        ((AdditionalQuestionsMoroccoFragment) currentFragment).hideConsent();
                    } else if (!(currentFragment instanceof VerifyIdentityVietnamFragment)) {
                        showCancelDialog(false);
                    } else if (((VerifyIdentityVietnamFragment) currentFragment).isConsentVisible()) {
                        ((VerifyIdentityVietnamFragment) currentFragment).hideConsent();
                    } else {
                        super.onBackPressed();
                    }
                    // The flow branch always consumes the event; non-flow screens fall through to
                    // super.onOptionsItemSelected, which still sees the home item.
                    return true;
                } else if (currentFragment instanceof VerifyIdentityVietnamFragment) {
                    if (((VerifyIdentityVietnamFragment) currentFragment).isConsentVisible()) {
                        ((VerifyIdentityVietnamFragment) currentFragment).hideConsent();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The partner_logo menu item is always hidden, since the logo is shown in the progress
        // header; returning true lets the menu be displayed.
        menu.findItem(R.id.partner_logo).setVisible(false);
        return true;
    }

    /**
     * Chooses one of four outcomes by checking in order: true gives the completion message;
     * AppInstallationFragment with BuildFlags.suspendOnAppInstallCancel gives the suspend dialog;
     * auto-debit, app install and OTP steps give the loan-cancel dialog flagged true; identity,
     * OTP and device list steps give it flagged false; anything else gives the suspend dialog.
     */
    public final void showCancelDialog(boolean isPurchaseCompleted) {
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.frame_content);
        if (isPurchaseCompleted) {
            String message = getResources().getString(R.string.purchase_completed_msg);
            // The false argument is passed to showErrorDialog along with the completed-purchase
            // title and message.
            showErrorDialog(getResources().getString(R.string.purchase_completed_title), message, false);
        } else if (currentFragment != null && (currentFragment instanceof AppInstallationFragment) && BuildFlags.suspendOnAppInstallCancel) {
            // Any suspend dialog already showing under the same tag is dismissed first, so a
            // repeated back press does not stack a second copy on top.
            DialogFragment dialog = (CancelSuspendDialogFragment) getFragmentManager().findFragmentByTag(getString(R.string.cancel_suspend));
            if (dialog != null) {
                Dialog alertDialog = dialog.getDialog();
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
            CancelSuspendDialogFragment.newInstance(this).show(getFragmentManager(), getString(R.string.cancel_suspend));
        } else if (currentFragment != null && ((currentFragment instanceof NachSubmissionFragment) || (currentFragment instanceof AppInstallationFragment) || (currentFragment instanceof OSVOtpVerificationFragment))) {
            CancelLoanProcessDialog cancelDialog = CancelLoanProcessDialog.newInstance();
            Bundle args = new Bundle();
            // request_type true marks the cancel as coming from a later step; identity, OTP and
            // device list steps send false in the next branch.
            args.putBoolean("request_type", true);
            cancelDialog.setArguments(args);
            cancelDialog.show(getFragmentManager(), getString(R.string.cancelloan));
        } else if (currentFragment != null && ((currentFragment instanceof VerifyIdentityFragment) || (currentFragment instanceof OtpVerifyFragment) || (currentFragment instanceof VerifyIdentityThailandFragment) || (currentFragment instanceof VerifyIdentityPhilippinesFragment) || (currentFragment instanceof VerifyIdentityVietnamFragment) || (currentFragment instanceof VerifyIdentityIndonesiaFragment) || (currentFragment instanceof VerifyIdentitySaudiFragment) || (currentFragment instanceof VerifyIdentityMoroccoFragment) || (currentFragment instanceof VerifyIdentityTaiwanFragment) || (currentFragment instanceof MobileDeviceListFragment) || (currentFragment instanceof CETVListFragment) || (currentFragment instanceof CEListFragment))) {
            CancelLoanProcessDialog cancelDialog = CancelLoanProcessDialog.newInstance();
            Bundle args = new Bundle();
            args.putBoolean("request_type", false);
            cancelDialog.setArguments(args);
            cancelDialog.show(getFragmentManager(), getString(R.string.cancelloan));
        } else {
            DialogFragment dialog = (CancelSuspendDialogFragment) getFragmentManager().findFragmentByTag(getString(R.string.cancel_suspend));
            if (dialog != null) {
                Dialog alertDialog = dialog.getDialog();
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
            // Passing this registers the activity as the dialog's callback, so confirming in it
            // leads to onCancelConfirmed or handleCancel.
            CancelSuspendDialogFragment.newInstance(this).show(getFragmentManager(), getString(R.string.cancel_suspend));
        }
    }

    @Override
    public void onCancelConfirmed() {
        // A confirmed cancel from the suspend dialog always opens the loan-cancel dialog with
        // request_type true.
        showCancelLoanDialog(true);
    }

    @Override
    public void handleCancel() {
        // For the one partner code compared here, cancelling can be blocked depending on the
        // stored purchase state; for every other partner the dialog opens whatever the state.
        boolean isTvs = "TVS".equals(NachDocumentManager.getInstance().getNbfcCode());
        String purchaseStateCode = GcPreferenceStore.getInstance().getPurchaseStateCode();
        // Cancel is refused only when both hold: the partner code matches and FlowNavigator marks
        // the current purchase state as cancel-restricted; then only a long toast with the
        // not-allowed message is shown.
        if (!isTvs || !FlowNavigator.getInstance().isCancelRestricted(purchaseStateCode)) {
            showCancelLoanDialog(false);
        } else {
            showLongToast(getString(R.string.ERROR_CANCEL_NOT_ALLOWED));
        }
    }

    /**
     * Always builds a fresh loan-cancel dialog with the given flag under the cancelloan tag;
     * unlike the suspend path it does not dismiss an earlier copy first.
     */
    public void showCancelLoanDialog(boolean isPurchaseCompleted) {
        CancelLoanProcessDialog cancelDialog = CancelLoanProcessDialog.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("request_type", isPurchaseCompleted);
        cancelDialog.setArguments(args);
        cancelDialog.show(getFragmentManager(), getString(R.string.cancelloan));
    }

    public void updateProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        // An empty or null prospect id collapses the whole prospect row so no blank label appears.
        if (TextUtils.isEmpty(prospectId)) {
            this.prospectIdLayout.setVisibility(8);
            return;
        }
        // The id is inserted into the prospectid_indication format string, for example an id
        // "P123" fills its single placeholder.
        this.prospectIdText.setText(String.format(getResources().getString(R.string.prospectid_indication), new Object[]{prospectId}));
        this.prospectIdLayout.setVisibility(8);
    }

    /**
     * Opens a new contact-support dialog, first dismissing any copy already showing under the same
     * tag so only one is ever visible.
     */
    private void showContactSupportDialog() {
        DialogFragment cDialog = (ContactSupportDialogFragment) getFragmentManager().findFragmentByTag(getString(R.string.contact_support));
        if (cDialog != null) {
            Dialog alertDialog = cDialog.getDialog();
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        ContactSupportDialogFragment.newInstance().show(getFragmentManager(), getString(R.string.contact_support));
    }
}
