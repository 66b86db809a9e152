package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

public abstract class ResourcesDrawableLoader {
  /**
   * Volatile, and it only ever turns false. Once the compat loader's class is missing, all later
   * calls on any thread go to plain resources.
   */
  public static volatile boolean useDrawableCompat = true;

  /**
   * Loads a drawable through the compat loader, falling back to plain resources when that loader
   * is unavailable or cannot find the drawable.
   *
   * @param preferredContext     The context whose package is compared with {@code context}'s; an
   *                             IllegalStateException is rethrown when both packages match.
   * @param context              The context to load the drawable from.
   * @param drawableResId        The drawable resource ID.
   * @param theme                The theme, or {@code null} to use the theme of {@code context}.
   */
  public static Drawable loadDrawable(Context preferredContext, Context context, int drawableResId, Resources.Theme theme) {
    try {
      if (useDrawableCompat) {
        return loadFromThemedContext(context, drawableResId, theme);
      }
    } catch (NoClassDefFoundError ffp) {
      // The compat class is missing, so the compat path is disabled for the process and this call
      // falls through to plain resources.
      useDrawableCompat = false;
    } catch (IllegalStateException ise) {
      // Same package: the exception is rethrown. Different package: the drawable is loaded via
      // ColorResources, without the given theme.
      if (preferredContext.getPackageName().equals(context.getPackageName())) {
        throw ise;
      }
      return ColorResources.getDrawable(context, drawableResId);
    } catch (Resources.NotFoundException nfe) {

    }

    // Reached when compat is disabled, its class is missing, or it threw NotFoundException. A null
    // theme falls back to the context's own theme.
    return loadFromResources(context, drawableResId, theme == null ? context.getTheme() : theme);
  }

  /**
   * @param context              The context.
   * @param drawableResId        The resource ID for the drawable to load.
   * @param theme                The theme to style the drawable with, or {@code null} to use
   *                             the current theme.
   */
  public static Drawable getDrawable(Context context, int drawableResId, Resources.Theme theme) {
    // The same context fills both roles, so an IllegalStateException from the compat loader is
    // always rethrown.
    return loadDrawable(context, context, drawableResId, theme);
  }

  public static Drawable loadDrawable(Context context, Context extended_context, int drawableResId) {
    // A null theme means the theme of extended_context is used.
    return loadDrawable(context, extended_context, drawableResId, null);
  }
  /**
   * Loads a Drawable from Resources directly.
   *
   * @param context The context.
   * @param resId The resource ID for the drawable to load.
   * @param theme The theme to style the drawable with.
   */
  public static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
  }

  /**
   * Loads a Drawable through the compat loader.
   *
   * @param context The context.
   * @param resId The resource ID for the drawable to load.
   * @param theme The theme to style the drawable with, or {@code null} to use the theme of
   *     {@code context}.
   */
  public static Drawable loadFromThemedContext(Context context, int resId, Resources.Theme theme) {
    // A given theme is applied by wrapping the context in it.
    if (theme != null) {
      ContextThemeWrapper w = new ContextThemeWrapper(context, theme);
      // The override is applied right after construction, before anything reads the wrapper's
      // resources.
      w.applyOverrideConfiguration(theme.getResources().getConfiguration());
      context = w;
    }

    return AppCompatResources.getDrawable(context, resId);
  }
}
