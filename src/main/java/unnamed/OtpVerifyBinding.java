/*
 * Binds the otp_verify layout: inflate creates the view tree and bind looks up each id once,
 * holding the views in final fields. Screens read the fields and pass getRoot() to their
 * container. bind needs every listed view to exist and the root to be a LinearLayout, otherwise it
 * throws instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the otp_verify layout: the stored phone number, the OTP field, resend link and
 * verify button.
 */
public final class OtpVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final Button customerVerifyButton;

    @NonNull
    public final AppCompatEditText otpInput;

    @NonNull
    public final AppCompatEditText phoneNumberInput;

    @NonNull
    public final TextView repeatUserInfoText;

    @NonNull
    public final TextView txtGetOTP;

    private OtpVerifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
            @NonNull Button customerVerifyButton, @NonNull AppCompatEditText otpInput,
            @NonNull AppCompatEditText phoneNumberInput, @NonNull TextView repeatUserInfoText,
            @NonNull TextView txtGetOTP) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.customerVerifyButton = customerVerifyButton;
        this.otpInput = otpInput;
        this.phoneNumberInput = phoneNumberInput;
        this.repeatUserInfoText = repeatUserInfoText;
        this.txtGetOTP = txtGetOTP;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets it produce the root's layout params; adding
        // the view is done separately below.
        View root = inflater.inflate(R.layout.otp_verify, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView fails with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static OtpVerifyBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so on a failure it names the missing view in the exception.
        int id;
        // Each break jumps past the return to the throw below; the block finishes normally only by
        // returning a complete binding.
        missingId: {
            id = R.id.banner_image;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.customer_verify_button;
            Button customerVerifyButton = ViewBindings.findChildViewById(rootView, id);
            if (customerVerifyButton == null) {
                break missingId;
            }

            id = R.id.otp_input;
            AppCompatEditText otpInput = ViewBindings.findChildViewById(rootView, id);
            if (otpInput == null) {
                break missingId;
            }

            id = R.id.phone_number_input;
            AppCompatEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }

            id = R.id.repeat_user_info_text;
            TextView repeatUserInfoText = ViewBindings.findChildViewById(rootView, id);
            if (repeatUserInfoText == null) {
                break missingId;
            }

            id = R.id.txtGetOTP;
            TextView txtGetOTP = ViewBindings.findChildViewById(rootView, id);
            if (txtGetOTP == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new OtpVerifyBinding((LinearLayout) rootView, bannerImage, customerVerifyButton,
                    otpInput, phoneNumberInput, repeatUserInfoText, txtGetOTP);
        }
        // getResourceName gives the full resource name of the missing id, e.g.
        // package:id/otp_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
