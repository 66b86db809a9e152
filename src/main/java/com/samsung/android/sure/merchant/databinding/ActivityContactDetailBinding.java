/*
 * Holds typed references to the contact-detail views, so activity code reads fields instead of
 * looking views up. An instance comes only from inflate or bind. inflate builds the layout and
 * passes its root to bind. bind resolves every id in a fixed order and calls the private
 * constructor only when all of them were found, so every public field is non-null once an instance
 * exists. The root must be a ScrollView, and getRoot hands it back to the caller.
 */
package com.samsung.android.sure.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the activity_contact_detail layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class ActivityContactDetailBinding implements ViewBinding {
    /**
     * Private, unlike the child fields. It is typed as ScrollView because bind casts the root to
     * that type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each child field is final and set once by the constructor. Its type matches the cast that
     * bind applies to that lookup.
     */
    @NonNull
    public final TextView tvOptions;

    @NonNull
    public final ImageView ivStatusTag;

    @NonNull
    public final TextView tvViewAll;

    @NonNull
    public final Button btnAddNote;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCreditLimit;

    @NonNull
    public final ConstraintLayout clNextAction;

    @NonNull
    public final Button btnCall;

    @NonNull
    public final RecyclerView rvLoanType;

    @NonNull
    public final TextView tvFirstDot;

    @NonNull
    public final TextView tvSecondDot;

    @NonNull
    public final LinearLayout llNoLoan;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvCustomerResponse;

    @NonNull
    public final TextView tvInterestedProducts;

    @NonNull
    public final TextView tvScheduleDate;

    @NonNull
    public final TextView tvActionComment;

    @NonNull
    public final TextView tvNoteAddedDate;

    @NonNull
    public final TextView tvMobileNumber;

    @NonNull
    public final LinearLayout llCreditLimit;

    @NonNull
    public final ImageView ivNbfcLogo;

    @NonNull
    public final LinearLayout llReminderSet;

    @NonNull
    public final TextView tvNextActionCustomer;

    @NonNull
    public final TextView tvNextActionCustomerTitle;

    @NonNull
    public final TextView tvNextAction;

    @NonNull
    public final ConstraintLayout clCustomerResponse;

    @NonNull
    public final TextView tvAddNotesTitle;

    /**
     * Private, so every instance comes from a bind call in which each lookup succeeded. It copies
     * its arguments and checks nothing.
     */
    private ActivityContactDetailBinding(@NonNull ScrollView rootView, @NonNull TextView tvOptions, @NonNull ImageView ivStatusTag, @NonNull TextView tvViewAll, @NonNull Button btnAddNote, @NonNull ImageView ivBack, @NonNull TextView tvCreditLimit, @NonNull ConstraintLayout clNextAction, @NonNull Button btnCall, @NonNull RecyclerView rvLoanType, @NonNull TextView tvFirstDot, @NonNull TextView tvSecondDot, @NonNull LinearLayout llNoLoan, @NonNull TextView tvContactName, @NonNull TextView tvCustomerResponse, @NonNull TextView tvInterestedProducts, @NonNull TextView tvScheduleDate, @NonNull TextView tvActionComment, @NonNull TextView tvNoteAddedDate, @NonNull TextView tvMobileNumber, @NonNull LinearLayout llCreditLimit, @NonNull ImageView ivNbfcLogo, @NonNull LinearLayout llReminderSet, @NonNull TextView tvNextActionCustomer, @NonNull TextView tvNextActionCustomerTitle, @NonNull TextView tvNextAction, @NonNull ConstraintLayout clCustomerResponse, @NonNull TextView tvAddNotesTitle) {
        this.rootView = rootView;
        this.tvOptions = tvOptions;
        this.ivStatusTag = ivStatusTag;
        this.tvViewAll = tvViewAll;
        this.btnAddNote = btnAddNote;
        this.ivBack = ivBack;
        this.tvCreditLimit = tvCreditLimit;
        this.clNextAction = clNextAction;
        this.btnCall = btnCall;
        this.rvLoanType = rvLoanType;
        this.tvFirstDot = tvFirstDot;
        this.tvSecondDot = tvSecondDot;
        this.llNoLoan = llNoLoan;
        this.tvContactName = tvContactName;
        this.tvCustomerResponse = tvCustomerResponse;
        this.tvInterestedProducts = tvInterestedProducts;
        this.tvScheduleDate = tvScheduleDate;
        this.tvActionComment = tvActionComment;
        this.tvNoteAddedDate = tvNoteAddedDate;
        this.tvMobileNumber = tvMobileNumber;
        this.llCreditLimit = llCreditLimit;
        this.ivNbfcLogo = ivNbfcLogo;
        this.llReminderSet = llReminderSet;
        this.tvNextActionCustomer = tvNextActionCustomer;
        this.tvNextActionCustomerTitle = tvNextActionCustomerTitle;
        this.tvNextAction = tvNextAction;
        this.clCustomerResponse = clCustomerResponse;
        this.tvAddNotesTitle = tvAddNotesTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The same view that bind received.
        return rootView;
    }

    @NonNull
    public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height attributes have no parent
        // to turn them into layout params, so they do not take effect until the caller adds the
        // root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and then adds the root here, so bind always gets the
        // layout's root and not the parent that attach true would return. The parent is still
        // passed, so its layout params apply.
        View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException here.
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
    public static ActivityContactDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id that failed. When several
        // views are missing, the first one in this order is reported.
        int id;
        // A labelled block gives early exits: break skips to the throw below, and reaching the end
        // returns. The label shares its name with the later String, but labels live in a separate
        // namespace.
        missingId: {
            id = R.id.tv_options;
            // The lookup searches only below rootView. The assignment casts the result to
            // TextView, so a view with this id but a different class throws ClassCastException
            // instead of breaking to the error.
            TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvOptions == null) {
                break missingId;
            }

            id = R.id.iv_status_tag;
            ImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusTag == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            id = R.id.btn_add_note;
            // Button subclasses pass this cast too.
            Button btnAddNote = ViewBindings.findChildViewById(rootView, id);
            if (btnAddNote == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_credit_limit;
            TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditLimit == null) {
                break missingId;
            }

            id = R.id.cl_next_action;
            // The id must belong to a ConstraintLayout or a subclass of it.
            ConstraintLayout clNextAction = ViewBindings.findChildViewById(rootView, id);
            if (clNextAction == null) {
                break missingId;
            }

            id = R.id.btn_call;
            Button btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.rv_loan_type;
            // Only the list view is bound here; no adapter or layout manager is set.
            RecyclerView rvLoanType = ViewBindings.findChildViewById(rootView, id);
            if (rvLoanType == null) {
                break missingId;
            }

            id = R.id.tv_first_dot;
            TextView tvFirstDot = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstDot == null) {
                break missingId;
            }

            id = R.id.tv_second_dot;
            TextView tvSecondDot = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondDot == null) {
                break missingId;
            }

            id = R.id.ll_no_loan;
            LinearLayout llNoLoan = ViewBindings.findChildViewById(rootView, id);
            if (llNoLoan == null) {
                break missingId;
            }

            id = R.id.tv_contact_name;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tv_customer_response;
            TextView tvCustomerResponse = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerResponse == null) {
                break missingId;
            }

            id = R.id.tv_interested_products;
            TextView tvInterestedProducts = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestedProducts == null) {
                break missingId;
            }

            id = R.id.tv_schedule_date;
            TextView tvScheduleDate = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleDate == null) {
                break missingId;
            }

            id = R.id.tv_action_comment;
            TextView tvActionComment = ViewBindings.findChildViewById(rootView, id);
            if (tvActionComment == null) {
                break missingId;
            }

            id = R.id.tv_note_added_date;
            TextView tvNoteAddedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteAddedDate == null) {
                break missingId;
            }

            id = R.id.tv_mobile_number;
            TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNumber == null) {
                break missingId;
            }

            id = R.id.ll_credit_limit;
            LinearLayout llCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (llCreditLimit == null) {
                break missingId;
            }

            id = R.id.iv_nbfc_logo;
            ImageView ivNbfcLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivNbfcLogo == null) {
                break missingId;
            }

            id = R.id.ll_reminder_set;
            LinearLayout llReminderSet = ViewBindings.findChildViewById(rootView, id);
            if (llReminderSet == null) {
                break missingId;
            }

            id = R.id.tv_next_action_customer;
            TextView tvNextActionCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvNextActionCustomer == null) {
                break missingId;
            }

            id = R.id.tv_next_action_customer_title;
            TextView tvNextActionCustomerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNextActionCustomerTitle == null) {
                break missingId;
            }

            id = R.id.tv_next_action;
            TextView tvNextAction = ViewBindings.findChildViewById(rootView, id);
            if (tvNextAction == null) {
                break missingId;
            }

            id = R.id.cl_customer_response;
            ConstraintLayout clCustomerResponse = ViewBindings.findChildViewById(rootView, id);
            if (clCustomerResponse == null) {
                break missingId;
            }

            id = R.id.tv_add_notes_title;
            TextView tvAddNotesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNotesTitle == null) {
                break missingId;
            }

            // The root is cast only after all lookups, so a root of another type throws
            // ClassCastException even when every child exists.
            return new ActivityContactDetailBinding((ScrollView) rootView, tvOptions, ivStatusTag, tvViewAll, btnAddNote, ivBack, tvCreditLimit, clNextAction, btnCall, rvLoanType, tvFirstDot, tvSecondDot, llNoLoan, tvContactName, tvCustomerResponse, tvInterestedProducts, tvScheduleDate, tvActionComment, tvNoteAddedDate, tvMobileNumber, llCreditLimit, ivNbfcLogo, llReminderSet, tvNextActionCustomer, tvNextActionCustomerTitle, tvNextAction, clCustomerResponse, tvAddNotesTitle);
        }
        // Gives the full resource name, with package, type and entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block, and a layout that does not match
        // fails at bind time, not on the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
