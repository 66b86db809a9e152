/*
 * Binding for one Customer Hub action row. inflate creates the customer_hub_action_item view
 * unattached, and bind resolves its seven child views into final fields or throws if any is
 * missing. The root LinearLayout is kept apart from the inner action_container LinearLayout, so
 * callers can reach both the whole row and its container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the customer_hub_action_item layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class CustomerHubActionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvActionName;

    @NonNull
    public final TextView tvActionDate;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvActionStatus;

    @NonNull
    public final AppCompatImageView imgContactNotify;

    @NonNull
    public final ImageView imgActionType;

    @NonNull
    public final LinearLayout actionContainer;

    /**
     * Only bind calls this, after every argument has been found, which is what lets the fields be
     * marked NonNull.
     */
    private CustomerHubActionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActionName, @NonNull TextView tvActionDate, @NonNull TextView tvUserName, @NonNull TextView tvActionStatus, @NonNull AppCompatImageView imgContactNotify, @NonNull ImageView imgActionType, @NonNull LinearLayout actionContainer) {
        this.rootView = rootView;
        this.tvActionName = tvActionName;
        this.tvActionDate = tvActionDate;
        this.tvUserName = tvUserName;
        this.tvActionStatus = tvActionStatus;
        this.imgContactNotify = imgContactNotify;
        this.imgActionType = imgActionType;
        this.actionContainer = actionContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerHubActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerHubActionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the row's own root. addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.customer_hub_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static CustomerHubActionItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. After a break it still holds the first missing id, for
        // example img_action_type if the first five views were found.
        int id;
        missingId: {
            id = R.id.tv_action_name;
            // findChildViewById returns null when the root has no descendant with the id. The
            // lookups run in field order and stop at the first failure.
            TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
            if (tvActionName == null) {
                break missingId;
            }

            id = R.id.tv_action_date;
            TextView tvActionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvActionDate == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_action_status;
            TextView tvActionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvActionStatus == null) {
                break missingId;
            }

            id = R.id.img_contact_notify;
            // Typed as AppCompatImageView, so the view with this id must be that class or a
            // subclass, or the assignment throws ClassCastException.
            AppCompatImageView imgContactNotify = ViewBindings.findChildViewById(rootView, id);
            if (imgContactNotify == null) {
                break missingId;
            }

            id = R.id.img_action_type;
            ImageView imgActionType = ViewBindings.findChildViewById(rootView, id);
            if (imgActionType == null) {
                break missingId;
            }

            id = R.id.action_container;
            LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root itself must be a
            // LinearLayout for the cast.
            return new CustomerHubActionItemBinding((LinearLayout) rootView, tvActionName, tvActionDate, tvUserName, tvActionStatus, imgContactNotify, imgActionType, actionContainer);
        }
        // Only reached by break. getResourceName turns the missing id into its full resource name
        // for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
