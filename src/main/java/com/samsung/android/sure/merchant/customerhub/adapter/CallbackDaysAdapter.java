/*
 * Lists callback days as tappable chips with single selection. The highlighted chip comes from the
 * adapter-level selectedPosition, where -1 means none, while each model's selected flag is
 * rewritten by day name in deselectAllExceptValueCallbackDay. A tap updates selectedPosition and
 * refreshes the old and new rows. It then rewrites the model flags and reports the tapped position
 * to the IItemClickListener.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.interfaces.IItemClickListener;
import com.samsung.android.sure.merchant.customerhub.model.CallbackDaySelectionModel;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.CallbackDayItemBinding;

public final class CallbackDaysAdapter extends RecyclerView.Adapter {
    public static final int $stable = 8;
    private final String TAG;
    private Context mContext;
    private ArrayList<CallbackDaySelectionModel> callbackDaysList;
    /**
     * Starts at -1 so that no chip is highlighted until the first tap; bind compares each row's
     * position against it.
     */
    private int selectedPosition;
    private IItemClickListener itemClickListener;

    public CallbackDaysAdapter(Context aContext, ArrayList<CallbackDaySelectionModel> aCallbackDays, IItemClickListener aItemClickListener) {
        this.TAG = "CallbackDaysAdapter";
        this.selectedPosition = -1;
        this.mContext = aContext;
        this.callbackDaysList = aCallbackDays;
        this.itemClickListener = aItemClickListener;
    }

    @Override
    public CallbackDaysAdapter.CallbackDaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CallbackDayItemBinding itemBinding = CallbackDayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CallbackDaysAdapter.CallbackDaysViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((CallbackDaysAdapter.CallbackDaysViewHolder) holder, position);
    }

    public void onBindViewHolder(CallbackDaysAdapter.CallbackDaysViewHolder holder, int position) {
        CallbackDaySelectionModel currentAddNotesInfo = (CallbackDaySelectionModel) this.callbackDaysList.get(position);
        holder.bind(currentAddNotesInfo, position);
    }

    @Override
    public int getItemCount() {
        return this.callbackDaysList.size();
    }

    /**
     * Walks the whole list. An entry whose name equals aDayName and was not yet selected becomes
     * selected; every other entry is cleared, including a matching entry that was already
     * selected. Tapping the same day twice therefore turns its flag off, in step with the
     * selectedPosition toggle. Entries that share a name switch together, and every row is
     * notified, so all visible chips rebind.
     */
    private final void deselectAllExceptValueCallbackDay(String aDayName) {
        int i = 0;

        for (int size = this.callbackDaysList.size(); i < size; ++i) {
            if (Objects.equals(aDayName, ((CallbackDaySelectionModel) this.callbackDaysList.get(i)).getSelectedDayName()) && !((CallbackDaySelectionModel) this.callbackDaysList.get(i)).isSelected()) {
                ((CallbackDaySelectionModel) this.callbackDaysList.get(i)).setSelected(true);
                this.notifyItemChanged(i);
            } else {
                ((CallbackDaySelectionModel) this.callbackDaysList.get(i)).setSelected(false);
                this.notifyItemChanged(i);
            }
        }

    }

    public final class CallbackDaysViewHolder extends RecyclerView.ViewHolder {
        private final CallbackDayItemBinding binding;

        public CallbackDaysViewHolder(CallbackDayItemBinding aBinding) {
            super(aBinding.getRoot());
            this.binding = aBinding;
        }

        /**
         * The chip background follows selectedPosition, not the model's selected flag.
         */
        public final void bind(CallbackDaySelectionModel callbackDays, int position) {
            this.binding.tvCallbackDay.setText(callbackDays.getSelectedDayName());
            if (position == CallbackDaysAdapter.this.selectedPosition) {
                this.binding.tvCallbackDay.setBackground(this.binding.getRoot().getContext().getDrawable(R.drawable.select_callback_days_bg));
            } else {
                this.binding.tvCallbackDay.setBackground(this.binding.getRoot().getContext().getDrawable(R.drawable.unselect_callback_days_bg));
            }

            this.binding.tvCallbackDay.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The old position is kept so that its chip can be redrawn without the
                    // highlight after the selection moves.
                    int previousPosition = CallbackDaysAdapter.this.selectedPosition;
                    // Tapping the already selected day clears the selection
                    if (position == CallbackDaysAdapter.this.selectedPosition) {
                        CallbackDaysAdapter.this.selectedPosition = -1;
                    } else {
                        CallbackDaysAdapter.this.selectedPosition = position;
                    }

                    // For example, with day 2 selected, tapping day 4 sets previousPosition to 2
                    // and selectedPosition to 4, and rows 2 and 4 rebind.
                    CallbackDaysAdapter.this.notifyItemChanged(previousPosition);
                    CallbackDaysAdapter.this.notifyItemChanged(CallbackDaysAdapter.this.selectedPosition);
                    CallbackDaysAdapter.this.deselectAllExceptValueCallbackDay(callbackDays.getSelectedDayName());
                    // The listener receives the bind-time position even when the tap cleared the
                    // selection, so this argument alone does not tell a select from a deselect.
                    CallbackDaysAdapter.this.itemClickListener.itemClick(position);
                }
            }));
        }
    }
}
