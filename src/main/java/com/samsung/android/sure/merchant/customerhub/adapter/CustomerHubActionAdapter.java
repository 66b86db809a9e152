/*
 * Shows upcoming customer actions as rows with an action-type icon, a date, a customer name and a
 * status, with the name and status coloured by that status. Each row is bound from an
 * UpcomingActionModel. A tap passes the row's position, the adapter's actionType and the model's
 * contact id to IActionListAdapterListener. actionType is fixed at construction and passed on
 * unchanged, so one listener can tell apart lists built with different types.
 */
package com.samsung.android.sure.merchant.customerhub.adapter;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.model.UpcomingActionModel;
import com.samsung.android.sure.merchant.customerhub.util.AppUtil;
import com.samsung.android.sure.merchant.customerhub.view.CustomerHubActionActivity;
import com.samsung.android.sure.merchant.customerhub.view.CustomerHubActivity;

import java.util.ArrayList;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import unnamed.CustomerHubActionItemBinding;
import com.samsung.android.sure.merchant.customerhub.util.ViewExtensionsKt;

public final class CustomerHubActionAdapter extends RecyclerView.Adapter {
    public static final int $stable = 8;
    private final String TAG;
    /**
     * Supplies colour resources in bind, and is checked against two activity types in the click
     * handler.
     */
    private Context mContext;
    private final ArrayList<UpcomingActionModel> customerHubActionList;
    private final IActionListAdapterListener mActionListAdapterListener;
    /**
     * An opaque value from the caller; this class only forwards it in click callbacks and never
     * interprets it.
     */
    private final int actionType;

    public CustomerHubActionAdapter(Context aContext, IActionListAdapterListener aActionListAdapterListener, ArrayList<UpcomingActionModel> aCustomerHubActionList, int aType) {
        this.TAG = "CustomerHubActionAdapter";
        this.mContext = aContext;
        this.mActionListAdapterListener = aActionListAdapterListener;
        this.customerHubActionList = aCustomerHubActionList;
        this.actionType = aType;
    }

    @Override
    public CustomerHubActionAdapter.CustomerHubActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CustomerHubActionItemBinding itemBinding = CustomerHubActionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CustomerHubActionAdapter.CustomerHubActionViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((CustomerHubActionAdapter.CustomerHubActionViewHolder) viewHolder, position);
    }

    public void onBindViewHolder(CustomerHubActionAdapter.CustomerHubActionViewHolder viewHolder, int position) {
        UpcomingActionModel currentAddNotesInfo = (UpcomingActionModel) this.customerHubActionList.get(position);
        viewHolder.bind(currentAddNotesInfo, position);
    }

    @Override
    public int getItemCount() {
        return this.customerHubActionList.size();
    }

    /**
     * Callback for row taps: it receives the row position, the adapter's actionType and the tapped
     * model's contact id.
     */
    public interface IActionListAdapterListener {
        void viewActionListClicked(int position, int actionType, String contactId);
    }

    public final class CustomerHubActionViewHolder extends RecyclerView.ViewHolder {
        private final CustomerHubActionItemBinding binding;

        public CustomerHubActionViewHolder(CustomerHubActionItemBinding aBinding) {
            super(aBinding.getRoot());
            this.binding = aBinding;
        }

        public final void bind(UpcomingActionModel upcomingActionModel, int position) {
            this.binding.tvActionName.setText(upcomingActionModel.getUpcomingActionName());
            this.binding.tvActionDate.setText(AppUtil.INSTANCE.getFormattedDateFromTimestamp(upcomingActionModel.getUpcomingActionDateTime()));
            this.binding.tvUserName.setText(upcomingActionModel.getUserName());
            this.binding.tvActionStatus.setText(upcomingActionModel.getUpcomingActionStatus());
            // Only the exact string "true" shows the contact-notify icon; "True", null or any
            // other value hides it.
            if (Objects.equals(upcomingActionModel.getUpcomingActionContactNotify(), "true")) {
                AppCompatImageView contactNotifyView = this.binding.imgContactNotify;
                ViewExtensionsKt.show(contactNotifyView);
            } else {
                AppCompatImageView contactNotifyView = this.binding.imgContactNotify;
                ViewExtensionsKt.hide(contactNotifyView);
            }

            // hashCode is called on the type without a null check, so every model must carry a
            // non-null action type.
            String actionValue = upcomingActionModel.getUpcomingActionType();
            // The hash narrows the candidates and equals confirms the match. Any other type,
            // including a different string with the same hash, gets icon_home_demo, which makes it
            // the default icon.
            switch (actionValue.hashCode()) {
                case -1618995924:
                    if (actionValue.equals("Store visit")) {
                        this.binding.imgActionType.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.icon_store_visit));
                        break;
                    }

                    this.binding.imgActionType.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.icon_home_demo));
                    break;
                case -354598411:
                    if (actionValue.equals("Home delivery")) {
                        this.binding.imgActionType.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.icon_home_delivery));
                        break;
                    }

                    this.binding.imgActionType.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.icon_home_demo));
                    break;
                case 899179849:
                    if (actionValue.equals("Call back")) {
                        this.binding.imgActionType.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.icon_call_back));
                        break;
                    }

                    this.binding.imgActionType.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.icon_home_demo));
                    break;
                default:
                    this.binding.imgActionType.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), R.drawable.icon_home_demo));
            }

            // The status string is also used without a null check. The three statuses known to the
            // notes list map to their own colours; any other status gets the converted colour.
            actionValue = upcomingActionModel.getUpcomingActionStatus();
            switch (actionValue.hashCode()) {
                case 394554729:
                    if (actionValue.equals("Interested")) {
                        // getColor with a null theme resolves the colour resource without applying
                        // theme attributes; the name and the status text always share one colour.
                        this.binding.tvUserName.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_intersted_color, (Theme)null));
                        this.binding.tvActionStatus.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_intersted_color, (Theme)null));
                        break;
                    }

                    this.binding.tvUserName.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_converted_color, (Theme)null));
                    this.binding.tvActionStatus.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_converted_color, (Theme)null));
                    break;
                case 982065527:
                    if (actionValue.equals("Pending")) {
                        this.binding.tvUserName.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_action_pending, (Theme)null));
                        this.binding.tvActionStatus.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_action_pending, (Theme)null));
                        break;
                    }

                    this.binding.tvUserName.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_converted_color, (Theme)null));
                    this.binding.tvActionStatus.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_converted_color, (Theme)null));
                    break;
                case -164947754:
                    if (actionValue.equals("Not interested")) {
                        this.binding.tvUserName.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_not_intersted_color, (Theme)null));
                        this.binding.tvActionStatus.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_not_intersted_color, (Theme)null));
                        break;
                    }

                    this.binding.tvUserName.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_converted_color, (Theme)null));
                    this.binding.tvActionStatus.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_converted_color, (Theme)null));
                    break;
                default:
                    this.binding.tvUserName.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_converted_color, (Theme)null));
                    this.binding.tvActionStatus.setTextColor(CustomerHubActionAdapter.this.mContext.getResources().getColor(R.color.customer_hub_converted_color, (Theme)null));
            }

            // The listener is set again on every bind, so it captures this row's model and
            // bind-time position instead of a recycled row's.
            this.binding.actionContainer.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    // Both instanceof branches only write a log line; the listener call below runs
                    // whatever the host context is.
                    if (CustomerHubActionAdapter.this.mContext instanceof CustomerHubActivity) {
                        Log.d(CustomerHubActionAdapter.this.TAG, "bind: ");
                    } else if (CustomerHubActionAdapter.this.mContext instanceof CustomerHubActionActivity) {
                        Log.d(CustomerHubActionAdapter.this.TAG, "bind: 1");
                    }

                    // The position passed is the one captured at bind time, not read again when
                    // the tap happens.
                    CustomerHubActionAdapter.this.mActionListAdapterListener.viewActionListClicked(position, CustomerHubActionAdapter.this.actionType, upcomingActionModel.getContactId());
                }
            }));
        }
    }
}
