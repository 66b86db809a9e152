/*
 * Presents customer responses as a single-choice radio list. Each row shows a
 * CustomRadioButtonResponseModel's value, and its checked state comes from the model's selected
 * flag. Tapping a row's click area checks the radio, marks that model selected, and clears the
 * flag on every other model. Because selection lives in the models, the rebind triggered by
 * notifyItemChanged redraws each row from those flags.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.customerhub.interfaces.IItemClickListener;
import com.samsung.android.sure.merchant.customerhub.model.CustomRadioButtonResponseModel;

import java.util.ArrayList;

import unnamed.CustomerResponseItemBinding;

public final class CustomerResponseAdapter extends RecyclerView.Adapter {
    public static final int $stable = 8;
    private final String TAG;
    private Context mContext;
    private ArrayList<CustomRadioButtonResponseModel> customerResponseList;
    private IItemClickListener itemClickListener;

    public CustomerResponseAdapter(Context aContext, ArrayList<CustomRadioButtonResponseModel> aCustomerResponseList, IItemClickListener aItemClickListener) {
        this.TAG = "CustomerResponseAdapter";
        this.mContext = aContext;
        this.customerResponseList = aCustomerResponseList;
        this.itemClickListener = aItemClickListener;
    }

    @Override
    public CustomerResponseAdapter.CustomerResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomerResponseItemBinding itemBinding = CustomerResponseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomerResponseAdapter.CustomerResponseViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((CustomerResponseAdapter.CustomerResponseViewHolder) holder, position);
    }

    public void onBindViewHolder(CustomerResponseAdapter.CustomerResponseViewHolder holder, int position) {
        CustomRadioButtonResponseModel currentAddNotesInfo = (CustomRadioButtonResponseModel) this.customerResponseList.get(position);
        holder.bind(currentAddNotesInfo, position);
    }

    @Override
    public int getItemCount() {
        return this.customerResponseList.size();
    }

    public final class CustomerResponseViewHolder extends RecyclerView.ViewHolder {
        private final CustomerResponseItemBinding binding;

        public CustomerResponseViewHolder(CustomerResponseItemBinding aBinding) {
            super(aBinding.getRoot());
            this.binding = aBinding;
        }

        /**
         * Clears every model except the tapped one and notifies those rows. The tapped row itself
         * is not notified, because onClick already set its radio and flag. For example, with three
         * items, tapping item 1 clears items 0 and 2, and those two rows rebind.
         */
        private final void deselectAllExcept(int selectedPosition) {
            int i = 0;

            for (int size = CustomerResponseAdapter.this.customerResponseList.size(); i < size; ++i) {
                if (i != selectedPosition) {
                    ((CustomRadioButtonResponseModel) CustomerResponseAdapter.this.customerResponseList.get(i)).setSelected(false);
                    CustomerResponseAdapter.this.notifyItemChanged(i);
                }
            }

        }

        public final void bind(CustomRadioButtonResponseModel customerResponse, int position) {
            this.binding.radioButton.setText(customerResponse.getValue());
            // The checked state is set from the model on every bind, so a recycled radio button
            // does not keep an earlier row's state.
            this.binding.radioButton.setChecked(customerResponse.isSelected());
            this.binding.clickArea.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The radio is checked at once on the view rather than waiting for a rebind,
                    // since the tapped row is left out of the notify loop.
                    CustomerResponseViewHolder.this.binding.radioButton.setChecked(true);
                    customerResponse.setSelected(true);
                    // Uses the position captured at bind; the flag change on the model above must
                    // happen first so that the flags stay consistent.
                    CustomerResponseViewHolder.this.deselectAllExcept(position);
                }
            }));
        }
    }
}
