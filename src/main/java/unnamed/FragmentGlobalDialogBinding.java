/*
 * Wraps the global dialog layout, a LinearLayout root with a message text and one button, built
 * through inflate or bind. It does not implement ViewBinding, and its root field is public as well
 * as returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the fragment_global_dialog layout: a message and one button.
 */
public final class FragmentGlobalDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvMessage;
    public final Button btnOk;

    private FragmentGlobalDialogBinding(LinearLayout rootView, TextView tvMessage, Button btnOk) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.btnOk = btnOk;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGlobalDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_global_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No null checks here: a missing tvMessage or btnOk becomes a null field, while a view of the
     * wrong type fails with ClassCastException.
     */
    public static FragmentGlobalDialogBinding bind(View rootView) {
        return new FragmentGlobalDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tvMessage), rootView.findViewById(R.id.btnOk));
    }
}
