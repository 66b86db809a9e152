/*
 * RecyclerView adapter that shows sort options as text rows and marks one selected row. The
 * selected row is drawn in blue with a visible tick, and every other row in black with the tick
 * hidden. A tap reports the row's adapter position to the listener. The highlight only moves when
 * the caller calls setSelectedPosition, which rebinds all rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter {
    public Context context;

    public OnDropdownItemClickListener listener;
    public List items;
    /**
     * Starts at 0, so the first option appears selected until the caller sets another position.
     * The value is not range-checked.
     */
    public int selectedPosition = 0;

    public interface OnDropdownItemClickListener {
        void viewDropdownItemClicked(int position);
    }

    public SortByAdapter(final Context context, final List items, final OnDropdownItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setSelectedPosition(final int position) {
        selectedPosition = position;
        // Rebinding every row is what clears the highlight from the previously selected row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SortByAdapter.SortByViewHolder)) {
            return;
        }
        SortByViewHolder sortByViewHolder = (SortByViewHolder) holder;
        // Each item must be a CharSequence, otherwise this cast throws ClassCastException.
        sortByViewHolder.text.setText((CharSequence) items.get(position));
        if (selectedPosition == position) {
            sortByViewHolder.text.setTextColor(Color.BLUE);
            sortByViewHolder.tickMark.setVisibility(View.VISIBLE);
        } else {
            sortByViewHolder.text.setTextColor(Color.BLACK);
            // GONE removes the tick's space from the layout instead of just hiding it.
            sortByViewHolder.tickMark.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View sortByView = inflater.inflate(R.layout.sort_by_list_item, parent, false);
        SortByViewHolder sortByViewHolder = new SortByViewHolder(sortByView);
        return sortByViewHolder;
    }

    public class SortByViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text;
        public ImageView tickMark;

        public SortByViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.sort_by_text);
            tickMark = itemView.findViewById(R.id.tik_mark_sort_by);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicking does not change the selection itself. The position can be
            // RecyclerView.NO_POSITION if the row is no longer bound, and it is passed on
            // unchanged.
            listener.viewDropdownItemClicked(getAdapterPosition());
        }
    }
}
