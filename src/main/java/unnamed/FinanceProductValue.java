/*
 * Stores thirty-six product values in final fields, each read back unchanged by its getter.
 * ModelBuilder collects the same values through chained setters, and build passes them in
 * constructor order to a new FinanceProductValue. Nothing is checked or defaulted: any value not
 * set on the builder is null in the product, and lists are kept by reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Value implementation of FinanceProduct, filled by its builder. */
final class FinanceProductValue extends FinanceProduct {
    /**
     * Boxed Float, Long and Boolean fields can hold null, so reading one into a primitive float,
     * long or boolean throws NullPointerException when it was never set.
     */
    private final Float totalCost;
    private final DeviceType type;
    private final String badge;
    private final String color;
    private final String notes;
    private final String slug;
    private final String label;
    private final String language;
    private final String region;
    private final String category;
    private final String currency;
    private final String endDate;
    private final String startDate;
    private final String footnote;
    private final String subtitle;
    private final String summary;
    private final String provider;
    private final Float assetAcquisitionFeeVat;
    private final Float assetAcquisitionFee;
    private final Float administrationFeeVat;
    private final Float administrationFee;
    private final Float finance;
    private final String name;
    private final String icon;
    private final Float maxDownPaymentRate;
    private final Float totalLoanAmount;
    private final Boolean recommended;
    /**
     * devices and addons use raw List and ArrayList, so their element types are not checked at
     * compile time and a reader must cast each element itself.
     */
    private final List devices;
    private final String imageUrl;
    private final String description;
    private final String title;
    private final Long term;
    private final String url;
    private final ArrayList addons;
    private final String version;
    private final String code;

    /**
     * The constructor only assigns. With twenty-three String and eight Float parameters, two
     * same-typed values passed in swapped positions still compile and silently trade fields.
     */
    FinanceProductValue(Float totalCost, DeviceType type, String badge, String color, String notes, String slug, String label, String language, String region, String category, String currency, String endDate, String startDate, String footnote, String subtitle, String summary, String provider, Float assetAcquisitionFeeVat, Float assetAcquisitionFee, Float administrationFeeVat, Float administrationFee, Float finance, String name, String icon, Float maxDownPaymentRate, Float totalLoanAmount, Boolean recommended, List devices, String imageUrl, String description, String title, Long term, String url, ArrayList addons, String version, String code) {
        this.totalCost = totalCost;
        this.type = type;
        this.badge = badge;
        this.color = color;
        this.notes = notes;
        this.slug = slug;
        this.label = label;
        this.language = language;
        this.region = region;
        this.category = category;
        this.currency = currency;
        this.endDate = endDate;
        this.startDate = startDate;
        this.footnote = footnote;
        this.subtitle = subtitle;
        this.summary = summary;
        this.provider = provider;
        this.assetAcquisitionFeeVat = assetAcquisitionFeeVat;
        this.assetAcquisitionFee = assetAcquisitionFee;
        this.administrationFeeVat = administrationFeeVat;
        this.administrationFee = administrationFee;
        this.finance = finance;
        this.name = name;
        this.icon = icon;
        this.maxDownPaymentRate = maxDownPaymentRate;
        this.totalLoanAmount = totalLoanAmount;
        this.recommended = recommended;
        this.devices = devices;
        this.imageUrl = imageUrl;
        this.description = description;
        this.title = title;
        this.term = term;
        this.url = url;
        this.addons = addons;
        this.version = version;
        this.code = code;
    }

    @Override
    public Float getTotalCost() {
        return totalCost;
    }

    @Override
    public DeviceType getType() {
        return type;
    }

    @Override
    public String getBadge() {
        return badge;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getFootnote() {
        return footnote;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    /**
     * Each fee and its VAT are separate values. Nothing here adds them or derives one from the
     * other, so any total must be computed by the reader.
     */
    @Override
    public Float getAssetAcquisitionFeeVat() {
        return assetAcquisitionFeeVat;
    }

    @Override
    public Float getAssetAcquisitionFee() {
        return assetAcquisitionFee;
    }

    @Override
    public Float getAdministrationFeeVat() {
        return administrationFeeVat;
    }

    @Override
    public Float getAdministrationFee() {
        return administrationFee;
    }

    @Override
    public Float getFinance() {
        return finance;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public Float getMaxDownPaymentRate() {
        // maxDownPaymentRate is returned exactly as the builder received it. No range is enforced,
        // so any float, including a negative one, or null comes back.
        return maxDownPaymentRate;
    }

    @Override
    public Float getTotalLoanAmount() {
        return totalLoanAmount;
    }

    /**
     * recommended is Boolean, not boolean, so it has three states: true, false, and null when
     * never set. Boolean.TRUE.equals(getRecommended()) reads null as false.
     */
    @Override
    public Boolean getRecommended() {
        return recommended;
    }

    /**
     * Returns the same list object the builder received, so a change made through it, or by
     * whoever passed it in, is seen by every holder of this product.
     */
    @Override
    public List getDevices() {
        return devices;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * term is a boxed Long. Compare it with equals rather than ==, since two equal Long values
     * above 127 are usually different objects.
     */
    @Override
    public Long getTerm() {
        return term;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * addons must be an ArrayList, not any List, because the getter, the setter and the field all
     * use that type.
     */
    @Override
    public ArrayList getAddons() {
        return addons;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * Setters assign one field and return this builder, so calls chain in any order. Calling a
     * setter twice keeps the last value, and the names with and without the set prefix behave the
     * same.
     */
    static final class ModelBuilder implements FinanceProduct.FinanceProductBuilder {
        /**
         * Fields start as null and stay so until their setter is called; nothing marks which ones
         * are required.
         */
        private Float totalCost;
        private DeviceType type;
        private String badge;
        private String color;
        private String notes;
        private String slug;
        private String label;
        private String language;
        private String region;
        private String category;
        private String currency;
        private String endDate;
        private String startDate;
        private String footnote;
        private String subtitle;
        private String summary;
        private String provider;
        private Float assetAcquisitionFeeVat;
        private Float assetAcquisitionFee;
        private Float administrationFeeVat;
        private Float administrationFee;
        private Float finance;
        private String name;
        private String icon;
        private Float maxDownPaymentRate;
        private Float totalLoanAmount;
        private Boolean recommended;
        private List devices;
        private String imageUrl;
        private String description;
        private String title;
        private Long term;
        private String url;
        private ArrayList addons;
        private String version;
        private String code;

        /**
         * setIcon(null) is accepted and stores null, just as never calling it would.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        /**
         * totalCost and totalLoanAmount are set independently. Nothing relates them to finance or
         * the fees, so a builder may give any combination.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder totalCost(Float totalCost) {
            this.totalCost = totalCost;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder finance(Float finance) {
            this.finance = finance;
            return this;
        }

        /**
         * url and setImageUrl store separate strings, and neither is checked for form.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder totalLoanAmount(Float totalLoanAmount) {
            this.totalLoanAmount = totalLoanAmount;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setProvider(String provider) {
            this.provider = provider;
            return this;
        }

        /**
         * The list is stored, not copied, so a later change to the caller's list also shows in
         * every product already built from this builder.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder addons(ArrayList addons) {
            this.addons = addons;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Fee and VAT setters take separate values. For example, a fee of 100 with a VAT of 15 is
         * stored as two fields, and no total of 115 is computed.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder administrationFee(Float fee) {
            this.administrationFee = fee;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder administrationFeeVat(Float fee) {
            this.administrationFeeVat = fee;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder assetAcquisitionFee(Float fee) {
            this.assetAcquisitionFee = fee;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder assetAcquisitionFeeVat(Float fee) {
            this.assetAcquisitionFeeVat = fee;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setFootnote(String footnote) {
            this.footnote = footnote;
            return this;
        }

        /**
         * Start and end dates are plain strings stored as given. No parsing or ordering check
         * happens, so an end date before the start date is kept.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setEndDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        /**
         * currency is a free string; the amounts in the Float fields carry no currency of their
         * own.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Accepts any List implementation, while addons requires an ArrayList.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder devices(List devices) {
            this.devices = devices;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * Takes a boxed Long, so a literal must be written as 12L or Long.valueOf(12); a plain int
         * 12 does not compile as a Long argument.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder setTerm(Long term) {
            this.term = term;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setColor(String color) {
            this.color = color;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setType(DeviceType type) {
            this.type = type;
            return this;
        }

        /**
         * Takes a boxed Float, so a literal such as 0.2 must be written 0.2f to compile.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder maxDownPaymentRate(Float maxDownPaymentRate) {
            this.maxDownPaymentRate = maxDownPaymentRate;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setBadge(String badge) {
            this.badge = badge;
            return this;
        }

        @Override
        public FinanceProduct.FinanceProductBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Passing null leaves recommended unknown, which is distinct from false.
         */
        @Override
        public FinanceProduct.FinanceProductBuilder recommended(Boolean recommended) {
            this.recommended = recommended;
            return this;
        }

        /**
         * Each call creates a new product from the builder's current fields. One builder can
         * therefore produce several products, which share any lists passed to it.
         */
        @Override
        public FinanceProduct build() {
            // Arguments follow the constructor's parameter order exactly. Adding a field means
            // adding it at the same place in both the constructor and this call.
            return new FinanceProductValue(totalCost, type, badge, color, notes, slug, label, language, region, category, currency, endDate, startDate, footnote, subtitle, summary, provider, assetAcquisitionFeeVat, assetAcquisitionFee, administrationFeeVat, administrationFee, finance, name, icon, maxDownPaymentRate, totalLoanAmount, recommended, devices, imageUrl, description, title, term, url, addons, version, code);
        }
    }
}
