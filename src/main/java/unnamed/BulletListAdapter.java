/*
 * Adapts a list of strings to RecyclerView rows built from one layout. Each bind sets the row's
 * text with a bullet prefix, its line limit and its tap handler. The flags and the callback passed
 * to the constructor apply to every row alike, so a change of mode needs a new adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.List;

/**
 * Lists the bullet points of a device or offer. In a details view (detailed true) every point is
 * shown in full; in a list card each point takes one line and a tap on it opens the details.
 */
public class BulletListAdapter extends RecyclerView.Adapter<BulletListAdapter.BulletViewHolder> {
    /**
     * Prefix put before every item. The trailing space keeps the bullet apart from the text.
     */
    public static final String BULLET = "\u2022 ";
    public final Context context;
    public final List<String> items;
    public final boolean detailed;
    /**
     * May be null, and then rows take no taps. When set, the same action runs for every row and no
     * position is passed to it.
     */
    public final Runnable onItemClick;

    public BulletListAdapter(Context context, List<String> items, boolean detailed) {
        this(context, items, detailed, null);
    }

    public BulletListAdapter(Context context, List<String> items, boolean detailed, Runnable onItemClick) {
        this.context = context;
        this.items = items;
        this.detailed = detailed;
        this.onItemClick = onItemClick;
    }

    @Override
    public BulletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bullet_list_item, parent, false);
        return new BulletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BulletViewHolder holder, int position) {
        holder.text.setText(BULLET + items.get(position));
        if (detailed) {
            // The line limit and ellipsis are set explicitly on every bind, so a row never keeps
            // the layout's default or what it held before.
            holder.text.setMaxLines(Integer.MAX_VALUE);
            holder.text.setEllipsize(null);
        } else {
            holder.text.setMaxLines(1);
            holder.text.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(v -> onItemClick.run());
        } else {
            // The listener is cleared explicitly, so a reused holder never keeps a tap handler
            // from an earlier bind.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound for it.
        return items == null ? 0 : items.size();
    }

    public static class BulletViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public BulletViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.bullet_text);
        }
    }
}
