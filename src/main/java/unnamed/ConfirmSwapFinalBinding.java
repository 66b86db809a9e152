/*
 * Binding for the swap confirmation screen. inflate loads confirm_swap_final, and the private
 * constructor looks up every view once with findViewById and keeps them in public fields. No
 * lookup is checked, so a view missing from the layout leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the confirm swap layout (confirm_swap_final).
 */
public final class ConfirmSwapFinalBinding {
    public final View rootView;
    public final View extraInfoLayout;
    public final ImageView offerImageView;
    public final ImageView offerThumbnailView;
    public final TextView offerNameText;
    public final TextView offerTitleText;
    public final TextView deviceNameText;
    public final TextView deviceModelText;
    public final TextView contactIdText;
    public final TextView customerNameText;
    public final TextView mobileNumberText;
    public final ImageView photoImageView;
    public final Button submitButton;

    private ConfirmSwapFinalBinding(View rootView) {
        this.rootView = rootView;
        extraInfoLayout = rootView.findViewById(R.id.extra_info_layout);
        offerImageView = rootView.findViewById(R.id.offer_image);
        offerThumbnailView = rootView.findViewById(R.id.offer_thumbnail);
        offerNameText = rootView.findViewById(R.id.offer_name);
        offerTitleText = rootView.findViewById(R.id.offer_title);
        // Field names do not follow the ids here: deviceNameText holds old_imei_text and
        // deviceModelText holds new_imei_text.
        deviceNameText = rootView.findViewById(R.id.old_imei_text);
        deviceModelText = rootView.findViewById(R.id.new_imei_text);
        contactIdText = rootView.findViewById(R.id.contact_id_text);
        customerNameText = rootView.findViewById(R.id.customer_name_text);
        mobileNumberText = rootView.findViewById(R.id.mobile_number_text);
        photoImageView = rootView.findViewById(R.id.doa_photo);
        submitButton = rootView.findViewById(R.id.submit_swap_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static ConfirmSwapFinalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate never attaches the root itself. With attachToParent it is added afterwards, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.confirm_swap_final, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ConfirmSwapFinalBinding(root);
    }
}
