package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour (SKU) chips of a bundled wearable's card. Only the card that is selected takes taps: a
 * tap keeps the SKU in the current order (add-on id as dealerName, SKU code as planCode, the chip
 * as lastIndex) and reports the chip, so the list recomputes its cart.
 */
public class DeviceColorListAdapter extends RecyclerView.Adapter<DeviceColorListAdapter.ColorViewHolder> {

    public interface ColorItemClickListener {
        void onColorItemClicked(int colorPosition);
    }

    private final Context mContext;
    private final boolean mEnabled;
    private final List<AddOn> mSkus;
    private final ColorItemClickListener mListener;
    private int mSelectedPosition;

    public DeviceColorListAdapter(Context context, boolean enabled, List<AddOn> skus,
                                  ColorItemClickListener listener, int selectedPosition) {
        mContext = context;
        mEnabled = enabled;
        mSkus = skus;
        mListener = listener;
        mSelectedPosition = selectedPosition;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        final View frame;
        final View colorView;

        ColorViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.accessory_color_frame);
            colorView = itemView.findViewById(R.id.accessory_color_view);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (!mEnabled || position == RecyclerView.NO_POSITION) {
                    return;
                }
                NachDocumentManager.SelectedDeviceInfo order = NachDocumentManager.getInstance().getCurrentOrder();
                if (order != null) {
                    AddOn sku = mSkus.get(position);
                    order.dealerName = sku.addonId();
                    order.planCode = sku.skuCode();
                    order.lastIndex = position;
                }
                mSelectedPosition = position;
                notifyDataSetChanged();
                mListener.onColorItemClicked(position);
            });
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_accessory_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // As on the accessory chips: the colour is entry 6 of the SKU's description details, else grey.
        GradientDrawable chip = new GradientDrawable();
        chip.setShape(GradientDrawable.OVAL);
        chip.setColor(Color.LTGRAY);
        ArrayList<String> details = NachDocumentManager.getInstance().getItemDetailList(mSkus.get(position).addondescription());
        if (details != null && details.size() > 6 && details.get(6) != null) {
            try {
                chip.setColor(Color.parseColor(details.get(6)));
            } catch (IllegalArgumentException e) {
                Logger.error("DeviceColorListAdapter", "bad colour " + details.get(6));
            }
        }
        holder.colorView.setBackground(chip);
        holder.colorView.setContentDescription(mSkus.get(position).name());
        holder.frame.setSelected(position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mSkus.size();
    }
}
