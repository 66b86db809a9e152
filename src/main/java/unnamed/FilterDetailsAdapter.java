/*
 * Binds each PriceRange to a recycled check box and writes every tick straight into the range
 * through setTicked. clearSelection unticks all ranges and redraws, and the ranges list is shared
 * by reference with the caller.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.List;
import java.util.Locale;

/**
 * The price ranges of a filter popup, one check box each ("10000 - 20000 (4)"). A tick is kept in
 * the range as checked (and pendingSelected, the name the offers list reads) until the screen
 * applies or cancels the popup.
 */
public class FilterDetailsAdapter extends RecyclerView.Adapter<FilterDetailsAdapter.RangeViewHolder> {
    public final Context context;
    public final List<PriceRange> ranges;

    public FilterDetailsAdapter(Context context, List<PriceRange> ranges) {
        this.context = context;
        this.ranges = ranges;
    }

    @Override
    public RangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_details_item, parent, false);
        return new RangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RangeViewHolder holder, int position) {
        PriceRange range = ranges.get(position);
        // The holder may be recycled from another range. Removing its old listener first stops the
        // setChecked call below from writing that tick into the range bound earlier.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(String.format(Locale.getDefault(), "%d - %d (%d)", range.min, range.max, range.count));
        // Shown ticked if either flag is set, so a range with only pendingSelected true still
        // appears checked.
        holder.check.setChecked(range.isChecked() || range.isPendingSelected());
        holder.check.setOnCheckedChangeListener((button, checked) -> setTicked(range, checked));
    }

    public final void setTicked(PriceRange range, boolean ticked) {
        range.setChecked(ticked);
        range.setPendingSelected(ticked);
    }

    /** Unticks every range. */
    public void clearSelection() {
        for (PriceRange range : ranges) {
            setTicked(range, false);
        }
        // Redraws all rows because every range may have changed; onBindViewHolder then shows them
        // unticked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return ranges == null ? 0 : ranges.size();
    }

    public static class RangeViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public RangeViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.filter_details_check);
        }
    }
}
