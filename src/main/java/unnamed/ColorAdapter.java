/*
 * Binds a list of finance products to swatch rows. Each row's ImageView is tinted with the
 * product's colour code and uses that code as its content description. A recycled row is reset
 * before the new colour is applied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.List;

/**
 * Shows one colour swatch per finance product (one product per colour of a model). The colour is
 * the product's colour code, e.g. "#1A1A1A"; a code that does not parse leaves the swatch untinted.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public static final String TAG = "ColorAdapter";
    public final Context context;
    public final List<FinanceProduct> products;

    public ColorAdapter(Context context, List<FinanceProduct> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_list_item, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        String color = products.get(position).getColor();
        // Clears the previous tint first, so a recycled holder does not keep its last colour when
        // this colour is null or fails to parse.
        holder.swatch.setImageTintList(null);
        holder.swatch.setContentDescription(color);
        if (color != null) {
            try {
                // Surrounding spaces are trimmed, so " #1A1A1A " parses. An unknown name or
                // malformed code makes parseColor throw IllegalArgumentException, which is only
                // logged.
                holder.swatch.setImageTintList(ColorStateList.valueOf(Color.parseColor(color.trim())));
            } catch (IllegalArgumentException e) {
                Logger.debug(TAG, "unknown colour " + color);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return products == null ? 0 : products.size();
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.color_swatch);
        }
    }
}
