/*
 * Backs a RecyclerView list of device offers made of a header row with search, sort and
 * price-filter controls, a distinct first row, and card rows for the rest. Each device row shows
 * financing figures taken from its first model's recommended finance product. The rows shown live
 * in offers, while allOffers keeps the unfiltered list whose first two entries are the leading
 * rows that search and price filtering always keep. Search text, sort choices and taps go out
 * through OffersListener, and the public filter, sort and update methods replace or reorder offers
 * and refresh the list. The price filter builds eleven buckets and ranges the first time its popup
 * opens, keeps popup choices as pending until Apply, and then rebuilds offers from the chosen
 * buckets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OffersListAdapter extends RecyclerView.Adapter {
    /**
     * Only the pre-book label on the first-row button depends on this flag; the new-launch strip
     * on card rows checks the stored pre-book ids alone.
     */
    public boolean preBookEnabled;
    public Context context;
    /**
     * Rows currently displayed. Search, filter and update methods replace the whole list, and the
     * sort methods reorder it in place from index 2 on, leaving the two leading rows where they
     * are.
     */
    public List<ProductFamily> offers;
    /**
     * Holds whichever row view was inflated last; each onCreateViewHolder call overwrites it,
     * whatever the view type.
     */
    public View itemView;
    public OffersListAdapter.OffersListener listener;
    public ImageLoader settingsHelper;
    /**
     * Created by the header holder's constructor, so it stays null until a header row has been
     * created; the text watcher, filter apply and filter reset all move its selection back to 0.
     */
    public SortByAdapter sortAdapter;
    /**
     * Set each time a header holder is created; openFilter reads it and does nothing while it is
     * null.
     */
    public OffersListAdapter.HeaderViewHolder headerHolder;
    /**
     * Full list used to restore after search or filter; filterBySearch and applyPriceFilter read
     * its entries 0 and 1 directly, so it needs at least two entries.
     */
    public List<ProductFamily> allOffers;
    /**
     * Number of price ranges chosen in the last apply. applyPriceFilter only increments it, which
     * is why onFilterApply sets it to 0 first.
     */
    public int selectedCount = 0;
    public int filterCountA = 0;
    public int filterCountB = 0;
    /**
     * Sum of all bucket sizes, recomputed each time the filter popup opens and shown as the
     * popup's total count.
     */
    public int filterCount = 0;
    /**
     * Keys 0 to 10, one list per 10000-wide price band. It is seeded and filled once by
     * showFilterPopup through bucketByPrice, then read by buildPriceRanges, applyPriceFilter and
     * the total count.
     */
    public Map<Integer, List<ProductFamily>> priceBuckets = new HashMap();
    public PopupWindow popupWindow;
    public PopupWindow filterPopupWindow;
    /**
     * Reference width for popups on tablets: the sort popup takes popupMode minus popupMode/1.8
     * and the filter popup popupMode minus popupMode/2.3.
     */
    public int popupMode = 0;
    /**
     * Receives the number of chosen ranges on phones only. It has to be set through
     * setCountCallback before a filter is applied or reset on a phone, because both paths call it
     * directly.
     */
    public OfferCountCallback countCallback;
    /**
     * Index of the recommended finance product for the row bound last. Each device-row bind
     * overwrites it before reading any figure, so its value outside a bind is just that of the
     * latest row.
     */
    public int selectedIndex = 0;
    /**
     * Holds eleven PriceRange entries once built; while it is empty, showFilterPopup takes that as
     * the signal to build the buckets and ranges.
     */
    public ArrayList<PriceRange> priceRanges = new ArrayList();

    /**
     * Only stores references; nothing is bucketed or sorted until the filter popup opens or a sort
     * method runs. The lists are kept as given, so if the caller passes one list for both offers
     * and allOffers, in-place sorts reorder both.
     */
    public OffersListAdapter(Context context, List<ProductFamily> offers, List<ProductFamily> allOffers, OffersListAdapter.OffersListener listener, ImageLoader settingsHelper, int mode, boolean preBookEnabled) {
        this.context = context;
        this.offers = offers;
        this.allOffers = allOffers;
        this.listener = listener;
        this.settingsHelper = settingsHelper;
        this.popupMode = mode;
        this.preBookEnabled = preBookEnabled;
    }

    /**
     * A row counts as the header only when its name equals the marker "header_model_device"
     * exactly; a null entry or a null name is treated as an ordinary row.
     */
    private boolean isHeaderModel(int position) {
        ProductFamily family = (ProductFamily)this.offers.get(position);
        return family != null && family.getName() != null && "header_model_device".equals(family.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch(viewType) {
            case 1:
                this.itemView = inflater.inflate(R.layout.header_item_with_search_bar, parent, false);
                this.headerHolder = new OffersListAdapter.HeaderViewHolder(this.itemView);
                holder = this.headerHolder;
                return holder;
            case 2:
                this.itemView = inflater.inflate(R.layout.samsung_sure_offers_list_item_layout_oneui, parent, false);
                holder = new OffersListAdapter.OneUiViewHolder(this.itemView);
                return holder;
            case 0:
            default:
                this.itemView = inflater.inflate(R.layout.samsung_sure_offers_list_item_restui, parent, false);
                holder = new OffersListAdapter.RestUiViewHolder(this.itemView);
                return holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (this.isHeaderModel(position)) {
            return 1;
        } else {
            return position == 0 ? 2 : 0;
        }
    }

    // Groups the offers after the two leading rows into price buckets of 10000 each; bucket 10 holds everything from 100000 up.
    public void bucketByPrice(List<ProductFamily> _offerList) {
        // Starts at index 2, so the two leading rows never enter a bucket. Bands are half-open: a
        // price of exactly 20000 goes to bucket 2, 19999.99 to bucket 1, and a negative price to
        // bucket 0. A price that parses to NaN fails every comparison and lands in no bucket,
        // while a non-numeric string throws NumberFormatException.
        for(int i = 2; i < _offerList.size(); ++i) {
            List newFifthList;
            if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 10000.0) {
                // Buckets are only appended to, never cleared, so running this twice over the same
                // list counts each offer twice; showFilterPopup calls it only while priceRanges is
                // empty.
                if (this.priceBuckets.containsKey(0)) {
                    newFifthList = (List)this.priceBuckets.get(0);
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(0, newFifthList);
                } else {
                    newFifthList = new ArrayList();
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(0, newFifthList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 10000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 20000.0) {
                if (this.priceBuckets.containsKey(1)) {
                    List newLowestList = (List)this.priceBuckets.get(1);
                    newLowestList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(1, newLowestList);
                } else {
                    List newLowestList = new ArrayList();
                    newLowestList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(1, newLowestList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 20000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 30000.0) {
                if (this.priceBuckets.containsKey(2)) {
                    List newList = (List)this.priceBuckets.get(2);
                    newList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(2, newList);
                } else {
                    List newList = new ArrayList();
                    newList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(2, newList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 30000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 40000.0) {
                if (this.priceBuckets.containsKey(3)) {
                    List newListAll = (List)this.priceBuckets.get(3);
                    newListAll.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(3, newListAll);
                } else {
                    List newListAll = new ArrayList();
                    newListAll.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(3, newListAll);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 40000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 50000.0) {
                if (this.priceBuckets.containsKey(4)) {
                    List newElvList = (List)this.priceBuckets.get(4);
                    newElvList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(4, newElvList);
                } else {
                    List newElvList = new ArrayList();
                    newElvList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(4, newElvList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 50000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 60000.0) {
                if (this.priceBuckets.containsKey(5)) {
                    newFifthList = (List)this.priceBuckets.get(5);
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(5, newFifthList);
                } else {
                    newFifthList = new ArrayList();
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(5, newFifthList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 60000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 70000.0) {
                if (this.priceBuckets.containsKey(6)) {
                    newFifthList = (List)this.priceBuckets.get(6);
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(6, newFifthList);
                } else {
                    newFifthList = new ArrayList();
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(6, newFifthList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 70000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 80000.0) {
                if (this.priceBuckets.containsKey(7)) {
                    newFifthList = (List)this.priceBuckets.get(7);
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(7, newFifthList);
                } else {
                    newFifthList = new ArrayList();
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(7, newFifthList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 80000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 90000.0) {
                if (this.priceBuckets.containsKey(8)) {
                    newFifthList = (List)this.priceBuckets.get(8);
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(8, newFifthList);
                } else {
                    newFifthList = new ArrayList();
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(8, newFifthList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 90000.0 && Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) < 100000.0) {
                if (this.priceBuckets.containsKey(9)) {
                    newFifthList = (List)this.priceBuckets.get(9);
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(9, newFifthList);
                } else {
                    newFifthList = new ArrayList();
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(9, newFifthList);
                }
            } else if (Double.parseDouble(((ProductFamily)_offerList.get(i)).getPrice()) >= 100000.0) {
                if (this.priceBuckets.containsKey(10)) {
                    newFifthList = (List)this.priceBuckets.get(10);
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(10, newFifthList);
                } else {
                    newFifthList = new ArrayList();
                    newFifthList.add((ProductFamily)_offerList.get(i));
                    this.priceBuckets.put(10, newFifthList);
                }
            }
        }

    }

    /**
     * Needs all eleven keys in priceBuckets, which showFilterPopup seeds with empty lists
     * beforehand. The order makes index i of priceRanges match bucket i, which applyPriceFilter
     * relies on. The last upper bound of 200000 is only a bound on the range: its count holds
     * every offer from 100000 up, so a 250000 offer is counted there too.
     */
    public void buildPriceRanges() {
        this.priceRanges.add(new PriceRange(0, 10000, ((List)this.priceBuckets.get(0)).size()));
        this.priceRanges.add(new PriceRange(10000, 20000, ((List)this.priceBuckets.get(1)).size()));
        this.priceRanges.add(new PriceRange(20000, 30000, ((List)this.priceBuckets.get(2)).size()));
        this.priceRanges.add(new PriceRange(30000, 40000, ((List)this.priceBuckets.get(3)).size()));
        this.priceRanges.add(new PriceRange(40000, 50000, ((List)this.priceBuckets.get(4)).size()));
        this.priceRanges.add(new PriceRange(50000, 60000, ((List)this.priceBuckets.get(5)).size()));
        this.priceRanges.add(new PriceRange(60000, 70000, ((List)this.priceBuckets.get(6)).size()));
        this.priceRanges.add(new PriceRange(70000, 80000, ((List)this.priceBuckets.get(7)).size()));
        this.priceRanges.add(new PriceRange(80000, 90000, ((List)this.priceBuckets.get(8)).size()));
        this.priceRanges.add(new PriceRange(90000, 100000, ((List)this.priceBuckets.get(9)).size()));
        this.priceRanges.add(new PriceRange(100000, 200000, ((List)this.priceBuckets.get(10)).size()));
    }

    /**
     * Opens the filter popup as if the user had tapped the header's filter control; before any
     * header holder exists it does nothing.
     */
    public void openFilter() {
        if (this.headerHolder != null && this.headerHolder.filterLayout != null) {
            this.headerHolder.filterLayout.performClick();
        }

    }

    public void filterBySearch(String text) {
        // The first two rows are always kept; only the rows after them are matched.
        this.offers = new ArrayList();
        this.offers.add(this.allOffers.get(0));
        this.offers.add(this.allOffers.get(1));

        // Matching is a case-insensitive substring test on the name: the query "pro" keeps both
        // "Phone Pro" and "PRO Tab". An empty query matches every name and so gives back all rows.
        // The result is a new list, so allOffers itself is never changed here.
        for(int i = 2; i < this.allOffers.size(); ++i) {
            if (((ProductFamily)this.allOffers.get(i)).getName().toLowerCase().contains(text.toLowerCase())) {
                this.offers.add(this.allOffers.get(i));
            }
        }

        super.notifyDataSetChanged();
    }

    public ProductFamily getItem(int position) {
        return (ProductFamily)this.offers.get(position);
    }

    public final int indexOfSelected(List<FinanceProduct> products) {
        int i;
        for(i = 0; i < products.size(); ++i) {
            if (products.get(i) != null && ((FinanceProduct)products.get(i)).getRecommended() != null && (Boolean)((FinanceProduct)products.get(i)).getRecommended()) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        // The header's text watcher and filter apply treat a count of exactly 2 as "only the two
        // leading rows are left", i.e. no device matched.
        return this.offers.size() > 0 ? this.offers.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not follow its offer when the list is sorted or
        // filtered.
        return (long)position;
    }

    /**
     * The given list is kept by reference. An empty list falls back to allOffers itself rather
     * than a copy, so a later in-place sort then reorders allOffers as well.
     */
    public void updateOfferList(ArrayList<ProductFamily> _offerList) {
        this.offers = _offerList;
        if (this.offers.size() == 0) {
            this.offers = this.allOffers;
        }

        super.notifyDataSetChanged();
    }

    public void sortPriceHighToLow() {
        // Sorts only the subList from index 2, which writes through to offers and leaves the two
        // leading rows in place. offers must have at least two rows or subList throws, and every
        // price from index 2 on must parse as a double. Example: prices 15000, 30000, 9000 after
        // the leading rows become 30000, 15000, 9000.
        Collections.sort(this.offers.subList(2, this.offers.size()), (offerlistItem1, offerlistItem2) -> {
            return compareHighToLow(offerlistItem1, offerlistItem2);
        });
        super.notifyDataSetChanged();
    }

    public final void notifyOfferDetails(int position) {
        // Used by the bullet list on card rows. The position is the one captured when the row was
        // bound, not re-read from the holder, so it names the row as it stood at that bind.
        this.listener.viewOfferDetailsClicked(position, (ProductFamily)this.offers.get(position));
    }

    public void sortPriceLowToHigh() {
        // Same in-place sort of the rows from index 2 on, ascending. Collections.sort is stable,
        // so offers with equal prices keep their current relative order.
        Collections.sort(this.offers.subList(2, this.offers.size()), (offerlistItem1, offerlistItem2) -> {
            return compareLowToHigh(offerlistItem1, offerlistItem2);
        });
        super.notifyDataSetChanged();
    }

    public void applyOfferList(List<ProductFamily> filteredProjects) {
        List preSeparated;
        // When the new list has the same size as offers it is copied whole, even if it holds
        // entries not in offers. Otherwise only entries already in offers (by equals) are kept, in
        // the new list's order. Example: offers [a, b, c, d] and input [d, x, a] leave [d, a].
        if (filteredProjects.size() == this.offers.size()) {
            this.offers = new ArrayList(filteredProjects);
        } else {
            preSeparated = new ArrayList();

            for(int i = 0; i < filteredProjects.size(); ++i) {
                if (this.offers.contains(filteredProjects.get(i))) {
                    preSeparated.add((ProductFamily)filteredProjects.get(i));
                }
            }

            this.offers = new ArrayList(preSeparated);
        }

        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String strDiscount;
        if (holder instanceof OffersListAdapter.RestUiViewHolder) {
            ProductFamily offer = this.getItem(position);
            // The first model's recommended finance product supplies every figure on this card, so
            // selectedIndex is set before any lookup. The offer needs at least one model, and that
            // model a finance product at the chosen index.
            this.selectedIndex = this.indexOfSelected(((ProductModel)offer.getModels().get(0)).getFinanceProducts());
            GcPreferenceStore appPrefs = GcPreferenceStore.getInstance();
            // The new-launch strip appears whenever this offer's id is among the stored pre-book
            // ids, regardless of preBookEnabled.
            if (appPrefs.getPreBook().contains(offer.getId())) {
                ((OffersListAdapter.RestUiViewHolder)holder).newLaunchLayout.setVisibility(View.VISIBLE);
            } else {
                ((OffersListAdapter.RestUiViewHolder)holder).newLaunchLayout.setVisibility(View.GONE);
            }

            // On tablets even positions get a right margin and odd positions a left margin, each
            // with a small bottom margin, so cards at neighbouring positions are spaced apart.
            // requestLayout makes the changed margins take effect on this bind.
            if (DeviceProperties.isTablet(this.context)) {
                ViewGroup.MarginLayoutParams cardParam = (ViewGroup.MarginLayoutParams)((OffersListAdapter.RestUiViewHolder)holder).cardLayout.getLayoutParams();
                if (position % 2 == 0) {
                    cardParam.rightMargin = this.context.getResources().getDimensionPixelSize(R.dimen.common_margin_10dp);
                    cardParam.bottomMargin = this.context.getResources().getDimensionPixelSize(R.dimen.common_margin_5dp);
                    ((OffersListAdapter.RestUiViewHolder)holder).cardLayout.requestLayout();
                } else {
                    cardParam.leftMargin = this.context.getResources().getDimensionPixelSize(R.dimen.common_margin_10dp);
                    cardParam.bottomMargin = this.context.getResources().getDimensionPixelSize(R.dimen.common_margin_5dp);
                    ((OffersListAdapter.RestUiViewHolder)holder).cardLayout.requestLayout();
                }
            }

            // The color strip gets a copy of all of the first model's finance products, laid out
            // horizontally.
            ArrayList packagess = new ArrayList();
            packagess.addAll((Collection)((ProductModel)offer.getModels().get(0)).getFinanceProducts());
            ColorAdapter colorAdapter = new ColorAdapter(this.context, packagess);
            LinearLayoutManager layoutManagerForColors = new LinearLayoutManager(((OffersListAdapter.RestUiViewHolder)holder).colorsRecycler.getContext(), 0, false);
            ((OffersListAdapter.RestUiViewHolder)holder).colorsRecycler.setLayoutManager(layoutManagerForColors);
            ((OffersListAdapter.RestUiViewHolder)holder).colorsRecycler.setAdapter(colorAdapter);
            // Bullets show only when the offer has any; tapping one opens the offer details
            // through notifyOfferDetails. The bullet list is frozen so it does not scroll or lay
            // itself out on its own inside the card.
            if (!offer.getBulletPoints().isEmpty()) {
                ((OffersListAdapter.RestUiViewHolder)holder).descriptionRecycler.setVisibility(View.VISIBLE);
                BulletListAdapter bulletListAdapter = new BulletListAdapter(this.context, offer.getBulletPoints(), false, () -> {
                    this.notifyOfferDetails(position);
                });
                LinearLayoutManager bulletRecycler = new LinearLayoutManager(((OffersListAdapter.RestUiViewHolder)holder).descriptionRecycler.getContext(), 1, false);
                ((OffersListAdapter.RestUiViewHolder)holder).descriptionRecycler.setLayoutManager(bulletRecycler);
                ((OffersListAdapter.RestUiViewHolder)holder).descriptionRecycler.setAdapter(bulletListAdapter);
                ((OffersListAdapter.RestUiViewHolder)holder).descriptionRecycler.setLayoutFrozen(true);
            } else {
                ((OffersListAdapter.RestUiViewHolder)holder).descriptionRecycler.setVisibility(View.GONE);
            }

            // EMI from a loan add-on. It stays null when the first model is not in a loan
            // category, when no add-on is found, or when any lookup throws; a thrown exception is
            // only printed and the card still binds.
            Float emiPrice = null;

            try {
                if (OfferUtils.isLoanCategory(((ProductModel)offer.getModels().get(0)).getCategory())) {
                    AddOn addOn = OfferUtils.findAddOn(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getAddons());
                    if (addOn != null) {
                        emiPrice = addOn.loan().emi();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Under BuildFlags.isVietnam the card shows the plain term and the down payment,
            // total, monthly amount and MRP of the selected product; emiPrice is not used and the
            // processing fee text is not filled.
            if (BuildFlags.isVietnam) {
                ((OffersListAdapter.RestUiViewHolder)holder).emiTenure.setText(String.valueOf(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getTerm()));
                ((OffersListAdapter.RestUiViewHolder)holder).downPayment.setText(String.format(this.context.getString(R.string.ss_offer_down_payment), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getBadge())}));
                ((OffersListAdapter.RestUiViewHolder)holder).totalPrice.setText(String.format(this.context.getString(R.string.ss_offer_total_price), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getIcon())}));
                ((OffersListAdapter.RestUiViewHolder)holder).monthlyEmi.setText(String.format(this.context.getString(R.string.ss_offer_monthly_emi), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getProvider())}));
                ((OffersListAdapter.RestUiViewHolder)holder).deviceName.setText(offer.getName());
                ((OffersListAdapter.RestUiViewHolder)holder).mrpPrice.setText(String.format(this.context.getString(R.string.ss_offer_total_price), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getCurrency())}));
                ((OffersListAdapter.RestUiViewHolder)holder).offPercentage.setText(this.computeDiscount(offer.getPrice(), ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getCurrency()));
                // Visibility is judged from the discount against product 0, while the percentage
                // shown uses selectedIndex; the two match whenever the recommended product is the
                // first one. A result of "0% Off", or its zero-digit form in the ar-SA locale,
                // hides both the percentage and the MRP. Example: price 9000 against 10000 gives
                // "10% Off", which stays visible.
                strDiscount = this.computeDiscount(offer.getPrice(), ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(0)).getCurrency());
                if (strDiscount.equalsIgnoreCase("0% Off") || NachDocumentManager.getInstance().isArSaLocale() && strDiscount.equalsIgnoreCase("٠% Off")) {
                    ((OffersListAdapter.RestUiViewHolder)holder).offPercentage.setVisibility(View.GONE);
                    ((OffersListAdapter.RestUiViewHolder)holder).mrpPrice.setVisibility(View.GONE);
                } else {
                    ((OffersListAdapter.RestUiViewHolder)holder).offPercentage.setVisibility(View.VISIBLE);
                    ((OffersListAdapter.RestUiViewHolder)holder).mrpPrice.setVisibility(View.VISIBLE);
                }
            } else {
                // The loan add-on EMI is shown only when the offer also has an EMI override; with
                // an add-on but no override the card shows 0.0. Without an add-on it falls back to
                // the product's provider value, or 0.0 when that is null.
                if (emiPrice != null) {
                    ((OffersListAdapter.RestUiViewHolder)holder).monthlyEmi.setText(String.format(this.context.getString(R.string.ss_offer_monthly_emi), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(offer.getEmiOverride() != null ? emiPrice.toString() : "0.0")));
                } else {
                    ((OffersListAdapter.RestUiViewHolder)holder).monthlyEmi.setText(String.format(this.context.getString(R.string.ss_offer_monthly_emi), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getProvider() != null ? ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getProvider() : "0.0")));
                }

                // isSaudiArabia swaps the tenure column for an interest value, matching the header
                // label set in the view holder.
                if (BuildFlags.isSaudiArabia) {
                    String interestText = OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getColor());
                    ((OffersListAdapter.RestUiViewHolder)holder).emiTenure.setText(interestText);
                } else {
                    ((OffersListAdapter.RestUiViewHolder)holder).emiTenure.setText(String.valueOf(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getTerm()));
                }

                ((OffersListAdapter.RestUiViewHolder)holder).downPayment.setText(String.format(this.context.getString(R.string.ss_offer_down_payment), NachDocumentManager.getCurrencySymbol(), GcPreferenceStore.getInstance().getUsePlainAmount() ? OfferUtils.formatPlainAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getBadge()) : OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getBadge())));
                ((OffersListAdapter.RestUiViewHolder)holder).totalPrice.setText(String.format(this.context.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getIcon())));
                ((OffersListAdapter.RestUiViewHolder)holder).processingFee.setText(String.format(this.context.getString(R.string.ss_offer_processing_fee), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getStartDate())));
                ((OffersListAdapter.RestUiViewHolder)holder).deviceName.setText(offer.getName());
                ((OffersListAdapter.RestUiViewHolder)holder).mrpPrice.setText(String.format(this.context.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getCurrency())));
                ((OffersListAdapter.RestUiViewHolder)holder).offPercentage.setText(this.computeDiscount(offer.getPrice(), ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getCurrency()));
                // Same zero-discount rule as the branch above, compared with equals, so here case
                // matters.
                strDiscount = this.computeDiscount(offer.getPrice(), ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(0)).getCurrency());
                if (strDiscount.equals("0% Off") || NachDocumentManager.getInstance().isArSaLocale() && strDiscount.equals("٠% Off")) {
                    ((OffersListAdapter.RestUiViewHolder)holder).offPercentage.setVisibility(View.GONE);
                    ((OffersListAdapter.RestUiViewHolder)holder).mrpPrice.setVisibility(View.GONE);
                } else {
                    ((OffersListAdapter.RestUiViewHolder)holder).offPercentage.setVisibility(View.VISIBLE);
                    ((OffersListAdapter.RestUiViewHolder)holder).mrpPrice.setVisibility(View.VISIBLE);
                }
            }

            ((OffersListAdapter.RestUiViewHolder)holder).interestFee.setVisibility(View.GONE);
            ((OffersListAdapter.RestUiViewHolder)holder).processingFee.setVisibility(View.GONE);
            // Both fee rows have just been hidden, whichever branch filled them. The image loader
            // is given the sample device drawable as its fallback resource.
            this.settingsHelper.load(this.context, ((OffersListAdapter.RestUiViewHolder)holder).deviceImage, offer.getImageUrl(), R.drawable.sampletestdevice);
        } else if (holder instanceof OffersListAdapter.HeaderViewHolder) {
            OffersListAdapter.HeaderViewHolder headerHolder = (OffersListAdapter.HeaderViewHolder)holder;
            // The header text is the same fixed string on every bind. Requesting focus here moves
            // focus back to the search field each time the header is rebound, which includes every
            // notifyDataSetChanged while it is on screen.
            headerHolder.headerText.setText(this.context.getString(R.string.ss_offer_fivemonths_emi));
            headerHolder.searchField.requestFocus();
        } else if (holder instanceof OffersListAdapter.OneUiViewHolder) {
            OffersListAdapter.OneUiViewHolder oneUiViewHolder = (OffersListAdapter.OneUiViewHolder)holder;
            oneUiViewHolder.itemView.getLayoutParams();
            ProductFamily offer = this.getItem(position);
            if (offer != null) {
                // A first row named with the marker "selected_device_not_present" shows only the
                // not-eligible layout and skips every offer lookup, so such a row needs no models.
                if (offer.getName().equals("selected_device_not_present")) {
                    oneUiViewHolder.devicePresentLayout.setVisibility(View.GONE);
                    oneUiViewHolder.notEligibleLayout.setVisibility(View.VISIBLE);
                    oneUiViewHolder.tickmarkLayout.setVisibility(View.GONE);
                } else {
                    // Same recommended-product choice as on card rows, written to the shared
                    // selectedIndex.
                    this.selectedIndex = this.indexOfSelected(((ProductModel)offer.getModels().get(0)).getFinanceProducts());
                    oneUiViewHolder.devicePresentLayout.setVisibility(View.VISIBLE);
                    oneUiViewHolder.notEligibleLayout.setVisibility(View.GONE);
                    oneUiViewHolder.tickmarkLayout.setVisibility(View.VISIBLE);
                    ArrayList packages = new ArrayList();
                    packages.addAll((Collection)((ProductModel)offer.getModels().get(0)).getFinanceProducts());
                    ColorAdapter colorAdapter = new ColorAdapter(this.context, packages);
                    LinearLayoutManager layoutManagerForColors = new LinearLayoutManager(oneUiViewHolder.colorsRecycler.getContext(), 0, false);
                    oneUiViewHolder.colorsRecycler.setLayoutManager(layoutManagerForColors);
                    oneUiViewHolder.colorsRecycler.setAdapter(colorAdapter);
                    if (!offer.getBulletPoints().isEmpty()) {
                        oneUiViewHolder.descriptionRecycler.setVisibility(View.VISIBLE);
                        // Bullets here get no click callback, unlike card rows. The tick mark is
                        // raised above the other children so the bullet list cannot cover it.
                        BulletListAdapter bulletListAdapter = new BulletListAdapter(this.context, offer.getBulletPoints(), true);
                        LinearLayoutManager bulletRecycler = new LinearLayoutManager(oneUiViewHolder.descriptionRecycler.getContext(), 1, false);
                        oneUiViewHolder.descriptionRecycler.setLayoutManager(bulletRecycler);
                        oneUiViewHolder.descriptionRecycler.setAdapter(bulletListAdapter);
                        oneUiViewHolder.tickmarkLayout.bringToFront();
                    } else {
                        oneUiViewHolder.descriptionRecycler.setVisibility(View.GONE);
                    }

                    Float emiPrice = null;

                    try {
                        if (OfferUtils.isLoanCategory(((ProductModel)offer.getModels().get(0)).getCategory())) {
                            AddOn addOn = OfferUtils.findAddOn(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getAddons());
                            if (addOn != null) {
                                emiPrice = addOn.loan().emi();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Under BuildFlags.isVietnam the first row also fills a processing fee from
                    // its own string and appends the month label to the term, e.g. a term of 12
                    // shows as 12 followed by the tenure_month text.
                    if (BuildFlags.isVietnam) {
                        oneUiViewHolder.emiTenure.setText(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getTerm() + this.context.getString(R.string.tenure_month));
                        oneUiViewHolder.downPayment.setText(String.format(this.context.getString(R.string.ss_offer_down_payment), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getBadge())}));
                        oneUiViewHolder.totalPrice.setText(String.format(this.context.getString(R.string.ss_offer_total_price), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getIcon())}));
                        oneUiViewHolder.processingFee.setText(String.format(this.context.getString(R.string.ss_offer_processing_fee_vn), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getStartDate())}));
                        oneUiViewHolder.monthlyEmi.setText(String.format(this.context.getString(R.string.ss_offer_monthly_emi), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getProvider())}));
                        oneUiViewHolder.deviceName.setText(offer.getName());
                        oneUiViewHolder.mrpPrice.setText(String.format(this.context.getString(R.string.ss_offer_total_price), new Object[]{NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getCurrency())}));
                        oneUiViewHolder.offPercentage.setText(this.computeDiscount(offer.getPrice(), ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getCurrency()));
                        strDiscount = this.computeDiscount(offer.getPrice(), ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(0)).getCurrency());
                        if (strDiscount.equals("0% Off") || NachDocumentManager.getInstance().isArSaLocale() && strDiscount.equals("٠% Off")) {
                            oneUiViewHolder.offPercentage.setVisibility(View.GONE);
                            oneUiViewHolder.mrpPrice.setVisibility(View.GONE);
                        } else {
                            oneUiViewHolder.offPercentage.setVisibility(View.VISIBLE);
                            oneUiViewHolder.mrpPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Here the loan add-on EMI is shown when the product's provider value is
                        // non-null, otherwise 0.0; card rows test the offer's EMI override
                        // instead.
                        if (emiPrice != null) {
                            oneUiViewHolder.monthlyEmi.setText(String.format(this.context.getString(R.string.ss_offer_monthly_emi), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getProvider() != null ? emiPrice.toString() : "0.0")));
                        } else {
                            oneUiViewHolder.monthlyEmi.setText(String.format(this.context.getString(R.string.ss_offer_monthly_emi), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getProvider() != null ? ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getProvider() : "0.0")));
                        }

                        // Under BuildFlags.isSaudiArabia interest replaces tenure, matching the
                        // header label set in the holder; otherwise the term gets the month label
                        // appended.
                        if (BuildFlags.isSaudiArabia) {
                            String interestText = OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getColor());
                            oneUiViewHolder.emiTenure.setText(interestText);
                        } else {
                            oneUiViewHolder.emiTenure.setText(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getTerm() + this.context.getString(R.string.tenure_month));
                        }

                        // The down payment alone switches to the plain-amount formatter when the
                        // stored preference asks for it; every other amount goes through
                        // formatAmount.
                        oneUiViewHolder.downPayment.setText(String.format(this.context.getString(R.string.ss_offer_down_payment), NachDocumentManager.getCurrencySymbol(), GcPreferenceStore.getInstance().getUsePlainAmount() ? OfferUtils.formatPlainAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getBadge()) : OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getBadge())));
                        oneUiViewHolder.totalPrice.setText(String.format(this.context.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getIcon())));
                        oneUiViewHolder.processingFee.setText(String.format(this.context.getString(R.string.ss_offer_processing_fee), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getStartDate())));
                        oneUiViewHolder.deviceName.setText(offer.getName());
                        oneUiViewHolder.mrpPrice.setText(String.format(this.context.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getCurrency())));
                        oneUiViewHolder.offPercentage.setText(this.computeDiscount(offer.getPrice(), ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(this.selectedIndex)).getCurrency()));
                        // Same zero-discount rule as on card rows: product 0 decides visibility
                        // while selectedIndex supplies the shown percentage.
                        strDiscount = this.computeDiscount(offer.getPrice(), ((FinanceProduct)((ProductModel)offer.getModels().get(0)).getFinanceProducts().get(0)).getCurrency());
                        if (strDiscount.equals("0% Off") || NachDocumentManager.getInstance().isArSaLocale() && strDiscount.equals("٠% Off")) {
                            oneUiViewHolder.offPercentage.setVisibility(View.GONE);
                            oneUiViewHolder.mrpPrice.setVisibility(View.GONE);
                        } else {
                            oneUiViewHolder.offPercentage.setVisibility(View.VISIBLE);
                            oneUiViewHolder.mrpPrice.setVisibility(View.VISIBLE);
                        }
                    }

                    // Both fee rows are hidden after being filled, so only their text is kept
                    // current.
                    oneUiViewHolder.processingFee.setVisibility(View.GONE);
                    oneUiViewHolder.interestFee.setVisibility(View.GONE);
                    GcPreferenceStore appPrefs = GcPreferenceStore.getInstance();
                    // The button reads pre-book only when the offer id is stored as pre-booked and
                    // this adapter has pre-booking enabled; in every other case it reads select.
                    if (appPrefs.getPreBook().contains(offer.getId()) && this.preBookEnabled) {
                        oneUiViewHolder.selectOfferButton.setText(R.string.text_pre_book);
                    } else {
                        oneUiViewHolder.selectOfferButton.setText(R.string.select);
                    }

                    this.settingsHelper.load(this.context, oneUiViewHolder.deviceImage, offer.getImageUrl(), R.drawable.sampletestdevice);
                }
            }
        }

    }

    /**
     * Must be called before any filter apply or reset on a phone, since both call countCallback
     * directly there.
     */
    public void setCountCallback(OfferCountCallback callback) {
        this.countCallback = callback;
    }

    /**
     * Only forwards the choice to the listener. The popup path goes through
     * viewDropdownItemClicked instead, which also dismisses the popup and moves the highlight.
     */
    public void onSortSelected(int selectedPosition) {
        this.listener.sortByFilter(selectedPosition);
    }

    /**
     * Commits each range's pending choice to its selected flag, then builds a new list: the two
     * leading rows followed by the buckets of every chosen range in ascending price order.
     * Example: choosing ranges 2 and 0 gives the leading rows, every offer under 10000, then those
     * from 20000 to under 30000, and adds 2 to selectedCount. Needs the eleven ranges and buckets
     * that showFilterPopup builds.
     */
    public void applyPriceFilter() {
        ArrayList<ProductFamily> finalList = new ArrayList();
        finalList.add((ProductFamily)this.allOffers.get(0));
        finalList.add((ProductFamily)this.allOffers.get(1));

        for(int i = 0; i < this.priceRanges.size(); ++i) {
            ((PriceRange)this.priceRanges.get(i)).setSelected(((PriceRange)this.priceRanges.get(i)).isPendingSelected());
        }

        // The pending flag was copied into selected just above, so both flags agree here. An empty
        // bucket adds no rows but still counts as a chosen range.
        if (((PriceRange)this.priceRanges.get(0)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(0)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(0));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(1)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(1)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(1));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(2)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(2)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(2));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(3)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(3)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(3));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(4)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(4)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(4));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(5)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(5)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(5));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(6)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(6)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(6));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(7)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(7)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(7));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(8)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(8)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(8));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(9)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(9)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(9));
            }

            ++this.selectedCount;
        }

        if (((PriceRange)this.priceRanges.get(10)).isPendingSelected()) {
            if (((List)this.priceBuckets.get(10)).size() > 0) {
                finalList.addAll((Collection)this.priceBuckets.get(10));
            }

            ++this.selectedCount;
        }

        // With no range chosen the full list comes back as a copy, so sorting offers afterwards
        // leaves allOffers untouched.
        if (this.selectedCount == 0) {
            finalList = new ArrayList(this.allOffers);
        }

        this.offers = finalList;
        // Phones report the chosen-range count through countCallback; tablets skip the callback.
        if (!DeviceProperties.isTablet(this.context)) {
            this.countCallback.onCountChanged(this.selectedCount);
        }

        super.notifyDataSetChanged();
    }

    // Percentage of the MRP saved at the given price; "1% Off" when either value is not positive.
    public String computeDiscount(String price, String mrpPrice) {
        double price_computed = Double.parseDouble(price);
        double price_mrp = Double.parseDouble(mrpPrice);
        double disc;
        if (price_computed > 0.0 && price_mrp > 0.0) {
            // Example: price 9000 against MRP 10000 gives (1000 × 100) / 10000 = 10, shown as "10%
            // Off"; a price above the MRP gives a negative figure, e.g. 10500 gives "-5% Off".
            // Both strings must parse as doubles or this throws.
            disc = (price_mrp - price_computed) * 100.0 / price_mrp;
        } else {
            disc = 1.0;
        }

        // "#.#" keeps at most one decimal and drops a trailing zero, so 33.333 becomes "33.3" and
        // 10.0 becomes "10". The pattern takes the default locale's symbols, so in some locales
        // the digits differ, which the bind's zero-discount check allows for.
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(disc) + "% Off";
    }

    /**
     * Descending comparator: it compares item 2 with item 1, so the larger price sorts first.
     * Prices are parsed again on every comparison.
     */
    public static int compareHighToLow(ProductFamily offerlistItem1, ProductFamily offerlistItem2) {
        double num2 = Double.parseDouble(offerlistItem2.getPrice());
        double num1 = Double.parseDouble(offerlistItem1.getPrice());
        return Double.compare(num2, num1);
    }

    /**
     * Ascending counterpart. Double.compare places NaN after every number and -0.0 before 0.0.
     */
    public static int compareLowToHigh(ProductFamily offerlistItem1, ProductFamily offerlistItem2) {
        double num1 = Double.parseDouble(offerlistItem1.getPrice());
        double num2 = Double.parseDouble(offerlistItem2.getPrice());
        return Double.compare(num1, num2);
    }

    /**
     * Holds the first-row views; only its select button reacts to taps, and the tenure label is
     * fixed when the holder is created.
     */
    public class OneUiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView deviceName;
        public TextView totalPrice;
        public TextView downPayment;
        public TextView monthlyEmi;
        public TextView emiTenure;
        public TextView processingFee;
        public RecyclerView colorsRecycler;
        public RecyclerView descriptionRecycler;
        public ImageView deviceImage;
        public Button selectOfferButton;
        public TextView mrpPrice;
        public TextView offPercentage;
        public FrameLayout tickmarkLayout;
        public LinearLayout notEligibleLayout;
        public LinearLayout devicePresentLayout;
        public TextView tenureHeader;
        public TextView interestFee;

        public OneUiViewHolder(View itemView) {
            super(itemView);
            this.deviceImage = (ImageView)itemView.findViewById(R.id.device_image);
            this.deviceName = (TextView)itemView.findViewById(R.id.device_name);
            this.totalPrice = (TextView)itemView.findViewById(R.id.totalprice);
            this.downPayment = (TextView)itemView.findViewById(R.id.downpaymentprice);
            this.monthlyEmi = (TextView)itemView.findViewById(R.id.monthlyemi);
            this.emiTenure = (TextView)itemView.findViewById(R.id.emi_tenure);
            this.processingFee = (TextView)itemView.findViewById(R.id.processing_fee);
            this.interestFee = (TextView)itemView.findViewById(R.id.interest_fee);
            this.colorsRecycler = (RecyclerView)itemView.findViewById(R.id.device_colors_recycler_view_oneui);
            this.selectOfferButton = (Button)itemView.findViewById(R.id.select_offer);
            this.mrpPrice = (TextView)itemView.findViewById(R.id.mrpprice);
            this.offPercentage = (TextView)itemView.findViewById(R.id.offpercentage);
            this.descriptionRecycler = (RecyclerView)itemView.findViewById(R.id.device_description_recycler_view_oneui);
            this.tickmarkLayout = (FrameLayout)itemView.findViewById(R.id.tickmark_circular_offer);
            this.notEligibleLayout = (LinearLayout)itemView.findViewById(R.id.notEligibleDevice);
            this.devicePresentLayout = (LinearLayout)itemView.findViewById(R.id.devicePresent);
            this.tenureHeader = (TextView)itemView.findViewById(R.id.tenure_header);
            // isSaudiArabia shows the interest label in place of the tenure label, matching what
            // bind puts in emiTenure.
            this.tenureHeader.setText(OffersListAdapter.this.context.getString(BuildFlags.isSaudiArabia ? R.string.interest_sa : R.string.tenure_header));
            this.selectOfferButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the holder's adapter position at tap time, so the offer passed matches the
            // row's current place in offers even after the list was reordered since binding.
            OffersListAdapter.this.listener.viewOfferDetailsClicked(this.getAdapterPosition(), (ProductFamily)OffersListAdapter.this.offers.get(this.getAdapterPosition()));
        }
    }

    /**
     * Holds the card-row views. The whole card is the tap target, and the tenure label is set once
     * per holder.
     */
    public class RestUiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cardView;
        public ImageView deviceImage;
        public TextView deviceName;
        public TextView deviceDescription;
        public TextView totalPrice;
        public TextView downPayment;
        public TextView monthlyEmi;
        public TextView emiTenure;
        public TextView processingFee;
        public RecyclerView colorsRecycler;
        public ImageView bestSellerLogo;
        public RecyclerView descriptionRecycler;
        public LinearLayout newLaunchLayout;
        public TextView mrpPrice;
        public TextView offPercentage;
        public RelativeLayout cardLayout;
        public TextView tenureHeader;
        public TextView interestFee;

        public RestUiViewHolder(View itemView) {
            super(itemView);
            this.deviceImage = (ImageView)itemView.findViewById(R.id.device_image);
            this.deviceName = (TextView)itemView.findViewById(R.id.device_name);
            this.deviceDescription = (TextView)itemView.findViewById(R.id.device_description);
            this.totalPrice = (TextView)itemView.findViewById(R.id.totalprice);
            this.downPayment = (TextView)itemView.findViewById(R.id.downpaymentprice);
            this.monthlyEmi = (TextView)itemView.findViewById(R.id.monthlyemi);
            this.emiTenure = (TextView)itemView.findViewById(R.id.emi_tenure);
            this.tenureHeader = (TextView)itemView.findViewById(R.id.tenure_header_list);
            // The label depends only on the build flag, so it is set once here and recycled cards
            // never need it rebound.
            this.tenureHeader.setText(OffersListAdapter.this.context.getString(BuildFlags.isSaudiArabia ? R.string.interest_sa : R.string.tenure_header));
            this.processingFee = (TextView)itemView.findViewById(R.id.processing_fee);
            this.interestFee = (TextView)itemView.findViewById(R.id.interest_fee);
            this.colorsRecycler = (RecyclerView)itemView.findViewById(R.id.device_colors_recycler_view_restui);
            this.bestSellerLogo = (ImageView)itemView.findViewById(R.id.besteller_logo);
            this.newLaunchLayout = (LinearLayout)itemView.findViewById(R.id.llNewLaunch);
            this.cardView = (CardView)itemView.findViewById(R.id.cardViewRestUI);
            this.cardLayout = (RelativeLayout)itemView.findViewById(R.id.cardViewRelativeLayout);
            this.mrpPrice = (TextView)itemView.findViewById(R.id.mrpprice);
            this.offPercentage = (TextView)itemView.findViewById(R.id.offpercentage);
            this.descriptionRecycler = (RecyclerView)itemView.findViewById(R.id.device_description_recycler_view_oneui);
            // The whole card view is the click target, unlike the first row, where only the select
            // button is.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OffersListAdapter.this.listener.viewOfferDetailsClicked(this.getAdapterPosition(), (ProductFamily)OffersListAdapter.this.offers.get(this.getAdapterPosition()));
        }
    }

    /**
     * Header row wiring for search, sort and filter. Each path writes back into the outer
     * adapter's fields (sortAdapter, popupWindow, filterPopupWindow, priceBuckets, priceRanges),
     * so these are shared with the rest of the adapter.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements SortByAdapter.OnDropdownItemClickListener {
        public TextView headerText;
        public RelativeLayout headerLayout;
        public EditText searchField;
        public RelativeLayout sortLayout;
        public TextView noDeviceText;
        public TextView badgeCount;
        public LinearLayout filterLayout;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            this.headerText = (TextView)headerView.findViewById(R.id.header_item);
            this.headerLayout = (RelativeLayout)headerView.findViewById(R.id.headerRelativeLayout);
            this.searchField = (EditText)headerView.findViewById(R.id.search_products);
            this.sortLayout = (RelativeLayout)headerView.findViewById(R.id.sort_device_relative_layout);
            this.noDeviceText = (TextView)headerView.findViewById(R.id.no_device_found_offerList);
            this.badgeCount = (TextView)headerView.findViewById(R.id.badge_count);
            // The sort options are, in order, newest, price high to low and price low to high; the
            // index passed to sortByFilter points into this list, so 0 means newest.
            List<String> dropdownItems = new ArrayList();
            dropdownItems.add(OffersListAdapter.this.context.getString(R.string.text_newest));
            dropdownItems.add(OffersListAdapter.this.context.getString(R.string.text_price_high_to_low));
            dropdownItems.add(OffersListAdapter.this.context.getString(R.string.text_price_low_to_high));
            OffersListAdapter.this.sortAdapter = new SortByAdapter(OffersListAdapter.this.context, dropdownItems, this);
            this.sortLayout.setOnClickListener((view) -> {
                OffersListAdapter.HeaderViewHolder.this.showSortPopup(view);
            });
            this.searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit, including the programmatic clears in filter reset and
                    // apply, and hides the filter badge each time. getItemCount is read after the
                    // listener returns, so the no-device message reflects the search only if the
                    // listener updated offers before returning.
                    OffersListAdapter.HeaderViewHolder.this.badgeCount.setVisibility(View.GONE);
                    OffersListAdapter.this.listener.searchResultListAdapter(s.toString());
                    if (OffersListAdapter.this.getItemCount() == 2) {
                        OffersListAdapter.HeaderViewHolder.this.noDeviceText.setVisibility(View.VISIBLE);
                        OffersListAdapter.HeaderViewHolder.this.noDeviceText.setText(String.format(OffersListAdapter.this.context.getString(R.string.no_Device_Found), s.toString()));
                    } else {
                        OffersListAdapter.HeaderViewHolder.this.noDeviceText.setVisibility(View.GONE);
                    }

                    // Each edit resets sorting to the first option, both through the listener and
                    // in the dropdown highlight.
                    OffersListAdapter.this.listener.sortByFilter(0);
                    OffersListAdapter.this.sortAdapter.setSelectedPosition(0);
                }
            });
            this.filterLayout = (LinearLayout)headerView.findViewById(R.id.layoutFilter);
            this.filterLayout.setOnClickListener((view) -> {
                this.showFilterPopup(view);
            });
        }

        /**
         * Hides the keyboard, builds a fresh popup on each call with the shared sortAdapter as its
         * list, and shows it as a dropdown from rootViewMain moved up by 83dp. The context is cast
         * to Activity, so the adapter has to be built with an Activity context.
         */
        public final void showSortPopup(View rootViewMain) {
            OfferUtils.hideKeyboard((Activity)OffersListAdapter.this.context);
            OffersListAdapter.this.popupWindow = new PopupWindow(OffersListAdapter.this.context);
            View dropdownView = LayoutInflater.from(OffersListAdapter.this.context).inflate(R.layout.popup_dropdown, (ViewGroup)null);
            OffersListAdapter.this.popupWindow.setAnimationStyle(R.style.TopPopupStyle);
            OffersListAdapter.this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            RecyclerView dropdownList = (RecyclerView)dropdownView.findViewById(R.id.dropdownListView);
            dropdownList.setLayoutManager(new LinearLayoutManager(OffersListAdapter.this.context, 1, false));
            dropdownList.setAdapter(OffersListAdapter.this.sortAdapter);
            OffersListAdapter.this.popupWindow.showAtLocation(this.searchField, 80, 0, 0);
            OffersListAdapter.this.popupWindow.setContentView(dropdownView);
            if (DeviceProperties.isTablet(OffersListAdapter.this.context)) {
                // Tablet example: popupMode 1800 gives round 1000 and a width of 800. Phones use
                // -1, which is MATCH_PARENT, and the height -2 is WRAP_CONTENT.
                int round = (int)((double)OffersListAdapter.this.popupMode / 1.8D);
                OffersListAdapter.this.popupWindow.setWidth(OffersListAdapter.this.popupMode - round);
            } else {
                OffersListAdapter.this.popupWindow.setWidth(-1);
            }

            OffersListAdapter.this.popupWindow.setHeight(-2);
            OffersListAdapter.this.popupWindow.setFocusable(true);
            OffersListAdapter.this.popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            OffersListAdapter.this.popupWindow.getContentView().getMeasuredWidth();
            OffersListAdapter.this.popupWindow.getContentView().getMeasuredHeight();
            int[] location = new int[2];
            this.headerText.getLocationOnScreen(location);
            OffersListAdapter.this.popupWindow.setFocusable(true);
            float density = OffersListAdapter.this.context.getResources().getDisplayMetrics().density;
            // 83dp in pixels: at density 2.0 that is 166, and the negative offset lifts the popup
            // over its anchor by that much.
            int yOffset = (int)(83.0F * density);
            OffersListAdapter.this.popupWindow.showAsDropDown(rootViewMain, 0, -yOffset);
        }

        @Override
        public void viewDropdownItemClicked(int selectedPosition) {
            // Expects popupWindow to have been created by showSortPopup. The index (0 newest, 1
            // high to low, 2 low to high) goes to the listener and then becomes the highlighted
            // row.
            OffersListAdapter.this.popupWindow.dismiss();
            OffersListAdapter.this.listener.sortByFilter(selectedPosition);
            OffersListAdapter.this.sortAdapter.setSelectedPosition(selectedPosition);
        }

        public final void showFilterPopup(View v) {
            OfferUtils.hideKeyboard((Activity)OffersListAdapter.this.context);
            // Buckets and ranges are built only on the first open, from whatever offers holds at
            // that moment. The eleven keys are seeded with empty lists first so buildPriceRanges
            // finds each one. Later opens reuse them, so rows added or removed later do not change
            // the buckets.
            if (OffersListAdapter.this.priceRanges.isEmpty()) {
                for(int i = 0; i <= 10; ++i) {
                    List<ProductFamily> packageList = new ArrayList();
                    OffersListAdapter.this.priceBuckets.put(i, packageList);
                }

                OffersListAdapter.this.bucketByPrice(OffersListAdapter.this.offers);
                OffersListAdapter.this.buildPriceRanges();
            }

            // Pending choices start from the committed ones, so toggles made in the popup take
            // effect only on Apply; cancelling leaves the committed flags as they were.
            for(int i = 0; i < OffersListAdapter.this.priceRanges.size(); ++i) {
                ((PriceRange)OffersListAdapter.this.priceRanges.get(i)).setPendingSelected(((PriceRange)OffersListAdapter.this.priceRanges.get(i)).isSelected());
            }

            OffersListAdapter.this.filterPopupWindow = new PopupWindow(OffersListAdapter.this.context);
            View filterView = LayoutInflater.from(OffersListAdapter.this.context).inflate(R.layout.popup_filter_dropdown, (ViewGroup)null);
            OffersListAdapter.this.filterPopupWindow.setAnimationStyle(R.style.TopPopupStyle);
            OffersListAdapter.this.filterPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            int[] location = new int[2];
            this.headerText.getLocationOnScreen(location);
            OffersListAdapter.this.filterPopupWindow.showAtLocation(this.searchField, 80, 0, 0);
            List<String> filters = new ArrayList();
            filters.add(OffersListAdapter.this.context.getString(R.string.text_price));
            FilterItemsAdapter filterItemsAdapter = new FilterItemsAdapter(OffersListAdapter.this.context, filters);
            FilterDetailsAdapter filterDetailsAdapter = new FilterDetailsAdapter(OffersListAdapter.this.context, OffersListAdapter.this.priceRanges);
            RecyclerView rvFilterItems = (RecyclerView)filterView.findViewById(R.id.rvItems);
            rvFilterItems.setLayoutManager(new LinearLayoutManager(OffersListAdapter.this.context, 1, false));
            rvFilterItems.setAdapter(filterItemsAdapter);
            RecyclerView rvFilterDetails = (RecyclerView)filterView.findViewById(R.id.rvDetails);
            rvFilterDetails.setLayoutManager(new LinearLayoutManager(OffersListAdapter.this.context, 1, false));
            rvFilterDetails.setAdapter(filterDetailsAdapter);
            OffersListAdapter.this.filterPopupWindow.setContentView(filterView);
            if (DeviceProperties.isTablet(OffersListAdapter.this.context)) {
                // Example: popupMode 2300 gives round 1000 and a width of 1300.
                int round = (int)((double)OffersListAdapter.this.popupMode / 2.3D);
                OffersListAdapter.this.filterPopupWindow.setWidth(OffersListAdapter.this.popupMode - round);
            } else {
                OffersListAdapter.this.filterPopupWindow.setWidth(-1);
            }

            OffersListAdapter.this.filterPopupWindow.setHeight(-2);
            OffersListAdapter.this.filterPopupWindow.setFocusable(true);
            OffersListAdapter.this.filterPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupWidth = OffersListAdapter.this.filterPopupWindow.getContentView().getMeasuredWidth();
            int popupHeight = OffersListAdapter.this.filterPopupWindow.getContentView().getMeasuredHeight();
            Rect rect = new Rect();
            v.getWindowVisibleDisplayFrame(rect);
            int height2 = rect.height();
            int width2 = rect.width();
            int[] location2 = new int[2];
            this.headerText.getLocationOnScreen(location2);
            // The fit test uses the header text's screen position plus the popup's measured size,
            // compared with the visible display frame of v.
            int x1 = location2[0];
            int y1 = location2[1];
            int x2 = x1 + popupWidth;
            int y2 = y1 + popupHeight;
            // On tablets the popup is shifted up only when it fits on screen; otherwise it is moved up by the overflow.
            if (DeviceProperties.isTablet(OffersListAdapter.this.context)) {
                if (x1 >= 0 && x2 <= width2 && y1 >= 0 && y2 <= height2) {
                    float density = OffersListAdapter.this.context.getResources().getDisplayMetrics().density;
                    int yOffset = (int)(83.0F * density);
                    OffersListAdapter.this.filterPopupWindow.showAsDropDown(v, 0, -yOffset);
                } else {
                    // Example: y1 of 300, popup height 1500 and frame height 1700 give y2 1800, an
                    // overflow of 100 and an offset of -183. Here 83 counts raw pixels, not 83dp
                    // as in the branch above.
                    OffersListAdapter.this.filterPopupWindow.showAsDropDown(v, 0, -83 - (y2 - height2));
                }
            } else {
                // Phones always use the overflow formula anchored on the search field. When the
                // popup fits, the overflow is negative: y2 of 1600 in a 1700 frame gives -83 + 100
                // = 17, which moves it down.
                OffersListAdapter.this.filterPopupWindow.showAsDropDown(this.searchField, 0, -83 - (y2 - height2));
            }

            // The total counts every bucketed offer whatever ranges are chosen, so it equals the
            // rows past the two leading ones at the first open, less any whose price is NaN.
            OffersListAdapter.this.filterCount = 0;

            for(int i = 0; i <= 10; ++i) {
                OffersListAdapter.this.filterCount += ((List)OffersListAdapter.this.priceBuckets.get(i)).size();
            }

            TextView textReset = (TextView)filterView.findViewById(R.id.resetButton);
            textReset.setOnClickListener((view) -> {
                this.onFilterReset(filterDetailsAdapter, view);
            });
            TextView totalCount = (TextView)filterView.findViewById(R.id.filterTotalButton);
            // The format string receives a single space and the count as its two arguments.
            totalCount.setText(String.format(OffersListAdapter.this.context.getString(R.string.filter_total_count), " ", String.valueOf(OffersListAdapter.this.filterCount)));
            TextView textApply = (TextView)filterView.findViewById(R.id.applyFilter);
            textApply.setOnClickListener((view) -> {
                this.onFilterApply(view);
            });
            TextView textCancel = (TextView)filterView.findViewById(R.id.cancelFilter);
            textCancel.setOnClickListener((view) -> {
                this.onFilterCancel(view);
            });
        }

        /**
         * Clears the popup's choices and the search field, reports 0 ranges on phones, restores a
         * copy of allOffers, resets the sort highlight, hides the badge and closes the popup.
         * Clearing the search fires the text watcher before the list is restored, so the restored
         * full list is what stays on screen.
         */
        public final void onFilterReset(FilterDetailsAdapter filterDetailsAdapter, View view) {
            filterDetailsAdapter.clearSelection();
            this.searchField.setText("");
            if (!DeviceProperties.isTablet(OffersListAdapter.this.context)) {
                OffersListAdapter.this.countCallback.onCountChanged(0);
            }

            OffersListAdapter.this.updateOfferList(new ArrayList(OffersListAdapter.this.allOffers));
            OffersListAdapter.this.sortAdapter.setSelectedPosition(0);
            this.badgeCount.setVisibility(View.GONE);
            OffersListAdapter.this.filterPopupWindow.dismiss();
        }

        public final void onFilterApply(View view) {
            // selectedCount is set to 0 first because applyPriceFilter only adds to it. Clearing
            // the search fires the text watcher before the filter runs, so the filtered list
            // replaces whatever the search produced. Example: choosing two ranges shows a badge of
            // 2; if neither holds any offer, only the leading rows remain and the no-result text
            // appears.
            OffersListAdapter.this.selectedCount = 0;
            this.searchField.setText("");
            OffersListAdapter.this.applyPriceFilter();
            if (OffersListAdapter.this.selectedCount == 0) {
                this.badgeCount.setVisibility(View.GONE);
            } else {
                this.badgeCount.setVisibility(View.VISIBLE);
                this.badgeCount.setText(String.valueOf(OffersListAdapter.this.selectedCount));
            }

            if (OffersListAdapter.this.getItemCount() == 2) {
                this.noDeviceText.setVisibility(View.VISIBLE);
                this.noDeviceText.setText(OffersListAdapter.this.context.getString(R.string.no_result_found));
            }

            // The result is then sorted as newest through the listener, and the dropdown highlight
            // follows.
            OffersListAdapter.this.listener.sortByFilter(0);
            OffersListAdapter.this.sortAdapter.setSelectedPosition(0);
            OffersListAdapter.this.filterPopupWindow.dismiss();
        }

        public final void onFilterCancel(View view) {
            // Closing without applying keeps each range's selected flag; the pending flags are
            // overwritten from those at the next open.
            OffersListAdapter.this.filterPopupWindow.dismiss();
        }
    }

    /**
     * Callbacks out of the adapter: sortByFilter takes the sort-option index,
     * searchResultListAdapter the raw search text on every edit, and viewOfferDetailsClicked a row
     * position together with its offer.
     */
    public interface OffersListener {
        void sortByFilter(int position);

        void searchResultListAdapter(String query);

        void viewOfferDetailsClicked(int position, ProductFamily offer);
    }
}
