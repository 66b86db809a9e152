/*
 * Lists plain names in upi_list_item rows and narrows them with a shared filter. allItems stays
 * fixed while shownItems is replaced on each filter result, and every count, item and row lookup
 * reads shownItems. The finder lists also build their filters from nameFilter, each giving how to
 * take an item's name and what to do with the matches.
 */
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
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Rows of names (the states, or the cities, of the chosen bank) for the IFSC finder lists. The
 * filter keeps the names that contain the search text, ignoring case; with none left, the "no
 * results" text shows.
 */
public class StateListAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    /**
     * The full list the filter always searches; a null input becomes an empty list.
     */
    private final List<String> allItems;
    /**
     * Starts as a copy of allItems and then holds the latest filter matches. Positions refer to
     * this list.
     */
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
        // The id is the position in the shown list, so it changes when filtering moves a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given, so only the text is rebound. Every row is expected to
        // hold a TextView with id value.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.upi_list_item, parent, false);
        ((TextView) row.findViewById(R.id.value)).setText(getItem(position));
        return row;
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call, with each item serving as its own name. The result
        // replaces shownItems before the list redraws.
        return nameFilter(allItems, item -> item, noResultsText, items -> {
            shownItems = items;
            notifyDataSetChanged();
        });
    }

    /**
     * The filter of the IFSC finder lists (banks, states, cities, branches): keeps the items whose
     * name contains the search text, ignoring case, and hands them to show; with none left, the
     * "no results" text shows.
     */
    static <T> Filter nameFilter(List<T> allItems, Function<T, String> nameOf, TextView noResultsText,
                                 Consumer<List<T>> show) {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lowercasing with Locale.ROOT keeps matching independent of the device language,
                // so Pune matches the text un or UN. A null constraint is treated as no text.
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<T> matches = new ArrayList<>();
                for (T item : allItems) {
                    String name = nameOf.apply(item);
                    // Items whose name is null never match.
                    if (name != null && name.toLowerCase(Locale.ROOT).contains(text)) {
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
                List<T> shown = (List<T>) results.values;
                if (noResultsText != null) {
                    noResultsText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
                }
                show.accept(shown);
            }
        };
    }
}
