/*
 * Lists finance products as selectable cards in a RecyclerView. prices runs parallel to tenures
 * and holds each product's getColor string. selectedIndex marks the highlighted row, with -1 for
 * none, and a click or a list update reports the chosen index and product to the listener.
 * setTenuresAndSelect refreshes prices, finds the cheapest entry and picks the selection before
 * rebinding; setTenures keeps the current selection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class MultiTenureListAdapter extends RecyclerView.Adapter<MultiTenureListAdapter.TenureViewHolder> {

    public final Context context;
    public List<FinanceProduct> tenures;
    public List<String> prices = new ArrayList<>();
    public int cheapestIndex = 0;
    public int selectedIndex = -1;
    public MultiTenureListener listener;

    public MultiTenureListAdapter(Context context, List<FinanceProduct> tenures, MultiTenureListener listener) {
        this.context = context;
        this.listener = listener;
        this.tenures = tenures;

        // Copies getColor values as they are; the isMor blanking applies only once refreshPrices
        // runs.
        for (FinanceProduct finance : tenures) {
            prices.add(finance.getColor());
        }
    }

    public final void findCheapestIndex() {
        // Needs a non-empty list of numeric strings, since get(0) and parseFloat throw otherwise.
        // The strict > keeps the first of equal prices, e.g. "500", "300", "300" gives index 1.
        float cheapestValue = Float.parseFloat(tenures.get(0).getColor());
        cheapestIndex = 0;

        for (int i = 0; i < this.tenures.size(); i++) {
            if (cheapestValue > Float.valueOf(this.tenures.get(i).getColor())) {
                cheapestValue = Float.parseFloat(tenures.get(i).getColor());
                cheapestIndex = i;
            }
        }
    }

    public final void selectById(long tenureId) {
        for (int i = 0; i < tenures.size(); i++) {
            // Per row, a recommended row wins when tenureId is -1, and otherwise a term equal to
            // tenureId; a row that matches neither sets 0, so with no match the result is 0, e.g.
            // tenureId 12 with no term of 12. getTerm is unboxed here, so a null term throws, and
            // an empty list leaves selectedIndex unchanged.
            if (tenures.get(i).getRecommended() && tenureId == -1) {
                selectedIndex = i;
                break;
            }

            if (tenures.get(i).getTerm() == tenureId) {
                selectedIndex = i;
                break;
            }
            selectedIndex = 0;
        }
    }

    /**
     * Custom Click listener
     */
    public final void onItemClick(TenureViewHolder holder, FinanceProduct tenure, View v) {
        // Every row is rebound so that the old and new selection change colors, then the listener
        // gets the position and the product.
        selectedIndex = holder.getAdapterPosition();
        notifyDataSetChanged();
        listener.onMultiTenureClicked(selectedIndex, tenure);
    }

    public void bindTenureItem(TenureViewHolder holder, int position) {
        FinanceProduct tenure = tenures.get(position);
        String monthlyValue = String.format(context.getString(R.string.multi_tenure_emi_price), NachDocumentManager.getCurrencySymbol(), prices.get(position));
        // Any of the three format flags replaces the raw price with OfferUtils.formatNumber of it.
        if(BuildFlags.priceFormatPrimary || BuildFlags.priceFormatSecondary || BuildFlags.priceFormatWithRate){
                monthlyValue = String.format(context.getString(R.string.multi_tenure_emi_price), NachDocumentManager.getCurrencySymbol(),
                        OfferUtils.formatNumber(prices.get(position)));
        }
        if (BuildFlags.isMor) {
            holder.binding.tenureTitle.setText(String.format(context.getString(R.string.multi_tenure_title_mor), tenure.getTerm().toString()));
        } else {
            holder.binding.tenureTitle.setText(String.format(context.getString(R.string.multi_tenure_title), tenure.getTerm().toString()));
        }

        holder.binding.emiPrice.setText(monthlyValue);
        if (BuildFlags.isMor) {
            // Under isMor the interest row is hidden, though its text below is still set.
            holder.binding.interestLabel.setVisibility(View.GONE);
            holder.binding.interestDivider.setVisibility(View.GONE);
        }

        // An icon of "0.0" or "0" means no interest and beats every flag; otherwise the first set
        // flag among isThai, isSa and priceFormatWithRate picks the text, falling back to the
        // label.
        if (tenure.getIcon() != null && (tenure.getIcon().equals("0.0") || tenure.getIcon().equals("0"))) {
            holder.binding.interestLabel.setText(context.getString(R.string.no_interest));
        } else if (BuildFlags.isThai) {
            holder.binding.interestLabel.setText(String.format(context.getString(R.string.interest_title_thai), tenure.getLabel()));
        } else if (BuildFlags.isSa) {
            holder.binding.interestLabel.setText(String.format(context.getString(R.string.interest_title_sa), OfferUtils.formatNumber(tenure.getIcon())));
        } else if (BuildFlags.priceFormatWithRate) {
            holder.binding.interestLabel.setText(String.format(context.getString(R.string.interest_title), tenure.getUrl()));
        } else {
            holder.binding.interestLabel.setText(String.format(context.getString(R.string.interest_title), tenure.getLabel()));
        }

        if (selectedIndex == position) {
            holder.binding.tenureCard.setBackgroundResource(R.drawable.recycler_background_selector);
            holder.binding.emiPrice.setTextColor(context.getColor(R.color.button_bg));
        } else {
            holder.binding.tenureCard.setBackgroundResource(R.drawable.oneui_background_unselector);
            holder.binding.emiPrice.setTextColor(context.getColor(R.color.price_color));
        }

        holder.itemView.setOnClickListener(v -> onItemClick(holder, tenure, v));
    }

    @Override
    public int getItemCount() {
        return tenures.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView rebinds a recycled holder only at
        // the same position.
        return position;
    }

    @Override
    public TenureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new TenureViewHolder(TenureItemBinding.inflate(inflater,parent, false));
    }

    @Override
    public void onBindViewHolder(TenureViewHolder holder, int position) {
        bindTenureItem(holder, position);
    }

    public class TenureViewHolder extends RecyclerView.ViewHolder {
        public TenureItemBinding binding;

        public TenureViewHolder(TenureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Listener notified when the selected tenure changes
     */
    public interface MultiTenureListener {
        void onMultiTenureClicked(int tenureIndex, FinanceProduct finance);
    }

    /**
     * Under isMor, prices of 1,000,000 or more are left blank. A non-numeric price throws
     * NumberFormatException here.
     */
    public void refreshPrices() {
        prices.clear();
        for (FinanceProduct finance : tenures) {
            // The parse runs only under isMor because && short-circuits; e.g. "999999.5" stays and
            // "1000000" becomes empty.
            if (BuildFlags.isMor && (Float.parseFloat(finance.getColor()) < 1000000f))
                prices.add(finance.getColor());
            else
                prices.add(BuildFlags.isMor ? "" : finance.getColor());
        }
    }

    public void setTenuresAndSelect(List<FinanceProduct> tenures, long tenureId) {
        this.tenures = tenures;
        refreshPrices();
        findCheapestIndex();
        selectById(tenureId);
        // Only with tenureId -1 is the listener told of the selection; the -1 guard maps no
        // selection to the first row.
        if (tenureId == -1) {
            if (selectedIndex == -1) selectedIndex = 0;
            listener.onMultiTenureClicked(selectedIndex, tenures.get(selectedIndex));
        }
        notifyDataSetChanged();
    }


    public void setTenures(List<FinanceProduct> tenures, long tenureId) {
        this.tenures = tenures;
        refreshPrices();
        if (tenureId == -1) {
            // selectedIndex carries over from the previous list, so with tenureId -1 it must still
            // be a valid index into the new one.
            if (selectedIndex == -1) selectedIndex = 0;
            listener.onMultiTenureClicked(selectedIndex, tenures.get(selectedIndex));
        }
        notifyDataSetChanged();
    }

}
