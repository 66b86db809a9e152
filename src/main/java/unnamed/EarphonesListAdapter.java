/*
 * Binds add-on cards and tracks their selection in a flag array indexed like items; the adapter
 * never changes a flag itself. A tap on the add button reports the opposite of the state at bind
 * time. After the caller updates the flag it must call refreshItem or setData, so the card shows
 * and reports the new state. getSelectedCount and getSelectedItems read the flags as they are at
 * call time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows add-on earphones as cards, like the chargers page. selectedFlags runs parallel to items by
 * index, and a null entry counts as not selected.
 */
public class EarphonesListAdapter extends RecyclerView.Adapter<EarphonesListAdapter.EarphonesViewHolder> {

    /**
     * onHeadsetClicked gets the requested new state, onEarphonesDetailsClicked the current one.
     */
    public interface EarphonesListener {
        void onHeadsetClicked(AddOn addOn, int position, boolean isChecked);

        void onEarphonesDetailsClicked(AddOn addOn, int position, boolean isChecked);
    }

    private final Context mContext;
    private final EarphonesListener mListener;
    public List<AddOn> items;
    /**
     * Must have one entry per item: getSelectedItems looks up items by flag index, and binding
     * reads the flag at each position.
     */
    public Boolean[] selectedFlags;
    private int mTenure;

    public EarphonesListAdapter(Context context, List<AddOn> items, EarphonesListener listener) {
        mContext = context;
        this.items = items;
        mListener = listener;
    }

    public class EarphonesViewHolder extends RecyclerView.ViewHolder {
        final ItemAddOnBinding binding;

        EarphonesViewHolder(ItemAddOnBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The flag array is kept by reference, so the caller's saved flags change along with the
     * page. Without saved flags nothing starts selected.
     */
    public void setData(List<AddOn> items, int tenure, Boolean[] prevSelectedFlags) {
        this.items = items;
        mTenure = tenure;
        // A new array holds only nulls, which isSelected treats as not selected.
        selectedFlags = prevSelectedFlags != null ? prevSelectedFlags : new Boolean[items.size()];
        notifyDataSetChanged();
    }

    private boolean isSelected(int position) {
        // False for a missing array or a null entry, so unboxing never meets null.
        return selectedFlags != null && selectedFlags[position] != null && selectedFlags[position];
    }

    public int getSelectedCount() {
        int count = 0;
        if (selectedFlags != null) {
            for (int i = 0; i < selectedFlags.length; i++) {
                if (isSelected(i)) {
                    count++;
                }
            }
        }
        return count;
    }

    public List<AddOn> getSelectedItems() {
        List<AddOn> selected = new ArrayList<>();
        if (selectedFlags != null) {
            // Example: flags [true, null, false] select only items.get(0).
            for (int i = 0; i < selectedFlags.length; i++) {
                if (isSelected(i)) {
                    selected.add(items.get(i));
                }
            }
        }
        return selected;
    }

    /**
     * Rebinds one row so its labels and listeners pick up the caller's changed flag.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public EarphonesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EarphonesViewHolder(ItemAddOnBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(EarphonesViewHolder holder, int position) {
        AddOn addOn = items.get(position);
        if (addOn.imageUrl() != null) {
            ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, holder.binding.image, addOn.imageUrl());
        }
        holder.binding.name.setText(addOn.name());
        // A missing EMI or price is shown as 0.0; String.valueOf of a float always keeps a
        // decimal, so 499 shows as 499.0.
        holder.binding.monthlyEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_interest),
                String.valueOf(addOn.emi() != null ? addOn.emi().floatValue() : 0.0f)));
        holder.binding.price.setText(String.format(mContext.getString(R.string.price),
                String.valueOf(addOn.price() != null ? addOn.price().floatValue() : 0.0f)));

        // Captured once per bind: the listeners below keep this value until the row is bound
        // again.
        boolean selected = isSelected(position);
        holder.binding.image.setOnClickListener(v -> mListener.onEarphonesDetailsClicked(addOn, position, selected));
        holder.binding.details.setOnClickListener(v -> mListener.onEarphonesDetailsClicked(addOn, position, selected));
        holder.binding.addButton.setOnClickListener(v -> mListener.onHeadsetClicked(addOn, position, !selected));
        holder.binding.addButtonText.setText(mContext.getString(selected ? R.string.remove : R.string.add_accessories_text));
        holder.binding.card.setCardBackgroundColor(mContext.getColor(selected ? R.color.card_selected_bg : R.color.gray_background));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
