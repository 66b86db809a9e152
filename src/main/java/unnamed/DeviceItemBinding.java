/*
 * Holds typed references to the root CardView and thirteen child views of a device list item. bind
 * looks up each required child id under the given root in a fixed order and stops at the first one
 * that comes back null. It then throws a NullPointerException that names that id's resource. When
 * every lookup succeeds, it builds the binding with the root cast to CardView. All fields are
 * final and set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

public final class DeviceItemBinding {
          /**
           * The item's root, returned by getRoot; bind fills it by casting the View it receives.
           */
          public final CardView rootView;

          public final TextView deviceColor;

          public final TextView deviceColorSelector;

          public final LinearLayout deviceDescriptionOneui;

          public final RecyclerView deviceDescriptionRecyclerView;

          public final ImageView deviceImage;

          public final TextView deviceMemory;

          public final TextView deviceName;

          public final View dottedLine;

          public final FrameLayout layoutColorBlock;

          public final LinearLayout llAdd;

          public final TextView monthlyPrice;

          public final TextView totalPrice;

          public final TextView tvAddOrRemove;

  /**
   * Stores each argument as given, with no null checks; bind passes only lookups that were
   * non-null.
   */
  public DeviceItemBinding(CardView rootView, TextView deviceColor,
      TextView deviceColorSelector, LinearLayout deviceDescriptionOneui,
      RecyclerView deviceDescriptionRecyclerView, ImageView deviceImage,
      TextView deviceMemory, TextView deviceName, View dottedLine,
      FrameLayout layoutColorBlock, LinearLayout llAdd,
      TextView monthlyPrice, TextView totalPrice, TextView tvAddOrRemove) {
    this.rootView = rootView;
    this.deviceColor = deviceColor;
    this.deviceColorSelector = deviceColorSelector;
    this.deviceDescriptionOneui = deviceDescriptionOneui;
    this.deviceDescriptionRecyclerView = deviceDescriptionRecyclerView;
    this.deviceImage = deviceImage;
    this.deviceMemory = deviceMemory;
    this.deviceName = deviceName;
    this.dottedLine = dottedLine;
    this.layoutColorBlock = layoutColorBlock;
    this.llAdd = llAdd;
    this.monthlyPrice = monthlyPrice;
    this.totalPrice = totalPrice;
    this.tvAddOrRemove = tvAddOrRemove;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * Checks the children in the same order as the fields, so when several are absent the message
   * names only the first one missing.
   */
  public static DeviceItemBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id whose lookup failed.
    int id;
    // The block ends in a return, so the code after it runs only when a null lookup breaks out.
    missingId: {
      id = R.id.device_color;
      TextView deviceColor = (TextView) ViewBindings.a(rootView, id);
      if (deviceColor == null) {
        break missingId;
      }

      id = R.id.device_color_selector;
      TextView deviceColorSelector = (TextView) ViewBindings.a(rootView, id);
      if (deviceColorSelector == null) {
        break missingId;
      }

      id = R.id.device_description_oneui;
      LinearLayout deviceDescriptionOneui = (LinearLayout) ViewBindings.a(rootView, id);
      if (deviceDescriptionOneui == null) {
        break missingId;
      }

      // The id and the field names differ here, and the lookup uses the id exactly as written.
      id = R.id.device_description_recycler_view_oneui;
      RecyclerView deviceDescriptionRecyclerView = (RecyclerView) ViewBindings.a(rootView, id);
      if (deviceDescriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = (ImageView) ViewBindings.a(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_memory;
      TextView deviceMemory = (TextView) ViewBindings.a(rootView, id);
      if (deviceMemory == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = (TextView) ViewBindings.a(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.dottedLine;
      // No cast is needed because this field is a plain View.
      View dottedLine = ViewBindings.a(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.layoutColorBlock;
      FrameLayout layoutColorBlock = (FrameLayout) ViewBindings.a(rootView, id);
      if (layoutColorBlock == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = (LinearLayout) ViewBindings.a(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.monthlyPrice;
      TextView monthlyPrice = (TextView) ViewBindings.a(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      // The id is lowercase while the field is camel case; the lookup uses the id as written.
      id = R.id.totalprice;
      TextView totalPrice = (TextView) ViewBindings.a(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvAddOrRemove;
      TextView tvAddOrRemove = (TextView) ViewBindings.a(rootView, id);
      if (tvAddOrRemove == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind gets any view other than a CardView,
      // even after every child was found.
      return new DeviceItemBinding((CardView) rootView, deviceColor, deviceColorSelector,
          deviceDescriptionOneui, deviceDescriptionRecyclerView, deviceImage, deviceMemory,
          deviceName, dottedLine, layoutColorBlock, llAdd, monthlyPrice, totalPrice, tvAddOrRemove);
    }
    // getResourceName gives the full package:type/entry name. For example, if device_image is
    // absent, the message ends with that id's full resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
