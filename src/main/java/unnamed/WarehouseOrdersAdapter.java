/*
 * Binds a raw list of orders into warehouse_order_item rows, casting each element to
 * PurchaseUIModelBase when it is bound. The adapter holds the caller's list reference, so item
 * counts follow that list, and a click writes to GcPreferenceStore's shared instance before the
 * listener runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

import java.util.List;

/**
 * Rows of warehouse orders: the customer's name and the purchase id, with a button to assign the
 * device's serial number. Picking an order makes its purchase the current one (the order the
 * serial number is created for) before the listener is told.
 */
public class WarehouseOrdersAdapter extends RecyclerView.Adapter<WarehouseOrdersAdapter.ViewHolder> {

    public interface Listener {
        void onAddSerialNumber(PurchaseUIModelBase data);
    }

    private final Context context;
    /**
     * Raw list: every element must be a PurchaseUIModelBase, or binding that row throws
     * ClassCastException.
     */
    private final List orders;
    private final Listener listener;

    public WarehouseOrdersAdapter(Context context, List orders, Listener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.warehouse_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PurchaseUIModelBase order = (PurchaseUIModelBase) orders.get(position);
        // With no user the name is blank; otherwise both parts are joined by one space, so "first"
        // and "last" give "first last".
        holder.customerName.setText(order.getUser() != null
                ? order.getUser().firstName() + " " + order.getUser().lastName() : "");
        holder.purchaseId.setText(order.getPurchaseId());
        // Holders are recycled, so each bind sets a new click listener that replaces the one
        // capturing the row's previous order.
        holder.assignButton.setOnClickListener(v -> {
            GcPreferenceStore.getInstance().setCurrentPurchaseId(order.getPurchaseId());
            listener.onAddSerialNumber(order);
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Finds the three views once per inflated row, so binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView customerName;
        final TextView purchaseId;
        final Button assignButton;

        ViewHolder(View itemView) {
            super(itemView);
            customerName = itemView.findViewById(R.id.tv_customer_name);
            purchaseId = itemView.findViewById(R.id.tv_purchase_id);
            assignButton = itemView.findViewById(R.id.assign_serial_number_button);
        }
    }
}
