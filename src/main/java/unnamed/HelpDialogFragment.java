/*
 * Builds a help dialog whose heading and body text depend on the "type_home_key" string argument.
 * Many cases also pick a country-specific body through BuildFlags, and some read state from
 * NachDocumentManager or GcPreferenceStore. onCreateDialog inflates help_dialog, fills the heading
 * and content views, wires the OK button to dismiss, and returns an AlertDialog showing that view.
 * onCreateView inflates the same layout and, when a dialog window exists, makes that window
 * transparent, untitled, bottom-aligned and undimmed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;

public class HelpDialogFragment extends BaseDialogFragment {
    public static HelpDialogFragment newInstance() {
        return new HelpDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        int contentResId;
        // The argument must be set: a null value throws NullPointerException at the next line,
        // before the switch is reached.
        String helpType = getArguments().getString("type_home_key");
        helpType.hashCode();
        // Stays null only in the default case, where setText(null) leaves the heading view empty.
        String heading = null;
        // Gives contentResId a starting value; every case below then assigns its own.
        contentResId = R.string.help_identity_verification_th;
        switch (helpType) {
            case "otp_verification":
                String userDetailsHeading = getString(R.string.user_details);
                // Country flags are tested in order and the first true flag wins; with none set,
                // the generic OTP text is used. Thailand gets the Thai identity verification text
                // here.
                if (BuildFlags.isThailand) {
                    contentResId = R.string.help_identity_verification_th;
                } else if (BuildFlags.isPhilippines) {
                    contentResId = R.string.help_otp_verification_ph;
                } else if (BuildFlags.isSaudiArabia) {
                    contentResId = R.string.help_otp_verification_sa;
                } else {
                    contentResId = R.string.help_otp_verification;
                }
                heading = userDetailsHeading;
                break;
            case "terms_conditions_credit_shield":
                heading = getString(R.string.terms_condition_credit_shield);
                contentResId = R.string.terms_conditions_credit_shield;
                break;
            case "type_commodity_sell_offer":
                heading = getString(R.string.help_commodity_header);
                contentResId = R.string.help_commodity;
                break;
            case "type_offer_fetch":
                heading = getString(R.string.help_offer_fetch_header);
                contentResId = R.string.help_offer_fetch_verification;
                break;
            case "help_document_kyc":
                heading = getString(R.string.document_upload);
                // Taiwan gets its own document KYC text; every other build shares
                // help_document_kyc.
                if (BuildFlags.isTaiwan) {
                    contentResId = R.string.help_document_kyc_tw;
                } else {
                    contentResId = R.string.help_document_kyc;
                }
                break;
            case "help_sn_validation":
                heading = getString(R.string.serial_number_verfication_screen);
                contentResId = R.string.help_sn_validation;
                break;
            case "help_imei_validation":
                heading = getString(R.string.imei_verfication_screen);
                contentResId = R.string.help_imei_validation;
                break;
            case "help_question_setup":
                // The consent text needs both the Morocco build and isProcessing; if either is
                // false, the question setup text is shown.
                if (BuildFlags.isMorocco && NachDocumentManager.getInstance().isProcessing) {
                    heading = getString(R.string.help_consent_header);
                    contentResId = R.string.help_consent_mor;
                } else {
                    heading = getString(R.string.question_setup_screen);
                    contentResId = R.string.help_question_setup;
                }
                break;
            case "type_monthly_expenses":
                // Unlike the Morocco case above, this branch checks only isProcessing, on any
                // build.
                if (NachDocumentManager.getInstance().isProcessing) {
                    heading = getString(R.string.help_consent_header);
                    contentResId = R.string.help_consent;
                } else {
                    heading = getString(R.string.text_expense_sa);
                    contentResId = R.string.help_monthly_expenses_sa;
                }
                break;
            case "terms_conditions_line_of_credit":
                heading = getString(R.string.terms_condition_line_of_credit);
                contentResId = R.string.terms_conditions_line_of_credit;
                break;
            case "help_software_installation":
                heading = getString(R.string.software_installation_screen);
                contentResId = R.string.help_software_installation;
                break;
            case "help_app_installation":
                // The heading is sure_download_screen formatted with a name string. That name, and
                // the body text, differ for Indonesia's DMI program, other Indonesian builds, and
                // all remaining builds.
                if (BuildFlags.isIndonesia) {
                    if (NachDocumentManager.getInstance().isDmiIdProgram()) {
                        heading = String.format(getResources().getString(R.string.sure_download_screen), getResources().getString(R.string.sam_fin_aku));
                        contentResId = R.string.help_app_installation_indo_dmi;
                    } else {
                        heading = String.format(getResources().getString(R.string.sure_download_screen), getResources().getString(R.string.sam_fin_kredivo_indo));
                        contentResId = R.string.help_app_installation_indo_kredivo;
                    }
                } else {
                    heading = String.format(getResources().getString(R.string.sure_download_screen), getResources().getString(R.string.sam_fin));
                    contentResId = R.string.help_app_installation;
                }
                break;
            case "help_kyc":
                heading = getString(R.string.kyc_passcode_screen);
                // Indonesia and Vietnam share help_kyc_id_vn. The order of the checks matters only
                // if more than one flag is true.
                if (BuildFlags.isThailand) {
                    contentResId = R.string.help_kyc_th;
                } else if (BuildFlags.isPhilippines) {
                    contentResId = R.string.help_kyc_ph;
                } else if (BuildFlags.isIndonesia) {
                    contentResId = R.string.help_kyc_id_vn;
                } else if (BuildFlags.isVietnam) {
                    contentResId = R.string.help_kyc_id_vn;
                } else if (BuildFlags.isMorocco) {
                    contentResId = R.string.help_kyc_mor;
                } else if (BuildFlags.isTaiwan) {
                    contentResId = R.string.help_kyc_tw;
                } else {
                    contentResId = R.string.help_kyc;
                }
                break;
            case "help_sec_code":
                heading = getString(R.string.text_sec_code_feedback_screen);
                contentResId = R.string.help_sec_code_feedback;
                break;
            case "help_customer_consent":
                heading = getString(R.string.customer_consent);
                contentResId = R.string.please_consent_to_the_terms_to_proceed;
                break;
            case "help_check_out":
                heading = getString(R.string.checkout);
                contentResId = R.string.help_check_out_screen;
                break;
            case "help_congratulation":
                heading = getString(R.string.congratulation);
                contentResId = R.string.help_congratulation;
                break;
            case "type_device_list":
                heading = getString(R.string.title_activity_samsung_sure_customer_enrollment);
                if (BuildFlags.isSaudiArabia) {
                    contentResId = R.string.help_device_list_sa;
                } else {
                    contentResId = R.string.help_device_list;
                }
                break;
            case "help_offer_details":
                heading = getString(R.string.product_detail_screen);
                contentResId = R.string.help_offer_details;
                break;
            case "type_home":
                heading = getString(R.string.start);
                contentResId = R.string.help_home;
                break;
            case "type_nafath_verification":
                heading = getString(R.string.help_nafath_verification_header);
                // When isEnabled is true, the code-verification text is shown; otherwise the
                // SMS-verification text is shown.
                if (NachDocumentManager.getInstance().isEnabled) {
                    contentResId = R.string.help_nafath_code_verification;
                } else {
                    contentResId = R.string.help_nafath_sms_verification;
                }
                break;
            case "help_bank_details":
                heading = getString(R.string.bank_details_screen);
                contentResId = R.string.help_bank_details;
                break;
            case "help_post_do":
                heading = getString(R.string.post_do_screen);
                contentResId = R.string.help_post_do;
                break;
            case "help_offers":
                heading = getString(R.string.offers_screen);
                if (BuildFlags.isSaudiArabia) {
                    contentResId = R.string.help_offers_sa;
                } else {
                    contentResId = R.string.help_offers;
                }
                break;
            case "help_pre_doa":
                // The stored purchase type code is compared with the name of PREMIUM_MOBILE_SKU. A
                // match overrides every country branch below.
                if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
                    heading = getString(R.string.delivery_order);
                    contentResId = R.string.help_do_premium;
                } else {
                    heading = getString(R.string.pre_do_screen);
                    if (BuildFlags.isIndonesia) {
                        if (NachDocumentManager.getInstance().isDmiIdProgram()) {
                            contentResId = R.string.help_pre_doa_indo_dmi;
                        } else {
                            contentResId = R.string.help_pre_doa_indo_kredivo;
                        }
                    } else if (BuildFlags.isSaudiArabia) {
                        // Saudi Arabia also replaces the pre-DO heading that was set just above.
                        heading = getString(R.string.help_pre_do_header);
                        contentResId = R.string.help_pre_do_sa;
                    } else {
                        contentResId = R.string.help_pre_doa;
                    }
                }
                break;
            case "help_nach":
                heading = getString(R.string.nach_capture_screen);
                contentResId = R.string.help_nach;
                break;
            case "help_delivery_address":
                heading = getString(R.string.home_address_screen);
                contentResId = R.string.help_delivery_address;
                break;
            case "help_accessories":
                heading = getString(R.string.text_chargers);
                contentResId = R.string.help_accessories;
                break;
            case "help_invoice_upload":
                heading = getString(R.string.upload_invoice);
                contentResId = R.string.help_invoice_upload;
                break;
            case "type_verify_identity":
                String identityHeading = getString(R.string.user_details);
                // Uses the same heading as the OTP case, but each country maps to its identity
                // verification text, and Taiwan has its own branch here.
                if (BuildFlags.isThailand) {
                    contentResId = R.string.help_identity_verification_th;
                } else if (BuildFlags.isPhilippines) {
                    contentResId = R.string.help_identity_verification_ph;
                } else if (BuildFlags.isSaudiArabia) {
                    contentResId = R.string.help_identity_verification_sa;
                } else if (BuildFlags.isTaiwan) {
                    contentResId = R.string.help_identity_verification_tw;
                } else {
                    contentResId = R.string.help_identity_verification;
                }
                heading = identityHeading;
                break;
            case "help_loan_aggrement":
                heading = getString(R.string.loan_aggrement_screen);
                if (BuildFlags.isSaudiArabia) {
                    contentResId = R.string.help_loan_aggrement_sa;
                } else {
                    contentResId = R.string.help_loan_aggrement;
                }
                break;
            case "help_home_address":
                heading = getString(R.string.home_address_screen);
                contentResId = R.string.help_home_address;
                break;
            // Unknown types show help_not_match with no heading.
            default:
                contentResId = R.string.help_not_match;
                break;
        }
        // Inflating with a null parent means layout params from the XML root element are not
        // applied.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.help_dialog, (ViewGroup) null);
        ((TextView) dialogView.findViewById(R.id.help_heading)).setText(heading);
        ((TextView) dialogView.findViewById(R.id.help_content)).setText(contentResId);
        Button okButton = (Button) dialogView.findViewById(R.id.error_ok_button);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        // The OK button dismisses this fragment's dialog.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                HelpDialogFragment.this.dismiss();
            }
        });
        // The builder gets no title or buttons, so the dialog shows only dialogView.
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the view is returned for the fragment to place rather than
        // added to viewGroup here.
        View rootView = layoutInflater.inflate(R.layout.help_dialog, viewGroup, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Feature 1 is Window.FEATURE_NO_TITLE.
            getDialog().getWindow().requestFeature(1);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 80 is Gravity.BOTTOM, which places the dialog at the bottom of the screen.
            attributes.gravity = 80;
            // ANDing with -3 clears bit value 2, WindowManager.LayoutParams.FLAG_DIM_BEHIND, so
            // the content behind the dialog is not dimmed.
            attributes.flags &= -3;
            window.setAttributes(attributes);
        }
        return rootView;
    }
}
