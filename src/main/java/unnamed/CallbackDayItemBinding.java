/*
 * Binds the callback_day_item layout. inflate builds the view tree, and bind finds its one text
 * view by id and keeps it with the root for callers. A layout without that id makes bind throw
 * instead of returning a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the callback_day_item layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class CallbackDayItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCallbackDay;

    private CallbackDayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallbackDay) {
        this.rootView = rootView;
        this.tvCallbackDay = tvCallbackDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallbackDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallbackDayItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent used for layout params only, and added by hand
        // afterwards. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.callback_day_item, parent, false);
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
    public static CallbackDayItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a missing view jump straight to the throw below, with id holding
        // the failed lookup.
        missingId: {
            id = R.id.tv_callback_day;
            TextView tvCallbackDay = ViewBindings.findChildViewById(rootView, id);
            if (tvCallbackDay == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new CallbackDayItemBinding((LinearLayout) rootView, tvCallbackDay);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
