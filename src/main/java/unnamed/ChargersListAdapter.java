/*
 * RecyclerView adapter that shows add-on items as cards with image, name, EMI, prices and a tag
 * badge, and tracks selection per position in a Boolean array. setData must run before any bind,
 * because the constructor leaves the selected array null and bindItem indexes it. Taps on the
 * image, details and add button are passed to the ChargerListener with the item index. The adapter
 * itself never writes entries of the selected array. getSelectedAddOns and getSelectedCount read
 * that same array and treat null entries as unselected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import java.util.ArrayList;
import java.util.List;

public class ChargersListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the Context despite its name; it is used for inflating rows and looking up strings.
     */
    public final Context addOns;
    public List items;
    public int position;
    /**
     * One entry per item index, where null or false means unselected. setData may hand in the
     * caller's own array, so changes made there show on the next bind.
     */
    public Boolean[] selected;
    public int selectedIndex = -1;
    public ChargerListener listener;

    public interface ChargerListener {
        public void onDetailsClicked(AddOn addOn, int position,boolean selected);
        public void onChargerClicked(AddOn addOn, int position,boolean selected);
    }

    public ChargersListAdapter(Context context, List items, ChargerListener listener) {
        this.addOns = context;
        this.listener = listener;
        this.items = items;

    }

    /**
     * Walks selected by index and casts each matching item to AddOn. The selected array must be no
     * longer than items.
     */
    public List<AddOn> getSelectedAddOns() {

        List<AddOn> selectedAddons = new ArrayList<>();
        // Before setData has run, this returns an empty list.
        if (selected == null) {
            return selectedAddons;
        }

        for (int i = 0; i < selected.length; ++i) {
            if (selected[i] != null && selected[i]) {
                selectedAddons.add((AddOn) items.get(i));
            }
        }

        return selectedAddons;
    }

    /**
     * Counts only TRUE entries. For example, {TRUE, null, FALSE, TRUE} gives 2.
     */
    public int getSelectedCount() {
        if (selected == null) {
            return 0;
        }
        int count = 0;
        for (Boolean bool : selected) {
            if (bool != null && bool) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
         return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public AddOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against parent without attaching it, because RecyclerView attaches
        // rows itself.
        ItemAddOnBinding binding = ItemAddOnBinding.inflate(LayoutInflater.from(addOns), parent, false);
        return new AddOnViewHolder(binding);
    }
    /**
     * Image and details taps both report the current selection state to onDetailsClicked.
     */
    public final void onCardClicked(AddOn addOn, int index, View v){
        listener.onDetailsClicked(addOn, index, selected[index] != null && selected[index]);
    }
    public final void onInfoClicked(AddOn addOn, int index, View v){
        listener.onDetailsClicked(addOn, index, selected[index] != null && selected[index]);
    }
    /**
     * Reports the state the add button would switch to: null or false becomes true, and true
     * becomes false. Whether selected actually changes is left to the listener.
     */
    public final void onChargerToggled(AddOn addOn, int index, View v){
        listener.onChargerClicked(addOn, index, selected[index] == null || !selected[index]);
    }
    public class AddOnViewHolder extends RecyclerView.ViewHolder {

        public ItemAddOnBinding binding;

        public AddOnViewHolder(ItemAddOnBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Precondition: setData has run and selected has an entry at position.
     */
    public void bindItem(AddOnViewHolder holder, final int position) {
        AddOn addOn = (AddOn) items.get(position);

        if (addOn.imageUrl() != null) {
            ImageLoaderFactory.getSamsungSureImageLoader().loadImage(holder.binding.image.getContext(),holder.binding.image,addOn.imageUrl());
        }

        holder.binding.name.setText(addOn.name());

        // A null EMI or price shows as 0.0. The float is turned into a string before formatting,
        // so a price of 1299 shows as 1299.0.
        holder.binding.monthlyEmi.setText(String.format(addOns.getString(R.string.ss_offer_monthly_interest), String.valueOf(addOn.emi() !=null ? addOn.emi().floatValue(): 0.0f)));
        holder.binding.price.setText(String.format(addOns.getString(R.string.price), String.valueOf(addOn.price() !=null ? addOn.price().floatValue(): 0.0f)));

        // The second and third price fields repeat the same price.
        holder.binding.secondPrice.setText(String.format(addOns.getString(R.string.price), String.valueOf(addOn.price() !=null ? addOn.price().floatValue(): 0.0f)));
        holder.binding.thirdPrice.setText(String.format(addOns.getString(R.string.price), String.valueOf(addOn.price() !=null ? addOn.price().floatValue(): 0.0f)));

        // A badge found for the sku code colours the badge background with corner radius 30.
        OfferUtils.Badge b = OfferUtils.badges.get(addOn.skuCode());
        if (b != null) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(b.color));
            gd.setCornerRadius(30);
            holder.binding.badge.setBackground(gd);
            holder.binding.badgeContent.setVisibility(View.VISIBLE);
            holder.binding.badgeContainer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.badgeContainer.setVisibility(View.GONE);
        }

        // the entry at index 6 of the description details holds the tag colour
        ArrayList<String> tagWithColor = NachDocumentManager.getInstance().getItemDetailList(addOn.addondescription());

        // Needs at least seven entries. A null or short list, or a colour that Color.parseColor
        // rejects, hides the badge container. Both branches set the container's visibility, so
        // this block decides what is shown in the end.
        if(tagWithColor != null && tagWithColor.size() > 6 && tagWithColor.get(6) != null ) {
            try {
                GradientDrawable gd = new GradientDrawable();
                String tagColor = tagWithColor.get(6);
                gd.setColor(Color.parseColor(tagColor));
                gd.setCornerRadius(30);
                holder.binding.badge.setBackground(gd);
                holder.binding.badgeContent.setVisibility(View.VISIBLE);
                holder.binding.badgeContainer.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                holder.binding.badgeContainer.setVisibility(View.GONE);
            }
        }else {
            holder.binding.badgeContainer.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so they capture this bind's add-on and position.
        holder.binding.image.setOnClickListener(view -> onCardClicked(addOn, position,view));
        holder.binding.details.setOnClickListener(view -> onInfoClicked(addOn, position,view));
        holder.binding.addButton.setOnClickListener(view -> onChargerToggled(addOn, position,view));

        // A selected card shows the remove text with an accent stroke and selected background.
        // Otherwise it shows the add text on gray and white backgrounds.
        if (selected[position] != null && selected[position]) {
            holder.binding.addButtonText.setText(holder.binding.addButtonText.getContext().getString(R.string.remove));
            holder.binding.card.setStrokeColor(holder.binding.addButtonText.getContext().getColor(R.color.colorAccent));
            holder.binding.card.setCardBackgroundColor(holder.binding.addButtonText.getContext().getColor(R.color.card_selected_bg));
            holder.binding.details.setBackgroundColor(holder.binding.addButtonText.getContext().getColor(R.color.card_selected_bg));
            holder.binding.image.setBackgroundColor(holder.binding.addButtonText.getContext().getColor(R.color.card_selected_bg));
        } else {
            holder.binding.addButtonText.setText(holder.binding.addButtonText.getContext().getString(R.string.add_accessories_text));
            holder.binding.card.setStrokeColor(holder.binding.addButtonText.getContext().getColor(R.color.gray_background));
            holder.binding.card.setCardBackgroundColor(holder.binding.addButtonText.getContext().getColor(R.color.gray_background));
            holder.binding.details.setBackgroundColor(holder.binding.addButtonText.getContext().getColor(R.color.bg_gray));
            holder.binding.image.setBackgroundColor(holder.binding.addButtonText.getContext().getColor(R.color.white));
        }
    }

    /**
     * A non-null selectedChargers array is kept as given, not copied. Null creates an all-null
     * array the size of items, meaning nothing is selected. notifyDataSetChanged then rebinds
     * every row.
     */
    public void setData(final List items, final int position,Boolean[] selectedChargers) {
        this.items = items;
        this.position = position;
        if(selectedChargers != null){
            selected = selectedChargers;
        }else{
            selected = new Boolean[items.size()];
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because onCreateViewHolder only creates AddOnViewHolder.
        bindItem((AddOnViewHolder) vh, position);
    }
}
