/*
 * Binds the accessories root layout and composes two nested bindings. The cart summary and the
 * details popup are each found by their id and then bound by their own class. A failed lookup at
 * either level throws, so the outer binding exists only when every inner view exists too. The
 * tabs, the pager and the close icon are plain view fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/accessories_root.xml. Chargers and headsets pages with tabs, the cart and the details popup
 */
public final class AccessoriesRootBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView chargerTab;

    public final TextView headsetTab;

    public final ViewPager accessoriesPager;

    /**
     * A whole nested binding rather than a View: its own fields reach the cart's views, and its
     * getRoot is the view found under cart_layout.
     */
    public final AccessoriesCartLayoutBinding cartLayout;

    public final RelativeLayout detailsContainer;

    public final AccessoryDetailsPopupBinding detailsPopup;

    public final ImageView closeDetailsView;

    private AccessoriesRootBinding(RelativeLayout rootView, TextView chargerTab, TextView headsetTab, ViewPager accessoriesPager, AccessoriesCartLayoutBinding cartLayout, RelativeLayout detailsContainer, AccessoryDetailsPopupBinding detailsPopup, ImageView closeDetailsView) {
        this.rootView = rootView;
        this.chargerTab = chargerTab;
        this.headsetTab = headsetTab;
        this.accessoriesPager = accessoriesPager;
        this.cartLayout = cartLayout;
        this.detailsContainer = detailsContainer;
        this.detailsPopup = detailsPopup;
        this.closeDetailsView = closeDetailsView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AccessoriesRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccessoriesRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.accessories_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses the same labelled-block scheme as the other bindings: id tracks the lookup in progress
     * and names it in the exception if the block is left by break.
     */
    public static AccessoriesRootBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.charger_tab;
            TextView chargerTab = rootView.findViewById(id);
            if (chargerTab == null) {
                break missingId;
            }

            id = R.id.headset_tab;
            TextView headsetTab = rootView.findViewById(id);
            if (headsetTab == null) {
                break missingId;
            }

            id = R.id.accessories_pager;
            ViewPager accessoriesPager = rootView.findViewById(id);
            if (accessoriesPager == null) {
                break missingId;
            }

            id = R.id.cart_layout;
            View cartLayout = rootView.findViewById(id);
            if (cartLayout == null) {
                break missingId;
            }
            // Binding the subtree root scopes the nested lookups to the cart, so accessory_name,
            // which the details popup also uses, resolves inside the right part. A view missing
            // there throws from the nested bind with its own message instead of breaking out here.
            AccessoriesCartLayoutBinding binding_cartLayout = AccessoriesCartLayoutBinding.bind(cartLayout);

            id = R.id.details_container;
            RelativeLayout detailsContainer = rootView.findViewById(id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.details_popup;
            View detailsPopup = rootView.findViewById(id);
            if (detailsPopup == null) {
                break missingId;
            }
            // The view found under details_popup must be a LinearLayout, since the nested bind
            // casts it to that type.
            AccessoryDetailsPopupBinding binding_detailsPopup = AccessoryDetailsPopupBinding.bind(detailsPopup);

            id = R.id.close_details_view;
            ImageView closeDetailsView = rootView.findViewById(id);
            if (closeDetailsView == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a RelativeLayout.
            return new AccessoriesRootBinding((RelativeLayout) rootView, chargerTab, headsetTab, accessoriesPager, binding_cartLayout, detailsContainer, binding_detailsPopup, closeDetailsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
