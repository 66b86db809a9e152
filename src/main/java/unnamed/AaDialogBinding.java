/*
 * Inflates the dialog layout and looks up its five child views once, keeping them in final fields
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which either
 * returns a complete binding or throws with the name of the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the aa_dialog layout (the account aggregator bottom dialog), as the view binding generator writes it.
 */
public final class AaDialogBinding implements ViewBinding {
    /**
     * The layout root must be a LinearLayout; bind casts the view it is given, so any other root
     * type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView titleText;

    private AaDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull TextView messageText,
            @NonNull Button negativeButton,
            @NonNull Button positiveButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached and without layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AaDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and only then added, so root is always the layout's own
        // root view, which bind expects. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.aa_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AaDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a view is missing, the break leaves id
        // naming that view; the lookups stop at the first missing view, in the order written.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.negative_button;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.positive_button;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only when all five views were found.
            return new AaDialogBinding((LinearLayout) rootView, closeButton, messageText, negativeButton, positiveButton, titleText);
        }
        // getResourceName gives the full resource name of the missing view for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
