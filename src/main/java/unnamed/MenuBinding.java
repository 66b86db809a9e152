/*
 * Binds the menu screen layout to typed view fields: inflate expands activity_menu and hands the
 * root to bind, which looks up fifteen required child views by id and builds a holder around them.
 * The fields are final and set once in the constructor, so a binding reflects the views found at
 * bind time. Any absent view stops binding with a NullPointerException naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.sure.merchant.R;

public final class MenuBinding {
  /**
   * The inflated layout root itself, also returned by getRoot.
   */
  public final RelativeLayout rootView;

  public final RelativeLayout actionBar;

  public final BottomNavigationView bottomNavigation;

  public final TextView dmsCode;

  public final LinearLayout doaCases;

  public final ImageView icon;

  public final CardView listCard;

  public final Button logOut;

  public final RelativeLayout mainCard;

  public final LinearLayout partnerDashboard;

  public final LinearLayout pendingLoanApplications;

  public final TextView storeName;

  public final TextView textTitle;

  public final Button viewProfile;

  public final LinearLayout imeiLookup;

  public final LinearLayout restrictedOption;

  /**
   * Stores the views exactly as passed, with no null checks; bind is the path that ensures each
   * one is present.
   */
  public MenuBinding(RelativeLayout rootView, RelativeLayout actionBar,
      BottomNavigationView bottomNavigation, TextView dmsCode,
      LinearLayout doaCases, ImageView icon, CardView listCard,
      Button logOut, RelativeLayout mainCard,
      LinearLayout partnerDashboard, LinearLayout pendingLoanApplications,
      TextView storeName, TextView textTitle, Button viewProfile,
      LinearLayout imeiLookup, LinearLayout restrictedOption) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomNavigation = bottomNavigation;
    this.dmsCode = dmsCode;
    this.doaCases = doaCases;
    this.icon = icon;
    this.listCard = listCard;
    this.logOut = logOut;
    this.mainCard = mainCard;
    this.partnerDashboard = partnerDashboard;
    this.pendingLoanApplications = pendingLoanApplications;
    this.storeName = storeName;
    this.textTitle = textTitle;
    this.viewProfile = viewProfile;
    this.imeiLookup = imeiLookup;
    this.restrictedOption = restrictedOption;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  public static MenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuBinding bind(View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so on a break the id still names
    // the view that was not found; lookups run in the order written and the first missing one is
    // reported.
    missingId: {
      id = R.id.Action_bar;
      RelativeLayout actionBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation =
          (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.dms_code;
      TextView dmsCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dmsCode == null) {
        break missingId;
      }

      id = R.id.doa_cases;
      LinearLayout doaCases = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doaCases == null) {
        break missingId;
      }

      // This id comes from the ucrop library's R class rather than the app's own.
      id = com.yalantis.ucrop.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_card;
      CardView listCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.log_out;
      Button logOut = (Button) ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.main_card;
      RelativeLayout mainCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.partner_dashboard;
      LinearLayout partnerDashboard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (partnerDashboard == null) {
        break missingId;
      }

      id = R.id.pending_loan_applications;
      LinearLayout pendingLoanApplications =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pendingLoanApplications == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_profile;
      Button viewProfile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.imei_lookup;
      LinearLayout imeiLookup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imeiLookup == null) {
        break missingId;
      }

      id = R.id.restricted_option;
      LinearLayout restrictedOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (restrictedOption == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException here.
      return new MenuBinding((RelativeLayout) rootView, actionBar, bottomNavigation, dmsCode,
          doaCases, icon, listCard, logOut, mainCard, partnerDashboard, pendingLoanApplications,
          storeName, textTitle, viewProfile, imeiLookup, restrictedOption);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message, so a missing log_out view is reported by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
