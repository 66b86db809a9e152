/*
 * Thin subclass of WearableOffersAdapter that only narrows the list and listener types to buds;
 * all binding and selection logic belongs to the parent.
 */
package unnamed;

import android.content.Context;

import com.samsung.android.sure.merchant.domain.model.offers.Device;

import java.util.List;

/**
 * Cards of the buds bundled with an offer: the wearable cards (price, down payment, EMI, colours,
 * select or cancel) over the buds devices.
 */
public class BudsListAdapter extends WearableOffersAdapter {

    /**
     * Adds no methods, so anything that implements OfferListener's methods can serve as one.
     */
    public interface BudsListener extends WearableOffersAdapter.OfferListener {
    }

    public BudsListAdapter(Context context, List<Device> buds, BudsListener listener, ImageLoader imageLoader,
                           int selectedPosition, boolean singleSelection) {
        super(context, buds, listener, imageLoader, selectedPosition, singleSelection);
    }
}
