/*
 * Shows product families as offer rows and filters them inside the list the caller passed in,
 * which the adapter edits in place rather than copying. allOffers holds the full set. The
 * constructor fills it, and an AdapterDataObserver refills it when the caller reports a change.
 * The observer skips the adapter's own filter refresh (flagged by filtering) and any refresh while
 * the list still holds the filter's last matches (shown). The Filter copies allOffers under its
 * lock on its worker thread, then publishResults swaps the matches into the shared list and
 * notifies, so row positions always index that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The consumer-electronics offers list: one row per product family with its image, name and price
 * and a details button. The search filter narrows the shared list in place to the families whose
 * name contains the query, so the positions it reports match the caller's list.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> implements Filterable {

    public interface OfferClickListener {
        void viewOfferDetailsClicked(int position);
    }

    private final Context context;
    /**
     * The caller's own list: item count, binding and click positions all read it, and
     * publishResults overwrites its contents.
     */
    private final List<ProductFamily> offers;
    private final OfferClickListener listener;
    private final ImageLoader imageLoader;
    /** Every family last loaded by the caller; the filter picks from it. */
    private final List<ProductFamily> allOffers = new ArrayList<>();
    /**
     * True only around publishResults' notifyDataSetChanged, which runs registered observers
     * synchronously, so onChanged can tell the filter's refresh from the caller's.
     */
    private boolean filtering;
    /** What the filter last put in the shared list. */
    private List<ProductFamily> shown;

    public OffersAdapter(Context context, List<ProductFamily> offers, OfferClickListener listener, ImageLoader imageLoader) {
        this.context = context;
        this.offers = offers;
        this.listener = listener;
        this.imageLoader = imageLoader;
        // Seeds the full set once; after this only the observer below refills it.
        this.allOffers.addAll(offers);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A change the caller made to the list (new offers) becomes the list to filter; a
                // refresh that leaves the filter's matches in it keeps the offers they hide.
                if (!filtering && !OffersAdapter.this.offers.equals(shown)) {
                    // Example: two offers and a search for "qled" leave one, so a caller refresh
                    // finds offers equal to shown and allOffers keeps both, and clearing the
                    // search brings both back. Without the filtering check, the filter's own
                    // refresh would shrink allOffers to its matches. The lock pairs with
                    // performFiltering's copy, so that copy never sees a half-refilled list.
                    synchronized (allOffers) {
                        allOffers.clear();
                        allOffers.addAll(OffersAdapter.this.offers);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.samsung_sure_ce_offers_list_item, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        // After a search, position indexes only the matches, because offers holds nothing else.
        ProductFamily family = offers.get(position);
        holder.name.setText(family.getName());
        holder.price.setText(String.format(context.getString(R.string.ss_offer_total_price),
                NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(family.getPrice())));
        if (imageLoader != null && family.getImageUrl() != null) {
            imageLoader.loadImage(context, holder.image, family.getImageUrl());
        } else {
            // Clearing the image keeps a reused holder from showing the picture of the family it
            // bound before.
            holder.image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query becomes empty, and trimming plus Locale.ROOT lowercasing let " QLED
                // " match "Neo QLED 65".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<ProductFamily> matches = new ArrayList<>();
                List<ProductFamily> source;
                synchronized (allOffers) {
                    // The loop works on a copy, so it holds no lock while the observer may refill
                    // allOffers.
                    source = new ArrayList<>(allOffers);
                }
                for (ProductFamily family : source) {
                    // A family with no name counts as "", so it is kept only when the query is
                    // empty.
                    String name = family.getName() == null ? "" : family.getName().toLowerCase(Locale.ROOT);
                    if (query.isEmpty() || name.contains(query)) {
                        matches.add(family);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Set before the list changes and cleared only after the notify returns, which
                // covers the whole synchronous observer call.
                filtering = true;
                offers.clear();
                offers.addAll((List<ProductFamily>) results.values);
                // Keeps the results list itself; onChanged compares offers to it with List.equals,
                // element by element.
                shown = (List<ProductFamily>) results.values;
                notifyDataSetChanged();
                filtering = false;
            }
        };
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        OfferViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ce_offer_image);
            name = itemView.findViewById(R.id.ce_offer_name);
            price = itemView.findViewById(R.id.ce_offer_price);
            Button details = itemView.findViewById(R.id.ce_offer_view_details);
            // The position is in the filtered list, which is the caller's own list, so the
            // listener can index that list directly.
            details.setOnClickListener(v -> listener.viewOfferDetailsClicked(getAdapterPosition()));
        }
    }
}
