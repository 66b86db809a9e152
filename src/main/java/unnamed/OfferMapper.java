/*
 * Maps a Product into a ProductModel, turning each offer variant into one FinanceProduct. The
 * product's brand, model, specs and price come from the first variant only. As a reactive
 * Function, apply simply delegates to mapProduct. Loan values are copied into builder fields as
 * strings or numbers, and five fees fall back to zero when missing. A NachDocumentManager
 * singleton supplies the merchant base url, the description splitting and the product specs.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.offers.Offer;
import com.samsung.android.sure.merchant.domain.model.offers.OfferType;
import com.samsung.android.sure.merchant.domain.model.offers.Product;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class OfferMapper implements Function<Product, ProductModel> {

  @Override
  public ProductModel apply(Product product) {
    return mapProduct(product);
  }

  public ProductModel mapProduct(Product product) {
    ProductModel.Builder productModel = ProductModel.builder();
    ArrayList<FinanceProduct> pros = new ArrayList<>();
    // Overwritten for each variant, so it ends up holding the last variant's model. It stays null
    // when there are no variants and becomes an empty string near the end.
    String itemModel = null;
    // A product without variants maps as one with an empty list.
    List<Offer> variants = product.offerVariants() != null ? product.offerVariants() : new ArrayList<>();
    for (Offer var : variants) {
      FinanceProduct.FinanceProductBuilder fin = FinanceProduct.builder();
      fin.setImageUrl(var.name());
      // An image url containing http is used as is. Anything else is appended to the merchant base
      // url: a relative path like /img/a.png becomes base plus that path, and a null url becomes
      // base followed by the text null.
      String baseUrl = "";
      if (var.imageUrl() != null && var.imageUrl().contains("http")) {
        baseUrl = var.imageUrl();
      } else {
        baseUrl = NachDocumentManager.getInstance().getMerchantBaseUrl() + var.imageUrl();
      }
      fin.url(baseUrl);
      itemModel = var.model();
      // sellingPrice and maximumPrice are dereferenced without a null check, so a variant lacking
      // either throws NullPointerException. Only OfferType.TABLET maps to TABLET; a null or any
      // other type maps to PHONE.
      fin.setTitle(var.model())
        .setSlug(var.sku())
        .setType(var.offerType() != null && var.offerType().equals(OfferType.TABLET)
          ? FinanceProduct.DeviceType.TABLET
          : FinanceProduct.DeviceType.PHONE)
        .setIcon(var.sellingPrice().toString())
        .setCurrency(var.maximumPrice().toString());
      // Every loan-derived field, including term, color, recommended flag, region and end date, is
      // set only when the variant has a loan.
      if (var.loan() != null) {
        if (var.loan().downpayment() != null) {
          fin.setBadge(var.loan().downpayment().toString());
        }
        if (var.loan().emi() != null) {
          fin.setProvider(var.loan().emi().toString());
        }
        if (var.loan().processingFee() != null) {
          fin.setStartDate(var.loan().processingFee().toString());
        }
        if (var.loan().maxDownPaymentRate() != null) {
          fin.maxDownPaymentRate(var.loan().maxDownPaymentRate());
        }
        // These five fees are set to 0.0 when absent instead of being left unset.
        fin.administrationFee(
          var.loan().administrationFee() != null ? var.loan().administrationFee().floatValue() : 0.0F);
        fin.administrationFeeVat(
          var.loan().administrationFeeVat() != null ? var.loan().administrationFeeVat().floatValue() : 0.0F);
        fin.assetAcquisitionFee(
          var.loan().assetAcquisitionFee() != null ? var.loan().assetAcquisitionFee().floatValue() : 0.0F);
        fin.assetAcquisitionFeeVat(
          var.loan().assetAcquisitionFeeVat() != null ? var.loan().assetAcquisitionFeeVat().floatValue() : 0.0F);
        fin.totalCost(var.loan().totalCost() != null ? var.loan().totalCost().floatValue() : 0.0F);
        if (var.loan().originalDpRate() != null) {
          fin.setDescription(var.loan().originalDpRate().toString());
        }
        if (var.loan().maxLoan() != null) {
          fin.setCategory(var.loan().maxLoan().toString());
        }
        if (var.loan().totalInterest() != null) {
          fin.setLanguage(var.loan().totalInterest().toString());
        }
        if (var.loan().vat() != null) {
          fin.setLabel(var.loan().vat().toString());
        }
        if (var.loan().interestRate() != null) {
          fin.setNotes(var.loan().interestRate().toString());
        }
        if (var.loan().dbd() != null) {
          fin.setVersion(var.loan().dbd().toString());
        }
        if (var.loan().dbdRate() != null) {
          fin.setFootnote(var.loan().dbdRate().toString());
        }
        if (var.loan().finance() != null) {
          fin.finance(var.loan().finance());
        }
        if (var.loan().totalLoanAmount() != null) {
          fin.totalLoanAmount(var.loan().totalLoanAmount());
        }
        if (var.loan().dpRate() != null) {
          fin.setSubtitle(var.loan().dpRate().toString());
        }
        // A missing months value becomes 0, and that value is also used as the term.
        long mon = 0L;
        if (var.loan().months() != null) {
          mon = var.loan().months();
        }
        // The color holds interest per month. For example, an interest of 1200 over 12 months
        // gives 100.0. With months at 0 the color stays 0.0, because float division by zero would
        // give Infinity or NaN.
        if (var.loan().interest() != null) {
          Float tmp = 0F;
          if (mon != 0L) {
            tmp = var.loan().interest() / mon;
          }
          fin.setColor(tmp.toString());
        } else {
          fin.setColor(Float.valueOf(0F).toString());
        }
        if (var.loan().maxLoan() != null) {
          fin.setCategory(var.loan().maxLoan().toString());
        }
        if (var.loan().originalDpRate() != null) {
          fin.setDescription(var.loan().originalDpRate().toString());
        }
        if (var.loan().apr() != null) {
          fin.setCode(var.loan().apr().toString());
        }
        if (var.loan().adminFeeRate() != null) {
          fin.setSummary(var.loan().adminFeeRate().toString());
        }
        if (var.recommended() != null) {
          fin.recommended(var.recommended());
        } else {
          fin.recommended(false);
        }
        fin.setTerm(mon);
        // Entries 6 and 7 are read only when the list has at least 8 entries; shorter lists leave
        // region and end date unset.
        ArrayList<String> items = NachDocumentManager.getInstance().getItemDetailList(var.description());
        if (items.size() >= 8) {
          fin.setRegion(items.get(6));
          fin.setEndDate(items.get(7));
        }
      }
      if (var.devices() != null) {
        fin.devices(var.devices());
      }
      if (var.addons() != null) {
        // The addons are copied into a new list, so the builder gets its own list object.
        ArrayList temp = new ArrayList<>();
        temp.addAll(var.addons());
        fin.addons(temp);
      }
      pros.add(fin.build());
    }

    // Specs, brand and model come only from the first variant's description. With no variants the
    // description stays empty.
    String desc = "";
    if (variants.size() > 0) {
      desc = variants.get(0).description();
    }
    productModel.setProductSpecs(NachDocumentManager.getInstance().getProductSpecs(desc));
    // Falls back to the detail list when the delimited split yields no entries.
    ArrayList<String> desItems = NachDocumentManager.getInstance().splitDelimitedList(desc);
    if (desItems.size() == 0) {
      desItems = NachDocumentManager.getInstance().getItemDetailList(desc);
    }
    // Brand and model stay XX unless the list has at least 6 entries and the entry at index 4 or 5
    // is non-empty. For example, a 5-entry list keeps both as XX.
    String brand = "XX";
    String model = "XX";
    if (desItems.size() >= 6) {

      if (!TextUtils.isEmpty(desItems.get(4)))
        brand = desItems.get(4);
      if (!TextUtils.isEmpty(desItems.get(5)))
        model = desItems.get(5);
    }

    productModel.setBrand(brand);
    productModel.setModel(model);
    if(itemModel == null)
      itemModel = "";
    productModel.modelCode(itemModel);
    // The price is the first variant's selling price, or 0.0 when there are no variants.
    productModel.setPrice(
      variants.size() > 0 ? variants.get(0).sellingPrice().toString() : "0.0");
    productModel.setOffers(pros);
    return productModel.build();
  }
}
