/*
 * Plain data holder for one family of the offers list; callers fill its public fields and read
 * them back through getters. Several getters are aliases over one field (name, price, tenure,
 * bulletPoints, models), so writing a field changes what every alias returns, and no getter copies
 * or converts anything.
 */
package unnamed;

import java.util.List;

/**
 * One entry of the offers list: a product family (a device with its models and their finance
 * products). The screens reach some values under more than one name; those getters return the
 * same field.
 */
public class ProductFamily {
    public String id;
    public String name;
    public String modelCode;
    public String imageUrl;
    public String description;
    /** Selling price of the family as text, e.g. "15999.0". */
    public String price;
    /** Tenure of the family's offer in months. */
    public Long tenure;
    /** Monthly amount that overrides the product's own EMI in the offers list; null when none. */
    public Float emiOverride;
    /** Down payment share of the offer's loan as a fraction text, e.g. "0.25"; null when no loan. */
    public String downPaymentRate;
    /** Short descriptive lines (highlights) shown as a bullet list. */
    public List<String> bulletPoints;
    public List<ProductModel> models;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The family name as the TV list shows it. */
    public String getTitle() {
        return name;
    }

    /** The family name as the cart shows it. */
    public String getDeviceName() {
        return name;
    }

    /** The family name as the accessories cart shows it. */
    public String getOfferName() {
        return name;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDownPaymentRate() {
        return downPaymentRate;
    }

    /**
     * Returns the raw text; ProductListAdapter formats it for display and parses it as a double
     * when sorting, so a value that isn't a number breaks the price sort.
     */
    public String getPrice() {
        return price;
    }

    /** The price as the cart shows it. */
    public String getDevicePrice() {
        return price;
    }

    /** The price as the accessories cart shows it. */
    public String getOfferPrice() {
        return price;
    }

    /**
     * Boxed, so null when no tenure was set; a caller that unboxes it must check first.
     */
    public Long getTenure() {
        return tenure;
    }

    /** The tenure (number of instalments) as the CE offer details show it. */
    public Long getCount() {
        return tenure;
    }

    public Float getEmiOverride() {
        return emiOverride;
    }

    /**
     * getHighlights, getFeatures, getBullets, getVariants and getOfferDetails all hand back this
     * same list object, not copies; changing it through one alias changes it for all.
     */
    public List<String> getBulletPoints() {
        return bulletPoints;
    }

    public List<String> getHighlights() {
        return bulletPoints;
    }

    public List<String> getFeatures() {
        return bulletPoints;
    }

    public List<String> getBullets() {
        return bulletPoints;
    }

    /** The lines joined with ", " under the device name in the cart. */
    public List<String> getVariants() {
        return bulletPoints;
    }

    /** The lines joined with ", " as the accessories cart's offer details. */
    public List<String> getOfferDetails() {
        return bulletPoints;
    }

    /**
     * Same list as getProductModels; null until the field is set.
     */
    public List<ProductModel> getModels() {
        return models;
    }

    public List<ProductModel> getProductModels() {
        return models;
    }
}
