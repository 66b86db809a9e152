/*
 * Binds the ce_device_details_popup layout to typed fields. inflate builds the tree and can add it
 * to a parent. bind looks up the eight views in a fixed order. The first id it cannot find stops
 * the lookups and is named in a NullPointerException, so a binding is either complete or not made
 * at all.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/ce_device_details_popup.xml. Details card of one consumer-electronics family
 */
public final class CeDeviceDetailsPopupBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView checkIcon;

    public final ImageView deviceImage;

    public final TextView deviceNameText;

    /**
     * This binding sets no adapter and no layout manager on the list.
     */
    public final RecyclerView featuresRecyclerView;

    public final TextView offerLabel;

    public final Button selectButton;

    public final TextView startingPriceText;

    public final TextView totalPriceText;

    private CeDeviceDetailsPopupBinding(LinearLayout rootView, ImageView checkIcon, ImageView deviceImage, TextView deviceNameText, RecyclerView featuresRecyclerView, TextView offerLabel, Button selectButton, TextView startingPriceText, TextView totalPriceText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.deviceImage = deviceImage;
        this.deviceNameText = deviceNameText;
        this.featuresRecyclerView = featuresRecyclerView;
        this.offerLabel = offerLabel;
        this.selectButton = selectButton;
        this.startingPriceText = startingPriceText;
        this.totalPriceText = totalPriceText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CeDeviceDetailsPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached, with parent used only for layout params, and added afterwards when
     * asked. parent must then be non-null.
     */
    public static CeDeviceDetailsPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ce_device_details_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CeDeviceDetailsPopupBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves the missing view's id for the
        // message.
        missingId: {
            id = R.id.check_icon;
            // findViewById searches the whole subtree under rootView, so nested views are found
            // too.
            ImageView checkIcon = rootView.findViewById(id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.device_image;
            ImageView deviceImage = rootView.findViewById(id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.device_name_text;
            TextView deviceNameText = rootView.findViewById(id);
            if (deviceNameText == null) {
                break missingId;
            }

            id = R.id.features_recycler_view;
            RecyclerView featuresRecyclerView = rootView.findViewById(id);
            if (featuresRecyclerView == null) {
                break missingId;
            }

            id = R.id.offer_label;
            TextView offerLabel = rootView.findViewById(id);
            if (offerLabel == null) {
                break missingId;
            }

            id = R.id.select_button;
            Button selectButton = rootView.findViewById(id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.starting_price_text;
            TextView startingPriceText = rootView.findViewById(id);
            if (startingPriceText == null) {
                break missingId;
            }

            id = R.id.total_price_text;
            TextView totalPriceText = rootView.findViewById(id);
            if (totalPriceText == null) {
                break missingId;
            }

            // Reached only when all eight views exist. The root must be a LinearLayout, or the
            // cast throws.
            return new CeDeviceDetailsPopupBinding((LinearLayout) rootView, checkIcon, deviceImage, deviceNameText, featuresRecyclerView, offerLabel, selectButton, startingPriceText, totalPriceText);
        }
        // The message ends with the resource name of the missing id rather than its number, so the
        // view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
