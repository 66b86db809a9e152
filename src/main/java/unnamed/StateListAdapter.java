package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of names (the states, or the cities, of the chosen bank) for the IFSC finder lists. The
 * filter keeps the names that contain the search text, ignoring case; with none left, the "no
 * results" text shows.
 */
public class StateListAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<String> allItems;
    private List<String> shownItems;
    private final TextView noResultsText;
    private final Fragment fragment;

    public StateListAdapter(Context context, List<String> items, TextView noResultsText, Fragment fragment) {
        this.context = context;
        this.allItems = items != null ? items : new ArrayList<>();
        this.shownItems = new ArrayList<>(allItems);
        this.noResultsText = noResultsText;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public String getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.upi_list_item, parent, false);
        ((TextView) row.findViewById(R.id.value)).setText(getItem(position));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<String> matches = new ArrayList<>();
                for (String item : allItems) {
                    if (item != null && item.toLowerCase(Locale.ROOT).contains(text)) {
                        matches.add(item);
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
                shownItems = (List<String>) results.values;
                if (noResultsText != null) {
                    noResultsText.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
                notifyDataSetChanged();
            }
        };
    }
}
