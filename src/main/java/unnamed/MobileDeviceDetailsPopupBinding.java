/*
 * Gives the device details card's screen direct references to every view it fills, including the
 * two RecyclerViews that need adapters and the select button that needs a click handler. inflate
 * creates the card and passes it to bind. bind looks each view up exactly once and, at the first
 * one it cannot find, throws with that view's resource name.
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
 * View binding for res/layout/mobile_device_details_popup.xml. Details card of one phone family, shown over the list on tablets
 */
public final class MobileDeviceDetailsPopupBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView colorRecyclerView;

    public final ImageView deviceImage;

    public final TextView deviceNameText;

    public final RecyclerView highlightsRecyclerView;

    public final TextView offerTagView;

    public final TextView originalPriceText;

    public final TextView priceText;

    public final Button selectButton;

    private MobileDeviceDetailsPopupBinding(LinearLayout rootView, RecyclerView colorRecyclerView, ImageView deviceImage, TextView deviceNameText, RecyclerView highlightsRecyclerView, TextView offerTagView, TextView originalPriceText, TextView priceText, Button selectButton) {
        this.rootView = rootView;
        this.colorRecyclerView = colorRecyclerView;
        this.deviceImage = deviceImage;
        this.deviceNameText = deviceNameText;
        this.highlightsRecyclerView = highlightsRecyclerView;
        this.offerTagView = offerTagView;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.selectButton = selectButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MobileDeviceDetailsPopupBinding inflate(LayoutInflater inflater) {
        // With no parent the card is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    public static MobileDeviceDetailsPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the card itself, which is then added
        // by hand; a true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.mobile_device_details_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MobileDeviceDetailsPopupBinding bind(View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still holding the id just tried.
        missingId: {
            id = R.id.color_recycler_view;
            // Unlike the ViewBindings lookups used elsewhere, View.findViewById also matches the
            // root view itself if it carries the id being sought, not only its children.
            RecyclerView colorRecyclerView = rootView.findViewById(id);
            if (colorRecyclerView == null) {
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

            id = R.id.highlights_recycler_view;
            RecyclerView highlightsRecyclerView = rootView.findViewById(id);
            if (highlightsRecyclerView == null) {
                break missingId;
            }

            id = R.id.offer_tag_view;
            TextView offerTagView = rootView.findViewById(id);
            if (offerTagView == null) {
                break missingId;
            }

            id = R.id.original_price_text;
            TextView originalPriceText = rootView.findViewById(id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.select_button;
            Button selectButton = rootView.findViewById(id);
            if (selectButton == null) {
                break missingId;
            }

            // The root of the layout must be a LinearLayout, or this cast throws.
            return new MobileDeviceDetailsPopupBinding((LinearLayout) rootView, colorRecyclerView, deviceImage, deviceNameText, highlightsRecyclerView, offerTagView, originalPriceText, priceText, selectButton);
        }
        // getResourceName turns the failed id into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
