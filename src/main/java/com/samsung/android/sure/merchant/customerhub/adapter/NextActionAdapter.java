/*
 * Shows a single-choice list of next actions as radio buttons. Each model in the list carries its
 * own selected flag, and bind copies that flag into the row's radio button. A tap on the row
 * checks its button, marks its model selected, clears the flag on every other model with a per-row
 * change notification, and then reports the position to the listener. Selection state therefore
 * lives in the shared list, which the holder reads directly from the outer adapter.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.customerhub.interfaces.INextActionClickListener;
import com.samsung.android.sure.merchant.customerhub.model.CustomRadioButtonResponseModel;

import java.util.ArrayList;

import unnamed.NextActionItemBinding;

/**
 * Adapter for Action List of CustomerHub Options
 */
public final class NextActionAdapter extends RecyclerView.Adapter<NextActionAdapter.NextActionViewHolder> {
    public static final int $stable = 8;
    private final String TAG = "NextActionAdapter";
    private Context mContext;
    /**
     * Kept by reference, and selection flags are written back into these same models, so the
     * caller sees the current choice in its own list.
     */
    private ArrayList<CustomRadioButtonResponseModel> nextActionList;
    private INextActionClickListener itemClickListener;

    public NextActionAdapter(Context mContext, ArrayList<CustomRadioButtonResponseModel> nextActionList, INextActionClickListener itemClickListener) {
        this.mContext = mContext;
        this.nextActionList = nextActionList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return nextActionList.size();
    }

    @Override
    public void onBindViewHolder(NextActionViewHolder holder, int position) {
        CustomRadioButtonResponseModel item = nextActionList.get(position);
        holder.bind(item, position);
    }

    @Override
    public NextActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NextActionItemBinding binding = NextActionItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new NextActionViewHolder(binding);
    }


    public final class NextActionViewHolder extends RecyclerView.ViewHolder {
        private final NextActionItemBinding binding;

        public NextActionViewHolder(NextActionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Clears the flag on every other model and notifies each of those rows so they rebind
         * unchecked. The tapped row is skipped, so it is not rebound and keeps the check set in
         * the click. With 4 items and position 2, rows 0, 1 and 3 are cleared and notified.
         */
        private final void deselectAllExcept(int position) {
            for (int i = 0, size = nextActionList.size(); i < size; i++) {
                if (i != position) { // Skip the selected position
                    nextActionList.get(i).setSelected(false);
                    notifyItemChanged(i);
                }
            }
        }

        public final void bind(CustomRadioButtonResponseModel customRadioButtonResponseModel,
                               int position) {

            binding.rbNextAction.setText(customRadioButtonResponseModel.getValue());
            // Set from the model on each bind, because a reused holder still shows the checked
            // state of the last row it displayed.
            binding.rbNextAction.setChecked(customRadioButtonResponseModel.isSelected());
            // The click closes over this row's model and the position passed to bind.
            binding.layoutNextAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is marked before the other rows are cleared, so the listener is
                    // called only after every flag in the list has been updated.
                    binding.rbNextAction.setChecked(true);
                    customRadioButtonResponseModel.setSelected(true);
                    deselectAllExcept(position);
                    itemClickListener.nextActionClick(position);
                }
            });

        }
    }
}
