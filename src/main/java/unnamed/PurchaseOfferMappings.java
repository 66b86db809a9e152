/*
 * Static lookup tables linking each purchase type to an offer id type, the reverse of that, and
 * each purchase type to an offer category, all built once in the static initializer as Guava
 * ImmutableMaps; nested enums list document types, labelled document types, proof codes and proof
 * categories. The two id maps are built from the same 19 local pairs, so they stay exact inverses
 * of each other. The class holds only these static tables and nested enums.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.samsung.android.sure.merchant.domain.model.offers.OfferType;
import com.samsung.android.sure.merchant.domain.model.purchase.OfferIdType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;

import java.util.Map;

public abstract class PurchaseOfferMappings {
    /**
     * 19 entries; NORMAL goes to MOBILE_SKU and every other purchase type to the offer id type of
     * the same name. Iteration follows insertion order.
     */
    public static final Map<PurchaseType, OfferIdType> purchaseOfferIdTypes;
    /**
     * Exact inverse of purchaseOfferIdTypes, built from the same locals, so looking up the result
     * of one map in the other gives back the original key.
     */
    public static final Map<OfferIdType, PurchaseType> offerIdTypePurchases;
    /**
     * Many-to-one: CE_TELEVISION and CE_TELEVISION_SECURE both give TELEVISION, and NORMAL and
     * PREMIUM_MOBILE_SKU both give PHONE, so this map cannot be turned into an inverse
     * ImmutableMap without duplicate keys.
     */
    public static final Map<PurchaseType, OfferType> purchaseOfferTypes;

    /**
     * Plain constants with no data; their ordinals follow the listed order, so inserting a
     * constant shifts every later ordinal.
     */
    public enum KycDocumentType {
        PAN,
        AADHAAR,
        PASSPORT,
        VOTERID,
        DL,
        NREGA_JOBCARD,
        UTILITY_BILL,
        PROPERTY_TAX_RECEIPT,
        POSTOFFICE_ID,
        CREDIT_DEBIT_CARD,
        PENSION_BOOK,
        BANK_PASSBOOK,
        OTHER_GOV_ID,
        HAND_WRITTEN_SIGN,
        NACH,
        FULL_NACH,
        INVOICE,
        INVOICE_OR_DPR,
        LOAN_AGREEMENT,
        OSV,
        KYC_DOC,
        BANK_CANCELLED_CHEQUE,
        SWAP_DEVICE_PROOF,
        SELFIE,
        NONE
    }

    /**
     * Each constant carries a display label, set once by the constructor and read through
     * getValue.
     */
    public enum TvsDocumentType {
        TVS_INVOICE_DP_RECEIPT("Invoice or DP Receipt"),
        TVS_ACH("ACH"),
        TVS_BANK_FRONT_PAGE("Bank front page or Cancelled Cheque"),
        TVS_OSV("OSV"),
        TVS_KYC_DOC("KYC-DOC");

        public String value;

        TvsDocumentType(String s) {
            this.value = s;
        }

        public String getValue() {
            return this.value;
        }

    }

    /**
     * The codes and categories below carry no fields; only their names and order tell them apart.
     */
    public enum ProofCode {
        CNIE,
        RELB,
        ARIB,
        BULP,
        APEN,
        CPRC,
        JADD,
        CPRO
    }

    public enum ProofCategory {
        POI,
        POA,
        POI_POA,
        INVOICE,
        OTHER
    }
    static {
        // Guava's Builder.put returns the same builder, so each idsWith local below is that one
        // builder after one more entry, not a copy.
        ImmutableMap.Builder offerMapBuilder = new ImmutableMap.Builder();
        // The type constants are kept in locals so that the reverse map and the category map below
        // reuse exactly the same constants.
        PurchaseType purchaseType = PurchaseType.NORMAL;
        OfferIdType offerIdType = OfferIdType.MOBILE_SKU;
        // First entry: NORMAL with MOBILE_SKU, the only pair whose names differ.
        ImmutableMap.Builder idsWithMobileSku = offerMapBuilder.put(purchaseType, offerIdType);
        PurchaseType purchaseType2 = PurchaseType.TABLET_LOAN;
        OfferIdType offerIdType2 = OfferIdType.TABLET_LOAN;
        ImmutableMap.Builder idsWithTabletLoan = idsWithMobileSku.put(purchaseType2, offerIdType2);
        PurchaseType purchaseType3 = PurchaseType.CE_TELEVISION;
        OfferIdType offerIdType3 = OfferIdType.CE_TELEVISION;
        ImmutableMap.Builder idsWithTelevision = idsWithTabletLoan.put(purchaseType3, offerIdType3);
        PurchaseType purchaseType4 = PurchaseType.CE_REFRIGERATOR;
        OfferIdType offerIdType4 = OfferIdType.CE_REFRIGERATOR;
        ImmutableMap.Builder idsWithRefrigerator = idsWithTelevision.put(purchaseType4, offerIdType4);
        PurchaseType purchaseType5 = PurchaseType.CE_WASHINGMACHINE;
        OfferIdType offerIdType5 = OfferIdType.CE_WASHINGMACHINE;
        ImmutableMap.Builder idsWithWashingMachine = idsWithRefrigerator.put(purchaseType5, offerIdType5);
        PurchaseType purchaseType6 = PurchaseType.CE_AIRCONDITIONER;
        OfferIdType offerIdType6 = OfferIdType.CE_AIRCONDITIONER;
        ImmutableMap.Builder idsWithAirConditioner = idsWithWashingMachine.put(purchaseType6, offerIdType6);
        PurchaseType purchaseType7 = PurchaseType.CE_MICROWAVE;
        OfferIdType offerIdType7 = OfferIdType.CE_MICROWAVE;
        ImmutableMap.Builder idsWithMicrowave = idsWithAirConditioner.put(purchaseType7, offerIdType7);
        PurchaseType purchaseType8 = PurchaseType.CE_PROJECTOR;
        OfferIdType offerIdType8 = OfferIdType.CE_PROJECTOR;
        ImmutableMap.Builder idsWithProjector = idsWithMicrowave.put(purchaseType8, offerIdType8);
        PurchaseType purchaseType9 = PurchaseType.CE_SOUNDDEVICE;
        OfferIdType offerIdType9 = OfferIdType.CE_SOUNDDEVICE;
        ImmutableMap.Builder idsWithSoundDevice = idsWithProjector.put(purchaseType9, offerIdType9);
        PurchaseType purchaseType10 = PurchaseType.CE_DRYER;
        OfferIdType offerIdType10 = OfferIdType.CE_DRYER;
        ImmutableMap.Builder idsWithDryer = idsWithSoundDevice.put(purchaseType10, offerIdType10);
        PurchaseType purchaseType11 = PurchaseType.CE_VACUUMCLEANER;
        OfferIdType offerIdType11 = OfferIdType.CE_VACUUMCLEANER;
        ImmutableMap.Builder idsWithVacuumCleaner = idsWithDryer.put(purchaseType11, offerIdType11);
        PurchaseType purchaseType12 = PurchaseType.CE_AIRPURIFIER;
        OfferIdType offerIdType12 = OfferIdType.CE_AIRPURIFIER;
        ImmutableMap.Builder idsWithAirPurifier = idsWithVacuumCleaner.put(purchaseType12, offerIdType12);
        PurchaseType purchaseType13 = PurchaseType.CE_DISHWASHER;
        OfferIdType offerIdType13 = OfferIdType.CE_DISHWASHER;
        ImmutableMap.Builder idsWithDishwasher = idsWithAirPurifier.put(purchaseType13, offerIdType13);
        PurchaseType purchaseType14 = PurchaseType.CE_MONITOR;
        OfferIdType offerIdType14 = OfferIdType.CE_MONITOR;
        ImmutableMap.Builder idsWithMonitor = idsWithDishwasher.put(purchaseType14, offerIdType14);
        // Wearables follow the consumer electronics entries; the order affects only how the built
        // map iterates.
        PurchaseType purchaseType15 = PurchaseType.WEARABLE_WATCH;
        OfferIdType offerIdType15 = OfferIdType.WEARABLE_WATCH;
        ImmutableMap.Builder idsWithWatch = idsWithMonitor.put(purchaseType15, offerIdType15);
        PurchaseType purchaseType16 = PurchaseType.WEARABLE_BUDS;
        OfferIdType offerIdType16 = OfferIdType.WEARABLE_BUDS;
        ImmutableMap.Builder idsWithBuds = idsWithWatch.put(purchaseType16, offerIdType16);
        PurchaseType purchaseType17 = PurchaseType.CE_LAPTOP;
        OfferIdType offerIdType17 = OfferIdType.CE_LAPTOP;
        ImmutableMap.Builder idsWithLaptop = idsWithBuds.put(purchaseType17, offerIdType17);
        // Secure television gets its own offer id type here, unlike in purchaseOfferTypes, where
        // it shares TELEVISION.
        PurchaseType purchaseType18 = PurchaseType.CE_TELEVISION_SECURE;
        OfferIdType offerIdType18 = OfferIdType.CE_TELEVISION_SECURE;
        ImmutableMap.Builder idsWithSecureTelevision = idsWithLaptop.put(purchaseType18, offerIdType18);
        PurchaseType purchaseType19 = PurchaseType.PREMIUM_MOBILE_SKU;
        OfferIdType offerIdType19 = OfferIdType.PREMIUM_MOBILE_SKU;
        // Build fixes the map; Guava throws IllegalArgumentException at this point if any key was
        // put twice.
        purchaseOfferIdTypes = idsWithSecureTelevision.put(purchaseType19, offerIdType19).build();
        // Reverse map: each offer id type back to its purchase type, in the same order; because
        // all 19 offer id types differ, build does not meet a duplicate key.
        offerIdTypePurchases = new ImmutableMap.Builder().put(offerIdType, purchaseType).put(offerIdType2, purchaseType2).put(offerIdType3, purchaseType3).put(offerIdType4, purchaseType4).put(offerIdType5, purchaseType5).put(offerIdType6, purchaseType6).put(offerIdType7, purchaseType7).put(offerIdType8, purchaseType8).put(offerIdType9, purchaseType9).put(offerIdType10, purchaseType10).put(offerIdType11, purchaseType11).put(offerIdType12, purchaseType12).put(offerIdType13, purchaseType13).put(offerIdType14, purchaseType14).put(offerIdType15, purchaseType15).put(offerIdType16, purchaseType16).put(offerIdType17, purchaseType17).put(offerIdType18, purchaseType18).put(offerIdType19, purchaseType19).build();
        // A fresh builder, because the first one has already been built into purchaseOfferIdTypes.
        ImmutableMap.Builder offerMapBuilder2 = new ImmutableMap.Builder();
        OfferType offerType = OfferType.PHONE;
        // Keys reuse the purchase type locals from above, so this map has the same 19 keys as
        // purchaseOfferIdTypes.
        ImmutableMap.Builder typesWithPhone = offerMapBuilder2.put(purchaseType, offerType);
        OfferType offerType2 = OfferType.TABLET;
        ImmutableMap.Builder typesWithTablet = typesWithPhone.put(purchaseType2, offerType2);
        OfferType offerType3 = OfferType.TELEVISION;
        ImmutableMap.Builder typesWithTelevision = typesWithTablet.put(purchaseType3, offerType3);
        OfferType offerType4 = OfferType.REFRIGERATOR;
        ImmutableMap.Builder typesWithRefrigerator = typesWithTelevision.put(purchaseType4, offerType4);
        OfferType offerType5 = OfferType.WASHINGMACHINE;
        ImmutableMap.Builder typesWithWashingMachine = typesWithRefrigerator.put(purchaseType5, offerType5);
        OfferType offerType6 = OfferType.AIRCONDITIONER;
        ImmutableMap.Builder typesWithAirConditioner = typesWithWashingMachine.put(purchaseType6, offerType6);
        OfferType offerType7 = OfferType.MICROWAVE;
        ImmutableMap.Builder typesWithMicrowave = typesWithAirConditioner.put(purchaseType7, offerType7);
        OfferType offerType8 = OfferType.PROJECTOR;
        ImmutableMap.Builder typesWithProjector = typesWithMicrowave.put(purchaseType8, offerType8);
        OfferType offerType9 = OfferType.SOUNDDEVICE;
        ImmutableMap.Builder typesWithSoundDevice = typesWithProjector.put(purchaseType9, offerType9);
        OfferType offerType10 = OfferType.DRYER;
        ImmutableMap.Builder typesWithDryer = typesWithSoundDevice.put(purchaseType10, offerType10);
        OfferType offerType11 = OfferType.VACUUMCLEANER;
        ImmutableMap.Builder typesWithVacuumCleaner = typesWithDryer.put(purchaseType11, offerType11);
        OfferType offerType12 = OfferType.AIRPURIFIER;
        ImmutableMap.Builder typesWithAirPurifier = typesWithVacuumCleaner.put(purchaseType12, offerType12);
        OfferType offerType13 = OfferType.DISHWASHER;
        ImmutableMap.Builder typesWithDishwasher = typesWithAirPurifier.put(purchaseType13, offerType13);
        OfferType offerType14 = OfferType.MONITOR;
        ImmutableMap.Builder typesWithMonitor = typesWithDishwasher.put(purchaseType14, offerType14);
        OfferType offerType15 = OfferType.WATCH;
        ImmutableMap.Builder typesWithWatch = typesWithMonitor.put(purchaseType15, offerType15);
        OfferType offerType16 = OfferType.BUDS;
        ImmutableMap.Builder typesWithBuds = typesWithWatch.put(purchaseType16, offerType16);
        OfferType offerType17 = OfferType.LAPTOP;
        ImmutableMap.Builder typesWithLaptop = typesWithBuds.put(purchaseType17, offerType17);
        // Second use of TELEVISION; duplicate values are allowed, and only duplicate keys make
        // build fail.
        OfferType offerType18 = OfferType.TELEVISION;
        ImmutableMap.Builder typesWithSecureTelevision = typesWithLaptop.put(purchaseType18, offerType18);
        // PHONE again, shared with NORMAL.
        OfferType offerType19 = OfferType.PHONE;
        // Built last; the static initializer runs once at class initialization, before any of the
        // three maps can be read.
        purchaseOfferTypes = typesWithSecureTelevision.put(purchaseType19, offerType19).build();
    }

}
