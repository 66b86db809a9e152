/*
 * Builds the sub-category entries shown for one EMI category, picking one of four lists by
 * comparing the given item's name case-insensitively with localized labels. Each entry holds a
 * display label, a type key and an icon. What is added depends on preference-store flags, offer
 * settings, build flags and the enabled-addons string. That string is read once into dealerCode at
 * construction, so an existing instance does not see later changes to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.config.DealerType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;

import java.util.ArrayList;
import java.util.List;

public class EmiItemFactory {
    public String dealerCode;
    public Context context;

    public EmiItemFactory() {
        this.context = AppContextHolder.getContext();
        this.dealerCode = GcPreferenceStore.getInstance().getEnabledAddons();
    }

    /**
     * Returns a new list, left empty when the name matches none of the four labels; the dealer
     * type is computed first even for categories that never use it.
     */
    public List buildItems(EmiCategoryItem item) {
        String str = getDealerType().name();
        List emiUiModelList = new ArrayList();
        if (item.getCategoryName().equalsIgnoreCase(this.context.getString(R.string.home_appliance_emi_label))) {
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.refrigerator), PurchaseType.CE_REFRIGERATOR.name(), R.drawable.ic_refrigerators));
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.washing_machine), PurchaseType.CE_WASHINGMACHINE.name(), R.drawable.ic_washing_machine));
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.air_conditioner), PurchaseType.CE_AIRCONDITIONER.name(), R.drawable.ic_air));
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.microwave), PurchaseType.CE_MICROWAVE.name(), R.drawable.oven));
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.dryer), PurchaseType.CE_DRYER.name(), R.drawable.dryer));
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.vacuum_cleaner), PurchaseType.CE_VACUUMCLEANER.name(), R.drawable.vacuum_cleaner));
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.air_purifier), PurchaseType.CE_AIRPURIFIER.name(), R.drawable.air_purifier));
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.dish_washer), PurchaseType.CE_DISHWASHER.name(), R.drawable.dishwasher));
        } else if (item.getCategoryName().equalsIgnoreCase(this.context.getString(R.string.mobile_devices))) {
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.mobile), PurchaseType.NORMAL.name(), R.drawable.ic_mobiles));
            // The premium entry needs both the premium-purchase flag and a promoter NBFC list
            // containing "DMI".
            if (GcPreferenceStore.getInstance().getIsPremiumPurchaseEnabled() && GcPreferenceStore.getInstance().getAllNbfcOfPromoter().contains("DMI")) {
                emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.mobile_emi_express_checkout), PurchaseType.PREMIUM_MOBILE_SKU.name(), R.drawable.ic_premium_mobiles));
            }
            if (OfferUtils.isTabletLoanEnabled()) {
                emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.tablet_emi_label), PurchaseType.TABLET_LOAN.name(), R.drawable.ic_tablets));
            }
            if (OfferUtils.isWearableLoanEnabled() && !BuildFlags.wearablesDisabled) {
                // Both wearable entries use fixed English labels rather than string resources and
                // are added together.
                emiUiModelList.add(new EmiCategoryItem("Watches", PurchaseType.WEARABLE_WATCH.name(), R.drawable.ic_watchs));
                emiUiModelList.add(new EmiCategoryItem("Galaxy Buds", PurchaseType.WEARABLE_BUDS.name(), R.drawable.ic_buds));
            }
        } else if (item.getCategoryName().equalsIgnoreCase(this.context.getString(R.string.tv_and_av_label))) {
            // Unlike the appliance and mobile entries, the type key here is the localized label
            // rather than a PurchaseType name, so it varies with the device language.
            emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.tvs), this.context.getString(R.string.tvs), R.drawable.ic_tvs));
            // dealerCode must be non-null here, since contains is called on it directly; any
            // occurrence of "TGDEALER" in the addons string adds the secured entry.
            if (this.dealerCode.contains("TGDEALER")) {
                emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.secured_tv_emi), this.context.getString(R.string.secured_tv_emi), R.drawable.ic_secure_tvs));
            }
            if (!BuildFlags.soundDevicesDisabled) {
                emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.sound_device_emi), this.context.getString(R.string.sound_device_emi), R.drawable.sound_devices));
                emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.projector_emi), this.context.getString(R.string.projector_emi), R.drawable.projector));
            }
        } else if (item.getCategoryName().equalsIgnoreCase(this.context.getString(R.string.monitors_and_laptops_label)) && str != null) {
            // getDealerType yields only COMMON or IMDEALER, so an IMDEALER type lists laptops
            // alone and COMMON lists both monitors and laptops.
            if (str.equalsIgnoreCase(DealerType.CEDEALER.name())) {
                emiUiModelList.add(new EmiCategoryItem(Resources.getSystem().getString(R.string.monitors_label), this.context.getString(R.string.monitors_label), R.drawable.monitors));
            } else if (str.equalsIgnoreCase(DealerType.IMDEALER.name())) {
                emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.laptops_prompt), this.context.getString(R.string.laptops_prompt), R.drawable.ic_laptops));
            } else {
                emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.monitors_label), this.context.getString(R.string.monitors_label), R.drawable.monitors));
                emiUiModelList.add(new EmiCategoryItem(this.context.getString(R.string.laptops_prompt), this.context.getString(R.string.laptops_prompt), R.drawable.ic_laptops));
            }
        }
        return emiUiModelList;
    }

    /**
     * IMDEALER is the fallback for every dealerCode that isCommonDealer rejects, including an
     * empty or null one.
     */
    public final DealerType getDealerType() {
        if (isCommonDealer()) {
            return DealerType.COMMON;
        }
        return DealerType.IMDEALER;
    }

    public final boolean isCommonDealer() {
        // True only for a non-empty dealerCode containing the name of CE_REFRIGERATOR,
        // CE_AIRCONDITIONER or CE_MICROWAVE as a substring; names such as CE_WASHINGMACHINE alone
        // do not count.
        return !TextUtils.isEmpty(this.dealerCode) && (this.dealerCode.contains(PurchaseType.CE_REFRIGERATOR.name()) || this.dealerCode.contains(PurchaseType.CE_AIRCONDITIONER.name()) || this.dealerCode.contains(PurchaseType.CE_MICROWAVE.name()));
    }
}
