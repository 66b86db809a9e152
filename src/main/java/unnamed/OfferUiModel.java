/*
 * Immutable value object for one device financing offer: prices, fees, rates, term and chosen
 * options, mostly as preformatted strings and boxed numbers. Instances are normally made by the
 * nested Builder, which refuses to build until deviceName, modelCode, emiType, url and skuCode are
 * set; the constructor itself checks nothing. Each field is exposed through one FinanceProduct
 * accessor whose name often differs from the field's. equals reads the other object through those
 * same accessors, so the field-to-accessor pairing is part of the equality contract. hashCode
 * folds every field in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OfferUiModel extends FinanceProduct {
    /**
     * Optional. A null value is handled explicitly in both equals and hashCode.
     */
    public final DeviceType offerType;
    /**
     * Required. equals and hashCode call methods on it without a null check.
     */
    public final String deviceName;
    /**
     * Required for the same reason as deviceName. The Builder fills it through setTitle.
     */
    public final String modelCode;
    public final String totalPrice;
    public final String mrpPrice;
    public final String downPayment;
    /**
     * Boxed Float, compared with Float.equals. Under that rule NaN equals NaN, while 0.0f and
     * -0.0f are unequal.
     */
    public final Float maxDownPaymentRate;
    public final String processingFee;
    public final String interestFee;
    public final String apr;
    public final String totalInterest;
    public final String vat;
    public final String interestRate;
    public final String monthlyEmi;
    public final Float finance;
    public final Float totalLoanAmount;
    /**
     * Required. equals and hashCode dereference it directly. The Builder fills it through setTerm.
     */
    public final Long emiType;
    /**
     * Required. Exposed through getCode, not getUrl.
     */
    public final String url;
    /**
     * Required. Exposed through getCategory and filled by the Builder's setSlug.
     */
    public final String skuCode;
    /**
     * The constructor keeps this reference as given. Equality uses List equality, which is
     * order-sensitive, so the same addons in a different order make the offers unequal.
     */
    public final ArrayList addons;
    /**
     * Kept by reference and compared with List equality, as for addons.
     */
    public final List devices;
    public final String colorCode;
    public final String colorName;
    public final String dbd;
    public final String dbdRate;
    public final String originalDpRate;
    public final String dpRate;
    public final String maxLoan;
    public final String adminFeeRate;
    /**
     * Three-state flag. A null value is a distinct state that equals only another null.
     */
    public final Boolean recommended;
    public final Float administrationFee;
    public final Float administrationFeeVat;
    public final Float assetAcquisitionFee;
    public final Float assetAcquisitionFeeVat;
    public final Float totalCost;

    /**
     * Assigns every argument as given, with no checks or copies. Callers that bypass the Builder
     * must pass non-null deviceName, modelCode, emiType, url and skuCode themselves. Otherwise
     * equals and hashCode throw NullPointerException later rather than here.
     */
    public OfferUiModel(
            DeviceType offerType, String deviceNameX, String modelCode, String totalPrice, String mrpPrice,
            String downPayment, Float maxDownPaymentRate, String processingFee, String interestFee, String apr,
            String totalInterest, String vat, String interestRate, String monthlyEmi, Float finance,
            Float totalLoanAmount, Long emiType, String url, String skuCode, ArrayList addons, List devices,
            String colorCode, String colorName, String dbd, String dbdRate, String originalDpRate,
            String dpRate, String maxLoan, String adminFeeRate, Boolean recommended, Float administrationFee,
            Float administrationFeeVat, Float assetAcquisitionFee, Float assetAcquisitionFeeVat, Float totalCost
    ) {
        this.offerType = offerType;
        this.deviceName = deviceNameX;
        this.modelCode = modelCode;
        this.totalPrice = totalPrice;
        this.mrpPrice = mrpPrice;
        this.downPayment = downPayment;
        this.maxDownPaymentRate = maxDownPaymentRate;
        this.processingFee = processingFee;
        this.interestFee = interestFee;
        this.apr = apr;
        this.totalInterest = totalInterest;
        this.vat = vat;
        this.interestRate = interestRate;
        this.monthlyEmi = monthlyEmi;
        this.finance = finance;
        this.totalLoanAmount = totalLoanAmount;
        this.emiType = emiType;
        this.url = url;
        this.skuCode = skuCode;
        this.addons = addons;
        this.devices = devices;
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.dbd = dbd;
        this.dbdRate = dbdRate;
        this.originalDpRate = originalDpRate;
        this.dpRate = dpRate;
        this.maxLoan = maxLoan;
        this.adminFeeRate = adminFeeRate;
        this.recommended = recommended;
        this.administrationFee = administrationFee;
        this.administrationFeeVat = administrationFeeVat;
        this.assetAcquisitionFee = assetAcquisitionFee;
        this.assetAcquisitionFeeVat = assetAcquisitionFeeVat;
        this.totalCost = totalCost;
    }

    @Override
    public DeviceType getType() {
        return offerType;
    }

    /**
     * The currency accessor carries deviceName. equals reads the other object's device name
     * through this same method, so the two must stay paired.
     */
    @Override
    public String getCurrency() {
        return deviceName;
    }

    /**
     * Returns modelCode, which is required and never null when built by the Builder.
     */
    @Override
    public String getNotes() {
        return modelCode;
    }

    /**
     * Returns totalPrice. equals compares it against the other object's getImageUrl.
     */
    @Override
    public String getImageUrl() {
        return totalPrice;
    }

    @Override
    public String getBadge() {
        return mrpPrice;
    }

    /**
     * Returns downPayment under the region accessor.
     */
    @Override
    public String getRegion() {
        return downPayment;
    }

    @Override
    public Float getMaxDownPaymentRate() {
        return maxDownPaymentRate;
    }

    /**
     * Returns processingFee. The Builder fills it via setDescription.
     */
    @Override
    public String getDescription() {
        return processingFee;
    }

    @Override
    public String getIcon() {
        return interestFee;
    }

    @Override
    public String getSummary() {
        return apr;
    }

    /**
     * Returns totalInterest. The url field is exposed by getCode instead.
     */
    @Override
    public String getUrl() {
        return totalInterest;
    }

    @Override
    public String getProvider() {
        return vat;
    }

    /**
     * Returns interestRate. The Builder fills it via setLabel.
     */
    @Override
    public String getLabel() {
        return interestRate;
    }

    /**
     * Returns monthlyEmi. The Builder fills it via setColor.
     */
    @Override
    public String getColor() {
        return monthlyEmi;
    }

    @Override
    public Float getFinance() {
        return finance;
    }

    @Override
    public Float getTotalLoanAmount() {
        return totalLoanAmount;
    }

    /**
     * Returns emiType, the required Long term value.
     */
    @Override
    public Long getTerm() {
        return emiType;
    }

    /**
     * Returns the required url field.
     */
    @Override
    public String getCode() {
        return url;
    }

    /**
     * Returns the required skuCode field.
     */
    @Override
    public String getCategory() {
        return skuCode;
    }

    @Override
    public ArrayList getAddons() {
        return addons;
    }

    @Override
    public List getDevices() {
        return devices;
    }

    /**
     * Returns colorCode.
     */
    @Override
    public String getSubtitle() {
        return colorCode;
    }

    /**
     * Returns colorName. The Builder fills it via setFootnote.
     */
    @Override
    public String getFootnote() {
        return colorName;
    }

    /**
     * Returns dbd. The Builder fills it via setStartDate.
     */
    @Override
    public String getStartDate() {
        return dbd;
    }

    /**
     * Returns dbdRate. The Builder fills it via setEndDate.
     */
    @Override
    public String getEndDate() {
        return dbdRate;
    }

    /**
     * Returns originalDpRate. The Builder fills it via setDescription2.
     */
    @Override
    public String getTitle() {
        return originalDpRate;
    }

    /**
     * Returns dpRate. The Builder fills it via setLanguage.
     */
    @Override
    public String getLanguage() {
        return dpRate;
    }

    /**
     * Returns maxLoan. The Builder fills it via setSubtitle.
     */
    @Override
    public String getSlug() {
        return maxLoan;
    }

    /**
     * Returns adminFeeRate. The Builder fills it via setName.
     */
    @Override
    public String getName() {
        return adminFeeRate;
    }

    @Override
    public Boolean getRecommended() {
        return recommended;
    }

    @Override
    public Float getAdministrationFee() {
        return administrationFee;
    }

    @Override
    public Float getAdministrationFeeVat() {
        return administrationFeeVat;
    }

    @Override
    public Float getAssetAcquisitionFee() {
        return assetAcquisitionFee;
    }

    @Override
    public Float getAssetAcquisitionFeeVat() {
        return assetAcquisitionFeeVat;
    }

    @Override
    public Float getTotalCost() {
        return totalCost;
    }

    /**
     * Accepts any FinanceProduct, not only this class. Each field is compared with the value the
     * other object returns from the paired accessor, so another implementation with matching
     * accessor values can compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FinanceProduct)) {
            return false;
        }
        FinanceProduct that = (FinanceProduct) o;
        // Nullable fields use the null-safe pattern, where two nulls match. The five required
        // fields call equals directly: a null here throws NullPointerException, while a null on
        // the other side gives false. The chain stops at the first mismatch.
        return (offerType == null ? that.getType() == null : offerType.equals(that.getType()))
                && deviceName.equals(that.getCurrency())
                && modelCode.equals(that.getNotes())
                && (totalPrice == null ? that.getImageUrl() == null : totalPrice.equals(that.getImageUrl()))
                && (mrpPrice == null ? that.getBadge() == null : mrpPrice.equals(that.getBadge()))
                && (downPayment == null ? that.getRegion() == null : downPayment.equals(that.getRegion()))
                && (maxDownPaymentRate == null ? that.getMaxDownPaymentRate() == null
                        : maxDownPaymentRate.equals(that.getMaxDownPaymentRate()))
                && (processingFee == null ? that.getDescription() == null : processingFee.equals(that.getDescription()))
                && (interestFee == null ? that.getIcon() == null : interestFee.equals(that.getIcon()))
                && (apr == null ? that.getSummary() == null : apr.equals(that.getSummary()))
                && (totalInterest == null ? that.getUrl() == null : totalInterest.equals(that.getUrl()))
                && (vat == null ? that.getProvider() == null : vat.equals(that.getProvider()))
                && (interestRate == null ? that.getLabel() == null : interestRate.equals(that.getLabel()))
                && (monthlyEmi == null ? that.getColor() == null : monthlyEmi.equals(that.getColor()))
                && (finance == null ? that.getFinance() == null : finance.equals(that.getFinance()))
                && (totalLoanAmount == null ? that.getTotalLoanAmount() == null
                        : totalLoanAmount.equals(that.getTotalLoanAmount()))
                && emiType.equals(that.getTerm())
                && url.equals(that.getCode())
                && skuCode.equals(that.getCategory())
                && (addons == null ? that.getAddons() == null : addons.equals(that.getAddons()))
                && (devices == null ? that.getDevices() == null : devices.equals(that.getDevices()))
                && (colorCode == null ? that.getSubtitle() == null : colorCode.equals(that.getSubtitle()))
                && (colorName == null ? that.getFootnote() == null : colorName.equals(that.getFootnote()))
                && (dbd == null ? that.getStartDate() == null : dbd.equals(that.getStartDate()))
                && (dbdRate == null ? that.getEndDate() == null : dbdRate.equals(that.getEndDate()))
                && (originalDpRate == null ? that.getTitle() == null : originalDpRate.equals(that.getTitle()))
                && (dpRate == null ? that.getLanguage() == null : dpRate.equals(that.getLanguage()))
                && (maxLoan == null ? that.getSlug() == null : maxLoan.equals(that.getSlug()))
                && (adminFeeRate == null ? that.getName() == null : adminFeeRate.equals(that.getName()))
                && (recommended == null ? that.getRecommended() == null : recommended.equals(that.getRecommended()))
                && (administrationFee == null ? that.getAdministrationFee() == null
                        : administrationFee.equals(that.getAdministrationFee()))
                && (administrationFeeVat == null ? that.getAdministrationFeeVat() == null
                        : administrationFeeVat.equals(that.getAdministrationFeeVat()))
                && (assetAcquisitionFee == null ? that.getAssetAcquisitionFee() == null
                        : assetAcquisitionFee.equals(that.getAssetAcquisitionFee()))
                && (assetAcquisitionFeeVat == null ? that.getAssetAcquisitionFeeVat() == null
                        : assetAcquisitionFeeVat.equals(that.getAssetAcquisitionFeeVat()))
                && (totalCost == null ? that.getTotalCost() == null : totalCost.equals(that.getTotalCost()));
    }

    /**
     * Several keys are lowercased and differ from the field names, for example devicename, emitype
     * and skucode. The label reads "OfferUIModel".
     */
    @Override
    public String toString() {
        return "OfferUIModel{" +
                "offerType=" + offerType +
                ", devicename=" + deviceName +
                ", modelcode=" + modelCode +
                ", totalprice=" + totalPrice +
                ", mrpprice=" + mrpPrice +
                ", downpayment=" + downPayment +
                ", maxDownPaymentRate=" + maxDownPaymentRate +
                ", processingfee=" + processingFee +
                ", interestfee=" + interestFee +
                ", apr=" + apr +
                ", totalInterest=" + totalInterest +
                ", vat=" + vat +
                ", interestRate=" + interestRate +
                ", monthlyemi=" + monthlyEmi +
                ", finance=" + finance +
                ", totalLoanAmount=" + totalLoanAmount +
                ", emitype=" + emiType +
                ", url=" + url +
                ", skucode=" + skuCode +
                ", addons=" + addons +
                ", devices=" + devices +
                ", colorCode=" + colorCode +
                ", colorName=" + colorName +
                ", dbd=" + dbd +
                ", dbdRate=" + dbdRate +
                ", originalDpRate=" + originalDpRate +
                ", dpRate=" + dpRate +
                ", maxLoan=" + maxLoan +
                ", adminFeeRate=" + adminFeeRate +
                ", recommended=" + recommended +
                ", administrationFee=" + administrationFee +
                ", administrationFeeVat=" + administrationFeeVat +
                ", assetAcquisitionFee=" + assetAcquisitionFee +
                ", assetAcquisitionFeeVat=" + assetAcquisitionFeeVat +
                ", totalCost=" + totalCost +
                "}";
    }

    /**
     * Hashes the same fields, in the same order, that equals compares. Two equal OfferUiModel
     * instances therefore get the same value.
     */
    @Override
    public int hashCode() {
        int offerTypeHash = (offerType == null) ? 0 : offerType.hashCode();
        // This is the seed value. With offerType null it is 1000003 ^ 0 = 1000003.
        int total = 1000003 ^ offerTypeHash;
        // Multiplication binds tighter than ^, so each step computes (total * 1000003) ^
        // fieldHash. Int overflow wraps silently. A required field that is null throws
        // NullPointerException here.
        total = total * 1000003 ^ deviceName.hashCode();
        total = total * 1000003 ^ modelCode.hashCode();
        // Null optional fields contribute 0, so a null totalPrice and a string whose hash is 0 mix
        // in the same way.
        total = total * 1000003 ^ ((totalPrice == null) ? 0 : totalPrice.hashCode());
        total = total * 1000003 ^ ((mrpPrice == null) ? 0 : mrpPrice.hashCode());
        total = total * 1000003 ^ ((downPayment == null) ? 0 : downPayment.hashCode());
        total = total * 1000003 ^ ((maxDownPaymentRate == null) ? 0 : maxDownPaymentRate.hashCode());
        total = total * 1000003 ^ ((processingFee == null) ? 0 : processingFee.hashCode());
        total = total * 1000003 ^ ((interestFee == null) ? 0 : interestFee.hashCode());
        total = total * 1000003 ^ ((apr == null) ? 0 : apr.hashCode());
        total = total * 1000003 ^ ((totalInterest == null) ? 0 : totalInterest.hashCode());
        total = total * 1000003 ^ ((vat == null) ? 0 : vat.hashCode());
        total = total * 1000003 ^ ((interestRate == null) ? 0 : interestRate.hashCode());
        total = total * 1000003 ^ ((monthlyEmi == null) ? 0 : monthlyEmi.hashCode());
        total = total * 1000003 ^ ((finance == null) ? 0 : finance.hashCode());
        total = total * 1000003 ^ ((totalLoanAmount == null) ? 0 : totalLoanAmount.hashCode());
        // emiType, url and skuCode are hashed with no null guard, matching their required status.
        total = total * 1000003 ^ emiType.hashCode();
        total = total * 1000003 ^ url.hashCode();
        total = total * 1000003 ^ skuCode.hashCode();
        total = total * 1000003 ^ ((addons == null) ? 0 : addons.hashCode());
        total = total * 1000003 ^ ((devices == null) ? 0 : devices.hashCode());
        total = total * 1000003 ^ ((colorCode == null) ? 0 : colorCode.hashCode());
        total = total * 1000003 ^ ((colorName == null) ? 0 : colorName.hashCode());
        total = total * 1000003 ^ ((dbd == null) ? 0 : dbd.hashCode());
        total = total * 1000003 ^ ((dbdRate == null) ? 0 : dbdRate.hashCode());
        total = total * 1000003 ^ ((originalDpRate == null) ? 0 : originalDpRate.hashCode());
        total = total * 1000003 ^ ((dpRate == null) ? 0 : dpRate.hashCode());
        total = total * 1000003 ^ ((maxLoan == null) ? 0 : maxLoan.hashCode());
        total = total * 1000003 ^ ((adminFeeRate == null) ? 0 : adminFeeRate.hashCode());
        total = total * 1000003 ^ ((recommended == null) ? 0 : recommended.hashCode());
        total = total * 1000003 ^ ((administrationFee == null) ? 0 : administrationFee.hashCode());
        total = total * 1000003 ^ ((administrationFeeVat == null) ? 0 : administrationFeeVat.hashCode());
        total = total * 1000003 ^ ((assetAcquisitionFee == null) ? 0 : assetAcquisitionFee.hashCode());
        total = total * 1000003 ^ ((assetAcquisitionFeeVat == null) ? 0 : assetAcquisitionFeeVat.hashCode());
        // This is the last field, so the declaration order of all fields above fixes the final
        // value. Reordering these lines changes every hash.
        total = total * 1000003 ^ ((totalCost == null) ? 0 : totalCost.hashCode());
        return total;
    }

    /**
     * Mutable collector for the constructor's arguments. Each setter stores one field and returns
     * this, so calls can be chained. Setter names follow the FinanceProduct accessor vocabulary,
     * so each setter's target field is noted on it. build checks the five required fields and then
     * passes all fields to the constructor.
     */
    public static final class Builder implements FinanceProductBuilder {
        /**
         * All fields start as null. Any field not set before build reaches the model as null.
         */
        public DeviceType offerType;
        public String deviceName;
        public String modelCode;
        public String totalPrice;
        public String mrpPrice;
        public String downPayment;
        public Float maxDownPaymentRate;
        public String processingFee;
        public String interestFee;
        public String apr;
        public String totalInterest;
        public String vat;
        public String interestRate;
        public String monthlyEmi;
        public Float finance;
        public Float totalLoanAmount;
        /**
         * One of the five fields that build requires.
         */
        public Long emiType;
        public String url;
        public String skuCode;
        public ArrayList addons;
        public List devices;
        public String colorCode;
        public String colorName;
        public String dbd;
        public String dbdRate;
        public String originalDpRate;
        public String dpRate;
        public String maxLoan;
        public String adminFeeRate;
        public Boolean recommended;
        public Float administrationFee;
        public Float administrationFeeVat;
        public Float assetAcquisitionFee;
        public Float assetAcquisitionFeeVat;
        public Float totalCost;

        @Override
        public FinanceProductBuilder setType(DeviceType type) {
            // Writes offerType. Null is accepted.
            this.offerType = type;
            return this;
        }

        @Override
        public FinanceProductBuilder setCurrency(String currency) {
            // A null is rejected at once, so the error surfaces at this call rather than at build.
            // A builder on which this setter is never called still leaves deviceName null for
            // build to report.
            if (currency == null) {
                throw new NullPointerException("Null devicename");
            }
            this.deviceName = currency;
            return this;
        }

        @Override
        public FinanceProductBuilder setImageUrl(String imageUrl) {
            // Writes totalPrice.
            this.totalPrice = imageUrl;
            return this;
        }

        @Override
        public FinanceProductBuilder setBadge(String badge) {
            // Writes mrpPrice.
            this.mrpPrice = badge;
            return this;
        }

        @Override
        public FinanceProductBuilder setRegion(String region) {
            // Writes downPayment.
            this.downPayment = region;
            return this;
        }

        @Override
        public FinanceProductBuilder maxDownPaymentRate(Float maxDownPaymentRate) {
            this.maxDownPaymentRate = maxDownPaymentRate;
            return this;
        }

        @Override
        public FinanceProductBuilder setDescription(String description) {
            // Writes processingFee.
            this.processingFee = description;
            return this;
        }

        @Override
        public FinanceProductBuilder setIcon(String icon) {
            // Writes interestFee.
            this.interestFee = icon;
            return this;
        }

        @Override
        public FinanceProductBuilder setSummary(String summary) {
            // Writes apr.
            this.apr = summary;
            return this;
        }

        @Override
        public FinanceProductBuilder setCode(String code) {
            // Writes totalInterest.
            this.totalInterest = code;
            return this;
        }

        @Override
        public FinanceProductBuilder setProvider(String provider) {
            // Writes vat.
            this.vat = provider;
            return this;
        }

        @Override
        public FinanceProductBuilder setLabel(String label) {
            // Writes interestRate.
            this.interestRate = label;
            return this;
        }

        @Override
        public FinanceProductBuilder setColor(String color) {
            // Writes monthlyEmi.
            this.monthlyEmi = color;
            return this;
        }

        @Override
        public FinanceProductBuilder finance(Float finance) {
            this.finance = finance;
            return this;
        }

        @Override
        public FinanceProductBuilder totalLoanAmount(Float totalLoanAmount) {
            this.totalLoanAmount = totalLoanAmount;
            return this;
        }

        @Override
        public FinanceProductBuilder setTerm(Long term) {
            // Rejects null with the message "Null emitype". Otherwise it writes the required
            // emiType.
            if (term == null) {
                throw new NullPointerException("Null emitype");
            }
            this.emiType = term;
            return this;
        }

        @Override
        public FinanceProductBuilder setTitle(String title) {
            // Rejects null with the message "Null modelcode". Otherwise it writes the required
            // modelCode.
            if (title == null) {
                throw new NullPointerException("Null modelcode");
            }
            this.modelCode = title;
            return this;
        }

        @Override
        public FinanceProductBuilder setSlug(String slug) {
            // Rejects null with the message "Null skucode". Otherwise it writes the required
            // skuCode.
            if (slug == null) {
                throw new NullPointerException("Null skucode");
            }
            this.skuCode = slug;
            return this;
        }

        @Override
        public FinanceProductBuilder addons(ArrayList addons) {
            // Stores the list reference itself, so later changes to that list by the caller remain
            // visible through the built model.
            this.addons = addons;
            return this;
        }

        @Override
        public FinanceProductBuilder devices(List devices) {
            this.devices = devices;
            return this;
        }

        @Override
        public FinanceProductBuilder setColorCode(String colorCode) {
            this.colorCode = colorCode;
            return this;
        }

        @Override
        public FinanceProductBuilder setSubtitle(String subtitle) {
            // Writes maxLoan.
            this.maxLoan = subtitle;
            return this;
        }

        @Override
        public FinanceProductBuilder setFootnote(String footnote) {
            // Writes colorName.
            this.colorName = footnote;
            return this;
        }

        @Override
        public FinanceProductBuilder setStartDate(String startDate) {
            // Writes dbd.
            this.dbd = startDate;
            return this;
        }

        @Override
        public FinanceProductBuilder setEndDate(String endDate) {
            // Writes dbdRate.
            this.dbdRate = endDate;
            return this;
        }

        @Override
        public FinanceProductBuilder setName(String name) {
            // Writes adminFeeRate.
            this.adminFeeRate = name;
            return this;
        }

        @Override
        public FinanceProductBuilder setDescription2(String description2) {
            // Writes originalDpRate.
            this.originalDpRate = description2;
            return this;
        }

        @Override
        public FinanceProductBuilder setLanguage(String language) {
            // Writes dpRate.
            this.dpRate = language;
            return this;
        }

        @Override
        public FinanceProductBuilder recommended(Boolean recommended) {
            this.recommended = recommended;
            return this;
        }

        @Override
        public FinanceProductBuilder administrationFee(Float administrationFee) {
            this.administrationFee = administrationFee;
            return this;
        }

        @Override
        public FinanceProductBuilder administrationFeeVat(Float administrationFeeVat) {
            this.administrationFeeVat = administrationFeeVat;
            return this;
        }

        @Override
        public FinanceProductBuilder assetAcquisitionFee(Float assetAcquisitionFee) {
            this.assetAcquisitionFee = assetAcquisitionFee;
            return this;
        }

        @Override
        public FinanceProductBuilder assetAcquisitionFeeVat(Float assetAcquisitionFeeVat) {
            this.assetAcquisitionFeeVat = assetAcquisitionFeeVat;
            return this;
        }

        @Override
        public FinanceProductBuilder url(String url) {
            // Rejects null before storing, like the other required setters.
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public FinanceProductBuilder totalCost(Float totalCost) {
            this.totalCost = totalCost;
            return this;
        }

        @Override
        public FinanceProduct build() {
            // Collects the names of all unset required fields before throwing, so one exception
            // lists every gap. Each name is appended with a leading space, which also separates
            // the list from the colon in the message.
            String missing = "";
            if (this.deviceName == null) {
                missing += " devicename";
            }
            if (this.modelCode == null) {
                missing += " modelcode";
            }
            if (this.emiType == null) {
                missing += " emitype";
            }
            if (this.url == null) {
                missing += " url";
            }
            if (this.skuCode == null) {
                missing += " skucode";
            }
            // For example, if only deviceName and url are unset, this throws "Missing required
            // properties: devicename url".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Optional fields that no setter touched stay null here. Only the five fields checked
            // above are certain to be non-null.
            return new OfferUiModel(
                    this.offerType, this.deviceName, this.modelCode, this.totalPrice, this.mrpPrice,
                    this.downPayment, this.maxDownPaymentRate, this.processingFee, this.interestFee, this.apr,
                    this.totalInterest, this.vat, this.interestRate, this.monthlyEmi, this.finance,
                    this.totalLoanAmount, this.emiType, this.url, this.skuCode, this.addons, this.devices,
                    this.colorCode, this.colorName, this.dbd, this.dbdRate, this.originalDpRate,
                    this.dpRate, this.maxLoan, this.adminFeeRate, this.recommended, this.administrationFee,
                    this.administrationFeeVat, this.assetAcquisitionFee, this.assetAcquisitionFeeVat, this.totalCost
            );
        }
    }
}
