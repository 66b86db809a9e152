/*
 * Shows accessory menus as text rows in a RecyclerView and highlights one selected row. The
 * selected index is kept in position. A tap on a row's name stores that row's adapter position
 * there, asks for every row to be rebound, and passes the index to the AccessoryMenuListener. When
 * a row is bound, it compares its own position with the stored one to choose the highlighted or
 * plain background, and maps known menu names to string resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AccessoryMenu;

import java.util.ArrayList;

public class AccessoryMenuAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList menus;
    public final AccessoryMenuListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first menu is highlighted until a tap
     * changes it.
     */
    public int position = 0;

    public AccessoryMenuAdapter(final Context context, final ArrayList menus, final AccessoryMenuListener listener) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row after position has already been updated to
     * it.
     */
    public interface AccessoryMenuListener {
        void onAccessoryMenuClicked(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_accessories_menus, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof MenuViewHolder) {
            // Every bound row either gets the selected background or has its background cleared,
            // so a recycled view never keeps an old highlight.
            if (this.position == position) {
                ((MenuViewHolder) viewHolder).nameView.setBackground(context.getDrawable(R.drawable.button_background_selected));
            } else {
                ((MenuViewHolder) viewHolder).nameView.setBackground(null);
            }
            // The menu name must not be null, since a Java switch on a null String throws
            // NullPointerException.
            switch (getMenu(position).getAccessoryMenuName()) {
                case "Watch":
                    ((MenuViewHolder) viewHolder).nameView.setText(context.getText(R.string.text_watches));
                    break;
                case "Buds":
                    ((MenuViewHolder) viewHolder).nameView.setText(context.getText(R.string.text_buds));
                    break;
                case "Ring":
                    ((MenuViewHolder) viewHolder).nameView.setText(context.getText(R.string.text_rings));
                    break;
                // The "Accessories" key shows the text_chargers resource.
                case "Accessories":
                    ((MenuViewHolder) viewHolder).nameView.setText(context.getText(R.string.text_chargers));
                    break;
                // Unknown names are shown as they are, without a string resource.
                default:
                    ((MenuViewHolder) viewHolder).nameView.setText(getMenu(position).getAccessoryMenuName());
                    break;
            }
        }
    }

    /**
     * Casts from the raw ArrayList, so every element must be an AccessoryMenu or this throws
     * ClassCastException.
     */
    public AccessoryMenu getMenu(final int index) {
        return (AccessoryMenu) menus.get(index);
    }

    @Override
    public int getItemCount() {
        // The result equals menus.size(), because a size is never negative.
        return Math.max(menus.size(), 0);
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final AppCompatTextView nameView;

        /**
         * Only the name view gets the click listener, so taps elsewhere on the row do nothing.
         */
        public MenuViewHolder(final View view) {
            super(view);
            nameView = view.findViewById(R.id.tvMenuName);
            nameView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Read before the rebind is requested, so the index belongs to the row that was
            // tapped.
            final int index = getAdapterPosition();
            notifyDataSetChanged();
            if (v.getId() == R.id.tvMenuName) {
                position = index;
                listener.onAccessoryMenuClicked(index);
            }
        }
    }
}
