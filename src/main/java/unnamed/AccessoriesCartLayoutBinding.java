/*
 * Holds direct references to the views of the cart summary layout, so callers need no lookups of
 * their own. The inflate overloads turn the layout resource into a view tree and hand its root to
 * bind. bind resolves every required id in a fixed order, then either builds the binding from the
 * found views or throws, naming the first id it could not find. All fields are final and set once
 * by the private constructor, so a binding never changes after bind returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/accessories_cart_layout.xml. Cart summary at the bottom of the accessories screen
 */
public final class AccessoriesCartLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose covariant LinearLayout return type spares
     * callers a cast.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is non-null once constructed, because bind throws rather than pass a
     * missing view to the constructor.
     */
    public final TextView offerName;

    public final TextView offerPrice;

    public final TextView offerDetails;

    public final TextView emiHeader;

    public final LinearLayout summaryToggle;

    public final ImageView collapseIcon;

    public final ImageView expandIcon;

    public final LinearLayout summaryDetails;

    public final LinearLayout accessoryRow;

    public final TextView accessoryName;

    public final TextView accessoryPrice;

    public final LinearLayout creditShieldRow;

    public final TextView creditShieldPrice;

    public final LinearLayout carePlusRow;

    public final TextView carePlusPrice;

    public final LinearLayout upgradeRow;

    public final TextView upgradePrice;

    public final TextView totalInterest;

    public final TextView monthlyEmi;

    public final TextView downPayment;

    public final TextView totalAmount;

    public final Button proceedButton;

    /**
     * Private, so bind is the only way in. Parameter order matches the argument list in bind;
     * swapping two views of the same type would still compile but wire the wrong widget.
     */
    private AccessoriesCartLayoutBinding(LinearLayout rootView, TextView offerName, TextView offerPrice, TextView offerDetails, TextView emiHeader, LinearLayout summaryToggle, ImageView collapseIcon, ImageView expandIcon, LinearLayout summaryDetails, LinearLayout accessoryRow, TextView accessoryName, TextView accessoryPrice, LinearLayout creditShieldRow, TextView creditShieldPrice, LinearLayout carePlusRow, TextView carePlusPrice, LinearLayout upgradeRow, TextView upgradePrice, TextView totalInterest, TextView monthlyEmi, TextView downPayment, TextView totalAmount, Button proceedButton) {
        this.rootView = rootView;
        this.offerName = offerName;
        this.offerPrice = offerPrice;
        this.offerDetails = offerDetails;
        this.emiHeader = emiHeader;
        this.summaryToggle = summaryToggle;
        this.collapseIcon = collapseIcon;
        this.expandIcon = expandIcon;
        this.summaryDetails = summaryDetails;
        this.accessoryRow = accessoryRow;
        this.accessoryName = accessoryName;
        this.accessoryPrice = accessoryPrice;
        this.creditShieldRow = creditShieldRow;
        this.creditShieldPrice = creditShieldPrice;
        this.carePlusRow = carePlusRow;
        this.carePlusPrice = carePlusPrice;
        this.upgradeRow = upgradeRow;
        this.upgradePrice = upgradePrice;
        this.totalInterest = totalInterest;
        this.monthlyEmi = monthlyEmi;
        this.downPayment = downPayment;
        this.totalAmount = totalAmount;
        this.proceedButton = proceedButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent until some caller adds it to one.
     */
    public static AccessoriesCartLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccessoriesCartLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout parameters.
        // Attaching is done by hand below, which keeps the returned root the inflated layout
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.accessories_cart_layout, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException. Passing a parent with false only sizes the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block acts as a forward jump: each failed lookup breaks out with id still
     * holding the missing view's id, and the code after the block turns that id into the error.
     */
    public static AccessoriesCartLayoutBinding bind(View rootView) {
        // Declared outside the block so its last assigned value survives a break.
        int id;
        missingId: {
            // Lookups run top to bottom, so when several views are missing the error names the one
            // listed first, here offer_name before offer_price.
            id = R.id.offer_name;
            // findViewById checks rootView itself and then its descendants, returning the first
            // match found.
            TextView offerName = rootView.findViewById(id);
            if (offerName == null) {
                break missingId;
            }

            id = R.id.offer_price;
            TextView offerPrice = rootView.findViewById(id);
            if (offerPrice == null) {
                break missingId;
            }

            id = R.id.offer_details;
            TextView offerDetails = rootView.findViewById(id);
            if (offerDetails == null) {
                break missingId;
            }

            id = R.id.emi_header;
            TextView emiHeader = rootView.findViewById(id);
            if (emiHeader == null) {
                break missingId;
            }

            id = R.id.summary_toggle;
            LinearLayout summaryToggle = rootView.findViewById(id);
            if (summaryToggle == null) {
                break missingId;
            }

            id = R.id.collapse_icon;
            ImageView collapseIcon = rootView.findViewById(id);
            if (collapseIcon == null) {
                break missingId;
            }

            id = R.id.expand_icon;
            ImageView expandIcon = rootView.findViewById(id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.summary_details;
            LinearLayout summaryDetails = rootView.findViewById(id);
            if (summaryDetails == null) {
                break missingId;
            }

            id = R.id.accessory_row;
            LinearLayout accessoryRow = rootView.findViewById(id);
            if (accessoryRow == null) {
                break missingId;
            }

            id = R.id.accessory_name;
            TextView accessoryName = rootView.findViewById(id);
            if (accessoryName == null) {
                break missingId;
            }

            id = R.id.accessory_price;
            TextView accessoryPrice = rootView.findViewById(id);
            if (accessoryPrice == null) {
                break missingId;
            }

            id = R.id.credit_shield_row;
            LinearLayout creditShieldRow = rootView.findViewById(id);
            if (creditShieldRow == null) {
                break missingId;
            }

            id = R.id.credit_shield_price;
            TextView creditShieldPrice = rootView.findViewById(id);
            if (creditShieldPrice == null) {
                break missingId;
            }

            id = R.id.care_plus_row;
            LinearLayout carePlusRow = rootView.findViewById(id);
            if (carePlusRow == null) {
                break missingId;
            }

            id = R.id.care_plus_price;
            TextView carePlusPrice = rootView.findViewById(id);
            if (carePlusPrice == null) {
                break missingId;
            }

            id = R.id.upgrade_row;
            LinearLayout upgradeRow = rootView.findViewById(id);
            if (upgradeRow == null) {
                break missingId;
            }

            id = R.id.upgrade_price;
            TextView upgradePrice = rootView.findViewById(id);
            if (upgradePrice == null) {
                break missingId;
            }

            id = R.id.total_interest;
            TextView totalInterest = rootView.findViewById(id);
            if (totalInterest == null) {
                break missingId;
            }

            id = R.id.monthly_emi;
            TextView monthlyEmi = rootView.findViewById(id);
            if (monthlyEmi == null) {
                break missingId;
            }

            id = R.id.down_payment;
            TextView downPayment = rootView.findViewById(id);
            if (downPayment == null) {
                break missingId;
            }

            id = R.id.total_amount;
            TextView totalAmount = rootView.findViewById(id);
            if (totalAmount == null) {
                break missingId;
            }

            id = R.id.proceed_button;
            Button proceedButton = rootView.findViewById(id);
            if (proceedButton == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast requires the layout's
            // root element to be a LinearLayout, otherwise a ClassCastException is thrown.
            return new AccessoriesCartLayoutBinding((LinearLayout) rootView, offerName, offerPrice, offerDetails, emiHeader, summaryToggle, collapseIcon, expandIcon, summaryDetails, accessoryRow, accessoryName, accessoryPrice, creditShieldRow, creditShieldPrice, carePlusRow, carePlusPrice, upgradeRow, upgradePrice, totalInterest, monthlyEmi, downPayment, totalAmount, proceedButton);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable, for example ending in id/offer_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout and binding that disagree fail at bind time rather than at
        // a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
