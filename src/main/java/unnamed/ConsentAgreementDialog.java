/*
 * Shows a consent dialog whose texts, partner icon and heading depend on the consent type in the
 * fragment arguments and on the partner code from NachDocumentManager. newInstance stores the
 * caller's listener in a static field before the dialog exists. The Agree and Cancel buttons
 * dismiss the dialog, report to that listener and then clear it; cancelling the dialog clears it
 * with no callback. Because the field is static, only one pending listener exists at a time, and
 * each new instance replaces the one before.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;

public class ConsentAgreementDialog extends BaseDialogFragment {
   /**
    * Static, so every instance shares it and it outlives the dialog object; each exit path sets it
    * back to null once it has been used.
    */
   public static AgreementListener listener;
   public ProgressBar progressBar;

   public static AgreementListener getListener() {
      return listener;
   }

   /**
    * Returns the listener it stored, so a call can be used as an expression.
    */
   public static AgreementListener setListener(AgreementListener newListener) {
      listener = newListener;
      return newListener;
   }

   /**
    * Sets the shared listener before creating the dialog; the caller must still supply arguments
    * holding consent_type and address_flag, which onCreateDialog reads.
    */
   public static ConsentAgreementDialog newInstance(AgreementListener l) {
      Logger.log("ConsentAgreementFragment", ": getNewInstance");
      listener = l;
      return new ConsentAgreementDialog();
   }

   /**
    * Closing by back press or by touching outside drops the listener without calling handleAgree
    * or handleCancel.
    */
   public void onCancel(DialogInterface dialog) {
      listener = null;
      super.onCancel(dialog);
   }

   /**
    * Builds the content view for each dialog: picks the consent texts, shows one partner icon,
    * sets the heading, wires the two buttons and wraps the view in an AlertDialog.
    */
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The arguments must be set and must carry consent_type; a null type makes the string switch
      // below throw NullPointerException.
      String type = this.getArguments().getString("consent_type");
      boolean addressFlag = this.getArguments().getBoolean("address_flag");
      String consentSamsungContent = null;
      String consentPartnerContent = null;
      String consentAddressTypeFlagContent = null;
      // Only address_type and aadhaar_type fill the texts; any other type leaves all three null,
      // so the text views are set to empty text.
      switch (type) {
         case "address_type":
            consentPartnerContent = this.getString(R.string.home_address_consent_dmi_content_text);
            consentSamsungContent = this.getString(R.string.home_address_consent_samsung_content_text);
            consentAddressTypeFlagContent = this.getString(R.string.home_address_address_flag_text);
            break;
         case "aadhaar_type":
            // For aadhaar consent the partner text depends on the partner code; an unrecognized
            // code leaves the partner text null while the sams_consent text is still set.
            String partnerCode = NachDocumentManager.getInstance().getNbfcCode();
            switch (partnerCode) {
               case "UNIONBANKPH":
                  consentPartnerContent = this.getString(R.string.union_bank_consent_protium_content_text);
                  break;
               case "DMI":
                  consentPartnerContent = this.getString(R.string.kyc_consent_dmi_content_text);
                  break;
               case "KBJ":
                  consentPartnerContent = this.getString(R.string.kbj_consent_protium_content_text);
                  break;
               case "TVS":
                  consentPartnerContent = this.getString(R.string.kyc_consent_tvs_content_text);
                  break;
               case "CHOLA":
                  consentPartnerContent = this.getString(R.string.kyc_consent_chola_content_text);
                  break;
               case "PROTIUM":
                  consentPartnerContent = this.getString(R.string.kyc_consent_protium_content_text);
                  break;
               default:
                  consentPartnerContent = null;
            }

            consentSamsungContent = this.getString(R.string.kyc_consent_samsung_content_text);
            // Aadhaar consent has no address-flag text, so if address_flag is also true the flag
            // view becomes visible but empty.
            consentAddressTypeFlagContent = null;
            break;
         default:
            consentPartnerContent = null;
      }

      // The view is inflated with a null parent because the AlertDialog supplies the window it
      // sits in.
      LayoutInflater inflater = this.getActivity().getLayoutInflater();
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
      View rootView = inflater.inflate(R.layout.consent_agreement_fragment, (ViewGroup)null);
      TextView dmiConsent = (TextView)rootView.findViewById(R.id.dmi_consent);
      // Mode 1 is inter-word justification for the partner consent text.
      dmiConsent.setJustificationMode(1);
      dmiConsent.setText(consentPartnerContent);
      ImageView iconDmi = (ImageView)rootView.findViewById(R.id.partner_icon_dmi);
      ImageView iconTvs = (ImageView)rootView.findViewById(R.id.partner_icon_tvs);
      ImageView iconGsft = (ImageView)rootView.findViewById(R.id.partner_icon_gsft);
      ImageView iconChola = (ImageView)rootView.findViewById(R.id.partner_icon_chola);
      ImageView iconKredivo = (ImageView)rootView.findViewById(R.id.partner_icon_kredivo);
      ImageView iconKbj = (ImageView)rootView.findViewById(R.id.partner_icon_kbj);
      ImageView iconVietnam = (ImageView)rootView.findViewById(R.id.partner_icon_vietnam);
      ImageView iconPhilippines = (ImageView)rootView.findViewById(R.id.partner_icon_philippines);
      // The partner code is read again for the icons and heading. Each recognized code shows its
      // icon with VISIBLE (0) and hides the others with GONE (8); an unknown code leaves every
      // icon at its layout visibility.
      String partnerName = NachDocumentManager.getInstance().getNbfcCode();
      switch (partnerName) {
         case "KREDIVO_VN":
            iconTvs.setVisibility(8);
            iconDmi.setVisibility(8);
            iconGsft.setVisibility(8);
            iconKredivo.setVisibility(8);
            iconChola.setVisibility(8);
            iconKbj.setVisibility(8);
            iconVietnam.setVisibility(0);
            iconPhilippines.setVisibility(8);
            break;
         case "UNIONBANKPH":
            iconTvs.setVisibility(8);
            iconDmi.setVisibility(8);
            iconGsft.setVisibility(8);
            iconKredivo.setVisibility(8);
            iconChola.setVisibility(8);
            iconKbj.setVisibility(8);
            iconVietnam.setVisibility(8);
            iconPhilippines.setVisibility(0);
            break;
         case "DMI":
            iconTvs.setVisibility(8);
            iconDmi.setVisibility(0);
            iconGsft.setVisibility(8);
            iconChola.setVisibility(8);
            iconKredivo.setVisibility(8);
            iconKbj.setVisibility(8);
            iconVietnam.setVisibility(8);
            iconPhilippines.setVisibility(8);
            break;
         case "KBJ":
            iconTvs.setVisibility(8);
            iconDmi.setVisibility(8);
            iconGsft.setVisibility(8);
            iconKredivo.setVisibility(8);
            iconChola.setVisibility(8);
            iconKbj.setVisibility(0);
            iconVietnam.setVisibility(8);
            iconPhilippines.setVisibility(8);
            break;
         case "TVS":
            iconDmi.setVisibility(8);
            iconTvs.setVisibility(0);
            iconGsft.setVisibility(8);
            iconChola.setVisibility(8);
            iconKredivo.setVisibility(8);
            iconKbj.setVisibility(8);
            iconVietnam.setVisibility(8);
            iconPhilippines.setVisibility(8);
            break;
         case "CHOLA":
            iconTvs.setVisibility(8);
            iconDmi.setVisibility(8);
            iconGsft.setVisibility(8);
            iconChola.setVisibility(0);
            iconKredivo.setVisibility(8);
            iconVietnam.setVisibility(8);
            iconPhilippines.setVisibility(8);
            break;
         case "KREDIVO":
            iconTvs.setVisibility(8);
            iconDmi.setVisibility(8);
            iconGsft.setVisibility(8);
            iconKredivo.setVisibility(0);
            iconChola.setVisibility(8);
            iconKbj.setVisibility(8);
            iconVietnam.setVisibility(8);
            iconPhilippines.setVisibility(8);
            break;
         case "PROTIUM":
            iconTvs.setVisibility(8);
            iconDmi.setVisibility(8);
            iconGsft.setVisibility(0);
            iconChola.setVisibility(8);
            iconKredivo.setVisibility(8);
            iconVietnam.setVisibility(8);
            iconPhilippines.setVisibility(8);
            break;
         default:
            break;
      }

      // Heading text for each partner code; unknown codes keep the heading from the layout.
      TextView partnerNameHeading = (TextView)rootView.findViewById(R.id.partner_name_heading);
      switch (partnerName) {
         case "KREDIVO_VN":
            partnerNameHeading.setText(R.string.sure_partnername_heading_kredivo_vn);
            break;
         case "UNIONBANKPH":
            partnerNameHeading.setText(R.string.sure_partnername_heading_union_bank);
            break;
         case "DMI":
            partnerNameHeading.setText(R.string.sure_partnername_heading_dmi);
            break;
         case "KBJ":
            partnerNameHeading.setText(R.string.sure_partnername_heading_kbj);
            break;
         case "TVS":
            partnerNameHeading.setText(R.string.sure_partnername_heading_tvs);
            // For this code the heading text is set but the heading is then hidden.
            partnerNameHeading.setVisibility(8);
            break;
         case "CHOLA":
            // This case sets a literal string instead of a string resource.
            partnerNameHeading.setText("Example Finance");
            break;
         case "PROTIUM":
            partnerNameHeading.setText(R.string.sure_partnername_heading_protium);
            break;
         default:
            break;
      }

      TextView consentSamsung = (TextView)rootView.findViewById(R.id.sams_consent);
      consentSamsung.setJustificationMode(1);
      consentSamsung.setText(consentSamsungContent);
      // The flag view is shown only when address_flag is true; otherwise it keeps its layout
      // visibility.
      if (addressFlag) {
         TextView consentAddressFlagContent = (TextView)rootView.findViewById(R.id.address_flag_content);
         consentAddressFlagContent.setVisibility(0);
         consentAddressFlagContent.setText(consentAddressTypeFlagContent);
      }

      Button cancel = (Button)rootView.findViewById(R.id.cancel);
      Button agree = (Button)rootView.findViewById(R.id.agree);
      this.progressBar = (ProgressBar)rootView.findViewById(R.id.progressbarcancel);
      // Dismisses first, then calls handleAgree and clears the static listener, so a later tap or
      // a later dialog cannot reach the old listener.
      agree.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            ConsentAgreementDialog.this.dismiss();
            if (ConsentAgreementDialog.getListener() != null) {
               ConsentAgreementDialog.getListener().handleAgree();
               ConsentAgreementDialog.setListener((AgreementListener)null);
            }

         }
      });
      // Cancel always dismisses, but handleCancel is called only when the listener is a
      // VerifyIdentityFragment or a HomeAddressFragment; any other listener is cleared with no
      // callback.
      cancel.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            ConsentAgreementDialog.this.dismiss();
            if (ConsentAgreementDialog.getListener() != null) {
               if (ConsentAgreementDialog.getListener() instanceof VerifyIdentityFragment) {
                  ConsentAgreementDialog.getListener().handleCancel();
               } else if (ConsentAgreementDialog.getListener() instanceof HomeAddressFragment) {
                  ConsentAgreementDialog.getListener().handleCancel();
               }

               ConsentAgreementDialog.setListener((AgreementListener)null);
            }

         }
      });
      builder.setView(rootView);
      return builder.create();
   }

   /**
    * Configures the dialog window when one exists: a transparent background, no title (feature 1),
    * bottom gravity (80), and the dim-behind flag (2) cleared by and-ing with -3. It returns null,
    * so the dialog shows the view set in onCreateDialog.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.consent_agreement_fragment, container, false);
      if (this.getDialog() != null && this.getDialog().getWindow() != null) {
         this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
         this.getDialog().getWindow().requestFeature(1);
         Window window = this.getDialog().getWindow();
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.gravity = 80;
         attributes.flags &= -3;
         window.setAttributes(attributes);
      }

      return null;
   }

   /**
    * Callback for the dialog's buttons; a stored listener gets at most one call, because it is
    * cleared right after use.
    */
   public interface AgreementListener {
      void handleAgree();

      void handleCancel();
   }
}
