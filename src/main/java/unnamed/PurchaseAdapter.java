/*
 * Binds pending purchases to rows and filters them for the search box. shown() picks the filtered
 * list while a search is active and otherwise the caller's raw purchases list, so onBindViewHolder
 * and getItemCount always read the same source. Clicks on a row or on its cancel button pass that
 * row's purchase to the Listener. Filtering runs on a worker thread over a copy of the list, and
 * the result is swapped in on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the pending-applications list: customer, mobile number, purchase id, device and state,
 * with a cancel button. The list is the caller's own and is read as it is at each refresh; the
 * search filter narrows it to purchases whose customer name, mobile number or purchase id contains
 * the typed text.
 */
public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> implements Filterable {

    public interface Listener {
        void onPurchaseSelected(PurchaseUIModelBase purchase);

        void onCancelClicked(PurchaseUIModelBase purchase);
    }

    private final Context context;
    /**
     * Raw-typed list whose elements are cast to PurchaseUIModelBase when read, so it must hold
     * only those.
     */
    private final List purchases;
    private final Listener listener;
    /** The purchases matching the search text; null while no text is typed. */
    private List<PurchaseUIModelBase> filtered;

    public PurchaseAdapter(Context context, List purchases, Listener listener) {
        this.context = context;
        this.purchases = purchases;
        this.listener = listener;
    }

    private List<PurchaseUIModelBase> shown() {
        // An empty result list is not null, so a search with no matches shows no rows rather than
        // the full list.
        return filtered != null ? filtered : (List<PurchaseUIModelBase>) purchases;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pending_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PurchaseUIModelBase purchase = shown().get(position);
        User user = purchase.getUser();
        // A purchase without a user shows empty name and number fields; the name is the first and
        // last name joined by one space.
        holder.customerName.setText(user != null ? user.firstName() + " " + user.lastName() : "");
        holder.mobileNumber.setText(user != null ? user.mobileNumber() : "");
        holder.purchaseId.setText(purchase.getPurchaseId());
        holder.deviceName.setText(purchase.getOffer() != null ? purchase.getOffer().name() : "");
        holder.state.setText(purchase.getState());
        // The listeners are set on every bind so a recycled holder acts on the purchase it now
        // shows, not on an earlier one.
        holder.itemView.setOnClickListener(v -> listener.onPurchaseSelected(purchase));
        holder.cancelButton.setOnClickListener(v -> listener.onCancelClicked(purchase));
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The text is trimmed and lower-cased with Locale.ROOT, so "  AB12 " searches for
                // "ab12"; null and blank text both mean no search.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                if (query.isEmpty()) {
                    results.values = null;
                    return results;
                }
                List<PurchaseUIModelBase> matches = new ArrayList<>();
                // Iterates a copy so the worker thread walks a fixed snapshot of purchases.
                for (PurchaseUIModelBase purchase : new ArrayList<PurchaseUIModelBase>(purchases)) {
                    if (matches(purchase, query)) {
                        matches.add(purchase);
                    }
                }
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The null result of a blank query sets filtered back to null, which brings back
                // the full list.
                filtered = (List<PurchaseUIModelBase>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean matches(PurchaseUIModelBase purchase, String query) {
        User user = purchase.getUser();
        // The fields are joined with single spaces into one string, so a query can span fields,
        // such as the end of a first name, a space and the start of the last name; without a user
        // only the purchase id is searched.
        String text = purchase.getPurchaseId();
        if (user != null) {
            text += " " + user.firstName() + " " + user.lastName() + " " + user.mobileNumber();
        }
        return text.toLowerCase(Locale.ROOT).contains(query);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView customerName;
        public final TextView mobileNumber;
        public final TextView purchaseId;
        public final TextView deviceName;
        public final TextView state;
        public final Button cancelButton;

        public ViewHolder(View itemView) {
            super(itemView);
            customerName = itemView.findViewById(R.id.tv_customer_name);
            mobileNumber = itemView.findViewById(R.id.tv_mobile_number);
            purchaseId = itemView.findViewById(R.id.tv_purchase_id);
            deviceName = itemView.findViewById(R.id.tv_device_name);
            state = itemView.findViewById(R.id.tv_purchase_state);
            cancelButton = itemView.findViewById(R.id.btn_cancel_purchase);
        }
    }
}
