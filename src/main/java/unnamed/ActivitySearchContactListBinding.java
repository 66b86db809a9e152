/*
 * Binds the search-contact layout, whose root is a LinearLayout, to an object holding twelve of
 * its views, including the search field, two RecyclerViews and the empty-state texts. Both inflate
 * overloads end in bind. bind looks up every view by id in a fixed order and calls the private
 * constructor only when all of them are found. Otherwise it throws a NullPointerException naming
 * the first id it could not find. The fields are final and set once, so the binding belongs to a
 * single inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the activity_search_contact_list layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class ActivitySearchContactListBinding implements ViewBinding {
    /**
     * The private root, exposed through getRoot and cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etSearchContact;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final AppCompatImageView imgMic;

    /**
     * imgMic and closeButton are both AppCompatImageView, so their order in the constructor call
     * alone keeps them apart.
     */
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LinearLayout clearAllRecentSearch;

    @NonNull
    public final RecyclerView rvRecentSearch;

    /**
     * rvRecentSearch and rvSearchContactInfo share a type; swapping their constructor arguments
     * would compile and attach each field to the other list.
     */
    @NonNull
    public final RecyclerView rvSearchContactInfo;

    @NonNull
    public final ConstraintLayout clRecentSearch;

    @NonNull
    public final AppCompatTextView tvNoRecentSearches;

    /**
     * ll_contact_list_header is also an id in the contact-list layout. Lookups run only below the
     * root passed to bind, so each binding gets the header from its own tree.
     */
    @NonNull
    public final LinearLayout llContactListHeader;

    @NonNull
    public final TextView tvSearchResult;

    @NonNull
    public final AppCompatTextView tvNoSearchItem;

    /**
     * Called only from bind once every view is non-null. The order of the thirteen positional
     * parameters must match the call at the end of bind.
     */
    private ActivitySearchContactListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etSearchContact, @NonNull ImageView imgBack, @NonNull AppCompatImageView imgMic, @NonNull AppCompatImageView closeButton, @NonNull LinearLayout clearAllRecentSearch, @NonNull RecyclerView rvRecentSearch, @NonNull RecyclerView rvSearchContactInfo, @NonNull ConstraintLayout clRecentSearch, @NonNull AppCompatTextView tvNoRecentSearches, @NonNull LinearLayout llContactListHeader, @NonNull TextView tvSearchResult, @NonNull AppCompatTextView tvNoSearchItem) {
        this.rootView = rootView;
        this.etSearchContact = etSearchContact;
        this.imgBack = imgBack;
        this.imgMic = imgMic;
        this.closeButton = closeButton;
        this.clearAllRecentSearch = clearAllRecentSearch;
        this.rvRecentSearch = rvRecentSearch;
        this.rvSearchContactInfo = rvSearchContactInfo;
        this.clRecentSearch = clRecentSearch;
        this.tvNoRecentSearches = tvNoRecentSearches;
        this.llContactListHeader = llContactListHeader;
        this.tvSearchResult = tvSearchResult;
        this.tvNoSearchItem = tvNoSearchItem;
    }

    /**
     * Returns the root typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root gets no layout params from a container during inflation.
     */
    @NonNull
    public static ActivitySearchContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used to create layout params; adding the root to it happens only when
     * attachToParent is true.
     */
    @NonNull
    public static ActivitySearchContactListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns this layout's own root, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.activity_search_contact_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null. The root
            // is added before bind runs, so a missing view still leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static ActivitySearchContactListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // A break skips the return and reaches the exception; no partly filled binding can be
        // returned.
        missingId: {
            id = R.id.et_search_contact;
            // Searches the descendants of rootView. A view of an unrelated class at this id fails
            // the typed assignment with ClassCastException rather than returning null.
            AppCompatEditText etSearchContact = ViewBindings.findChildViewById(rootView, id);
            if (etSearchContact == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_mic;
            AppCompatImageView imgMic = ViewBindings.findChildViewById(rootView, id);
            if (imgMic == null) {
                break missingId;
            }

            // Lookups run in field order. With both close_button and rv_recent_search missing,
            // close_button is reported.
            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.clear_all_recent_search;
            LinearLayout clearAllRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearAllRecentSearch == null) {
                break missingId;
            }

            id = R.id.rv_recent_search;
            RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentSearch == null) {
                break missingId;
            }

            id = R.id.rv_search_contact_info;
            RecyclerView rvSearchContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchContactInfo == null) {
                break missingId;
            }

            id = R.id.cl_recent_search;
            ConstraintLayout clRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (clRecentSearch == null) {
                break missingId;
            }

            id = R.id.tv_no_recent_searches;
            AppCompatTextView tvNoRecentSearches = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRecentSearches == null) {
                break missingId;
            }

            id = R.id.ll_contact_list_header;
            LinearLayout llContactListHeader = ViewBindings.findChildViewById(rootView, id);
            if (llContactListHeader == null) {
                break missingId;
            }

            id = R.id.tv_search_result;
            TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResult == null) {
                break missingId;
            }

            id = R.id.tv_no_search_item;
            AppCompatTextView tvNoSearchItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSearchItem == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root class throws
            // ClassCastException here.
            return new ActivitySearchContactListBinding((LinearLayout) rootView, etSearchContact, imgBack, imgMic, closeButton, clearAllRecentSearch, rvRecentSearch, rvSearchContactInfo, clRecentSearch, tvNoRecentSearches, llContactListHeader, tvSearchResult, tvNoSearchItem);
        }
        // Builds a message such as "Missing required view with ID: package:id/tv_no_search_item"
        // for the id where the search stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
