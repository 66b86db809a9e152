/*
 * Lists recent searches by contact name, each row with a cancel icon. A tap on the cancel icon
 * reports the row's position to the listener, and a tap on the name reports that entry's stored
 * contact name and id. The adapter never removes or changes items itself, so any removal and the
 * notify call that must follow it happen on the listener's side.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.customerhub.interfaces.IRecentSearchListener;
import com.samsung.android.sure.merchant.presentation.view.room.entity.RecentSearch;

import java.util.ArrayList;

import unnamed.RecentSearchItemBinding;

/**
 * Adapter for RecentSearch items
 */
public final class RecentSearchItemAdapter extends RecyclerView.Adapter<RecentSearchItemAdapter.RecentSearchViewHolder> {
    public static final int $stable = 8;
    private final String TAG = "CustomerHubActionAdapter";
    /**
     * Kept by reference; positions sent to the listener index into this same list.
     */
    private final ArrayList<RecentSearch> recentSearchList;
    private final IRecentSearchListener iRecentSearchListener;
    private Context mContext;

    public RecentSearchItemAdapter(Context mContext, ArrayList<RecentSearch> recentSearchList, IRecentSearchListener iRecentSearchListener) {
        this.mContext = mContext;
        this.recentSearchList = recentSearchList;
        this.iRecentSearchListener = iRecentSearchListener;
    }

    @Override
    public int getItemCount() {
        return recentSearchList.size();
    }

    @Override
    public void onBindViewHolder(RecentSearchViewHolder holder, int position) {
        RecentSearch recentSearch = recentSearchList.get(position);
        holder.bind(recentSearch, position, iRecentSearchListener);
    }

    @Override
    public RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecentSearchItemBinding binding = RecentSearchItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new RecentSearchViewHolder(binding);
    }

    public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        private final RecentSearchItemBinding binding;

        public RecentSearchViewHolder(RecentSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public final void bind(RecentSearch recentSearchItem, int position,
                               IRecentSearchListener iRecentSearchListener) {
            binding.tvContactName.setText(recentSearchItem.getContactName());
            // Both click listeners are replaced on every bind, so a reused holder reports the row
            // it currently shows rather than one it showed earlier.
            binding.ivCancelSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the index goes out, so the receiver has to look the entry up in the
                    // same list that backs this adapter.
                    iRecentSearchListener.cancelRecentSearch(position);
                }
            });
            binding.tvContactName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Name and id come from the model bound to this row, read at the moment of the
                    // tap.
                    String contactName = recentSearchItem.getContactName();
                    String contactId = recentSearchItem.getContactId();
                    iRecentSearchListener.actionItemSelection(contactName, contactId);
                }
            });
        }
    }
}
