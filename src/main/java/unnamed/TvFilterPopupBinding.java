/*
 * Binds the six views of the tv_filter_popup layout to final fields so callers reach them without
 * repeated lookups. inflate creates the layout and passes it to bind. bind checks each id in a
 * fixed order and returns a binding only when every view exists; otherwise it throws with the
 * first missing id. The root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/tv_filter_popup.xml. Price-range filter popup of the television list
 */
public final class TvFilterPopupBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button applyButton;

    /**
     * Typed as TextView even though the id names a button, so any TextView subclass with this id
     * satisfies the lookup.
     */
    public final TextView clearButton;

    /**
     * The close control is looked up as an ImageView.
     */
    public final ImageView closeButton;

    public final RecyclerView filterDetailsList;

    public final RecyclerView filterTypeList;

    public final TextView totalCountText;

    private TvFilterPopupBinding(LinearLayout rootView, Button applyButton, TextView clearButton, ImageView closeButton, RecyclerView filterDetailsList, RecyclerView filterTypeList, TextView totalCountText) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.filterDetailsList = filterDetailsList;
        this.filterTypeList = filterTypeList;
        this.totalCountText = totalCountText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TvFilterPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvFilterPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params, and attaching happens
        // just below. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.tv_filter_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvFilterPopupBinding bind(View rootView) {
        int id;
        // On the first null lookup, control breaks out of this block with id still set to that
        // view's id.
        missingId: {
            id = R.id.apply_button;
            Button applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.clear_button;
            TextView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.filter_details_list;
            RecyclerView filterDetailsList = rootView.findViewById(id);
            if (filterDetailsList == null) {
                break missingId;
            }

            id = R.id.filter_type_list;
            RecyclerView filterTypeList = rootView.findViewById(id);
            if (filterTypeList == null) {
                break missingId;
            }

            id = R.id.total_count_text;
            TextView totalCountText = rootView.findViewById(id);
            if (totalCountText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new TvFilterPopupBinding((LinearLayout) rootView, applyButton, clearButton, closeButton, filterDetailsList, filterTypeList, totalCountText);
        }
        // Builds the message from the resource name of the id held at the break, so it names the
        // first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
