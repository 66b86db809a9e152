/*
 * Builds an update dialog from an inflated layout whose heading, message and button text depend on
 * which of three modes applies. The KYC mode comes from the apk_update_type argument. The link
 * mode comes from comparing a stored download version with the installed and released version
 * codes. Otherwise the button opens the app's store listing. onCreateDialog records the mode in
 * updateType and installFromLink, and the click listener reads those fields through the static
 * accessors to pick the link to open.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

public class PlayStoreDialogFragment extends BaseDialogFragment {
    /**
     * Set only in onCreateDialog, when the stored download version is newer than both the
     * installed and released versions; the button then opens the stored download path.
     */
    public boolean installFromLink = false;
    public String updateType = "";

    public static PlayStoreDialogFragment newInstance() {
        return new PlayStoreDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.play_store_dialog, null);
        Button button = (Button) dialogView.findViewById(R.id.update_app);
        TextView header = (TextView) dialogView.findViewById(R.id.app_update_heading);
        TextView message = (TextView) dialogView.findViewById(R.id.app_update_message);

        BaseBundle arguments = getArguments();
        // The assignment inside the condition keeps updateType for the click handler; with no
        // arguments it stays empty.
        if (arguments != null && "apk_update_kyc_app".equals(updateType = arguments.getString("apk_update_type"))) {
            header.setText("Download and Install KYC App");

            message.setText(Html.fromHtml(getResources().getString(R.string.download_kyc_app,
                    "<font color=\"blue\"><i>" +
                    GcPreferenceStore.getInstance().getKycAppLink() +
                    "</i></font>")));

            button.setText("Install");
        }

        // Empty version strings count as 0.
        String releasedAppVersionCode = GcPreferenceStore.getInstance().getReleasedAppVersionCode();
        String merchantAppS3Version = GcPreferenceStore.getInstance().getMerchantAppS3Version();
        int s3Version = 0;
        try {
            int currentVersion = NachDocumentManager.getInstance().getVersionCode();
            int releasedVersion = !TextUtils.isEmpty(releasedAppVersionCode) ? Integer.parseInt(releasedAppVersionCode) : 0;

            if (!TextUtils.isEmpty(merchantAppS3Version)) {
                s3Version = Integer.parseInt(merchantAppS3Version);
            }

            // Example: installed 40, released 41 and stored 42 select link mode; stored 41 does
            // not, since it must exceed both. This runs after the KYC branch, so when both apply
            // these texts replace the KYC texts, while the click handler still checks the KYC type
            // first.
            if (s3Version > currentVersion && s3Version > releasedVersion) {
                installFromLink = true;

                header.setText(getResources().getString(R.string.download_and_install_app));

                message.setText(Html.fromHtml(getResources().getString(R.string.download_and_install_app_from_link,
                        "<font color=\"blue\"><i>" +
                        GcPreferenceStore.getInstance().getMerchantAppS3Path() +
                        "</i></font>")));

                button.setText(getResources().getString(R.string.install));
            }
        } catch (NumberFormatException nfe) {
            Logger.log("PlayStoreDialogFragment", nfe.getMessage());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayStoreDialogFragment.this.dismiss();
                // Branch order sets the priority: the KYC link, then the stored download path,
                // then the store listing.
                if ("apk_update_kyc_app".equals(getUpdateType(PlayStoreDialogFragment.this))) {
                    try {
                        // Opens the link with any activity that handles a view intent; if none
                        // exists, the click only dismisses the dialog.
                        PlayStoreDialogFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(GcPreferenceStore.getInstance().getKycAppLink())));
                    } catch (ActivityNotFoundException e) {
                        // no app can open the link
                    }
                } else if (isInstallFromLink(PlayStoreDialogFragment.this)) {
                    try {
                        PlayStoreDialogFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(GcPreferenceStore.getInstance().getMerchantAppS3Path())));
                    } catch (ActivityNotFoundException e) {
                        // no app can open the link
                    }
                } else {
                    String packageName = PlayStoreDialogFragment.this.getActivity().getPackageName();
                    try {
                        // Tries the market URI for this package first and, when no app handles it,
                        // opens the web listing for the same id.
                        PlayStoreDialogFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        PlayStoreDialogFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            }
        });

        Dialog dialog = builder.create();
        // Window changes run only when the dialog and its window exist: they replace the
        // background, request a window feature and adjust gravity and flags before the dialog is
        // shown.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().requestFeature(1);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();

            attributes.gravity = 80;
            attributes.flags &= -3;
            window.setAttributes(attributes);
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on each resume, so the window size returns to the same fixed layout values.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = -2;
        attributes.height = -2;
        getDialog().getWindow().setAttributes(attributes);
    }

    /**
     * These static accessors let the anonymous click listener read the fragment's fields.
     */
    public static String getUpdateType(PlayStoreDialogFragment playStoreDialogFragment) {
        return playStoreDialogFragment.updateType;
    }

    public static boolean isInstallFromLink(PlayStoreDialogFragment playStoreDialogFragment) {
        return playStoreDialogFragment.installFromLink;
    }
}
