/*
 * Holds typed references to every view of the add-note screen, so the owner can use them without
 * calling findViewById. inflate builds the view tree from activity_add_note and hands it to bind.
 * bind looks up each id under the root in a fixed order and builds the binding only once all 35
 * child views are found; otherwise it throws, naming the first id it could not find. The private
 * constructor only stores what bind found, and getRoot returns the ScrollView root that the owner
 * shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the add_note layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class AddNoteBinding implements ViewBinding {
    /**
     * The inflated root itself, cast to ScrollView in bind and reached only through getRoot; it is
     * not looked up by id.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * This is the first lookup in bind, so a layout without tv_date_time fails on it before any
     * other id is tried.
     */
    @NonNull
    public final AppCompatTextView tvDateTime;

    /**
     * Comes from num_picker_h; the generator forms field names by dropping underscores and
     * capitalising the next letter, so renaming an id renames its field.
     */
    @NonNull
    public final NumberPicker numPickerH;

    /**
     * Comes from num_picker_m, the second of the three pickers that bind looks up.
     */
    @NonNull
    public final NumberPicker numPickerM;

    /**
     * Comes from num_picker_am; like numPickerH and numPickerM it is a platform NumberPicker, so
     * the layout view must be that class or a subclass.
     */
    @NonNull
    public final NumberPicker numPickerAm;

    /**
     * A RecyclerView shows nothing until its owner sets a layout manager and an adapter; this
     * binding sets neither, for this list or the two below.
     */
    @NonNull
    public final RecyclerView rvCustomerResponse;

    @NonNull
    public final RecyclerView rvNextAction;

    @NonNull
    public final RecyclerView rvCallbackDays;

    @NonNull
    public final AppCompatImageView imgAddInterestedProducts;

    @NonNull
    public final TextView tvInterestedProductsTitle;

    /**
     * An AppCompatEditText from et_interested_product; bind only finds it and sets no text or
     * listener.
     */
    @NonNull
    public final AppCompatEditText etInterestedProduct;

    @NonNull
    public final AppCompatImageView imgCollapseInterestedProducts;

    @NonNull
    public final AppCompatImageView imgAddComments;

    @NonNull
    public final TextView tvCommentsTitle;

    @NonNull
    public final AppCompatEditText etAddComments;

    @NonNull
    public final AppCompatImageView imgCollapseComments;

    /**
     * Typed as LinearLayoutCompat, so the view under ll_next_action must be that class or a
     * subclass; a plain LinearLayout there throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayoutCompat llNextAction;

    @NonNull
    public final ConstraintLayout clMainCallback;

    @NonNull
    public final Button btnCloseCallback;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnNotSupported;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final SwitchCompat switchReminder;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final TextView tvCallbackDate;

    @NonNull
    public final TextView tvCallbackTime;

    /**
     * Unlike llNextAction, this is a platform LinearLayout, as is llReminderSet; the layout must
     * use matching classes for the casts in bind to pass.
     */
    @NonNull
    public final LinearLayout llDateTimePicker;

    /**
     * A platform CalendarView from cv_callback; bind takes it as it is and sets no date or range.
     */
    @NonNull
    public final CalendarView cvCallback;

    @NonNull
    public final TextView tvConvertedStatus;

    @NonNull
    public final LinearLayout llReminderSet;

    @NonNull
    public final Button btnSetCallback;

    /**
     * Spelled like its id tv_date_lable, because field names follow ids exactly; changing the
     * spelling means changing the id in the layout too.
     */
    @NonNull
    public final AppCompatTextView tvDateLable;

    /**
     * The four status images, img_pending through img_converted, are the last lookups in bind, so
     * a missing one is reported only after every other view was found.
     */
    @NonNull
    public final ImageView imgPending;

    @NonNull
    public final ImageView imgInterested;

    @NonNull
    public final ImageView imgNotInterested;

    @NonNull
    public final ImageView imgConverted;

    /**
     * Private, so bind is the only way in: every field is a view already checked to exist under
     * the same root.
     */
    private AddNoteBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView tvDateTime, @NonNull NumberPicker numPickerH, @NonNull NumberPicker numPickerM, @NonNull NumberPicker numPickerAm, @NonNull RecyclerView rvCustomerResponse, @NonNull RecyclerView rvNextAction, @NonNull RecyclerView rvCallbackDays, @NonNull AppCompatImageView imgAddInterestedProducts, @NonNull TextView tvInterestedProductsTitle, @NonNull AppCompatEditText etInterestedProduct, @NonNull AppCompatImageView imgCollapseInterestedProducts, @NonNull AppCompatImageView imgAddComments, @NonNull TextView tvCommentsTitle, @NonNull AppCompatEditText etAddComments, @NonNull AppCompatImageView imgCollapseComments, @NonNull LinearLayoutCompat llNextAction, @NonNull ConstraintLayout clMainCallback, @NonNull Button btnCloseCallback, @NonNull Button btnSave, @NonNull Button btnNotSupported, @NonNull ImageView imgBack, @NonNull SwitchCompat switchReminder, @NonNull Button btnCancel, @NonNull TextView tvCallbackDate, @NonNull TextView tvCallbackTime, @NonNull LinearLayout llDateTimePicker, @NonNull CalendarView cvCallback, @NonNull TextView tvConvertedStatus, @NonNull LinearLayout llReminderSet, @NonNull Button btnSetCallback, @NonNull AppCompatTextView tvDateLable, @NonNull ImageView imgPending, @NonNull ImageView imgInterested, @NonNull ImageView imgNotInterested, @NonNull ImageView imgConverted) {
        this.rootView = rootView;
        this.tvDateTime = tvDateTime;
        this.numPickerH = numPickerH;
        this.numPickerM = numPickerM;
        this.numPickerAm = numPickerAm;
        this.rvCustomerResponse = rvCustomerResponse;
        this.rvNextAction = rvNextAction;
        this.rvCallbackDays = rvCallbackDays;
        this.imgAddInterestedProducts = imgAddInterestedProducts;
        this.tvInterestedProductsTitle = tvInterestedProductsTitle;
        this.etInterestedProduct = etInterestedProduct;
        this.imgCollapseInterestedProducts = imgCollapseInterestedProducts;
        this.imgAddComments = imgAddComments;
        this.tvCommentsTitle = tvCommentsTitle;
        this.etAddComments = etAddComments;
        this.imgCollapseComments = imgCollapseComments;
        this.llNextAction = llNextAction;
        this.clMainCallback = clMainCallback;
        this.btnCloseCallback = btnCloseCallback;
        this.btnSave = btnSave;
        this.btnNotSupported = btnNotSupported;
        this.imgBack = imgBack;
        this.switchReminder = switchReminder;
        this.btnCancel = btnCancel;
        this.tvCallbackDate = tvCallbackDate;
        this.tvCallbackTime = tvCallbackTime;
        this.llDateTimePicker = llDateTimePicker;
        this.cvCallback = cvCallback;
        this.tvConvertedStatus = tvConvertedStatus;
        this.llReminderSet = llReminderSet;
        this.btnSetCallback = btnSetCallback;
        this.tvDateLable = tvDateLable;
        this.imgPending = imgPending;
        this.imgInterested = imgInterested;
        this.imgNotInterested = imgNotInterested;
        this.imgConverted = imgConverted;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView on every call; the binding never replaces its root.
        return rootView;
    }

    @NonNull
    public static AddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root gets no container layout params and is in no view
        // tree until the caller adds or sets getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddNoteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets attachToRoot false; a non-null parent is still used to create
        // the root's layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_add_note, parent, false);
        // With attachToParent true, parent must be non-null or addView throws; the one-argument
        // inflate passes null with false, so it never reaches this line.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing, the root has already been added
        // to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static AddNoteBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was not found,
        // and the code after the block turns it into a name.
        int id;
        // Labeled block: each failed lookup breaks out of it and skips the constructor, so the
        // lines after the block run only when a view is missing.
        missingId: {
            // Lookups follow a fixed order and the first failure wins: if both num_picker_m and
            // cv_callback are absent, the exception names num_picker_m, the third lookup.
            id = R.id.tv_date_time;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and a root that is not a ViewGroup finds nothing. The generic result is cast to
            // AppCompatTextView at this assignment, so a view of another class under this id
            // throws ClassCastException instead of taking the missing-view path.
            AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.num_picker_h;
            NumberPicker numPickerH = ViewBindings.findChildViewById(rootView, id);
            if (numPickerH == null) {
                break missingId;
            }

            id = R.id.num_picker_m;
            NumberPicker numPickerM = ViewBindings.findChildViewById(rootView, id);
            if (numPickerM == null) {
                break missingId;
            }

            id = R.id.num_picker_am;
            NumberPicker numPickerAm = ViewBindings.findChildViewById(rootView, id);
            if (numPickerAm == null) {
                break missingId;
            }

            id = R.id.rv_customer_response;
            RecyclerView rvCustomerResponse = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerResponse == null) {
                break missingId;
            }

            id = R.id.rv_next_action;
            RecyclerView rvNextAction = ViewBindings.findChildViewById(rootView, id);
            if (rvNextAction == null) {
                break missingId;
            }

            id = R.id.rv_callback_days;
            RecyclerView rvCallbackDays = ViewBindings.findChildViewById(rootView, id);
            if (rvCallbackDays == null) {
                break missingId;
            }

            id = R.id.img_add_interested_products;
            AppCompatImageView imgAddInterestedProducts = ViewBindings.findChildViewById(rootView, id);
            if (imgAddInterestedProducts == null) {
                break missingId;
            }

            id = R.id.tv_interested_products_title;
            TextView tvInterestedProductsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestedProductsTitle == null) {
                break missingId;
            }

            id = R.id.et_interested_product;
            AppCompatEditText etInterestedProduct = ViewBindings.findChildViewById(rootView, id);
            if (etInterestedProduct == null) {
                break missingId;
            }

            id = R.id.img_collapse_interested_products;
            AppCompatImageView imgCollapseInterestedProducts = ViewBindings.findChildViewById(rootView, id);
            if (imgCollapseInterestedProducts == null) {
                break missingId;
            }

            id = R.id.img_add_comments;
            AppCompatImageView imgAddComments = ViewBindings.findChildViewById(rootView, id);
            if (imgAddComments == null) {
                break missingId;
            }

            id = R.id.tv_comments_title;
            TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentsTitle == null) {
                break missingId;
            }

            id = R.id.et_add_comments;
            AppCompatEditText etAddComments = ViewBindings.findChildViewById(rootView, id);
            if (etAddComments == null) {
                break missingId;
            }

            id = R.id.img_collapse_comments;
            AppCompatImageView imgCollapseComments = ViewBindings.findChildViewById(rootView, id);
            if (imgCollapseComments == null) {
                break missingId;
            }

            id = R.id.ll_next_action;
            LinearLayoutCompat llNextAction = ViewBindings.findChildViewById(rootView, id);
            if (llNextAction == null) {
                break missingId;
            }

            id = R.id.cl_main_callback;
            ConstraintLayout clMainCallback = ViewBindings.findChildViewById(rootView, id);
            if (clMainCallback == null) {
                break missingId;
            }

            id = R.id.btn_close_callback;
            Button btnCloseCallback = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseCallback == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_not_supported;
            Button btnNotSupported = ViewBindings.findChildViewById(rootView, id);
            if (btnNotSupported == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.switch_reminder;
            // SwitchCompat is checked the same way: a platform Switch under switch_reminder would
            // fail the cast, since Switch is not a SwitchCompat.
            SwitchCompat switchReminder = ViewBindings.findChildViewById(rootView, id);
            if (switchReminder == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.tv_callback_date;
            TextView tvCallbackDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCallbackDate == null) {
                break missingId;
            }

            id = R.id.tv_callback_time;
            TextView tvCallbackTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCallbackTime == null) {
                break missingId;
            }

            id = R.id.ll_date_time_picker;
            LinearLayout llDateTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (llDateTimePicker == null) {
                break missingId;
            }

            id = R.id.cv_callback;
            CalendarView cvCallback = ViewBindings.findChildViewById(rootView, id);
            if (cvCallback == null) {
                break missingId;
            }

            id = R.id.tv_converted_status;
            TextView tvConvertedStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConvertedStatus == null) {
                break missingId;
            }

            id = R.id.ll_reminder_set;
            LinearLayout llReminderSet = ViewBindings.findChildViewById(rootView, id);
            if (llReminderSet == null) {
                break missingId;
            }

            id = R.id.btn_set_callback;
            Button btnSetCallback = ViewBindings.findChildViewById(rootView, id);
            if (btnSetCallback == null) {
                break missingId;
            }

            id = R.id.tv_date_lable;
            // tv_date_lable is looked up under its id's own spelling; a layout that spells it
            // "label" fails here as missing.
            AppCompatTextView tvDateLable = ViewBindings.findChildViewById(rootView, id);
            if (tvDateLable == null) {
                break missingId;
            }

            id = R.id.img_pending;
            ImageView imgPending = ViewBindings.findChildViewById(rootView, id);
            if (imgPending == null) {
                break missingId;
            }

            id = R.id.img_interested;
            ImageView imgInterested = ViewBindings.findChildViewById(rootView, id);
            if (imgInterested == null) {
                break missingId;
            }

            id = R.id.img_not_interested;
            ImageView imgNotInterested = ViewBindings.findChildViewById(rootView, id);
            if (imgNotInterested == null) {
                break missingId;
            }

            id = R.id.img_converted;
            // This is the last lookup: passing it means all 35 views exist, and control reaches
            // the constructor call below.
            ImageView imgConverted = ViewBindings.findChildViewById(rootView, id);
            if (imgConverted == null) {
                break missingId;
            }

            // The root is cast to ScrollView only now, after every lookup; a root of another class
            // throws ClassCastException here rather than a missing-view error.
            return new AddNoteBinding((ScrollView) rootView, tvDateTime, numPickerH, numPickerM, numPickerAm, rvCustomerResponse, rvNextAction, rvCallbackDays, imgAddInterestedProducts, tvInterestedProductsTitle, etInterestedProduct, imgCollapseInterestedProducts, imgAddComments, tvCommentsTitle, etAddComments, imgCollapseComments, llNextAction, clMainCallback, btnCloseCallback, btnSave, btnNotSupported, imgBack, switchReminder, btnCancel, tvCallbackDate, tvCallbackTime, llDateTimePicker, cvCallback, tvConvertedStatus, llReminderSet, btnSetCallback, tvDateLable, imgPending, imgInterested, imgNotInterested, imgConverted);
        }
        // getResourceName gives the package:type/entry form, for example ending in id/cv_callback,
        // so the message names the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of inflate or bind need no try block; a
        // mismatched layout shows up as a crash at inflation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
