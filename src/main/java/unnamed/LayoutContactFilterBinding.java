/*
 * Binds a LinearLayout filter panel made of a count text, two RecyclerViews, an apply button, a
 * close icon and a reset text. inflate creates the tree, and bind resolves each child by id once,
 * so callers hold direct references instead of repeating findViewById. Any absent id stops binding
 * with a NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the layout_contact_filter layout, as the view-binding generator writes it.
 */
public final class LayoutContactFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFilterCount;

    /**
     * Both RecyclerViews come back without adapters or layout managers; bind only finds them, so
     * the caller must set those.
     */
    @NonNull
    public final RecyclerView rvFilterCategoryType;

    @NonNull
    public final RecyclerView rvCategoryDetails;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvReset;

    private LayoutContactFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFilterCount, @NonNull RecyclerView rvFilterCategoryType, @NonNull RecyclerView rvCategoryDetails, @NonNull Button btnApply, @NonNull ImageView ivClose, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.tvFilterCount = tvFilterCount;
        this.rvFilterCategoryType = rvFilterCategoryType;
        this.rvCategoryDetails = rvCategoryDetails;
        this.btnApply = btnApply;
        this.ivClose = ivClose;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContactFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a standalone tree with no parent; the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContactFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params, but attaching happens later so both paths inflate
        // the same way; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_contact_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContactFilterBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the throw after this block, and the return inside is the
        // only successful exit.
        missingId: {
            // Lookups run in the declared order, so when several views are missing the message
            // names the first: with tv_filter_count and tv_reset both absent, tv_filter_count is
            // reported.
            id = R.id.tv_filter_count;
            TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCount == null) {
                break missingId;
            }

            id = R.id.rv_filter_category_type;
            RecyclerView rvFilterCategoryType = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterCategoryType == null) {
                break missingId;
            }

            id = R.id.rv_category_details;
            RecyclerView rvCategoryDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvCategoryDetails == null) {
                break missingId;
            }

            id = R.id.btn_apply;
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // The root itself is never searched, only cast; a root other than a LinearLayout
            // throws ClassCastException.
            return new LayoutContactFilterBinding((LinearLayout) rootView, tvFilterCount, rvFilterCategoryType, rvCategoryDetails, btnApply, ivClose, tvReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the layout lacks a required id, not that an argument
        // was null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
