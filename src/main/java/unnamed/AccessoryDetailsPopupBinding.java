/*
 * Maps the accessory details card layout to typed fields: an image, a name, a description list, a
 * colour row, EMI and price texts, and an add or remove control. bind resolves the ten ids in the
 * order listed and throws on the first absent one, naming it; otherwise the private constructor
 * stores them once. The accessories root binding binds it as a nested part, passing in the view
 * found under its details_popup id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/accessory_details_popup.xml. Details card of one accessory
 */
public final class AccessoryDetailsPopupBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView accessoryImage;

    public final TextView accessoryName;

    /**
     * Bound as found; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView descriptionList;

    public final LinearLayout colorContainer;

    public final TextView colorLabel;

    /**
     * Typed as a plain View, so without a cast callers can use only View methods on it, such as
     * setBackground.
     */
    public final View colorIndicator;

    public final TextView emiText;

    public final TextView priceText;

    /**
     * A LinearLayout rather than a Button, so any click handling is attached to the layout as a
     * whole.
     */
    public final LinearLayout addRemoveButton;

    public final TextView addRemoveText;

    private AccessoryDetailsPopupBinding(LinearLayout rootView, ImageView accessoryImage, TextView accessoryName, RecyclerView descriptionList, LinearLayout colorContainer, TextView colorLabel, View colorIndicator, TextView emiText, TextView priceText, LinearLayout addRemoveButton, TextView addRemoveText) {
        this.rootView = rootView;
        this.accessoryImage = accessoryImage;
        this.accessoryName = accessoryName;
        this.descriptionList = descriptionList;
        this.colorContainer = colorContainer;
        this.colorLabel = colorLabel;
        this.colorIndicator = colorIndicator;
        this.emiText = emiText;
        this.priceText = priceText;
        this.addRemoveButton = addRemoveButton;
        this.addRemoveText = addRemoveText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccessoryDetailsPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Inflation always passes false and adds
     * the view afterwards, so the method returns the card's own root rather than the parent.
     */
    public static AccessoryDetailsPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.accessory_details_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When called from the root binding, rootView is the popup subtree, so these lookups cannot
     * pick up same-id views of the cart such as accessory_name.
     */
    public static AccessoryDetailsPopupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.accessory_image;
            ImageView accessoryImage = rootView.findViewById(id);
            if (accessoryImage == null) {
                break missingId;
            }

            id = R.id.accessory_name;
            TextView accessoryName = rootView.findViewById(id);
            if (accessoryName == null) {
                break missingId;
            }

            id = R.id.description_list;
            RecyclerView descriptionList = rootView.findViewById(id);
            if (descriptionList == null) {
                break missingId;
            }

            id = R.id.color_container;
            LinearLayout colorContainer = rootView.findViewById(id);
            if (colorContainer == null) {
                break missingId;
            }

            id = R.id.color_label;
            TextView colorLabel = rootView.findViewById(id);
            if (colorLabel == null) {
                break missingId;
            }

            id = R.id.color_indicator;
            View colorIndicator = rootView.findViewById(id);
            if (colorIndicator == null) {
                break missingId;
            }

            id = R.id.emi_text;
            TextView emiText = rootView.findViewById(id);
            if (emiText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.add_remove_button;
            LinearLayout addRemoveButton = rootView.findViewById(id);
            if (addRemoveButton == null) {
                break missingId;
            }

            id = R.id.add_remove_text;
            TextView addRemoveText = rootView.findViewById(id);
            if (addRemoveText == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout; otherwise a
            // ClassCastException is thrown.
            return new AccessoryDetailsPopupBinding((LinearLayout) rootView, accessoryImage, accessoryName, descriptionList, colorContainer, colorLabel, colorIndicator, emiText, priceText, addRemoveButton, addRemoveText);
        }
        // id still holds the failed lookup, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
