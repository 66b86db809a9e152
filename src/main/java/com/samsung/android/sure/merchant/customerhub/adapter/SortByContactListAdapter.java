/*
 * Renders a sort-by dropdown in which each row shows a label and a tick mark. A row whose model
 * reports isSelected gets the bold style, the selected color and a visible tick; every other row
 * gets the normal style, the black color and a hidden tick. A row tap reports the holder's current
 * adapter position through IDropdownItemAdapterListener, and the adapter changes no flags itself.
 * setSelectedPosition stores an index and rebinds every row, but bind reads each item's own
 * isSelected flag rather than that index, so the caller must update the flags for the display to
 * change.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.model.ItemSelectionModel;

import java.util.ArrayList;

import unnamed.SortByContactListItemBinding;
import com.samsung.android.sure.merchant.customerhub.util.ViewExtensionsKt;

public final class SortByContactListAdapter extends RecyclerView.Adapter<SortByContactListAdapter.SortByContactListViewHolder> {
    private static final String TAG;
    public static final Companion Companion;
    public static final int $stable;
    private final IDropdownItemAdapterListener mDropdownListAdapterListener;
    private final Context mContext;
    /**
     * Starts at 0 by default and is written only through setSelectedPosition.
     */
    private int mSelectedPosition;
    private final ArrayList<ItemSelectionModel> sortItemList;

    public SortByContactListAdapter(Context mContext, ArrayList<ItemSelectionModel> sortItemList, IDropdownItemAdapterListener mDropdownListAdapterListener) {
        this.mContext = mContext;
        this.sortItemList = sortItemList;
        this.mDropdownListAdapterListener = mDropdownListAdapterListener;
    }

    @Override
    public int getItemCount() {
        return sortItemList.size();
    }

    @Override
    public void onBindViewHolder(SortByContactListViewHolder holder, int position) {
        ItemSelectionModel item = sortItemList.get(position);
        holder.bind(item, position, mDropdownListAdapterListener);
    }

    @Override
    public SortByContactListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SortByContactListItemBinding binding = SortByContactListItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new SortByContactListViewHolder(binding);
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
        // Rebinds every row rather than just the old and new selection, because no earlier index
        // is kept to target.
        notifyDataSetChanged();
    }

    static {
        Companion = new Companion();
        // getSimpleName gives the unqualified class name, "SortByContactListAdapter".
        TAG = SortByContactListAdapter.class.getSimpleName();
        $stable = 8;
    }


    /**
     * Called on a row tap with the adapter position read at the moment of the click.
     */
    public interface IDropdownItemAdapterListener {
        void viewDropdownItemClicked(int position);
    }

    /**
     * Has no members; its constructor is private and its one instance is created in the static
     * block.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public final class SortByContactListViewHolder extends RecyclerView.ViewHolder {
        private final SortByContactListItemBinding binding;

        public SortByContactListViewHolder(SortByContactListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ItemSelectionModel sortItem, int position,
                               IDropdownItemAdapterListener mDropdownListAdapterListener) {


            binding.tvSortBy.setText(sortItem.getSelectedValue());
            // The tint is reapplied on every bind, and it only shows while the tick is visible.
            binding.tikMarkSortBy.setImageTintList(
                    ColorStateList.valueOf(mContext
                            .getColor(R.color.sort_by_selected_color)));
            // Both branches set the style, color and tick visibility, so a reused holder carries
            // nothing over. The text appearance is applied before the color because a style can
            // set its own text color, which the explicit color then overrides.
            if (sortItem.isSelected()) {
                binding.tvSortBy.setTextAppearance(R.style.BoldTextViewStyle);
                binding.tvSortBy.setTextColor(mContext.getResources()
                        .getColor(R.color.sort_by_selected_color));
                ImageView imageView = binding.tikMarkSortBy;
                ViewExtensionsKt.show(imageView);
            } else {
                binding.tvSortBy.setTextAppearance(R.style.NormalTextViewStyle);
                binding.tvSortBy.setTextColor(mContext.getResources()
                        .getColor(R.color.sort_by_black_color));
                ImageView imageView = binding.tikMarkSortBy;
                ViewExtensionsKt.hide(imageView);
            }
            binding.layoutSortBy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than taken from bind, so
                    // inserts or moves since the last bind are reflected. It can be
                    // RecyclerView.NO_POSITION (-1) while the holder's data is being updated, and
                    // that value is passed on unchanged.
                    mDropdownListAdapterListener.viewDropdownItemClicked(getAdapterPosition());
                }
            });

        }
    }
}
