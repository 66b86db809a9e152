/*
 * Shows a list of loan entries, each row giving the loan status, product name, loan id and an EMI
 * summary, with the status color and lender logo chosen per row. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder takes the model at the given position and hands it to the holder's
 * bind. bind reads strings, colors and drawables through the outer adapter's mContext, so the
 * holder depends on that context being set.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.interfaces.IItemClickListener;
import com.samsung.android.sure.merchant.customerhub.model.LoanStatusInfoModel;

import java.util.ArrayList;

import unnamed.LoanStatusContactDetailItemBinding;

public final class LoanStatusContactDetailAdapter extends RecyclerView.Adapter<LoanStatusContactDetailAdapter.LoanTypeViewHolder> {
    public static final int $stable = 8;
    private final String TAG = "LoanStatusContactDetailAdapter";
    private final IItemClickListener iItemClickListener;
    /**
     * Kept by reference, not copied, so the row count follows the caller's list; changes to it
     * must be followed by a notify call before rows update.
     */
    private final ArrayList<LoanStatusInfoModel> loanStatusList;
    private Context mContext;


    public LoanStatusContactDetailAdapter(Context mContext, ArrayList<LoanStatusInfoModel> loanStatusList, IItemClickListener iItemClickListener) {
        this.mContext = mContext;
        this.loanStatusList = loanStatusList;
        this.iItemClickListener = iItemClickListener;
    }

    @Override
    public int getItemCount() {
        return loanStatusList.size();
    }

    @Override
    public void onBindViewHolder(LoanTypeViewHolder holder, int position) {
        LoanStatusInfoModel loanStatusInfoModel = loanStatusList.get(position);
        holder.bind(loanStatusInfoModel, position, iItemClickListener);
    }

    @Override
    public LoanTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the row root's layout params are resolved against it.
        LoanStatusContactDetailItemBinding binding = LoanStatusContactDetailItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new LoanTypeViewHolder(binding);
    }


    public final class LoanTypeViewHolder extends RecyclerView.ViewHolder {
        private final LoanStatusContactDetailItemBinding binding;

        public LoanTypeViewHolder(LoanStatusContactDetailItemBinding binding) {
            // The root view becomes itemView, which RecyclerView reuses for other positions, so
            // bind must overwrite everything it sets.
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(LoanStatusInfoModel loanStatusInfoModel, int position,
                               IItemClickListener iItemClickListener) {

            binding.tvLoanStatus.setText(loanStatusInfoModel.getLoanStatus());
            binding.tvProductName.setText(loanStatusInfoModel.getProductName());
            binding.tvLoanId.setText(loanStatusInfoModel.getLoanId());
            // Built by plain concatenation: with symbol S, amount 1500, remaining 3 and total 12
            // the text is "S 1500(3/12remaining)".
            binding.tvEmiAmount.setText(mContext.getResources()
                    .getString(R.string.emi_rupay_symbol) + " " + loanStatusInfoModel.getLoanEmiAmount()
                    + "("+loanStatusInfoModel.getRemainingEmi() + "/" +
                    loanStatusInfoModel.getTotalEmi() + "remaining)");


            // A case-sensitive substring test, so any status containing "Ongoing" gets the ongoing
            // color, and every other status, including an empty one, gets the cancelled color.
            if (loanStatusInfoModel.getLoanStatus().contains("Ongoing")) {
                // Both branches set a color, so a reused row never keeps the previous row's status
                // color.
                binding.tvLoanStatus.setTextColor(mContext.getResources().getColor(R.color.ongoing_loan_color, null));
            } else {
                binding.tvLoanStatus.setTextColor(mContext.getResources().getColor(R.color.cancelled_loan_color, null));
            }
            // Calling equalsIgnoreCase on the literal means a null lender name does not throw and
            // falls into the first branch. Only a name equal to the literal, in any letter case,
            // gets the second logo; every other value gets the first.
            if (!"DMI".equalsIgnoreCase(loanStatusInfoModel.getNbfcName())) {
                binding.ivNbfcLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cholamandalam, null));
            } else {
                binding.ivNbfcLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dmi_logo, null));
            }

        }
    }
}
