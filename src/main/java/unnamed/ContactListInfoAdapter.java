/*
 * Binds a list of contact models to rows and holds a search query that controls bolding. The query
 * is read only in onBindViewHolder, so visible rows change only after the adapter is notified
 * following setSearchQuery. Clicks go to the listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the Customer Hub contact lists (by status, and search results): name, credit limit,
 * status and next action. The part of the name that matches the search query is shown in bold.
 * A tap reports the row's position and contact id.
 */
public class ContactListInfoAdapter extends RecyclerView.Adapter<ContactListInfoAdapter.ContactViewHolder> {

    public interface ContactItemListener {
        void viewActionListClicked(int position, String contactId);
    }

    private final Context mContext;
    private final ContactItemListener mListener;
    private final List<AllContactInfoModel> mContacts;
    /**
     * Never null: setSearchQuery turns null into "", and an empty query bolds nothing.
     */
    private String searchQuery = "";

    public ContactListInfoAdapter(Context context, ContactItemListener listener, List<AllContactInfoModel> contacts) {
        mContext = context;
        mListener = listener;
        mContacts = contacts;
    }

    public void setSearchQuery(String query) {
        searchQuery = query == null ? "" : query;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView creditLimit;
        final TextView status;
        final TextView action;

        ContactViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_contact_list_name);
            creditLimit = itemView.findViewById(R.id.tv_contact_list_credit_limit);
            status = itemView.findViewById(R.id.tv_contact_list_status);
            action = itemView.findViewById(R.id.tv_contact_list_action);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.contact_list_info_item, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        AllContactInfoModel contact = mContacts.get(position);
        // A null name is shown as an empty label and can never match.
        String name = contact.getContactName() == null ? "" : contact.getContactName();
        SpannableString text = new SpannableString(name);
        if (!searchQuery.isEmpty()) {
            // Case-insensitive match of the first occurrence, with both sides lowered in
            // Locale.ROOT so the device language has no effect. For example, name "Asha Rao" and
            // query "RAO" give start 5 and bold characters 5 to 8.
            int start = name.toLowerCase(Locale.ROOT).indexOf(searchQuery.toLowerCase(Locale.ROOT));
            if (start >= 0) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, start + searchQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.name.setText(text);
        holder.creditLimit.setText(contact.getContactNbfcProvidedLimit());
        holder.status.setText(contact.getContactActionStatus());
        holder.action.setText(contact.getContactActionName());
        // getAdapterPosition is read at click time, not bind time, so it reflects moves since
        // binding and is NO_POSITION (-1) while the row is being removed. The contact id comes
        // from the model captured at bind.
        holder.itemView.setOnClickListener(v -> mListener.viewActionListClicked(holder.getAdapterPosition(), contact.getContactId()));
    }

    @Override
    public int getItemCount() {
        // mContacts must be non-null, since size() is called on it directly.
        return mContacts.size();
    }
}
