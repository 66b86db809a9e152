/*
 * Shows ProductFamily entries in a RecyclerView, each row giving the name, the price, a total
 * taken from the badge of the first finance product of the first model, and the discount between
 * the two. Two lists are kept: allItems is the full set that filter searches, and items is what
 * the adapter shows. Filter, the sort methods, updateItems and setItems change items and then call
 * notifyDataSetChanged. Row clicks go from the holder to the OnItemClickListener with a position
 * and its ProductFamily.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter {
    public OnItemClickListener listener;
    /**
     * The displayed list. The constructor and setItems keep the caller's list itself, so sorting
     * reorders that list too, while filter and updateItems replace it with a new ArrayList.
     */
    public List items;
    public List allItems;
    public Context context;
    public ImageLoader imageLoader;

    public class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public TextView price;
        public ImageView image;
        public TextView totalPrice, offPercentage;
        public LinearLayout layout;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.alllist_device_image);
            name = itemView.findViewById(R.id.alllist_device_name);
            layout = itemView.findViewById(R.id.linearLayout);
            price = itemView.findViewById(R.id.all_device_price);
            totalPrice = itemView.findViewById(R.id.all_device_total_price);
            offPercentage = itemView.findViewById(R.id.all_device_total_off_percentage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click is ignored when the holder has no adapter position.
            if (listener != null) {
                int position;
                position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String name = ((ProductFamily) items.get(position)).getName();
                // Replaces the clicked position with the first index from 1 onward whose name
                // equals the clicked name. With names [A, B, A], a click at 0 reports position 2;
                // with no match, the adapter position is kept.
                for (int i = 1; i < items.size(); i++) {
                    if (name.equals(((ProductFamily) items.get(i)).getName())) {
                        position = i;
                        break;
                    }
                }
                // call the listener
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(position, (ProductFamily) items.get(position));
                }

            }
        }
    }

    public OfferAdapter(Context context, List trades, List AllList,
                        ImageLoader imageLoader, OnItemClickListener listener) {
        this.context = context;
        this.items = trades;
        this.allItems = AllList;
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    /**
     * Both strings are parsed, so non-numeric text throws NumberFormatException and null throws
     * NullPointerException; the result is the percentage by which price lies below originalPrice,
     * so 900 against 1000 gives "10% Off".
     */
    public String formatDiscount(String priceText, String originalPriceText) {
        double price = Double.parseDouble(priceText);
        double originalPrice = Double.parseDouble(originalPriceText);
        double off = 1.0;
        // If either value is zero or negative the fallback 1.0 remains, giving "1% Off"; a price
        // above the original gives a negative percentage.
        if (price > 0.0 && originalPrice > 0.0) {
            off = (originalPrice - price) * 100.0 / originalPrice;
        }
        // Formats at most one decimal, using the default locale's separator; 12.34 becomes "12.3"
        // and 0.04 becomes "0".
        return new DecimalFormat("#.#").format(off) + "% Off";
    }
    /**
     * Rebuilds items from allItems, keeping entries whose name contains the text when both are
     * lowercased in the default locale; an empty text keeps every entry.
     */
    public void filter(String charText) {
        items = new ArrayList();
        for (int i = 0; i < allItems.size(); i++) {
            if (((ProductFamily) allItems.get(i)).getName().toLowerCase()
                    .contains(charText.toLowerCase())) {
                items.add((ProductFamily) allItems.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public ProductFamily getItem(int position) {
        return (ProductFamily) items.get(position);
    }

    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    public void sortByPriceDesc() {
        // Prices are parsed on every comparison, so a non-numeric price throws
        // NumberFormatException; items is sorted in place.
        Collections.sort(items, new Comparator<ProductFamily>() {
            @Override
            public int compare(ProductFamily o1, ProductFamily o2) {
                //DESC
                return Double.compare(Double.parseDouble(o2.getPrice()), Double.parseDouble(o1.getPrice()));
            }
        });

        notifyDataSetChanged();
    }
    public void sortByPriceAsc() {
        Collections.sort(items, new Comparator<ProductFamily>() {
            @Override
            public int compare(ProductFamily o1, ProductFamily o2) {
                //ASC
                return Double.compare(Double.parseDouble(o1.getPrice()), Double.parseDouble(o2.getPrice()));
            }
        });

        notifyDataSetChanged();
    }
    public void updateItems(List newItems) {
        // With equal sizes, items becomes a copy of newItems. Otherwise only the newItems entries
        // that items already contains (by equals) are kept, in newItems order: items [A, B, C]
        // with newItems [B, D] gives [B].
        if (newItems.size() == items.size()) {
            items = new ArrayList<>(newItems);
        } else {
            List tempItems = new ArrayList<>();
            for (int i = 0; i < newItems.size(); i++) {
                if (items.contains(newItems.get(i))) {
                    tempItems.add((ProductFamily) newItems.get(i));
                }
            }
            items = new ArrayList<>(tempItems);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        //To handle the click event of the recycler view items
        void onItemClicked(int position, ProductFamily productFamily);
    }

    /**
     * Expects at least one model with at least one finance product, since the first of each is
     * read; that badge serves as the original price for totalPrice and for the discount.
     */
    public void bindItem(DeviceViewHolder DeviceViewHolder, int position) {
        ProductFamily productFamily = getItem(position);

        if (productFamily != null) {
            DeviceViewHolder.name.setText(productFamily.getName());

            DeviceViewHolder.price.setText(String.format(context.getString(R.string.ss_offer_total_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(productFamily.getPrice())));
            DeviceViewHolder.totalPrice.setText(String.format(context.getString(R.string.ss_offer_total_price),
                    NachDocumentManager.getCurrencySymbol(),
                    OfferUtils.formatPrice(((FinanceProduct) ((ProductModel) productFamily.getModels().get(0)).getFinanceProducts().get(0)).getBadge())));

            DeviceViewHolder.offPercentage.setText(formatDiscount(productFamily.getPrice(),
                    ((FinanceProduct) ((ProductModel) productFamily.getModels().get(0)).getFinanceProducts().get(0)).getBadge()));
            // Hides both discount views when the text is "0% Off", which also covers discounts
            // that round to 0, such as 0.04 percent.
            if (formatDiscount(productFamily.getPrice(), ((FinanceProduct) ((ProductModel) productFamily.getModels().get(0)).getFinanceProducts().get(0)).getBadge()).equals("0% Off")) {
                DeviceViewHolder.offPercentage.setVisibility(View.GONE);
                DeviceViewHolder.totalPrice.setVisibility(View.GONE);
            } else {
                DeviceViewHolder.offPercentage.setVisibility(View.VISIBLE);
                DeviceViewHolder.totalPrice.setVisibility(View.VISIBLE);
            }
            imageLoader.load(context, DeviceViewHolder.image, productFamily.getImageUrl(), R.drawable.sampletestdevice);
        }
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.samsung_sure_ce_list_item_layout, viewGroup, false);
        DeviceViewHolder DeviceViewHolder = new DeviceViewHolder(view);
        return DeviceViewHolder;
    }

    public void setItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder DeviceViewHolder, int i) {
        bindItem((DeviceViewHolder) DeviceViewHolder, i);
    }
}
