package unnamed;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import androidx.compose.ui.platform.coreshims.AutofillIdCompat;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;

/**
 * Helper for accessing the content capture and autofill features of a {@link View}.
 */
public abstract class ContentCaptureCompat {

  /**
   * Return the {@link ContentCaptureSessionCompat} associated with this view.
   *
   * @param view The view is used to backtrack the associated {@code ContentCaptureSession}.
   * @return the wrapped session, or null below API 29 or when the view has no session.
   */
  public static ContentCaptureSessionCompat getContentCaptureSessionCompat(View view) {
    // ContentCaptureSession exists only from API 29. Below that, and when the view has no session,
    // this returns null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ContentCaptureSession contentCaptureSession =
          ContentCaptureSessionApi.getContentCaptureSession(view);
      return contentCaptureSession == null
          ? null
          : ContentCaptureSessionCompat.toContentCaptureSessionCompat(contentCaptureSession, view);
    } else {
      return null;
    }
  }

  /**
   * Gets the {@link AutofillIdCompat} associated with this view.
   *
   * @return {@code AutofillId} associated with this view.
   */
  public static AutofillIdCompat getAutofillIdCompat(View view) {
    // Has no version check. View.getAutofillId exists only from API 26, so callers must be on that
    // level or newer.
    return AutofillIdCompat.toAutofillIdCompat(AutofillIdApi.getAutofillId(view));
  }

  /**
   * Controls the capture behavior for the given view. Only applied on API 30 and above.
   *
   * @param importantForContentCapture Mode to set for this view
   */
  public static void setImportantForContentCaptureCompat(
      View view, int importantForContentCapture) {
    // Below API 30 the mode is silently not applied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      ContentCaptureImportanceApi.setImportantForContentCapture(
          view, importantForContentCapture);
    }
  }

  /**
   * Calls to newer APIs are kept in nested classes, so they are only resolved after the version
   * check has passed.
   */
  public abstract static class ContentCaptureSessionApi {

    public static ContentCaptureSession getContentCaptureSession(View view) {
      return view.getContentCaptureSession();
    }
  }


  public abstract static class AutofillIdApi {

    public static AutofillId getAutofillId(View view) {
      return view.getAutofillId();
    }
  }

  public abstract static class ContentCaptureImportanceApi {

    public static void setImportantForContentCapture(
        View view, int mode) {
      view.setImportantForContentCapture(mode);
    }
  }
}
