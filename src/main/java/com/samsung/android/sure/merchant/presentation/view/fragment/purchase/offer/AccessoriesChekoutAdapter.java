package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAddonDetails;

import java.util.List;

/**
 * Row adapter for the checkout list, one row per selected add-on showing its image, name and asset
 * cost.
 */
public class AccessoriesChekoutAdapter extends ArrayAdapter<SelectedAddonDetails> {
    private Context mContext;

    public AccessoriesChekoutAdapter(Context context, List<SelectedAddonDetails> users) {
        super(context, 0, users);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SelectedAddonDetails selectedAddonDetails = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflates only when no recycled row is offered, with attachToRoot false because the
            // ListView attaches the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.acessories_checkout_adapter, parent, false);
        }
        ImageView plan = convertView.findViewById(R.id.accessory_selection_image_icon);
        // The credit shield logo is the placeholder drawable for every row.
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, plan, selectedAddonDetails.getImageUrl(),
                R.drawable.dmi_credit_shield_logo);
        // Lookup view for data population
        TextView tvName = convertView.findViewById(R.id.accessory_name);
        tvName.setText(selectedAddonDetails.getAddonName());
        // Populate the data into the template view using the data object
        TextView tvHome = convertView.findViewById(R.id.accessory_amount);
        // The asset cost is passed as a string, so the format string must take a string argument
        // here, and only this one argument.
        tvHome.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                String.valueOf(selectedAddonDetails.getAssetCost())));
        // Return the completed view to render on screen
        return convertView;
    }
}
