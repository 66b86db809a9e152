/*
 * Inflates or wraps the consent layout and exposes its root LinearLayout plus the agree and cancel
 * buttons, content text and logo image. Both inflate overloads funnel into bind. bind resolves
 * each view by id in a fixed order and fails fast if any is absent, so callers can use the fields
 * without null checks.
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
 * View binding for the confirm_reg_failure_charges layout (consent to the mandate registration failure charges), as the view binding generator writes it.
 */
public final class ConfirmRegFailureChargesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button agreeButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView logoImage;

    private ConfirmRegFailureChargesBinding(@NonNull LinearLayout rootView, @NonNull Button agreeButton,
            @NonNull Button cancelButton, @NonNull TextView contentText, @NonNull ImageView logoImage) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmRegFailureChargesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmRegFailureChargesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the root itself. Attaching happens
        // afterwards through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.confirm_reg_failure_charges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmRegFailureChargesBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. When a lookup fails it still names that view, which the
        // code after the block reports.
        int id;
        missingId: {
            id = R.id.agree_button;
            Button agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            // Reached only when all four views were found. The cast requires the layout's root to
            // be a LinearLayout.
            return new ConfirmRegFailureChargesBinding((LinearLayout) rootView, agreeButton, cancelButton, contentText, logoImage);
        }
        // Only reached by break. The resource name of the first missing id, for example an absent
        // cancel_button, becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
