/*
 * Defines a read-only finance offer: pricing figures, fees with their VAT, loan term, display
 * text, dates, region and the devices it covers. Instances come through builder(), whose chained
 * setters fill fields one by one before build() produces the product. The getters are abstract, so
 * the concrete class behind the builder supplies the storage.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.offers.Device;

import java.util.ArrayList;
import java.util.List;

public abstract class FinanceProduct {

    /**
     * Each call returns a new, independent builder, so settings made for one product do not carry
     * into the next.
     */
    public static FinanceProductBuilder builder() {
        return new FinanceProductValue.ModelBuilder();
    }

    /**
     * Money, rate and flag values are boxed (Float, Long, Boolean), so a getter may yield null and
     * callers unboxing them should check first.
     */
    public abstract Float getTotalCost();

    public abstract DeviceType getType();

    public abstract String getBadge();

    public abstract String getColor();

    public abstract String getNotes();

    public abstract String getSlug();

    public abstract String getLabel();

    public abstract String getLanguage();

    public abstract String getRegion();

    public abstract String getCategory();

    public abstract String getCurrency();

    public abstract String getEndDate();

    public abstract String getStartDate();

    public abstract String getFootnote();

    public abstract String getSubtitle();

    public abstract String getSummary();

    public abstract String getProvider();

    public abstract Float getAssetAcquisitionFeeVat();

    public abstract Float getAssetAcquisitionFee();

    public abstract Float getAdministrationFeeVat();

    public abstract Float getAdministrationFee();

    public abstract Float getFinance();

    public abstract String getName();

    public abstract String getIcon();

    public abstract Float getMaxDownPaymentRate();

    public abstract Float getTotalLoanAmount();

    public abstract Boolean getRecommended();

    /**
     * The offer's devices (Offer.devices()); the add-on list stays a raw ArrayList.
     */
    public abstract List<Device> getDevices();

    public abstract String getImageUrl();

    public abstract String getDescription();

    public abstract String getTitle();

    public abstract Long getTerm();

    public abstract String getUrl();

    /**
     * Raw ArrayList: the element type is unchecked here, so readers must cast each add-on
     * themselves.
     */
    public abstract ArrayList getAddons();

    public abstract String getVersion();

    public abstract String getCode();

    /**
     * Device category a product is tagged with, set through setType.
     */
    public enum DeviceType {PHONE, TABLET}

    /**
     * Every method except build returns the builder type, so calls can be chained.
     */
    public interface FinanceProductBuilder {

        /**
         * Call after the setters; it turns the builder's collected values into a FinanceProduct.
         */
        FinanceProduct build();

        FinanceProductBuilder setIcon(String icon);

        FinanceProductBuilder setTitle(String title);

        FinanceProductBuilder setVersion(String version);

        FinanceProductBuilder setCode(String code);

        FinanceProductBuilder totalCost(final Float totalCost);

        FinanceProductBuilder setCategory(String category);

        FinanceProductBuilder finance(final Float finance);

        FinanceProductBuilder url(String url);

        FinanceProductBuilder totalLoanAmount(final Float totalLoanAmount);

        FinanceProductBuilder setImageUrl(String imageUrl);

        FinanceProductBuilder setProvider(String provider);

        FinanceProductBuilder addons(ArrayList addons);

        FinanceProductBuilder setName(String name);

        FinanceProductBuilder administrationFee(final Float fee);

        FinanceProductBuilder administrationFeeVat(final Float fee);

        FinanceProductBuilder setSummary(String summary);

        FinanceProductBuilder assetAcquisitionFee(final Float fee);

        FinanceProductBuilder assetAcquisitionFeeVat(final Float fee);

        FinanceProductBuilder setSubtitle(String subtitle);

        FinanceProductBuilder setFootnote(String footnote);

        FinanceProductBuilder setStartDate(String startDate);

        FinanceProductBuilder setEndDate(String endDate);

        FinanceProductBuilder setCurrency(String currency);

        /**
         * Takes a raw List, while getDevices returns List<Device>, so an element of another type
         * passes here without a compile-time check.
         */
        FinanceProductBuilder devices(final List devices);

        FinanceProductBuilder setRegion(String region);

        FinanceProductBuilder setLanguage(String language);

        FinanceProductBuilder setTerm(Long term);

        FinanceProductBuilder setLabel(String label);

        FinanceProductBuilder setSlug(String slug);

        FinanceProductBuilder setNotes(String notes);

        FinanceProductBuilder setColor(String color);

        FinanceProductBuilder setType(DeviceType type);

        FinanceProductBuilder maxDownPaymentRate(final Float maxDownPaymentRate);

        FinanceProductBuilder setBadge(String badge);

        FinanceProductBuilder setDescription(String description);

        FinanceProductBuilder recommended(Boolean recommended);
    }
}
