/*
 * Adapts a list of stored notifications to RecyclerView rows. onCreateViewHolder inflates the row
 * layout, and the holder caches its three views. onBindViewHolder fills them from the notification
 * at that position and loads any image through the image loader. The list is read live, so the
 * caller must notify the adapter after changing it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.room.entity.Notifications;

import java.util.List;

/**
 * Rows of the push message list: the stored notification's title, body and image. The list is the
 * caller's own, so rows follow whatever the caller adds to it.
 */
public class PushMessagesAdapter extends RecyclerView.Adapter<PushMessagesAdapter.PushMessageViewHolder> {

    private final Context mContext;
    private final List<Notifications> mMessages;
    private final ImageLoader mImageLoader;

    public PushMessagesAdapter(Context context, List<Notifications> messages, ImageLoader imageLoader) {
        mContext = context;
        mMessages = messages;
        mImageLoader = imageLoader;
    }

    public static class PushMessageViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView body;
        final ImageView image;

        PushMessageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.push_message_title);
            body = itemView.findViewById(R.id.push_message_body);
            image = itemView.findViewById(R.id.push_message_image);
        }
    }

    @Override
    public PushMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.push_message_item, parent, false);
        return new PushMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PushMessageViewHolder holder, int position) {
        Notifications message = mMessages.get(position);
        holder.title.setText(message.getTitle());
        holder.body.setText(message.getBody());
        // Rows without an image keep the image view hidden.
        if (message.getImageUrl() != null && !message.getImageUrl().trim().isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            mImageLoader.loadImage(mContext, holder.image, message.getImageUrl());
        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the caller's list at each call, so adding items without notifying leaves the
        // shown rows out of step.
        return mMessages.size();
    }
}
