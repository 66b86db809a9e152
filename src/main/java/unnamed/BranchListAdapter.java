/*
 * ListView adapter for a bank's branches in one city. It flattens the branch map into a full list
 * and a shown list and reuses row views through a tagged holder. It stores each branch's IFSC on
 * the holder, so a click handler can read it from the row tag. Filtering swaps the shown list.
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
import com.samsung.android.sure.merchant.domain.model.findifsc.BranchInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of the branches of the chosen bank in the chosen city. Each row's tag is its ViewHolder,
 * which carries the branch's IFSC for the click handler. The filter matches branch names.
 */
public class BranchListAdapter extends BaseAdapter implements Filterable {

    /** Row views and the IFSC of the branch the row shows. */
    public static class ViewHolder {
        public TextView value;
        public String ifsc;
    }

    private final Context context;
    private final List<BranchInfo> allBranches;
    private List<BranchInfo> shownBranches;
    private final TextView noResultsText;
    private final Fragment fragment;

    public BranchListAdapter(Context context, Map<String, BranchInfo> branches, TextView noResultsText, Fragment fragment) {
        this.context = context;
        // Rows follow the map's iteration order; a null map gives an empty list.
        this.allBranches = branches != null ? new ArrayList<>(branches.values()) : new ArrayList<>();
        this.shownBranches = new ArrayList<>(allBranches);
        this.noResultsText = noResultsText;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return shownBranches.size();
    }

    @Override
    public BranchInfo getItem(int position) {
        return shownBranches.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the shown list, so it changes when the filter narrows the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.upi_list_item, parent, false);
            holder = new ViewHolder();
            holder.value = row.findViewById(R.id.value);
            row.setTag(holder);
        } else {
            // Recycled rows keep their holder in the tag; setting ifsc on every call keeps it
            // matched to the branch the row now shows.
            holder = (ViewHolder) row.getTag();
        }
        BranchInfo branch = getItem(position);
        holder.value.setText(branch.getBRANCH());
        holder.ifsc = branch.getIFSC();
        return row;
    }

    @Override
    public Filter getFilter() {
        // The filter receives the full branch list, and its callback replaces shownBranches and
        // redraws every row.
        return StateListAdapter.nameFilter(allBranches, BranchInfo::getBRANCH, noResultsText, branches -> {
            shownBranches = branches;
            notifyDataSetChanged();
        });
    }
}
