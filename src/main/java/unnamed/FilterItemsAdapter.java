/*
 * RecyclerView adapter that shows each element of a list as text in an inflated filter_list_item
 * row, with a holder keeping that row's TextView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.List;

public class FilterItemsAdapter extends RecyclerView.Adapter {

    public List items;
    public Context context;
    public int lastPosition = 0;

    public FilterItemsAdapter(Context context, List items){
        this.context = context;
        // Keeps the caller's list reference, so later changes to that list show only after the
        // adapter is notified.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.filter_list_item, viewGroup, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder customViewHolder, int i) {
        // Each item must be a CharSequence or this cast throws.
        CharSequence order = (CharSequence) items.get(i);
        ((FilterViewHolder)customViewHolder).nameView.setText(order);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public FilterViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.filterListName);
        }

    }

}
