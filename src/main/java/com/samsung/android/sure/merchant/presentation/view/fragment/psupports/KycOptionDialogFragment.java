/*
 * Builds a dialog of radio buttons for choosing a KYC option and reports the chosen option to a
 * listener as a fixed key string. Which buttons are shown depends on the comma-separated codes
 * from DeviceInfo.getKycOptions. The listener reaches the fragment only through getNewInstance,
 * which sets it before onCreateDialog runs. On submit, the checked radio id is mapped to a key,
 * handleKycOption is called, the listener is cleared, and the dialog is dismissed.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.samsung.android.sure.merchant.R;

import unnamed.BaseDialogFragment;
import unnamed.DeviceInfo;

public class KycOptionDialogFragment extends BaseDialogFragment {

    /**
     * Held by this instance and set by getNewInstance.
     */
    private volatile IKycOptionDialogListener mIKycOptionDialogListener;

    private static final String TAG = "KycOptionDialogFragment";

    /**
     * A null listener is accepted; in that case submit only dismisses the dialog and reports
     * nothing.
     */
    public static KycOptionDialogFragment getNewInstance(final IKycOptionDialogListener iKycOptionDialogListener) {
        KycOptionDialogFragment kycOptionDialogFragment = new KycOptionDialogFragment();
        // Stored in a field rather than in arguments, so it is lost if the fragment is recreated.
        kycOptionDialogFragment.mIKycOptionDialogListener = iKycOptionDialogListener;
        return kycOptionDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = inflater.inflate(R.layout.dialog_select_kyc_option, null);
        final RadioGroup radioGroup = view.findViewById(R.id.radioGroup);


        // The codes are read each time the dialog is created. A null or empty value skips the
        // loop, so every button keeps its visibility from the layout, because this method only
        // ever sets VISIBLE.
        String spinnerValue = DeviceInfo.getInstance().getKycOptions();
        if (!(TextUtils.isEmpty(spinnerValue))) {
            // For example, "DMIQR, DMIPAN_DL" splits into "DMIQR" and " DMIPAN_DL". The trim in
            // each comparison removes the space, so both codes match. Matching is case-sensitive,
            // and an unknown code changes nothing except the QR + PAN button.
            String[] kycOptions = spinnerValue.split(",");

            // Every code is checked against every button, so the order of codes does not matter. A
            // repeated code just sets the same visibility again.
            for (String kycOption : kycOptions) {
                final View kyc_okyc_radioButton = view.findViewById(R.id.radioButton_okyc);
                if (kycOption.trim().equals("DMIOKYC")) {
                    kyc_okyc_radioButton.setVisibility(View.VISIBLE);
                }

                final View kyc_qr_radioButton = view.findViewById(R.id.radioButton_qr);
                if (kycOption.trim().equals("DMIQR")) {
                    kyc_qr_radioButton.setVisibility(View.VISIBLE);
                }


                final View kyc_panvoterid_radioButton = view.findViewById(R.id.radioButton_pan_vc_or_dl);
                if (kycOption.trim().equals("DMIPAN_VC_OR_DL")) {
                    kyc_panvoterid_radioButton.setVisibility(View.VISIBLE);
                }

                // The QR + PAN option is shown for every configured option
                view.findViewById(R.id.radioButton_qrpan).setVisibility(View.VISIBLE);

                final View kyc_qrvc_radioButton = view.findViewById(R.id.radioButton_qrvc);
                if (kycOption.trim().equals("DMIQR_VC")) {
                    kyc_qrvc_radioButton.setVisibility(View.VISIBLE);
                }

                final View kyc_qrdl_radioButton = view.findViewById(R.id.radioButton_qrdl);
                if (kycOption.trim().equals("DMIQR_DL")) {
                    kyc_qrdl_radioButton.setVisibility(View.VISIBLE);
                }

                final View kyc_pandl_radioButton = view.findViewById(R.id.radioButton_pandl);
                if (kycOption.trim().equals("DMIPAN_DL")) {
                    kyc_pandl_radioButton.setVisibility(View.VISIBLE);
                }
            }
        }

        final Button btnSubmit = view.findViewById(R.id.submit_kyc_button);
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When no button is checked this returns -1, which matches no case. The listener
                // is then cleared and the dialog closes without reporting anything.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (mIKycOptionDialogListener != null) {
                    // Each radio id maps to one fixed key. For example, radioButton_qrdl yields
                    // "kyc_qrcodeaadhaar_dl" and radioButton_pandl yields "kyc_pan_dl".
                    switch (selectedId) {

                        case R.id.radioButton_okyc:
                            if (mIKycOptionDialogListener != null) {
                                mIKycOptionDialogListener.handleKycOption("kyc_okycaadhaar");
                            }
                            break;
                        case R.id.radioButton_qr:
                            if (mIKycOptionDialogListener != null) {
                                mIKycOptionDialogListener.handleKycOption("kyc_qrcodeaadhaar");
                            }
                            break;

                        case R.id.radioButton_pan_vc_or_dl:
                            if (mIKycOptionDialogListener != null) {
                                mIKycOptionDialogListener.handleKycOption("kyc_panvoterid");
                            }
                            break;

                        case R.id.radioButton_qrpan:
                            if (mIKycOptionDialogListener != null) {
                                mIKycOptionDialogListener.handleKycOption("kyc_qrcodeaadhaar_pan");
                            }
                            break;

                        case R.id.radioButton_qrvc:
                            if (mIKycOptionDialogListener != null) {
                                mIKycOptionDialogListener.handleKycOption("kyc_qrcodeaadhaar_vc");
                            }
                            break;

                        case R.id.radioButton_qrdl:
                            if (mIKycOptionDialogListener != null) {
                                mIKycOptionDialogListener.handleKycOption("kyc_qrcodeaadhaar_dl");
                            }
                            break;

                        case R.id.radioButton_pandl:
                            if (mIKycOptionDialogListener != null) {
                                mIKycOptionDialogListener.handleKycOption("kyc_pan_dl");
                            }
                            break;

                        // The loop above never makes radioButton_doc visible, so whether it shows
                        // depends only on the layout.
                        case R.id.radioButton_doc:
                            if (mIKycOptionDialogListener != null) {
                                mIKycOptionDialogListener.handleKycOption("kyc_other");
                            }
                            break;

                    }
                    // Cleared after the first submit so a second tap does not report again.
                    mIKycOptionDialogListener = null;
                }
                // The dialog is dismissed whether or not a listener was set and whether or not an
                // option was checked.
                KycOptionDialogFragment.this.dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }

    /**
     * Receives the key string of the chosen option. It is called from the submit click on the UI
     * thread, at most once per listener.
     */
    public interface IKycOptionDialogListener {
        void handleKycOption(final String kycOption);
    }
}
