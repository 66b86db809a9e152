/*
 * Holds the consent details screen's views. inflate builds the activity_taiwan_consent_details
 * layout, and bind looks up each of the six child views by id. bind stops at the first absent view
 * and throws with its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/activity_taiwan_consent_details.xml.
 */
public final class TaiwanConsentDetailsBinding {
    private final LinearLayout rootView;
    public final Button btnAgree;
    /**
     * Typed as View rather than a widget, so only View methods apply without a cast.
     */
    public final View phoneOnlyView;
    public final LinearLayout prospectIdLayout;
    public final Toolbar toolbar;
    public final TextView tvConsentContent;
    public final TextView tvProspectId;

    private TaiwanConsentDetailsBinding(LinearLayout rootView, Button btnAgree, View phoneOnlyView,
            LinearLayout prospectIdLayout, Toolbar toolbar, TextView tvConsentContent, TextView tvProspectId) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.phoneOnlyView = phoneOnlyView;
        this.prospectIdLayout = prospectIdLayout;
        this.toolbar = toolbar;
        this.tvConsentContent = tvConsentContent;
        this.tvProspectId = tvProspectId;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaiwanConsentDetailsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static TaiwanConsentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while inflate
        // returns the layout's own root. attachToParent true then adds the view, and so needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_taiwan_consent_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaiwanConsentDetailsBinding bind(View rootView) {
        // id is set before each lookup, so after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.btnAgree;
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }
            id = R.id.phoneOnlyView;
            View phoneOnlyView = rootView.findViewById(id);
            if (phoneOnlyView == null) {
                break missingId;
            }
            id = R.id.prospectIdLayout;
            LinearLayout prospectIdLayout = rootView.findViewById(id);
            if (prospectIdLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvConsentContent;
            TextView tvConsentContent = rootView.findViewById(id);
            if (tvConsentContent == null) {
                break missingId;
            }
            id = R.id.tvProspectId;
            TextView tvProspectId = rootView.findViewById(id);
            if (tvProspectId == null) {
                break missingId;
            }
            // Reached only when all six views were found. The root must be a LinearLayout for the
            // cast to succeed.
            return new TaiwanConsentDetailsBinding((LinearLayout) rootView, btnAgree, phoneOnlyView,
                    prospectIdLayout, toolbar, tvConsentContent, tvProspectId);
        }
        // The message carries the resource name of the absent view, for example one ending in
        // id/tvProspectId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
