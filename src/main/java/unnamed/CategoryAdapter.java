/*
 * Binds CategoryItem objects to tiles of the item_category layout. Each bind sets the icon, the
 * title, the orientation and the gravity. A tap calls the listener's two methods in turn.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.List;

/**
 * The tiles of a category screen (SmartPhoneEMIActivity): icon and title; a tap hands the tile
 * to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /** Where a tile's icon and title sit in the tile. */
    public enum ItemAlignment {
        TOP,
        CENTER
    }

    public interface OnCategoryClickListener {
        void onItemClick(View view, Integer position);

        void onCategorySelected(CategoryItem selectedCategory);
    }

    private final List<CategoryItem> items;
    /**
     * True places icon and title side by side, false stacks them. The tile root must be a
     * LinearLayout for the casts in onBindViewHolder.
     */
    private final boolean horizontal;
    private final OnCategoryClickListener listener;
    /**
     * TOP places the content at the top and centres it across. Any other value, null included,
     * centres it both ways.
     */
    private final ItemAlignment alignment;

    public CategoryAdapter(List<CategoryItem> items, boolean horizontal, OnCategoryClickListener listener, ItemAlignment alignment) {
        this.items = items;
        this.horizontal = horizontal;
        this.listener = listener;
        this.alignment = alignment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.icon.setImageResource(item.getIconRes());
        ((LinearLayout) holder.itemView).setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        ((LinearLayout) holder.itemView).setGravity(alignment == ItemAlignment.TOP
                ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
        // The position is read from the holder at tap time, so it stays current after moves, and
        // it is NO_POSITION (-1) if the row has been removed. onItemClick always runs before
        // onCategorySelected, which receives the item bound here.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(v, holder.getAdapterPosition());
            listener.onCategorySelected(item);
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since it is read without a check.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivCategoryIcon);
            title = itemView.findViewById(R.id.tvCategoryTitle);
        }
    }
}
