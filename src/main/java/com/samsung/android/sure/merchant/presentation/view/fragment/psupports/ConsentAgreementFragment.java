/*
 * Shows a consent dialog whose texts and partner branding depend on a consent type in the fragment
 * arguments and on the partner code stored in app preferences. onCreateDialog reads the
 * "consent_type" string and the "address_flag" boolean, chooses a partner consent text and a
 * second consent text, then shows one partner icon and a heading for the partner code. The agree
 * and cancel buttons dismiss the dialog and then call the handler given to getNewInstance.
 * onCancel clears that handler, so cancelling reports nothing. onCreateView restyles the dialog
 * window to sit at the bottom without dimming.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sure.merchant.R;

import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.BaseDialogFragment;

public class ConsentAgreementFragment extends BaseDialogFragment {
    private static final String TAG = "ConsentAgreementFragment";
    /**
     * Set by getNewInstance and cleared only by onCancel. Button taps call it but leave it set.
     */
    private IConsentAgreementHandler mConsentAgreementHandler;
    private ProgressBar mProgressBarIndicator;

    public interface IConsentAgreementHandler {
        void handleAgree();
        void handleCancel();
    }

    /**
     * The returned fragment still needs arguments holding "consent_type" before it is shown,
     * because onCreateDialog reads them.
     */
    public static ConsentAgreementFragment getNewInstance(IConsentAgreementHandler consentInterface) {
        Logger.debug(TAG, ": getNewInstance");
        ConsentAgreementFragment fragment = new ConsentAgreementFragment();
        fragment.mConsentAgreementHandler = consentInterface;
        return fragment;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        mConsentAgreementHandler = null;
        super.onCancel(dialog);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments, getArguments returns null and this line throws. A null type makes the
        // string switch below throw a NullPointerException. A missing "address_flag" reads as
        // false.
        String type = getArguments().getString("consent_type");
        boolean addressFlag = getArguments().getBoolean("address_flag");

        // These stay null for an unrecognised consent type, and dmiConsent also stays null for an
        // unrecognised partner code in the aadhaar case. setText(null) then shows an empty text.
        String dmiConsent = null;
        String addressFlagContent = null;
        String samsConsent = null;
        // "aadhaar_type" chooses the partner text by partner code and always uses the same second
        // text. "address_type" uses fixed address texts whatever the partner is, and also fills
        // the address-flag text.
        switch (type) {
            case "aadhaar_type":
                // The partner code must be non-null, or this string switch throws.
                switch (AppPreferences.getInstance().getPartnerCode()) {
                    case "DMI":
                        dmiConsent = getString(R.string.kyc_consent_dmi_content_text);
                        break;
                    case "CHOLA":
                        dmiConsent = getString(R.string.kyc_consent_chola_content_text);
                        break;
                    case "PROTIUM":
                        dmiConsent = getString(R.string.kyc_consent_protium_content_text);
                        break;
                    case "TVS":
                        dmiConsent = getString(R.string.kyc_consent_tvs_content_text);
                        break;
                    case "HDB":
                        dmiConsent = getString(R.string.kyc_consent_hdb_content_text);
                        break;
                    case "AXIO":
                        dmiConsent = getString(R.string.axio_content_text);
                        break;
                }
                samsConsent = getString(R.string.kyc_consent_samsung_content_text);
                break;

            case "address_type":
                dmiConsent = getString(R.string.home_address_consent_dmi_content_text);
                samsConsent = getString(R.string.home_address_consent_samsung_content_text);
                addressFlagContent = getString(R.string.home_address_address_flag_text);
                break;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = inflater.inflate(R.layout.consent_agreement_fragment, null);

        TextView dmiConsentText = (TextView)dialogView.findViewById(R.id.dmi_consent);
        // Stretches word spacing to fill each line. This TextView method needs API level 26 or
        // later.
        dmiConsentText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        dmiConsentText.setText(dmiConsent);

        ImageView partner_icon_axio = dialogView.findViewById(R.id.partner_icon_axio);
        ImageView partner_icon_dmi = dialogView.findViewById(R.id.partner_icon_dmi);
        ImageView partner_icon_tvs = dialogView.findViewById(R.id.partner_icon_tvs);
        ImageView partner_icon_protium = dialogView.findViewById(R.id.partner_icon_gsft);
        ImageView partner_icon_chola = dialogView.findViewById(R.id.partner_icon_chola);
        ImageView partner_icon_hdb = dialogView.findViewById(R.id.partner_icon_hdb);
        // The same preference value drives both the icon and the heading switches below. A null
        // code throws at the first switch.
        String partnerCode = AppPreferences.getInstance().getPartnerCode();
        // Each branch makes its partner's icon visible and hides the others. The last two branches
        // each leave the other's icon untouched, so that icon keeps the visibility set in the
        // layout. An unknown code leaves every icon as the layout sets it.
        switch (partnerCode) {
            case "DMI":
                partner_icon_axio.setVisibility(View.GONE);
                partner_icon_tvs.setVisibility(View.GONE);
                partner_icon_dmi.setVisibility(View.VISIBLE);
                partner_icon_protium.setVisibility(View.GONE);
                partner_icon_chola.setVisibility(View.GONE);
                partner_icon_hdb.setVisibility(View.GONE);
                break;
            case "CHOLA":
                partner_icon_axio.setVisibility(View.GONE);
                partner_icon_tvs.setVisibility(View.GONE);
                partner_icon_dmi.setVisibility(View.GONE);
                partner_icon_protium.setVisibility(View.GONE);
                partner_icon_chola.setVisibility(View.VISIBLE);
                partner_icon_hdb.setVisibility(View.GONE);
                break;
            case "PROTIUM":
                partner_icon_axio.setVisibility(View.GONE);
                partner_icon_tvs.setVisibility(View.GONE);
                partner_icon_dmi.setVisibility(View.GONE);
                partner_icon_protium.setVisibility(View.VISIBLE);
                partner_icon_chola.setVisibility(View.GONE);
                partner_icon_hdb.setVisibility(View.GONE);
                break;
            case "TVS":
                partner_icon_axio.setVisibility(View.GONE);
                partner_icon_dmi.setVisibility(View.GONE);
                partner_icon_tvs.setVisibility(View.VISIBLE);
                partner_icon_protium.setVisibility(View.GONE);
                partner_icon_chola.setVisibility(View.GONE);
                partner_icon_hdb.setVisibility(View.GONE);

                break;
            case "AXIO":
                partner_icon_axio.setVisibility(View.VISIBLE);
                partner_icon_dmi.setVisibility(View.GONE);
                partner_icon_tvs.setVisibility(View.GONE);
                partner_icon_protium.setVisibility(View.GONE);
                partner_icon_chola.setVisibility(View.GONE);
                break;
            case "HDB":
                partner_icon_tvs.setVisibility(View.GONE);
                partner_icon_dmi.setVisibility(View.GONE);
                partner_icon_protium.setVisibility(View.GONE);
                partner_icon_chola.setVisibility(View.GONE);
                partner_icon_hdb.setVisibility(View.VISIBLE);
                break;
        }
        TextView partner_name_heading = dialogView.findViewById(R.id.partner_name_heading);
        // Most codes set a heading from a string resource. One code uses a literal instead, and
        // one hides the heading entirely. An unknown code keeps the layout's heading.
        switch (partnerCode) {
            case "DMI":
                partner_name_heading.setText(R.string.sure_partnername_heading_dmi);
                break;
            case "CHOLA":
                partner_name_heading.setText("Cholamandalam");
                break;
            case "PROTIUM":
                partner_name_heading.setText(R.string.sure_partnername_heading_protium);
                break;
            case "TVS":
                partner_name_heading.setText(R.string.sure_partnername_heading_tvs);
                partner_name_heading.setVisibility(View.GONE);
                break;
            case "AXIO":
                partner_name_heading.setText(R.string.sure_partnername_heading_axio);
                break;
            case "HDB":
                partner_name_heading.setText(R.string.hdb_finance);
                break;
        }

        TextView samsConsentText = (TextView)dialogView.findViewById(R.id.sams_consent);
        samsConsentText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        samsConsentText.setText(samsConsent);

        // The address text is shown only when the flag is true. addressFlagContent is filled only
        // for "address_type", so a true flag with "aadhaar_type" shows an empty line.
        if (addressFlag) {
            TextView addressText = (TextView)dialogView.findViewById(R.id.address_flag_content);
            addressText.setVisibility(View.VISIBLE);
            addressText.setText(addressFlagContent);
        }

        mProgressBarIndicator = dialogView.findViewById(R.id.progressbarcancel);
        // Dismisses the dialog before calling handleAgree. Unlike onCancel, the listener does not
        // clear the handler.
        dialogView.findViewById(R.id.agree).setOnClickListener(v -> {
            dismiss();
            if (mConsentAgreementHandler != null) {
                mConsentAgreementHandler.handleAgree();
            }
        });
        // Same order for cancel: dismiss first, then call handleCancel if a handler is set.
        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            if (mConsentAgreementHandler != null) {
                mConsentAgreementHandler.handleCancel();
            }
        });

        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consent_agreement_fragment, container, false);

        // Skipped when there is no dialog or window yet. Otherwise it makes the background
        // transparent, removes the title, pins the window to the bottom and clears only the dim
        // flag.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
        return view;
    }

}
