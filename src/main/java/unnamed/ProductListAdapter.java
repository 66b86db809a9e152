/*
 * Shows a searchable, sortable grid of product families and reports taps to a listener. mItems is
 * the list the grid binds from, and filter, sortByNewest, updateList and the two price sorts each
 * replace it whole. mAllItems is fixed and only filter reads it, so a search rebuilds from the
 * full list and drops any earlier price filter or sort. Every replacement clears
 * mSelectedPosition, because positions in the new list no longer point at the tapped card.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of phone families for the device list. items is what is shown; allItems is the unfiltered
 * list that searches run against. The tapped card stays marked until resetSelection.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public interface OnItemClickListener {
        void onItemClicked(int position, ProductFamily productFamily);
    }

    private final Context mContext;
    private List<ProductFamily> mItems;
    private final List<ProductFamily> mAllItems;
    private final ImageLoader mImageLoader;
    private final OnItemClickListener mListener;
    /**
     * Adapter position of the highlighted card, or NO_POSITION when none; it indexes mItems as
     * currently shown.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public ProductListAdapter(Context context, List<ProductFamily> items, List<ProductFamily> allItems,
                              ImageLoader imageLoader, OnItemClickListener listener) {
        mContext = context;
        mItems = items;
        mAllItems = allItems;
        mImageLoader = imageLoader;
        mListener = listener;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        ProductViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            name = itemView.findViewById(R.id.product_name);
            price = itemView.findViewById(R.id.product_price);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION while a data change waits for layout, so a tap
                // then is ignored instead of indexing mItems with -1.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int previous = mSelectedPosition;
                mSelectedPosition = position;
                // The old and the new row are both rebound so onBindViewHolder moves the
                // highlight; tapping position 3 after position 1 redraws 1 as unselected and 3 as
                // selected.
                if (previous != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previous);
                }
                notifyItemChanged(position);
                mListener.onItemClicked(position, mItems.get(position));
            });
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_list_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductFamily productFamily = mItems.get(position);
        holder.name.setText(productFamily.getName());
        holder.price.setText(String.format(mContext.getString(R.string.ss_offer_total_price),
                NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(productFamily.getPrice())));
        mImageLoader.loadImage(mContext, holder.image, productFamily.getImageUrl());
        // Set on every bind so a recycled holder drops a highlight it carried from another
        // position.
        holder.itemView.setSelected(position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Shows the families of allItems whose name contains the query, ignoring case. An empty query
     * shows them all.
     */
    public void filter(String query) {
        List<ProductFamily> filtered = new ArrayList<>();
        // Matching is a plain substring test on the lower-cased name, so the query "s2" shows
        // every name containing "s2"; lower-casing uses the default locale.
        String lowerQuery = query.toLowerCase();
        for (ProductFamily productFamily : mAllItems) {
            if (productFamily.getName().toLowerCase().contains(lowerQuery)) {
                filtered.add(productFamily);
            }
        }
        mItems = filtered;
        mSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    /**
     * Puts the shown families back in the order of newestList (the server order), keeping only
     * those that are shown now, so a search or filter stays applied.
     */
    public void sortByNewest(List<ProductFamily> newestList) {
        List<ProductFamily> ordered = new ArrayList<>();
        for (ProductFamily productFamily : newestList) {
            // contains uses equals, which ProductFamily does not override, so only the very
            // objects shown now survive; a family of newestList that was filtered out stays out.
            if (mItems.contains(productFamily)) {
                ordered.add(productFamily);
            }
        }
        mItems = ordered;
        mSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown families, e.g. with the result of a price filter.
     */
    public void updateList(List<ProductFamily> list) {
        mItems = list;
        mSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void resetSelection() {
        mSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void sortByPriceLowToHigh() {
        List<ProductFamily> sorted = new ArrayList<>(mItems);
        // Sorts a copy by the price text parsed as a double, so "9999.0" comes before "15999.0",
        // though a text sort would put "15999.0" first; a price that isn't a number makes
        // parseDouble throw.
        Collections.sort(sorted, (o1, o2) -> Double.compare(Double.parseDouble(o1.getPrice()), Double.parseDouble(o2.getPrice())));
        updateList(sorted);
    }

    public void sortByPriceHighToLow() {
        List<ProductFamily> sorted = new ArrayList<>(mItems);
        // Same as the low-to-high sort with the operands swapped; Collections.sort is stable, so
        // equal prices keep their current order in both.
        Collections.sort(sorted, (o1, o2) -> Double.compare(Double.parseDouble(o2.getPrice()), Double.parseDouble(o1.getPrice())));
        updateList(sorted);
    }
}
