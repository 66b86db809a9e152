/*
 * Binds the profile menu layout: bind finds the close button and the promoter-code text by id and
 * wraps them together with the root. It does not implement ViewBinding, so the root is read
 * through getRootView or the public field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the activity_menu_profile layout: the promoter code and the close button.
 */
public final class MenuProfileBinding {
  public final LinearLayout rootView;

  public final ImageView closeButton;

  public final TextView promoterCode;

  public MenuProfileBinding(LinearLayout rootView, ImageView closeButton, TextView promoterCode) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.promoterCode = promoterCode;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static MenuProfileBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no container layout params and is not attached;
    // the caller must add it to a window or parent.
    return bind(inflater.inflate(R.layout.activity_menu_profile, null, false));
  }

  public static MenuProfileBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so when a lookup fails the break leaves it naming the missing
    // view for the exception below.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.promoter_code;
      TextView promoterCode = ViewBindings.findChildViewById(rootView, id);
      if (promoterCode == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new MenuProfileBinding((LinearLayout) rootView, closeButton, promoterCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
