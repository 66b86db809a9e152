/*
 * Binds the eight child views of the tv_device_details_popup layout to final fields in one pass,
 * so callers reach them without repeated lookups. inflate creates the layout and hands it to bind.
 * bind looks up each view by id in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws with the first missing id. The root must be a LinearLayout, and
 * getRoot returns it.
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
 * View binding for res/layout/tv_device_details_popup.xml. Details card of one television family
 */
public final class TvDeviceDetailsPopupBinding implements ViewBinding {

    /**
     * Private so that callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;

    public final RecyclerView bulletList;

    public final ImageView deviceImage;

    public final TextView extraInfoView;

    public final TextView labelView;

    public final TextView originalPriceText;

    public final TextView priceText;

    public final Button selectButton;

    public final TextView titleText;

    private TvDeviceDetailsPopupBinding(LinearLayout rootView, RecyclerView bulletList, ImageView deviceImage, TextView extraInfoView, TextView labelView, TextView originalPriceText, TextView priceText, Button selectButton, TextView titleText) {
        this.rootView = rootView;
        this.bulletList = bulletList;
        this.deviceImage = deviceImage;
        this.extraInfoView = extraInfoView;
        this.labelView = labelView;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.selectButton = selectButton;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TvDeviceDetailsPopupBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static TvDeviceDetailsPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the parent only supplies layout params, and the
        // view is then added explicitly. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.tv_device_details_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvDeviceDetailsPopupBinding bind(View rootView) {
        // Holds the id looked up last, so after a break it identifies exactly the view that was
        // missing.
        int id;
        // Any failed lookup breaks out of the labelled block to the exception below. The block can
        // be left only by that break, because its last statement returns.
        missingId: {
            id = R.id.bullet_list;
            // findViewById also tests rootView itself, so a root that carried this id would match.
            RecyclerView bulletList = rootView.findViewById(id);
            if (bulletList == null) {
                break missingId;
            }

            id = R.id.device_image;
            ImageView deviceImage = rootView.findViewById(id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.extra_info_view;
            TextView extraInfoView = rootView.findViewById(id);
            if (extraInfoView == null) {
                break missingId;
            }

            id = R.id.label_view;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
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

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's root is not a LinearLayout.
            return new TvDeviceDetailsPopupBinding((LinearLayout) rootView, bulletList, deviceImage, extraInfoView, labelView, originalPriceText, priceText, selectButton, titleText);
        }
        // getResourceName expands the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
