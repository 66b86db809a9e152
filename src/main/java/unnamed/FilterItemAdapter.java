/*
 * Shows one row per ItemSelectionModel, using its selected value as text and styling it by its
 * selected flag. A tap hands the row position to the listener and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.model.ItemSelectionModel;

import java.util.List;
import java.util.Map;

/**
 * The category column of the contact-list filter panel (status, type, date, price, credit limit).
 * The selected category is bold; a tap reports its position. The selected-filters map is the
 * panel's own, shared with the screen.
 */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.CategoryViewHolder> {

    private final Context mContext;
    private final List<ItemSelectionModel> mCategories;
    private final FilterSelectionContract.FilterSelectionListener mListener;
    private final Map<String, String> mSelectedFilters;

    public FilterItemAdapter(Context context, List<ItemSelectionModel> categories,
                             FilterSelectionContract.FilterSelectionListener listener, Map<String, String> selectedFilters) {
        mContext = context;
        mCategories = categories;
        mListener = listener;
        mSelectedFilters = selectedFilters;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_filter_category);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        ItemSelectionModel category = mCategories.get(position);
        // The row text is getSelectedValue, not a fixed label, so whatever the model holds as its
        // value is what the column shows.
        holder.name.setText(category.getSelectedValue());
        // With a null family, the default typeface is used in the bold or normal style.
        holder.name.setTypeface(null, category.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition reads the position at tap time. Unlike the bound position
            // argument, it stays right if rows moved after this bind.
            mListener.filterCategorySelection(holder.getAdapterPosition());
            // Every row is redrawn so the bold style moves to whichever model the listener marked
            // selected.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
}
