/*
 * Builds one card per accessory from the list and the shared cart map, with a colour chip adapter
 * nested in each card. A chip tap stores the new SKU index and code on the Accessory object
 * itself, then redraws only that card's image and price through bindSku. Button taps go to the
 * listener with the card's position and that stored SKU index. The adapter only reads the cart
 * map, so a change to it shows after the caller notifies.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.Accessory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAccessory;

import java.util.List;
import java.util.Map;

/**
 * Cards of the accessories of one category. An accessory already in the cart (its model code is a
 * key of the cart map) shows edit and remove instead of add. The colour chips pick the SKU that
 * add and edit report.
 */
public class AccessoryListAdapter extends RecyclerView.Adapter<AccessoryListAdapter.AccessoryViewHolder> {

    public interface AccessoryListListener {
        void onAddAccessoryClicked(int pos, int skuPosition);

        void onRemoveAccessoryClicked(int pos);

        void onEditAccessoryClicked(int pos, int skuPosition);
    }

    private final Context mContext;
    private final List<Accessory> mAccessories;
    /**
     * Keyed by model code; only containsKey is used here, and the values are never read.
     */
    private final Map<String, SelectedAccessory> mCart;
    private final AccessoryListListener mListener;
    private final ImageLoader mImageLoader;

    public AccessoryListAdapter(Context context, List<Accessory> accessories, Map<String, SelectedAccessory> cart,
                                AccessoryListListener listener, ImageLoader imageLoader) {
        mContext = context;
        mAccessories = accessories;
        mCart = cart;
        mListener = listener;
        mImageLoader = imageLoader;
    }

    public class AccessoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;
        final RecyclerView colors;
        final Button addButton;
        final Button editButton;
        final Button removeButton;

        AccessoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.accessory_image);
            name = itemView.findViewById(R.id.accessory_name);
            price = itemView.findViewById(R.id.accessory_price);
            colors = itemView.findViewById(R.id.accessory_colors);
            addButton = itemView.findViewById(R.id.accessory_add_button);
            editButton = itemView.findViewById(R.id.accessory_edit_button);
            removeButton = itemView.findViewById(R.id.accessory_remove_button);
        }
    }

    @Override
    public AccessoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccessoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_accessory_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AccessoryViewHolder holder, int position) {
        Accessory accessory = mAccessories.get(position);
        // bindSku runs before the chip adapter exists, so the first image and price come from the
        // SKU index already stored on the accessory.
        bindSku(holder, accessory);
        holder.name.setText(accessory.getName());

        // A new layout manager and chip adapter are made on every bind, so a recycled card never
        // keeps the previous accessory's chips.
        holder.colors.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.colors.setAdapter(new AccessoryColorAdapter(mContext, accessory.getAddOnList(),
                new AccessoryColorAdapter.AccessoryColorListener() {
                    @Override
                    public void onAccessoryColorItemClicked(int pos) {
                        // The chip adapter here is built with inPopup false, so it calls
                        // viewOfferSkuSelected; this method forwards to it so both callbacks
                        // behave alike.
                        viewOfferSkuSelected(pos);
                    }

                    @Override
                    public void viewOfferSkuSelected(int pos) {
                        // The choice is written onto the Accessory, so it survives recycling and
                        // is what the add and edit clicks read. bindSku then refreshes just this
                        // card.
                        accessory.setSelectedSKUPosition(pos);
                        accessory.setSelectedSku(accessory.getAddOnList().get(pos).skuCode());
                        bindSku(holder, accessory);
                    }
                }, accessory.getSelectedSKUPosition(), false));

        // An accessory counts as in the cart when its model code is a key, whatever SKU was
        // stored: a present key shows edit and remove and hides add.
        boolean inCart = mCart.containsKey(accessory.getModelCode());
        holder.addButton.setVisibility(inCart ? View.GONE : View.VISIBLE);
        holder.editButton.setVisibility(inCart ? View.VISIBLE : View.GONE);
        holder.removeButton.setVisibility(inCart ? View.VISIBLE : View.GONE);
        // The listeners read the adapter position and SKU index when clicked, not when bound, so
        // they report the card's current place and the latest chip chosen. getAdapterPosition
        // returns NO_POSITION, which is -1, for a card being removed.
        holder.addButton.setOnClickListener(v -> mListener.onAddAccessoryClicked(holder.getAdapterPosition(), accessory.getSelectedSKUPosition()));
        holder.editButton.setOnClickListener(v -> mListener.onEditAccessoryClicked(holder.getAdapterPosition(), accessory.getSelectedSKUPosition()));
        holder.removeButton.setOnClickListener(v -> mListener.onRemoveAccessoryClicked(holder.getAdapterPosition()));
    }

    /** Shows the image and price of the accessory's chosen SKU. */
    private void bindSku(AccessoryViewHolder holder, Accessory accessory) {
        // getSelectedSKUPosition must index the add-on list; with an empty list or an out-of-range
        // index, get throws IndexOutOfBoundsException.
        AddOn sku = accessory.getAddOnList().get(accessory.getSelectedSKUPosition());
        mImageLoader.loadImage(mContext, holder.image, sku.imageUrl());
        // A null price shows as zero, since String.valueOf(0f) is "0.0"; a price of 1499.0 is
        // passed as "1499.0". The formatted result is prefixed by the currency symbol and a space.
        holder.price.setText(NachDocumentManager.getCurrencySymbol() + " "
                + OfferUtils.formatAmount(String.valueOf(sku.price() != null ? sku.price() : 0f)));
    }

    @Override
    public int getItemCount() {
        return mAccessories.size();
    }
}
