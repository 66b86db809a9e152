/*
 * Binds one row per document name, with its checkbox following the matching entry of the status
 * list. Row taps go to the listener along with whether the document needs both sides. The caller
 * reports results through setUploadStatus, which updates the shared list and redraws that row.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import java.util.List;

/**
 * Lists the documents to upload with their upload status ("1" uploaded, "0" failed, "" not yet).
 * Tapping a row asks the listener to upload that document. The status list is shared with the
 * caller, which reads it on submit.
 */
public class UploadDocumentsAdapter extends RecyclerView.Adapter<UploadDocumentsAdapter.DocViewHolder> {

    public interface UploadDocsListener {
        void uploadDocsHandler(boolean isBothSide, int pos);
    }

    /** The national identity card (CNIE) is the only document photographed on both sides. */
    private static final String BOTH_SIDES_DOCUMENT = "CNIE";

    private final Activity mActivity;
    private final List<String> mDocuments;
    private final UploadDocsListener mListener;
    /**
     * Indexed like mDocuments, so it must be at least as long, since each bound row reads the
     * entry at its own position.
     */
    private final List<String> mUploadStatus;

    public UploadDocumentsAdapter(Activity activity, List<String> documents, UploadDocsListener listener,
                                  List<String> uploadStatus) {
        mActivity = activity;
        mDocuments = documents;
        mListener = listener;
        mUploadStatus = uploadStatus;
    }

    /**
     * Writes into the caller's own list, so the caller's next read sees this status. pos must lie
     * within the list.
     */
    public void setUploadStatus(String status, int pos) {
        mUploadStatus.set(pos, status);
        notifyItemChanged(pos);
    }

    @Override
    public DocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.upload_document_item, parent, false);
        return new DocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocViewHolder holder, int position) {
        String document = mDocuments.get(position);
        holder.mName.setText(document);
        // Only "1" checks the box; "0" and "" both show it unchecked.
        holder.mUploaded.setChecked("1".equals(mUploadStatus.get(position)));
        // Both sides are requested whenever the name contains CNIE anywhere, not only on an exact
        // match. The position is read at tap time through getAdapterPosition, so a moved row
        // reports its current index; it is -1 (NO_POSITION) while a row is being removed.
        holder.itemView.setOnClickListener(v -> mListener.uploadDocsHandler(
                document.contains(BOTH_SIDES_DOCUMENT), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }

    static class DocViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;
        final CheckBox mUploaded;

        DocViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.document_name);
            mUploaded = itemView.findViewById(R.id.upload_done);
        }
    }
}
