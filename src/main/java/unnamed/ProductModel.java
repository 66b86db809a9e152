/*
 * Mutable holder for one device model, filled through a fluent Builder that writes straight into a
 * single instance. The getters return the stored fields unchanged, and getFinanceProducts and
 * getOffers both return the offers list.
 */
package unnamed;

import java.util.List;

/**
 * One model of a product family in the offers response, with its finance products (one per offer
 * variant); built by OfferMapper.
 */
public class ProductModel {
    public List<String> productSpecs;
    public String brand;
    public String model;
    public String modelCode;
    public String price;
    public String category;
    public List<FinanceProduct> offers;

    public static Builder builder() {
        return new Builder();
    }

    public String getCategory() {
        return category;
    }

    public List<FinanceProduct> getFinanceProducts() {
        return offers;
    }

    public List<FinanceProduct> getOffers() {
        return offers;
    }

    public String getModelName() {
        return model;
    }

    /** The brand, shown after the model name in the checkout's device line. */
    public String getColorName() {
        return brand;
    }

    /**
     * The builder has no setter for category, so getCategory stays null unless a caller assigns
     * the public field.
     */
    public static class Builder {
        private final ProductModel productModel = new ProductModel();

        public Builder setProductSpecs(List<String> productSpecs) {
            productModel.productSpecs = productSpecs;
            return this;
        }

        public Builder setBrand(String brand) {
            productModel.brand = brand;
            return this;
        }

        public Builder setModel(String model) {
            productModel.model = model;
            return this;
        }

        /**
         * Named without the set prefix, unlike the other builder methods.
         */
        public Builder modelCode(String modelCode) {
            productModel.modelCode = modelCode;
            return this;
        }

        public Builder setPrice(String price) {
            productModel.price = price;
            return this;
        }

        public Builder setOffers(List<FinanceProduct> offers) {
            productModel.offers = offers;
            return this;
        }

        /**
         * Returns the same instance every time rather than a new one, so setters called after
         * build still change the built model.
         */
        public ProductModel build() {
            return productModel;
        }
    }
}
