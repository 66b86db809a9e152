/*
 * Shows saved notes in a RecyclerView, one card per AddNotesInfo entry. onCreateViewHolder
 * inflates an AllNotesItemBinding for each row. The generic onBindViewHolder casts the holder and
 * forwards to the typed overload, which takes the entry at that position and passes it to
 * AllNotesViewHolder.bind. bind fills in the date, the action, the response and the optional
 * products and comments, then picks icons for the previous and current status. The adapter keeps a
 * reference to the caller's list rather than a copy, so changes to it appear only after the caller
 * notifies the adapter.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.util.AppUtil;
import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AllNotesItemBinding;
import androidx.core.content.ContextCompat;
import com.samsung.android.sure.merchant.customerhub.util.ViewExtensionsKt;

public final class AllNotesAdapter extends RecyclerView.Adapter {
    public static final int $stable = 8;
    private final String TAG;
    /**
     * Used by bind to look up the next or previous action title strings; view holders reach it
     * through the outer-class reference.
     */
    private Context mContext;
    /**
     * getItemCount and the typed onBindViewHolder both index into this list, so its size must
     * match what the adapter last reported.
     */
    private ArrayList<AddNotesInfo> allNotesList;

    public AllNotesAdapter(Context aContext, ArrayList<AddNotesInfo> aAllNotesList) {
        this.TAG = "AllNotesAdapter";
        this.mContext = aContext;
        this.allNotesList = aAllNotesList;
    }

    @Override
    public AllNotesAdapter.AllNotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so its layout params apply.
        AllNotesItemBinding itemBinding = AllNotesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AllNotesAdapter.AllNotesViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this raw-typed method; the cast holds because onCreateViewHolder
        // creates nothing but AllNotesViewHolder.
        onBindViewHolder((AllNotesAdapter.AllNotesViewHolder) holder, position);
    }

    public void onBindViewHolder(AllNotesAdapter.AllNotesViewHolder holder, int position) {
        // position comes from RecyclerView and stays within 0 to size minus 1 as long as the list
        // was not changed without a notify.
        AddNotesInfo currentAddNotesInfo = (AddNotesInfo) this.allNotesList.get(position);
        holder.bind(currentAddNotesInfo, position);
    }

    @Override
    public int getItemCount() {
        return this.allNotesList.size();
    }

    public final class AllNotesViewHolder extends RecyclerView.ViewHolder {
        private final AllNotesItemBinding binding;

        public AllNotesViewHolder(AllNotesItemBinding aBinding) {
            super(aBinding.getRoot());
            this.binding = aBinding;
        }

        /**
         * Every optional view is set on both branches, shown or hidden, because a recycled holder
         * keeps the visibility left by the row it showed before.
         */
        public final void bind(AddNotesInfo addNotesInfo, int position) {
            TextView dateTimeView = this.binding.tvNotesAddedDateTime;
            AppUtil appUtil = AppUtil.INSTANCE;
            String notesAddedDateTime = addNotesInfo.getNotesAddedDateTime();
            // The stored timestamp string is turned into display text by AppUtil, the same helper
            // the action list uses for its dates.
            dateTimeView.setText(appUtil.getFormattedDateFromTimestamp(notesAddedDateTime));
            this.binding.tvNextAction.setText(addNotesInfo.getNextAction());
            // The title depends on the entry's place in the list, not on its data: row 0 reads
            // next action and every later row reads previous action.
            if (position != 0) {
                this.binding.tvNextActionTitle.setText(AllNotesAdapter.this.mContext.getString(R.string.previous_action));
            } else {
                this.binding.tvNextActionTitle.setText(AllNotesAdapter.this.mContext.getString(R.string.next_action));
            }

            this.binding.tvCustomerResponse.setText(addNotesInfo.getCustomerResponse());
            CharSequence interestedProducts = addNotesInfo.getInterestedProducts();
            // Null and zero-length values both hide the title and the value together. For example,
            // "" hides both, while "TV" shows both with that text.
            if (interestedProducts != null && interestedProducts.length() != 0) {
                AppCompatTextView interestedProductTitleView = this.binding.tvInterestedProductTitle;
                ViewExtensionsKt.show(interestedProductTitleView);
                AppCompatTextView interestedProductView = this.binding.tvInterestedProduct;
                ViewExtensionsKt.show(interestedProductView);
                this.binding.tvInterestedProduct.setText(addNotesInfo.getInterestedProducts());
            } else {
                AppCompatTextView interestedProductView = this.binding.tvInterestedProduct;
                ViewExtensionsKt.hide(interestedProductView);
                AppCompatTextView interestedProductTitleView = this.binding.tvInterestedProductTitle;
                ViewExtensionsKt.hide(interestedProductTitleView);
            }

            CharSequence comments = addNotesInfo.getComments();
            // Same rule as products: empty or null comments hide both the comment title and its
            // body.
            if (comments != null && comments.length() != 0) {
                AppCompatTextView commentsTitleView = this.binding.tvCommentsTitle;
                ViewExtensionsKt.show(commentsTitleView);
                AppCompatTextView commentsView = this.binding.tvComments;
                ViewExtensionsKt.show(commentsView);
                this.binding.tvComments.setText(addNotesInfo.getComments());
            } else {
                AppCompatTextView commentsView = this.binding.tvComments;
                ViewExtensionsKt.hide(commentsView);
                AppCompatTextView commentsTitleView = this.binding.tvCommentsTitle;
                ViewExtensionsKt.hide(commentsTitleView);
            }

            // Objects.equals treats two nulls as equal. So null/null hides the status-changed
            // block, and null/"Pending" shows it.
            if (!Objects.equals(addNotesInfo.getPreviousActionStatus(), addNotesInfo.getActionStatus())) {
                ConstraintLayout statusChangedLayout = this.binding.clStatusChanged;
                ViewExtensionsKt.show(statusChangedLayout);
            } else {
                ConstraintLayout statusChangedLayout = this.binding.clStatusChanged;
                ViewExtensionsKt.hide(statusChangedLayout);
            }

            // The switch on hashCode only narrows the candidates, and equals confirms the match. A
            // matching hash with different text, an unknown status, or null all fall to the
            // converted tag. For example, "Pending" gives status_tag_pending.
            String status = addNotesInfo.getPreviousActionStatus();
            if (status != null) {
                switch (status.hashCode()) {
                    case 394554729:
                        if (status.equals("Interested")) {
                            // The drawable is resolved from the row's own view context rather than
                            // mContext.
                            this.binding.imgPreviousStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_interested));
                            break;
                        }

                        this.binding.imgPreviousStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_converted));
                        break;
                    case 982065527:
                        if (status.equals("Pending")) {
                            this.binding.imgPreviousStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_pending));
                            break;
                        }

                        this.binding.imgPreviousStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_converted));
                        break;
                    case -164947754:
                        if (status.equals("Not interested")) {
                            this.binding.imgPreviousStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_not_interested));
                            break;
                        }

                        this.binding.imgPreviousStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_converted));
                        break;
                    default:
                        this.binding.imgPreviousStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_converted));
                        break;
                }
            } else {
                this.binding.imgPreviousStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_converted));
            }

            // The current status uses the same mapping, but each match returns from bind, so the
            // fallback below runs only when no known status matched.
            status = addNotesInfo.getActionStatus();
            if (status != null) {
                switch (status.hashCode()) {
                    case 394554729:
                        if (status.equals("Interested")) {
                            this.binding.imgActionStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_interested));
                            return;
                        }
                        break;
                    case 982065527:
                        if (status.equals("Pending")) {
                            this.binding.imgActionStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_pending));
                            return;
                        }
                        break;
                    case -164947754:
                        if (status.equals("Not interested")) {
                            this.binding.imgActionStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_not_interested));
                            return;
                        }
                }

                // Reached on a hash match whose equals fails, and on any other status. The third
                // case has no break and drops out of the switch to here.
                this.binding.imgActionStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_converted));
            } else {
                this.binding.imgActionStatus.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.status_tag_converted));
            }

        }
    }
}
