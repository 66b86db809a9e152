/*
 * Gives typed access to the two buttons and two check boxes of the account aggregator layout.
 * inflate turns the resource into a view tree without attaching it, optionally adds it to a
 * parent, and passes it to bind. bind resolves the four ids in turn and throws on the first one
 * absent; otherwise the private constructor stores them unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the account_aggregator layout (the account aggregator step), as the view binding generator writes it.
 */
public final class AccountAggregatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button continueButton;
    @NonNull
    public final CheckBox itrCheckBox;
    @NonNull
    public final Button linkAccountButton;
    @NonNull
    public final CheckBox skipCheckBox;

    private AccountAggregatorBinding(@NonNull LinearLayout rootView,
            @NonNull Button continueButton,
            @NonNull CheckBox itrCheckBox,
            @NonNull Button linkAccountButton,
            @NonNull CheckBox skipCheckBox) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.itrCheckBox = itrCheckBox;
        this.linkAccountButton = linkAccountButton;
        this.skipCheckBox = skipCheckBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountAggregatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountAggregatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told false, so the returned root is the layout and not the parent. When
        // attachToParent is true with a null parent, addView throws.
        View root = inflater.inflate(R.layout.account_aggregator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountAggregatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.continue_button;
            // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
            // itself. It returns null when rootView is not a ViewGroup, which sends every lookup
            // to the error path.
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.itr_check_box;
            CheckBox itrCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (itrCheckBox == null) {
                break missingId;
            }
            id = R.id.link_account_button;
            Button linkAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (linkAccountButton == null) {
                break missingId;
            }
            id = R.id.skip_check_box;
            CheckBox skipCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (skipCheckBox == null) {
                break missingId;
            }
            // Requires the layout's root element to be a LinearLayout, else a ClassCastException
            // is thrown.
            return new AccountAggregatorBinding((LinearLayout) rootView, continueButton, itrCheckBox, linkAccountButton, skipCheckBox);
        }
        // id still names the view whose lookup failed, for example skip_check_box if only the last
        // one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
