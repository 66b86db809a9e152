/*
 * Shows one card per wearable Device in a RecyclerView and tracks a single selected position. Each
 * bind asks NachDocumentManager.findAddOnWithDifferentPrice for an add-on of the device. If one
 * comes back, the card shows its name, total price and bulleted description, EMI and down-payment
 * lines partly coloured blue, a nested colour grid built from the device's add-ons, and the first
 * add-on's image. If none comes back, the card is blanked. The select button toggles the selection
 * and redraws all cards, and colour taps go to the listener as SKU selections.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WearableOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DeviceColorListAdapter.ColorItemClickListener {
    public Context context;
    public ImageLoader imageLoader;
    public OfferListener listener;
    public List<Device> offers;
    /**
     * -1 means no card is selected; binding compares each position with this value.
     */
    public int selectedPosition;
    /**
     * When true, the select button never changes the selection and reports -2 to the listener.
     */
    public boolean singleSelection;

    /**
     * viewOfferDetailsClicked gets the new selected position, -1 after deselecting, or -2 in
     * single-selection mode. viewOfferSkuSelected gets a colour position from the nested list.
     */
    public interface OfferListener {
        void viewOfferDetailsClicked(int i);

        void viewOfferSkuSelected(int i);
    }

    public class WearableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView card;
        public ImageView image;
        public RecyclerView colorsRecycler;
        public TextView description;
        public TextView downPayment;
        public TextView monthlyEmi;
        public TextView name;
        public TextView price;
        public Button selectButton;

        public WearableViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.wearable_image);
            this.name = (TextView) itemView.findViewById(R.id.wearable_name);
            this.price = (TextView) itemView.findViewById(R.id.wearable_price);
            this.description = (TextView) itemView.findViewById(R.id.wearable_description);
            this.downPayment = (TextView) itemView.findViewById(R.id.wearable_downpaymentprice);
            this.monthlyEmi = (TextView) itemView.findViewById(R.id.wearable_monthlyemi);
            this.colorsRecycler = (RecyclerView) itemView.findViewById(R.id.wearables_colors_recycler_view);
            this.selectButton = (Button) itemView.findViewById(R.id.select_offer);
            this.card = (CardView) itemView.findViewById(R.id.wearable_list_item_card);
            // Only the select button is wired to onClick; taps elsewhere on the card do nothing
            // here.
            this.selectButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (WearableOffersAdapter.this.singleSelection) {
                WearableOffersAdapter.this.listener.viewOfferDetailsClicked(-2);
                return;
            }
            // Tapping another card selects it, and tapping the selected card clears it. With
            // selection 2, a tap on card 4 reports 4, and a second tap on card 4 reports -1.
            if (position != WearableOffersAdapter.this.selectedPosition) {
                WearableOffersAdapter.this.selectedPosition = position;
                // Every card is redrawn, so the previously selected card loses its highlight and
                // cancel text.
                WearableOffersAdapter.this.notifyDataSetChanged();
                WearableOffersAdapter.this.listener.viewOfferDetailsClicked(position);
                return;
            }
            WearableOffersAdapter.this.selectedPosition = -1;
            WearableOffersAdapter.this.notifyDataSetChanged();
            WearableOffersAdapter.this.listener.viewOfferDetailsClicked(-1);
        }
    }

    public WearableOffersAdapter(Context context, List<Device> offers, OfferListener listener, ImageLoader imageLoader, int selectedPosition, boolean singleSelection) {
        this.context = context;
        this.offers = offers;
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.selectedPosition = selectedPosition;
        this.singleSelection = singleSelection;
    }

    public Device getOffer(int position) {
        return this.offers.get(position);
    }

    @Override
    public int getItemCount() {
        if (this.offers.size() > 0) {
            return this.offers.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same device gets a different id after the list shifts.
        return (long) position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.samsung_sure_wearables_list_item_layout, parent, false);
        return new WearableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left untouched.
        if (holder instanceof WearableViewHolder) {
            Device offer = getOffer(position);
            WearableViewHolder viewHolder = (WearableViewHolder) holder;
            AddOn selectedPriceAddOn = NachDocumentManager.getInstance().findAddOnWithDifferentPrice(offer);
            // When no such add-on exists, the card's views are cleared.
            if (selectedPriceAddOn != null) {
                if (selectedPriceAddOn.addondescription() != null) {
                    List<String> array = new ArrayList<>();
                    // Add-on descriptions pack their features separated by &&&, so "A&&&B" becomes
                    // two bullets. A null description leaves the recycled view's old text in
                    // place.
                    String[] mobileFeatures = selectedPriceAddOn.addondescription().split("&&&");
                    if (mobileFeatures != null && mobileFeatures.length > 0) {
                        Collections.addAll(array, mobileFeatures);
                        viewHolder.description.setText(OfferUtils.formatBulletList(array));
                    }
                }
                // The EMI line is the formatted label, then the EMI amount, then the month count
                // in parentheses, e.g. label + 500 + " (12months)".
                String monthlyEmiText = String.format(this.context.getString(R.string.addons_offer_monthly_emi), new Object[]{NachDocumentManager.getCurrencySymbol()}) + selectedPriceAddOn.emi().toString() + " (" + selectedPriceAddOn.months() + "months)";
                Spannable sbemi = new SpannableString(monthlyEmiText);
                // Blue covers everything from character 16 onward, which relies on the formatted
                // label taking up the first 16 characters. The down-payment span below starts at
                // 15.
                sbemi.setSpan(new ForegroundColorSpan(Color.BLUE), 16, monthlyEmiText.length(), 33);
                viewHolder.monthlyEmi.setText(sbemi, TextView.BufferType.SPANNABLE);
                String downpaymentText = String.format(this.context.getString(R.string.addons_offer_down_payment), new Object[]{NachDocumentManager.getCurrencySymbol()})
                        + (selectedPriceAddOn.downpayment() != null ? selectedPriceAddOn.downpayment().toString() : "0");
                Spannable sbdp = new SpannableString(downpaymentText);
                sbdp.setSpan(new ForegroundColorSpan(Color.BLUE), 15, downpaymentText.length(), 33);
                viewHolder.downPayment.setText(sbdp, TextView.BufferType.SPANNABLE);
                viewHolder.price.setText(String.format(this.context.getString(R.string.ss_offer_total_price), new Object[]{NachDocumentManager.getCurrencySymbol(), selectedPriceAddOn.price().toString()}));
                viewHolder.name.setText(selectedPriceAddOn.name());
                List<AddOn> addons = offer.addons();
                List<AddOn> distinctaddons = new ArrayList<>();
                List<String> tempskucodes = new ArrayList<>();
                // Colour choices keep add-ons whose price differs from their down payment; two
                // nulls count as equal and are skipped. Only the first add-on per SKU code is
                // kept, so SKUs A, A, B give one A and one B.
                for (AddOn addon : addons) {
                    if (!Objects.equals(addon.price(), addon.downpayment())) {
                        if (!tempskucodes.contains(addon.skuCode())) {
                            tempskucodes.add(addon.skuCode());
                            distinctaddons.add(addon);
                        }
                    }
                }
                NachDocumentManager.SelectedDeviceInfo currentOrder = NachDocumentManager.getInstance().getCurrentOrder();
                int selectedColourIndex = -1;
                // A saved colour index is used only for a current order with a non-empty plan code
                // whose device's first add-on is a watch; every other case passes -1. The order's
                // device must have at least one add-on.
                if (!(currentOrder == null || TextUtils.isEmpty(currentOrder.planCode))) {
                    if (currentOrder.device == null || currentOrder.device.addons().get(0).addontype() != AddOn.AddontypeEnum.WATCH) {
                        selectedColourIndex = -1;
                    } else {
                        selectedColourIndex = currentOrder.lastIndex;
                    }
                }
                // The colour list is told whether this card is selected, and its clicks come back
                // through onColorItemClicked.
                DeviceColorListAdapter colorpicker = new DeviceColorListAdapter(this.context, position == this.selectedPosition, distinctaddons, this::onColorItemClicked, selectedColourIndex);
                GridLayoutManager gridOrLinearLayout = new GridLayoutManager(this.context, this.context.getResources().getInteger(R.integer.list_preview_columns));
                viewHolder.colorsRecycler.setLayoutManager(gridOrLinearLayout);
                viewHolder.colorsRecycler.setAdapter(colorpicker);
                // Only the selected card gets the cancel text, a clickable colour list and the
                // selected background.
                if (position == this.selectedPosition) {
                    viewHolder.selectButton.setText(this.context.getString(R.string.wearable_cancel));
                    viewHolder.colorsRecycler.setClickable(true);
                    viewHolder.card.setBackgroundResource(R.drawable.recycler_background_selector);
                } else {
                    viewHolder.selectButton.setText(this.context.getString(R.string.wearable_select));
                    viewHolder.colorsRecycler.setClickable(false);
                    viewHolder.card.setBackgroundResource(R.drawable.recycler_background_unselector);
                }
                // The image URL comes from the device's first add-on, so addons() must not be
                // empty; sampletestdevice is passed as the default drawable.
                this.imageLoader.load(this.context, viewHolder.image, offer.addons().get(0).imageUrl(), R.drawable.sampletestdevice);
            } else {
                // With no add-on returned, every view is reset, including the colour list, button
                // text and background, so a recycled card shows nothing from its previous device.
                viewHolder.name.setText("");
                viewHolder.price.setText("");
                viewHolder.description.setText("");
                viewHolder.downPayment.setText("");
                viewHolder.monthlyEmi.setText("");
                viewHolder.image.setImageResource(R.drawable.sampletestdevice);
                viewHolder.colorsRecycler.setAdapter(null);
                viewHolder.colorsRecycler.setClickable(false);
                boolean selected = position == this.selectedPosition;
                viewHolder.selectButton.setText(this.context.getString(selected ? R.string.wearable_cancel : R.string.wearable_select));
                viewHolder.card.setBackgroundResource(selected ? R.drawable.recycler_background_selector : R.drawable.recycler_background_unselector);
            }
        }
    }

    @Override
    public void onColorItemClicked(int colorPosition) {
        // The colour position is passed on unchanged, with no record of which card it came from.
        this.listener.viewOfferSkuSelected(colorPosition);
    }
}
