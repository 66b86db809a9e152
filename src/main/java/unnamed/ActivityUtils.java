/*
 * Static helpers for the purchase screens' activities: two change window flags, one hides the soft
 * keyboard, and three hand image capture and cropping straight to OfferUtils. The window and
 * keyboard helpers do nothing on a null activity, while the image helpers pass the activity on
 * unchecked.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up shared by the purchase screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Shows the status bar (a full-screen page before may have hidden it). */
    public static void setupStatusBar(Activity activity) {
        // A null activity is skipped, so callers need not check it first.
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** The purchase screens keep the screen on while the customer is at the counter. */
    public static void applyWindowFlags(Activity activity) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Crops the photo into the crop file; the result comes back as UCrop.REQUEST_CROP. */
    public static void cropImage(Activity activity, java.io.File photo, java.io.File cropped) {
        OfferUtils.startCrop(activity, photo, cropped);
    }

    /** Lets the user take the photo (or pick one) into the file. */
    public static void showImageSource(Activity activity, java.io.File photo) {
        OfferUtils.pickImage(activity, photo);
    }

    public static void openCamera(Activity activity, java.io.File photo) {
        OfferUtils.openCamera(activity, photo);
    }

    /** Hides the soft keyboard from the focused view of the activity. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        android.view.View focused = activity.getCurrentFocus();
        if (focused != null) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the keyboard
                // hides even if the user opened it explicitly.
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
