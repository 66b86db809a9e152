/*
 * Wraps an inflated consent section whose LinearLayout root is kept, with no child views looked
 * up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the layout_consent_section layout (a section of the HDB consent text), as the view binding generator writes it.
 */
public final class LayoutConsentSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    private LayoutConsentSectionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConsentSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout attributes get no container to produce layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConsentSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params, then adds
        // the view itself; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_consent_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConsentSectionBinding bind(@NonNull View rootView) {
        // There are no child lookups here, only the cast; a root that is not a LinearLayout throws
        // ClassCastException.
        return new LayoutConsentSectionBinding((LinearLayout) rootView);
    }
}
