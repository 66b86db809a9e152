/*
 * Holds typed references to the views of one entry in the notes list. inflate builds the tree from
 * all_notes_item and passes it to bind. bind looks up 11 ids under the root in a fixed order and
 * builds the binding only if all are found; otherwise it throws, naming the first id it could not
 * find. getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the all_notes_item layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class AllNotesItemBinding implements ViewBinding {
    /**
     * The inflated root, cast to LinearLayout in bind; it is not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNotesAddedDateTime;

    @NonNull
    public final TextView tvNextAction;

    @NonNull
    public final TextView tvNextActionTitle;

    @NonNull
    public final TextView tvCustomerResponse;

    /**
     * This field and the three below are AppCompatTextView, so the views under those ids must be
     * that class or a subclass, unlike the plain TextViews above.
     */
    @NonNull
    public final AppCompatTextView tvInterestedProductTitle;

    @NonNull
    public final AppCompatTextView tvInterestedProduct;

    @NonNull
    public final AppCompatTextView tvCommentsTitle;

    @NonNull
    public final AppCompatTextView tvComments;

    @NonNull
    public final ConstraintLayout clStatusChanged;

    @NonNull
    public final ImageView imgPreviousStatus;

    @NonNull
    public final ImageView imgActionStatus;

    /**
     * Private: only bind creates a binding, and only after every view was found.
     */
    private AllNotesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotesAddedDateTime, @NonNull TextView tvNextAction, @NonNull TextView tvNextActionTitle, @NonNull TextView tvCustomerResponse, @NonNull AppCompatTextView tvInterestedProductTitle, @NonNull AppCompatTextView tvInterestedProduct, @NonNull AppCompatTextView tvCommentsTitle, @NonNull AppCompatTextView tvComments, @NonNull ConstraintLayout clStatusChanged, @NonNull ImageView imgPreviousStatus, @NonNull ImageView imgActionStatus) {
        this.rootView = rootView;
        this.tvNotesAddedDateTime = tvNotesAddedDateTime;
        this.tvNextAction = tvNextAction;
        this.tvNextActionTitle = tvNextActionTitle;
        this.tvCustomerResponse = tvCustomerResponse;
        this.tvInterestedProductTitle = tvInterestedProductTitle;
        this.tvInterestedProduct = tvInterestedProduct;
        this.tvCommentsTitle = tvCommentsTitle;
        this.tvComments = tvComments;
        this.clStatusChanged = clStatusChanged;
        this.imgPreviousStatus = imgPreviousStatus;
        this.imgActionStatus = imgActionStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllNotesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is in no view
        // tree until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllNotesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false; a non-null parent only supplies layout params, and adding
        // is done by hand below.
        View root = inflater.inflate(R.layout.all_notes_item, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, the root has already been added to parent when bind throws.
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static AllNotesItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor, so the lines
        // after it run only for a missing view.
        missingId: {
            id = R.id.tv_notes_added_date_time;
            // findChildViewById searches only below the root, and a root that is not a ViewGroup
            // finds nothing. The result is cast at the assignment, so a view of another class here
            // throws ClassCastException.
            TextView tvNotesAddedDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesAddedDateTime == null) {
                break missingId;
            }

            id = R.id.tv_next_action;
            TextView tvNextAction = ViewBindings.findChildViewById(rootView, id);
            if (tvNextAction == null) {
                break missingId;
            }

            id = R.id.tv_next_action_title;
            TextView tvNextActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNextActionTitle == null) {
                break missingId;
            }

            id = R.id.tv_customer_response;
            TextView tvCustomerResponse = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerResponse == null) {
                break missingId;
            }

            id = R.id.tv_interested_product_title;
            AppCompatTextView tvInterestedProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestedProductTitle == null) {
                break missingId;
            }

            id = R.id.tv_interested_product;
            AppCompatTextView tvInterestedProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestedProduct == null) {
                break missingId;
            }

            id = R.id.tv_comments_title;
            AppCompatTextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentsTitle == null) {
                break missingId;
            }

            id = R.id.tv_comments;
            AppCompatTextView tvComments = ViewBindings.findChildViewById(rootView, id);
            if (tvComments == null) {
                break missingId;
            }

            id = R.id.cl_status_changed;
            ConstraintLayout clStatusChanged = ViewBindings.findChildViewById(rootView, id);
            if (clStatusChanged == null) {
                break missingId;
            }

            id = R.id.img_previous_status;
            ImageView imgPreviousStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviousStatus == null) {
                break missingId;
            }

            id = R.id.img_action_status;
            ImageView imgActionStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgActionStatus == null) {
                break missingId;
            }

            // Reached only when all 11 lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new AllNotesItemBinding((LinearLayout) rootView, tvNotesAddedDateTime, tvNextAction, tvNextActionTitle, tvCustomerResponse, tvInterestedProductTitle, tvInterestedProduct, tvCommentsTitle, tvComments, clStatusChanged, imgPreviousStatus, imgActionStatus);
        }
        // Turns the numeric id into its package:type/entry resource name, for example ending in
        // id/tv_comments.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
