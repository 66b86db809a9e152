/*
 * Holds typed references to the views of the one_ui_common_dialog layout, so callers avoid
 * repeated findViewById. inflate creates the layout and hands its root to bind, which looks up the
 * title, the message and the two buttons by id. The root must be a LinearLayout, or the cast in
 * bind fails.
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
 * View binding for the one_ui_common_dialog layout: title, message and two buttons.
 */
public final class OneUiCommonDialogBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView messageText;
    public final Button positiveButton;
    public final Button negativeButton;

    private OneUiCommonDialogBinding(LinearLayout rootView, TextView titleText, TextView messageText,
                                     Button positiveButton, Button negativeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OneUiCommonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards. With attachToParent
        // true the parent must be non-null; otherwise parent may be null and only supplies layout
        // params.
        View root = inflater.inflate(R.layout.one_ui_common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneUiCommonDialogBinding bind(View rootView) {
        return new OneUiCommonDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.message_text),
                rootView.findViewById(R.id.positive_button),
                rootView.findViewById(R.id.negative_button));
    }
}
