package unnamed;

import java.util.List;

/**
 * One model of a product family in the offers response, with its finance products (variants).
 */
public class ProductModel {
    public String category;
    public List<FinanceProduct> financeProducts;

    public String getCategory() {
        return category;
    }

    public List<FinanceProduct> getFinanceProducts() {
        return financeProducts;
    }
}
