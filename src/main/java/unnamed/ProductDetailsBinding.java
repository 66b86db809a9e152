/*
 * Holds direct references to the views of the product-details layout so callers reach them without
 * repeated lookups. inflate builds the layout, optionally adds it to a parent, and passes the root
 * view to bind. bind looks up ten child views by ID in a fixed order and constructs the binding
 * only when all are found; the first missing view is reported by its resource name in a
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.sure.merchant.R;

public final class ProductDetailsBinding {
    /**
     * The inflated root itself, cast to LinearLayout in bind and returned by getRoot.
     */
    public final LinearLayout root;

    public final AppBarLayout appbar;

    public final Button btnContinue;

    public final TextView customerName;

    public final ImageView deviceImage;

    public final TextView deviceName;

    public final TextView phoneNumber;

    /**
     * A child LinearLayout found by ID, distinct from the root field.
     */
    public final LinearLayout rootLayout;

    /**
     * A CardView child whose ID happens to be rootView; it is not the view passed to bind.
     */
    public final CardView rootView;

    public final Toolbar toolbar;

    public final TextView totalprice;

    public ProductDetailsBinding(LinearLayout root,
            AppBarLayout appbar,
            Button btnContinue,
            TextView customerName,
            ImageView deviceImage,
            TextView deviceName,
            TextView phoneNumber,
            LinearLayout rootLayout,
            CardView rootView,
            Toolbar toolbar,
            TextView totalprice) {
        this.root = root;
        this.appbar = appbar;
        this.btnContinue = btnContinue;
        this.customerName = customerName;
        this.deviceImage = deviceImage;
        this.deviceName = deviceName;
        this.phoneNumber = phoneNumber;
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.totalprice = totalprice;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the returned root is not attached anywhere.
     */
    public static ProductDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards when requested, so a non-null
        // parent is needed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be a LinearLayout, because the constructor call casts it; a different
     * root type fails with ClassCastException.
     */
    public static ProductDetailsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // ID, so the code after it knows which view was absent; if customerName is missing, the
        // appbar and btnContinue lookups have passed and id equals R.id.customerName at the break.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.customerName;
            TextView customerName = ViewBindings.findChildViewById(rootView, id);
            if (customerName == null) {
                break missingId;
            }

            id = R.id.device_image;
            ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView2 because the parameter already uses the name rootView.
            CardView rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.totalprice;
            TextView totalprice = ViewBindings.findChildViewById(rootView, id);
            if (totalprice == null) {
                break missingId;
            }

            return new ProductDetailsBinding((LinearLayout) rootView, appbar, btnContinue,
                    customerName, deviceImage, deviceName, phoneNumber, rootLayout, rootView2,
                    toolbar, totalprice);
        }
        // Turns the numeric ID into its resource name so the message identifies the missing view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
