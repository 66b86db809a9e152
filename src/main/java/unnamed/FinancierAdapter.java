/*
 * Shows financier choices as radio rows backed by the caller's list, which the adapter changes in
 * place. select sets isSelected to true on exactly one item and false on all the others, then
 * redraws every row. getSelectedItem scans the list for the flag, so callers read the choice only
 * through the items themselves. Rows are rebuilt from the flags on every bind, and no selection
 * state is kept in the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.nbfcselector.FinancierData;

import java.util.List;

/**
 * One row per financing partner; tapping a row selects it and clears the previous selection.
 */
public class FinancierAdapter extends RecyclerView.Adapter<FinancierAdapter.FinancierViewHolder> {

    /**
     * Kept as given, not copied, so the caller sees the isSelected values that select writes into
     * these same objects.
     */
    public final List<FinancierData> items;

    public FinancierAdapter(List<FinancierData> items) {
        this.items = items;
    }

    /**
     * The row marked selected, or null when none is.
     */
    public FinancierData getSelectedItem() {
        // The first flagged item wins if the list arrived with more than one flagged.
        for (FinancierData item : items) {
            if (item.isSelected) {
                return item;
            }
        }
        return null;
    }

    @Override
    public FinancierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_financier, parent, false);
        return new FinancierViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FinancierViewHolder holder, int position) {
        FinancierData item = items.get(position);
        holder.radioFinancier.setText(item.name);
        holder.radioFinancier.setChecked(item.isSelected);
        // The position is read when the click happens, not when the row is bound, so a row that
        // has moved since binding selects the item it now shows. Both the row and the radio get
        // the listener because a clickable RadioButton handles its own clicks instead of passing
        // them to its parent.
        holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        holder.radioFinancier.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    public final void select(int position) {
        // NO_POSITION means the holder is no longer bound to an item. Ignoring it keeps the loop
        // below from clearing every selection.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = i == position;
        }
        // A full redraw is needed because the row that was selected before, wherever it is in the
        // list, must also be unchecked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FinancierViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioFinancier;

        public FinancierViewHolder(View itemView) {
            super(itemView);
            radioFinancier = itemView.findViewById(R.id.radio_financier);
        }
    }
}
