/*
 * Binds a list of SelectedAccessory items to rows inflated from adapter_selected_accessory. The
 * list is stored by reference, not copied, so changes made to it elsewhere show only after the
 * adapter is notified. Each bind loads the image, formats price and discount with the currency
 * symbol, and shows or hides the optional rows by the two flags fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAccessory;

import java.util.List;

/**
 * Read-only rows of the accessories in the cart: name, price and dealer discount, plus the IMEI
 * and serial number rows when asked for.
 */
public class SelectedAccessoryAdapter extends RecyclerView.Adapter<SelectedAccessoryAdapter.SelectedViewHolder> {

    private final Context mContext;
    private final List<SelectedAccessory> mAccessories;
    /**
     * Fixed for the adapter's lifetime; every row shows or hides its IMEI and serial rows alike.
     */
    private final boolean mShowImei;
    private final boolean mShowSerialNo;

    public SelectedAccessoryAdapter(Context context, List<SelectedAccessory> accessories, boolean showImei, boolean showSerialNo) {
        mContext = context;
        mAccessories = accessories;
        mShowImei = showImei;
        mShowSerialNo = showSerialNo;
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;
        final TextView discount;
        final TextView imei;
        final TextView serialNo;

        /**
         * Views are looked up once per holder and reused as rows are recycled.
         */
        SelectedViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.selected_accessory_image);
            name = itemView.findViewById(R.id.selected_accessory_name);
            price = itemView.findViewById(R.id.selected_accessory_price);
            discount = itemView.findViewById(R.id.selected_accessory_discount);
            imei = itemView.findViewById(R.id.selected_accessory_imei);
            serialNo = itemView.findViewById(R.id.selected_accessory_serial_no);
        }
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; the parent is passed only for
        // its layout params.
        return new SelectedViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_selected_accessory, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedViewHolder holder, int position) {
        SelectedAccessory accessory = mAccessories.get(position);
        // Loaded on every bind, so a recycled row gets the new accessory's image.
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, holder.image, accessory.getImageUrl());
        holder.name.setText(accessory.getAccessoryName());
        // The cost is turned into a string before OfferUtils.formatAmount formats it, and it is
        // shown after the currency symbol and a space.
        holder.price.setText(NachDocumentManager.getCurrencySymbol() + " "
                + OfferUtils.formatAmount(String.valueOf(accessory.getAssetCost())));
        // A discount of 0 hides the discount row.
        if (accessory.getDiscount() > 0) {
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText("- " + NachDocumentManager.getCurrencySymbol() + " "
                    + OfferUtils.formatAmount(String.valueOf(accessory.getDiscount())));
        } else {
            // Visibility is set on every bind in both branches, because a recycled holder may
            // still show the previous row's discount.
            holder.discount.setVisibility(View.GONE);
        }
        holder.imei.setVisibility(mShowImei ? View.VISIBLE : View.GONE);
        // Text is set even when the row is hidden, so the view never keeps an older accessory's
        // value.
        holder.imei.setText(accessory.getIMEI());
        holder.serialNo.setVisibility(mShowSerialNo ? View.VISIBLE : View.GONE);
        holder.serialNo.setText(accessory.getSerialNo());
    }

    @Override
    public int getItemCount() {
        // The size is read directly from the list, which must therefore not be null.
        return mAccessories.size();
    }
}
