/*
 * Binds FilterDataModel rows to check boxes and turns each check change into a callback. Plain
 * rows go to IActionClickListener.filterItemSelection, and the date row goes to the date listener
 * with a range. The selected flag is written back to the model, so a recycled row shows the right
 * state when rebound. Every viewType uses the same layout; the type only picks the text and
 * whether the week picker shows.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.calendar.CalendarPicker;
import com.samsung.android.sure.merchant.customerhub.dialog.CustomDatePickerDialog;
import com.samsung.android.sure.merchant.customerhub.interfaces.IActionClickListener;
import com.samsung.android.sure.merchant.customerhub.model.FilterDataModel;

import java.util.List;

import kotlin.Pair;

/**
 * The detail column of the contact-list filter panel: one check row per value of the chosen
 * category (viewType 0 status, 1 type, 2 date of previous purchase, 3 price, 4 credit limit). The
 * row's label is its key in the screen's selected filters: checking reports "1", unchecking "0".
 * The date row carries a week picker; checking it reports the picked week as the date range,
 * unchecking reports a range ending at 0, which clears it.
 */
public final class FilterDetailsAdapter extends RecyclerView.Adapter<FilterDetailsAdapter.FilterViewHolder> {

    private final Context mContext;
    /**
     * The list is held by reference and its models are changed in place; after changing the list,
     * the caller has to notify the adapter.
     */
    private final List<FilterDataModel> mFilters;
    private final IActionClickListener mListener;
    private final CustomDatePickerDialog.OnDateSelectedListener mDateListener;

    public FilterDetailsAdapter(Context context, List<FilterDataModel> filters, IActionClickListener listener,
                                CustomDatePickerDialog.OnDateSelectedListener dateListener) {
        mContext = context;
        mFilters = filters;
        mListener = listener;
        mDateListener = dateListener;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final CalendarPicker datePicker;

        FilterViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.cb_filter_value);
            datePicker = itemView.findViewById(R.id.filter_date_picker);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mFilters.get(position).getViewType();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_detail_item, parent, false);
        return new FilterViewHolder(view);
    }

    /**
     * Any viewType other than 0 to 3 is read as credit limit.
     */
    private static String labelOf(FilterDataModel filter) {
        switch (filter.getViewType()) {
            case 0:
                return filter.getStatusOfContactList();
            case 1:
                return filter.getTypeOfContactList();
            case 2:
                return filter.getDateOfPreviousPurchase();
            case 3:
                return filter.getPriceOfPreviousPurchase();
            default:
                return filter.getCreditLimit();
        }
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterDataModel filter = mFilters.get(position);
        String label = labelOf(filter);
        // A recycled holder still carries the previous row's listener. Without clearing it,
        // setChecked below would fire that listener, write this row's state into the old row and
        // send a false callback.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(label);
        // Only 1 counts as checked.
        holder.check.setChecked(filter.isSelected() == 1);
        boolean dateRow = filter.getViewType() == 2;
        holder.datePicker.setVisibility(dateRow ? View.VISIBLE : View.GONE);
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            filter.setSelected(checked ? 1 : 0);
            if (dateRow) {
                // The week is read when the box is toggled. Picking another week later sends
                // nothing until the box is toggled again.
                Pair<Long, Long> week = holder.datePicker.getSelectedDates();
                if (checked && week != null) {
                    mDateListener.onDateSelectedOnly(new Pair<Number, Number>(week.getFirst(), week.getSecond()));
                } else {
                    mDateListener.onDateSelectedOnly(new Pair<Number, Number>(0L, 0L));
                }
            } else {
                // label was captured when the row was bound, so the key sent is the text this row
                // shows.
                mListener.filterItemSelection(label, checked ? "1" : "0");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }
}
