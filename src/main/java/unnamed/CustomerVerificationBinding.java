/*
 * Binds the customer_verification layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the banner image, the phone number field and the verify button
 * in that order and wraps them with the root. Callers then work with the public fields, and
 * getRoot places the whole layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the customer_verification layout: banner, phone number field and verify button.
 */
public final class CustomerVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final AppCompatEditText phoneNumberInput;

    @NonNull
    public final Button verifyButton;

    private CustomerVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bannerImage, @NonNull AppCompatEditText phoneNumberInput,
            @NonNull Button verifyButton) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.phoneNumberInput = phoneNumberInput;
        this.verifyButton = verifyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerVerificationBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the root by itself. When attachToParent is true the root is
        // added below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.customer_verification, parent, false);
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
    public static CustomerVerificationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id on the first missing view.
        // For example, if both the phone field and the button are missing, only the phone field is
        // reported.
        missingId: {
            id = R.id.banner_image;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.phone_number_input;
            AppCompatEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }

            // The button is found under customer_verify_button, not under a name that matches the
            // field.
            id = R.id.customer_verify_button;
            Button verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new CustomerVerificationBinding((LinearLayout) rootView, bannerImage,
                    phoneNumberInput, verifyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
