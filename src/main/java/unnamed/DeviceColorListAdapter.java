/*
 * Extends AccessoryColorAdapter by overriding chipClicked. When the adapter is enabled, a tap
 * updates the current NachDocumentManager order, marks the chip as selected, redraws the list and
 * calls the listener with the chip's position.
 */
package unnamed;

import android.content.Context;

import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import java.util.List;

/**
 * Colour (SKU) chips of a bundled wearable's card. Only the card that is selected takes taps: a
 * tap keeps the SKU in the current order (add-on id as dealerName, SKU code as planCode, the chip
 * as lastIndex) and reports the chip, so the list recomputes its cart.
 */
public class DeviceColorListAdapter extends AccessoryColorAdapter {

    public interface ColorItemClickListener {
        void onColorItemClicked(int colorPosition);
    }

    private final boolean mEnabled;
    private final ColorItemClickListener mColorListener;

    public DeviceColorListAdapter(Context context, boolean enabled, List<AddOn> skus,
                                  ColorItemClickListener listener, int selectedPosition) {
        super(context, skus, null, selectedPosition, false);
        mEnabled = enabled;
        mColorListener = listener;
    }

    @Override
    protected void chipClicked(int position) {
        // A disabled adapter ignores taps completely: the selection, the order and the callback
        // are all left untouched.
        if (!mEnabled) {
            return;
        }
        NachDocumentManager.SelectedDeviceInfo order = NachDocumentManager.getInstance().getCurrentOrder();
        // With no current order, the order update is skipped, but the selection change and the
        // callback still happen.
        if (order != null) {
            AddOn sku = mSkus.get(position);
            order.dealerName = sku.addonId();
            order.planCode = sku.skuCode();
            order.lastIndex = position;
        }
        mSelectedPosition = position;
        // Redraws every chip against the new mSelectedPosition, not just the tapped one.
        notifyDataSetChanged();
        mColorListener.onColorItemClicked(position);
    }
}
