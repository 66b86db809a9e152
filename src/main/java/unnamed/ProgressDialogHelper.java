/*
 * Keeps one progress dialog in a static field and shows or hides it for an activity.
 * showProgressDialog2 first forgets the dialog if the calling or owning activity is finishing or
 * destroyed. Under dialogLock, it then drops a dialog that is not showing and creates one only for
 * a show request. Finally it either shows the dialog with a message or layout, or dismisses and
 * forgets it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import com.samsung.android.sure.merchant.R;

public abstract class ProgressDialogHelper {
    /**
     * Shared by every caller. It is reset to null whenever it is dismissed or its activity is
     * gone, so the next show builds a new one.
     */
    public static volatile ProgressDialog progressDialog;
    public static final Object dialogLock = new Object();
    public static final String TAG = "ys3";

    public static synchronized ProgressDialog obtainProgressDialog(Activity activity) {
        if (progressDialog != null) {
            return progressDialog;
        }
        progressDialog = new ProgressDialog(activity, R.style.Common_ProgressDialog);
        progressDialog.setOwnerActivity(activity);
        return progressDialog;
    }

    public static void showProgressDialog2(Activity activity, boolean show, int resMsgId) {
        Activity ownerActivity;
        Logger.debug(TAG, "showProgressDialog() : activity = " + activity.getClass().getSimpleName() + ", dialog = " + progressDialog + ", show = " + show);
        // A finishing activity cannot host a dialog, so a hide request here only forgets the
        // reference and does not dismiss it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Logger.debug(TAG, "activity is null or already destroyed or finishing");
            if (!show && progressDialog != null) {
                Logger.debug(TAG, "showDialog: decrement espresso counter");

                progressDialog = null;
                return;
            }
            return;
        }
        // The owner is gone, so the dialog is forgotten. A hide request stops here because nothing
        // is left to dismiss.
        if (progressDialog != null && ((ownerActivity = progressDialog.getOwnerActivity()) == null || ownerActivity.isFinishing() || ownerActivity.isDestroyed())) {
            Logger.debug(TAG, "Owner activity is null or already destroyed or finishing");
            progressDialog = null;
            if (!show) {
                return;
            }
        }
        synchronized (dialogLock) {
            // A dialog that is not showing is discarded, so the new one gets the current activity
            // as its owner.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog = null;
            }
            if (progressDialog == null) {
                Logger.debug(TAG, "dialog is null, creating new dialog");
                if (show) {
                    progressDialog = obtainProgressDialog(activity);
                }
            }
        }
        if (show && progressDialog != null) {
            Logger.debug(TAG, "show dialog");
            // A show request while the dialog is already showing keeps it as it is.
            if (progressDialog.isShowing()) {
                return;
            }
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().addFlags(256);
                progressDialog.getWindow().clearFlags(2);
            }
            Logger.debug(TAG, "showDialog: increment espresso counter");

            progressDialog.show();

            // R.string.progress selects the custom layout instead of a text message; either one is
            // applied after show().
            if (resMsgId != R.string.progress) {
                progressDialog.setMessage(activity.getResources().getString(resMsgId));
            } else {
                progressDialog.setContentView(R.layout.progress_dialog);
            }
            progressDialog.setCancelable(false);
            return;
        }
        if (!show && progressDialog != null && progressDialog.isShowing()) {
            Logger.debug(TAG, "dismiss dialog");
            progressDialog.dismiss();
            Logger.debug(TAG, "showDialog: decrement espresso counter");

            progressDialog = null;
        }
    }
}
