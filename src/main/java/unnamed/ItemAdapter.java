/*
 * Contract for an indexed, keyed item list whose entries are bound into RecyclerView view holders.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface ItemAdapter {
    void bindItem(int index, Object key, ViewHolder viewHolder, int flags);

    int getItemCount();

    Object getItem(int index);

    Object getItemKey(int index);

    int indexOfItem(Object key);
}
