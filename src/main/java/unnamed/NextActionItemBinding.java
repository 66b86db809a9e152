/*
 * Binds the views of the next_action_item layout: inflate creates the view tree, and bind looks up
 * the radio button and the inner layout by id. Both views are required. bind either returns a
 * binding holding all of them or throws with the name of the first one it could not find. getRoot
 * returns the layout root, which bind casts to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the next_action_item layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class NextActionItemBinding implements ViewBinding {
    /**
     * The root passed to bind, which must itself be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbNextAction;

    @NonNull
    public final LinearLayout layoutNextAction;

    private NextActionItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbNextAction, @NonNull LinearLayout layoutNextAction) {
        this.rootView = rootView;
        this.rbNextAction = rbNextAction;
        this.layoutNextAction = layoutNextAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NextActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NextActionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the root take its layout params from
        // that parent type. It is added by hand below only when attachToParent is set.
        View root = inflater.inflate(R.layout.next_action_item, parent, false);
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
    public static NextActionItemBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this labelled block skips the return and reaches the throw with id
        // holding the id that was not found. For example, a missing layout_next_action leaves id =
        // R.id.layout_next_action.
        missingId: {
            id = R.id.rb_next_action;
            RadioButton rbNextAction = ViewBindings.findChildViewById(rootView, id);
            if (rbNextAction == null) {
                break missingId;
            }

            id = R.id.layout_next_action;
            LinearLayout layoutNextAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextAction == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new NextActionItemBinding((LinearLayout) rootView, rbNextAction, layoutNextAction);
        }
        // getResourceName gives the full "package:id/name" form, so the message names the exact
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
