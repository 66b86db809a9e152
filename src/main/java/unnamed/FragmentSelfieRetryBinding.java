/*
 * Wraps an inflated retry-selfie layout whose root is a LinearLayout and exposes its cancel and
 * retry buttons as typed fields. Both inflate overloads hand the root to bind. bind looks up each
 * button and only then calls the private constructor, so an instance either holds both views or is
 * never created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the fragment_selfie_retry layout (the retry-selfie question), as the view binding generator writes it.
 */
public final class FragmentSelfieRetryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnRetry;

    private FragmentSelfieRetryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnRetry) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelfieRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelfieRetryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent with false lets the parent supply layout params without
        // attaching; attaching is done by hand next, so attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_selfie_retry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelfieRetryBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that after a break it still names the missing view;
        // a layout with btnCancel but no btnRetry leaves id as R.id.btnRetry, and the message ends
        // in the resource name for btnRetry.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnRetry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            return new FragmentSelfieRetryBinding((LinearLayout) rootView, btnCancel, btnRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
