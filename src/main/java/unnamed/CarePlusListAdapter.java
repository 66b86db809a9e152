/*
 * Shows add-on offers in a RecyclerView, one row per add-on, and the shown methods mark at most
 * one row as selected. Each bind fills its row from the add-on. A row with an empty id becomes a
 * "not interested" choice. Otherwise the price is shown directly or, in the default mode, a
 * monthly amount is computed from the rates the adapter holds. setData and setValues replace those
 * rates and refresh the list, and row clicks are reported to the listener. setData must run before
 * any bind, because isSelected reads the selections array it creates.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import java.util.ArrayList;
import java.util.List;

public class CarePlusListAdapter extends RecyclerView.Adapter {
    /**
     * baseRate, feeRate and count feed the per-row calculation in bindAddOn, and they are set
     * through setData or setValues.
     */
    public float baseRate;
    public int count;
    public String countText;
    public List addOns;
    public final Context context;
    /**
     * Down payment passed to the calculator for every row; it starts at zero.
     */
    public Float downPayment = 0.0f;
    public float feeRate;
    public boolean hasSelection;
    public CarePlusListener listener;
    public float maxRate;
    public float minRate;
    /**
     * Holds one entry per add-on, where null means unselected. setData and toggleSelection replace
     * the whole array, sizing it to addOns at that moment.
     */
    public Boolean[] selections;

    public class AddOnViewHolder extends RecyclerView.ViewHolder {
        public ItemCarePlusAddonBinding binding;

        public AddOnViewHolder(ItemCarePlusAddonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CarePlusListener {
        void onCareAddOnClicked(AddOn addOn, int i);
    }

    public CarePlusListAdapter(Context context, List addOns, CarePlusListener listener) {
        this.context = context;
        this.listener = listener;
        this.addOns = addOns;
    }

    /**
     * Null entries count as unselected. Throws if selections has not been set yet or if i is out
     * of range.
     */
    public final boolean isSelected(int i) {
        Boolean[] boolArr = this.selections;
        return boolArr[i] != null && boolArr[i].booleanValue();
    }

    /**
     * An add-on with an empty id is reported as null, so the listener gets no add-on for the "not
     * interested" row but still gets its position.
     */
    public final void onItemClick(int i, View v) {
        if (TextUtils.isEmpty(((AddOn) this.addOns.get(i)).addonId())) {
            this.listener.onCareAddOnClicked(null, i);
        } else {
            this.listener.onCareAddOnClicked((AddOn) this.addOns.get(i), i);
        }
    }

    public int getItemCount() {
        return this.addOns.size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Each position is its own view type, so a view is only reused for the same position.
     */
    public int getItemViewType(int i) {
        return i;
    }

    public void bindAddOn(AddOnViewHolder holder, int position) {
        AddOn addOn = (AddOn) this.addOns.get(position);
        // For an empty id, shows the "not interested" label and hides the whole details group.
        if (TextUtils.isEmpty(addOn.addonId())) {
            holder.binding.titleText.setText(holder.binding.titleText.getContext().getString(R.string.not_interested));
            holder.binding.detailsGroup.setVisibility(8);
        } else if (BuildFlags.showPriceOnly) {
            holder.binding.detailsGroup.setVisibility(View.VISIBLE);
            if (addOn.price() != null) {
                TextView textView = holder.binding.priceText;
                String str = this.context.getString(R.string.ss_offer_detail_insurance_careplus_dynamic);
                String currencySymbol = NachDocumentManager.getCurrencySymbol();
                textView.setText(String.format(str, currencySymbol, String.valueOf(addOn.price())));
                holder.binding.titleText.setText(addOn.name());
                holder.binding.descriptionText.setText(addOn.description());
                // Description and down-payment text are made visible on every row but the last.
                // The last row keeps its existing visibility.
                if (position != this.addOns.size() - 1) {
                    holder.binding.descriptionText.setVisibility(View.VISIBLE);
                    holder.binding.downPaymentText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.binding.detailsGroup.setVisibility(View.VISIBLE);
            String str;
            // The default mode gets the monthly amount from a calculator made by the factory.
            // Interest comes from the adapter's base and fee rates. The distribution uses the
            // add-on price, its original down-payment rate, count and downPayment.
            DmiCarePlusCalculator dmiCarePlusCalculator = (DmiCarePlusCalculator) EmiCalculatorFactory.createByType("DMICarePlus");
            dmiCarePlusCalculator.setInterest(AddOnEmiCalculator.calculateInterest(addOn, this.baseRate, 0.0f, 0.0f, this.feeRate));
            // The price is parsed from its string form, so a null price throws here.
            dmiCarePlusCalculator.computeDistribution(Float.parseFloat(addOn.price().toString()), addOn.originalDpRate(), this.count, 0.0f, 0.0f, 0.0f, this.downPayment);
            TextView textView2 = holder.binding.downPaymentText;
            String string = this.context.getString(R.string.ss_offer_detail_down_payment_care_plus_dynamic);
            String currencySymbol2 = NachDocumentManager.getCurrencySymbol();
            // A null EMI is shown as 0.0.
            if (dmiCarePlusCalculator.getEmi() != null) {
                str = String.valueOf(dmiCarePlusCalculator.getEmi().floatValue());
            } else {
                str = String.valueOf(0.0f);
            }
            textView2.setText(String.format(string, currencySymbol2, str));
            TextView textView = holder.binding.priceText;
            String str2 = this.context.getString(R.string.ss_offer_detail_insurance_careplus_dynamic);
            currencySymbol2 = NachDocumentManager.getCurrencySymbol();
            // Only the principal's nullness is checked here; the value printed is the add-on's own
            // price.
            if (dmiCarePlusCalculator.getPrincipal() != null) {
                str = String.valueOf(addOn.price().floatValue());
            } else {
                str = String.valueOf(0.0f);
            }
            textView.setText(String.format(str2, currencySymbol2, str));
            holder.binding.titleText.setText(addOn.name());
            holder.binding.descriptionText.setText(addOn.description());
            if (position != this.addOns.size() - 1) {
                holder.binding.descriptionText.setVisibility(View.VISIBLE);
                holder.binding.downPaymentText.setVisibility(View.VISIBLE);
            }
        }
        // The click handler captures the position of this bind.
        holder.binding.itemContainer.setOnClickListener(view -> onItemClick(position, view));
        // Selected rows get the highlight colour and background. The early return stops the
        // unselected styling below from overwriting them.
        if (isSelected(position)) {
            holder.binding.titleText.setTextColor(ColorResources.getColor(this.context, R.color.carePlusSelectedTitle));
            holder.binding.itemContainer.setBackgroundResource(R.drawable.recycler_background_selector);
            return;
        }
        holder.binding.titleText.setTextColor(ColorResources.getColor(this.context, R.color.black_opacity_100));
        holder.binding.itemContainer.setBackgroundResource(R.drawable.oneui_background_unselector);
    }

    public AddOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddOnViewHolder(ItemCarePlusAddonBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    /**
     * Collects, in list order, the add-ons whose entry is TRUE. It relies on selections and addOns
     * lining up by index.
     */
    public ArrayList getSelectedAddOns() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.selections.length; i++) {
            Boolean[] boolArr = this.selections;
            if (boolArr[i] != null && boolArr[i].booleanValue()) {
                arrayList.add((AddOn) this.addOns.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Reports position i to the listener without the empty-id check that onItemClick does.
     */
    public void notifyAddOnClicked(int i) {
        this.listener.onCareAddOnClicked((AddOn) this.addOns.get(i), i);
    }

    /**
     * Replaces the list and rates and clears every selection. It then preselects row i unless i is
     * -1, so i must lie within the new list.
     */
    public void setData(List addOns, int count, boolean hasSelection, float baseRate, float minRate, float maxRate, float feeRate, int i) {
        this.addOns = addOns;
        this.hasSelection = hasSelection;
        this.countText = String.valueOf(count);
        this.count = count;
        this.baseRate = baseRate;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.feeRate = feeRate;
        this.selections = new Boolean[addOns.size()];
        if (i != -1) {
            this.selections[i] = Boolean.valueOf(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Updates only the count and rates, keeping the current list and selections, then rebinds
     * every row so the amounts are recomputed.
     */
    public void setValues(int count, boolean hasSelection, float baseRate, float minRate, float maxRate, float feeRate) {
        this.hasSelection = hasSelection;
        this.countText = String.valueOf(count);
        this.count = count;
        this.baseRate = baseRate;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.feeRate = feeRate;
        notifyDataSetChanged();
    }

    public void toggleSelection(int i) {
        // All selections are cleared first, so isSelected below sees the fresh array.
        this.selections = new Boolean[this.addOns.size()];
        boolean z = true;
        if (isSelected(i)) {
            z = false;
        }
        this.selections[i] = Boolean.valueOf(z);
        notifyDataSetChanged();
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to AddOnViewHolder holds.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddOn((AddOnViewHolder) holder, position);
    }
}
