/*
 * Runs a partner grid in three modes held in two flags: loading (skeletonLoading, a fixed number
 * of blank tiles), empty (one disabled tile with the no-partner text) and data (one tile per
 * financier). setFinanciers, clearSkeletonLoading and showEmptyState leave loading mode, and reset
 * returns to it. In data mode a tile's enabled look comes from the separately set enabledNbfcs
 * list, and its highlight comes from selectedOption. A tap on an enabled tile updates
 * selectedOption itself before calling the listener, so the highlight moves without the caller
 * having to set it back.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.Financier;

import java.util.ArrayList;
import java.util.List;

/**
 * The financing partners as tiles (logo and tag). A tile can be chosen only when its NBFC is among
 * the enabled ones; choosing it tells the listener its NBFC tag. Until financiers arrive, the
 * grid shows loading tiles; an empty result shows one empty-state tile.
 */
public class FinancingPartnerAdapter extends RecyclerView.Adapter<FinancingPartnerAdapter.PartnerViewHolder> {
    /**
     * While loading, onBindViewHolder returns before indexing financiers, because the list may
     * still be empty for these positions.
     */
    private static final int SKELETON_TILES = 3;

    public interface OnPartnerSelectedListener {
        void onPartnerSelected(String nbfcTag);
    }

    private final Context context;
    private final OnPartnerSelectedListener listener;
    private final List<Financier> financiers = new ArrayList<>();
    /**
     * Never null: setEnabledNbfcs replaces null with an empty list, so isEnabled can call contains
     * directly. Tags are matched as exact strings.
     */
    private List<String> enabledNbfcs = new ArrayList<>();
    /**
     * The empty string means nothing is chosen; each tile compares its tag against this value with
     * equals.
     */
    private String selectedOption = "";
    private boolean skeletonLoading = true;
    private boolean emptyState;

    public FinancingPartnerAdapter(Context context, OnPartnerSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the argument don't show.
     * An empty argument gives zero tiles, not the empty-state tile; that tile needs
     * showEmptyState.
     */
    public void setFinanciers(List<Financier> list) {
        financiers.clear();
        financiers.addAll(list);
        skeletonLoading = false;
        emptyState = false;
        notifyDataSetChanged();
    }

    public void setEnabledNbfcs(List<String> nbfcs) {
        // Kept by reference, unlike the financiers, which are copied.
        enabledNbfcs = nbfcs != null ? nbfcs : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Null is accepted; in the bind, tag.equals(null) is false, so no tile is highlighted.
     */
    public void setSelectedOption(String option) {
        selectedOption = option;
        notifyDataSetChanged();
    }

    public void clearSkeletonLoading() {
        skeletonLoading = false;
        notifyDataSetChanged();
    }

    public void showEmptyState() {
        skeletonLoading = false;
        emptyState = true;
        notifyDataSetChanged();
    }

    /** Back to loading tiles with nothing chosen (a retry). */
    public void reset() {
        financiers.clear();
        selectedOption = "";
        skeletonLoading = true;
        emptyState = false;
        notifyDataSetChanged();
    }

    /**
     * A financier with a null tag is enabled only if the enabled list itself contains null.
     */
    public boolean isEnabled(Financier financier) {
        return enabledNbfcs.contains(financier.nbfcTag());
    }

    @NonNull
    @Override
    public PartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.financing_partner_item, parent, false);
        return new PartnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerViewHolder holder, int position) {
        // Placeholder tiles also clear the selection, the enabled state and the click listener
        // that a recycled data tile may still carry.
        if (skeletonLoading || emptyState) {
            holder.name.setText(emptyState ? context.getString(R.string.no_financing_partner) : "");
            holder.logo.setImageDrawable(null);
            holder.itemView.setEnabled(false);
            holder.itemView.setSelected(false);
            holder.itemView.setOnClickListener(null);
            return;
        }
        Financier financier = financiers.get(position);
        String tag = financier.nbfcTag();
        holder.name.setText(tag);
        holder.logo.setImageResource(logoOf(tag));
        boolean enabled = isEnabled(financier);
        holder.itemView.setEnabled(enabled);
        // Disabled tiles are drawn at 0.4 alpha, so they still show their logo and tag.
        holder.itemView.setAlpha(enabled ? 1f : 0.4f);
        holder.itemView.setSelected(tag != null && tag.equals(selectedOption));
        // Disabled tiles get a null listener, so a recycled view never keeps an earlier tile's
        // action. selectedOption is set and the grid redrawn before the callback, so the listener
        // runs with the new tile already chosen.
        holder.itemView.setOnClickListener(enabled ? v -> {
            selectedOption = tag;
            notifyDataSetChanged();
            listener.onPartnerSelected(tag);
        } : null);
    }

    @Override
    public int getItemCount() {
        // Checked before emptyState, in the same order as the bind.
        if (skeletonLoading) {
            return SKELETON_TILES;
        }
        return emptyState ? 1 : financiers.size();
    }

    private static int logoOf(String tag) {
        // A null tag gets the same default logo as any tag the switch doesn't list.
        if (tag == null) {
            return R.drawable.dmi_logo;
        }
        // A switch on a String compares with equals, so matching is case-sensitive: "tvs" gets the
        // default dmi_logo, while "TVS" gets logo_tvs.
        switch (tag) {
            case "TVS":
                return R.drawable.logo_tvs;
            case "CHOLA":
                return R.drawable.logo_chola;
            case "PROTIUM":
                return R.drawable.gsft_logo;
            case "KREDIVO":
                return R.drawable.ic_kredivo_logo;
            case "DMI_ID":
                return R.drawable.ic_dmi_indo_logo;
            default:
                return R.drawable.dmi_logo;
        }
    }

    static class PartnerViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        PartnerViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.partner_logo_image);
            name = itemView.findViewById(R.id.partner_name);
        }
    }
}
