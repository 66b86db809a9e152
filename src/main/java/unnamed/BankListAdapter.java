/*
 * RecyclerView adapter that lists banks for the IFSC finder. It keeps the full bank list and a
 * shown list; the filter rebuilds the shown list from the full one and swaps it in, and a tap on
 * any row passes that bank to the fragment's loadBranches.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.findifsc.BankInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the banks the IFSC finder offers. Tapping a bank loads its states through the bank
 * fragment; the filter matches bank names.
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> implements Filterable {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.value);
        }
    }

    private final Context context;
    /**
     * Copy of the banks given at construction and never changed afterwards, so filtering always
     * starts from every bank.
     */
    private final List<BankInfo> allBanks;
    private List<BankInfo> shownBanks;
    private final TextView noResultsText;
    private final UPISelectBankFragment fragment;

    /**
     * The raw List is cast to BankInfo without a check, so a list holding other types fails only
     * when a row is bound. A null list gives an empty adapter.
     */
    @SuppressWarnings("unchecked")
    public BankListAdapter(Context context, RecyclerView recyclerView, List banks, TextView noResultsText,
                           UPISelectBankFragment fragment) {
        this.context = context;
        this.allBanks = banks != null ? new ArrayList<>((List<BankInfo>) banks) : new ArrayList<>();
        this.shownBanks = new ArrayList<>(allBanks);
        this.noResultsText = noResultsText;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.upi_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BankInfo bank = shownBanks.get(position);
        holder.value.setText(bank.getBankName());
        // The listener is set again on every bind, so a recycled row always loads the bank it now
        // shows.
        holder.itemView.setOnClickListener(v -> fragment.loadBranches(bank));
    }

    @Override
    public int getItemCount() {
        return shownBanks.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter; its result callback replaces shownBanks and redraws every
        // row, because the whole list has changed.
        return StateListAdapter.nameFilter(allBanks, BankInfo::getBankName, noResultsText, banks -> {
            shownBanks = banks;
            notifyDataSetChanged();
        });
    }
}
