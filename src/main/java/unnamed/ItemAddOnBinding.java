/*
 * Inflates item_add_on and resolves each of its views once, so adapters can read the card's texts,
 * image, badge and add button through fields. bind looks up every required ID in a fixed order. At
 * the first ID not found, it throws NullPointerException naming that ID's resource. Otherwise it
 * builds the binding with the root used as both rootView and card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/item_add_on.xml. One add-on (charger, earphones) card in the accessories lists.
 */
public final class ItemAddOnBinding implements ViewBinding {
    /**
     * The same object as card; getRoot returns it.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final LinearLayout badge;

    @NonNull
    public final TextView badgeContent;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView monthlyEmi;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView secondPrice;

    @NonNull
    public final TextView thirdPrice;

    @NonNull
    public final TextView details;

    @NonNull
    public final LinearLayout addButton;

    @NonNull
    public final TextView addButtonText;

    private ItemAddOnBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull FrameLayout badgeContainer, @NonNull LinearLayout badge, @NonNull TextView badgeContent, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView monthlyEmi, @NonNull TextView price, @NonNull TextView secondPrice, @NonNull TextView thirdPrice, @NonNull TextView details, @NonNull LinearLayout addButton, @NonNull TextView addButtonText) {
        this.rootView = rootView;
        this.card = card;
        this.badgeContainer = badgeContainer;
        this.badge = badge;
        this.badgeContent = badgeContent;
        this.image = image;
        this.name = name;
        this.monthlyEmi = monthlyEmi;
        this.price = price;
        this.secondPrice = secondPrice;
        this.thirdPrice = thirdPrice;
        this.details = details;
        this.addButton = addButton;
        this.addButtonText = addButtonText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddOnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddOnBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so bind receives the layout's
        // own root even when attaching. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_add_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddOnBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump straight to the throw below, with id
        // still holding the ID that was not found.
        missingId: {
            // id is set before each lookup, so the order of these steps decides which view is
            // reported when several are missing.
            id = R.id.badge_container;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.badge;
            LinearLayout badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.badge_content;
            TextView badgeContent = ViewBindings.findChildViewById(rootView, id);
            if (badgeContent == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.monthly_emi;
            TextView monthlyEmi = ViewBindings.findChildViewById(rootView, id);
            if (monthlyEmi == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.second_price;
            TextView secondPrice = ViewBindings.findChildViewById(rootView, id);
            if (secondPrice == null) {
                break missingId;
            }

            id = R.id.third_price;
            TextView thirdPrice = ViewBindings.findChildViewById(rootView, id);
            if (thirdPrice == null) {
                break missingId;
            }

            id = R.id.details;
            TextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.add_button;
            LinearLayout addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.add_button_text;
            TextView addButtonText = ViewBindings.findChildViewById(rootView, id);
            if (addButtonText == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView for both rootView and card, so a layout whose
            // root is another type throws ClassCastException here.
            return new ItemAddOnBinding((MaterialCardView) rootView, (MaterialCardView) rootView, badgeContainer, badge, badgeContent, image, name, monthlyEmi, price, secondPrice, thirdPrice, details, addButton, addButtonText);
        }
        // getResourceName gives the package:type/entry form; for example, a missing price view is
        // reported under its id/price entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
