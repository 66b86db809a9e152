/*
 * Keeps direct references to the views of one loan-status row, so an adapter can fill the status,
 * product, loan id, EMI amount and partner logo without repeated lookups. inflate creates the row
 * and hands it to bind. bind resolves every id once and fails at once, naming the view that is
 * absent from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the loan_status_contact_detail_item layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class LoanStatusContactDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLoanStatus;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvLoanId;

    @NonNull
    public final TextView tvEmiAmount;

    @NonNull
    public final ImageView ivNbfcLogo;

    private LoanStatusContactDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoanStatus, @NonNull TextView tvProductName, @NonNull TextView tvLoanId, @NonNull TextView tvEmiAmount, @NonNull ImageView ivNbfcLogo) {
        this.rootView = rootView;
        this.tvLoanStatus = tvLoanStatus;
        this.tvProductName = tvProductName;
        this.tvLoanId = tvLoanId;
        this.tvEmiAmount = tvEmiAmount;
        this.ivNbfcLogo = ivNbfcLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoanStatusContactDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a container and is not attached; the
        // caller, such as a RecyclerView, attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoanStatusContactDetailItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the row itself rather than the parent,
        // and the row is added by hand afterwards. Passing true with a null parent throws on
        // addView.
        View root = inflater.inflate(R.layout.loan_status_contact_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static LoanStatusContactDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block works as a jump out: each failed lookup breaks with id still holding
        // the id just tried, which is what the exception message then names.
        missingId: {
            id = R.id.tv_loan_status;
            TextView tvLoanStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanStatus == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_loan_id;
            TextView tvLoanId = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanId == null) {
                break missingId;
            }

            id = R.id.tv_emi_amount;
            TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvEmiAmount == null) {
                break missingId;
            }

            id = R.id.iv_nbfc_logo;
            ImageView ivNbfcLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivNbfcLogo == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new LoanStatusContactDetailItemBinding((LinearLayout) rootView, tvLoanStatus, tvProductName, tvLoanId, tvEmiAmount, ivNbfcLogo);
        }
        // getResourceName gives the full resource name, e.g. package:id/tv_loan_id, so the message
        // points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
