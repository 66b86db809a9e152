/*
 * Binds each path of a shared list to an image row, decoding the file at bind time. Because the
 * adapter keeps the caller's list itself, the row count always follows that list, and any change
 * to it must be followed by a notify call.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.List;

/**
 * Shows document pages, one image file per row. The list is shared with the caller, who refills
 * it and calls notifyDataSetChanged.
 */
public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.PageViewHolder> {
    private final Activity mActivity;
    /**
     * The caller's list itself, not a copy; setDocuments overwrites its contents.
     */
    private final List<String> mPagePaths;

    public DocumentListAdapter(Activity activity, List<String> pagePaths) {
        mActivity = activity;
        mPagePaths = pagePaths;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.document_page_item, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // Decoded from disk on every bind: a page file is rewritten in place when the document is
        // fetched again, so nothing may be cached by path.
        holder.mPage.setImageBitmap(BitmapFactory.decodeFile(mPagePaths.get(position)));
    }

    /** Shows these pages instead. */
    public void setDocuments(List<String> pagePaths) {
        // Skipped when the caller passes the adapter's own list: clearing it first would empty the
        // source before addAll, leaving no pages.
        if (pagePaths != mPagePaths) {
            mPagePaths.clear();
            mPagePaths.addAll(pagePaths);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list.
        return mPagePaths.size();
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {
        final ImageView mPage;

        PageViewHolder(View itemView) {
            super(itemView);
            mPage = itemView.findViewById(R.id.document_page);
        }
    }
}
