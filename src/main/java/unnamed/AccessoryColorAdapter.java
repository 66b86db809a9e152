/*
 * Draws a row of round colour chips from a list of SKUs and tracks one selected index. A tap goes
 * through the holder's click listener to chipClicked, which updates the index and redraws every
 * chip. It then calls the one listener method chosen by the inPopup flag fixed at construction.
 * Each chip's colour is read on every bind from its SKU description.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour chips, one per SKU of an accessory. The chosen chip is framed. In the details popup a tap
 * reports onAccessoryColorItemClicked; on a list card it reports viewOfferSkuSelected.
 */
public class AccessoryColorAdapter extends RecyclerView.Adapter<AccessoryColorAdapter.ColorViewHolder> {

    public interface AccessoryColorListener {
        void onAccessoryColorItemClicked(int pos);

        void viewOfferSkuSelected(int pos);
    }

    private final Context mContext;
    protected final List<AddOn> mSkus;
    private final AccessoryColorListener mListener;
    /**
     * Index into mSkus of the framed chip; protected so subclasses can read or move it. A value
     * outside 0 to size-1 frames no chip.
     */
    protected int mSelectedPosition;
    private final boolean mInPopup;

    public AccessoryColorAdapter(Context context, List<AddOn> skus, AccessoryColorListener listener,
                                 int selectedPosition, boolean inPopup) {
        mContext = context;
        // The list is stored by reference, not copied, so changes the caller makes show up only
        // after a notify call.
        mSkus = skus;
        mListener = listener;
        mSelectedPosition = selectedPosition;
        mInPopup = inPopup;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        final View frame;
        final View colorView;

        ColorViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.accessory_color_frame);
            colorView = itemView.findViewById(R.id.accessory_color_view);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION for an item being removed or after a data
                // change not yet laid out; such taps are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    chipClicked(position);
                }
            });
        }
    }

    /** Frames the tapped chip and reports it. */
    protected void chipClicked(int position) {
        mSelectedPosition = position;
        // A full refresh is used because both the previously framed chip and the new one need
        // rebinding; it also re-reads every chip's colour.
        notifyDataSetChanged();
        if (mInPopup) {
            mListener.onAccessoryColorItemClicked(position);
        } else {
            mListener.viewOfferSkuSelected(position);
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_accessory_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // The colour of a SKU is entry 6 of its description details; without a parsable one the
        // chip stays grey.
        GradientDrawable chip = new GradientDrawable();
        chip.setShape(GradientDrawable.OVAL);
        chip.setColor(Color.LTGRAY);
        ArrayList<String> details = NachDocumentManager.getInstance().getItemDetailList(mSkus.get(position).addondescription());
        if (details != null && details.size() > 6 && details.get(6) != null) {
            try {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // The catch logs it, and the chip keeps the light grey set above.
                chip.setColor(Color.parseColor(details.get(6)));
            } catch (IllegalArgumentException e) {
                Logger.error("AccessoryColorAdapter", "bad colour " + details.get(6));
            }
        }
        holder.colorView.setBackground(chip);
        holder.colorView.setContentDescription(mSkus.get(position).name());
        // Recomputed on every bind, so a recycled holder never keeps the frame of the chip it
        // showed before.
        holder.frame.setSelected(position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mSkus.size();
    }
}
