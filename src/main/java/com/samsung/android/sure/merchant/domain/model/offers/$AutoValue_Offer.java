/*
 * Stores the nineteen properties of an offer in final fields and supplies the accessors, toString,
 * equals and hashCode that Offer declares, along with a mutable Builder that collects values and
 * hands them to the concrete AutoValue_Offer. Data moves one way: callers set any subset of
 * properties on a Builder, build() passes all of them to the constructor, and the object never
 * reassigns its fields after that. No property is required and none is checked, so any accessor
 * may return null. equals and hashCode read the same nineteen fields in the same order, which
 * keeps the two consistent with each other.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract and package-private, so other packages reach it only through Offer and its Builder;
 * build() instantiates the AutoValue_Offer subclass.
 */
abstract class $AutoValue_Offer extends Offer {

  private final OfferType offerType;

  private final String offerId;

  private final String offerIdFormat;

  private final String sku;

  private final String category;

  private final String name;

  private final String model;

  private final String title;

  private final String description;

  private final String url;

  private final String imageUrl;

  /**
   * Held as a Float, so equality goes through Float.equals: NaN equals NaN, while 0.0f and -0.0f
   * are unequal.
   */
  private final Float maximumPrice;

  /**
   * BigDecimal equality is scale-sensitive, so a selling price of 1.0 and one of 1.00 make two
   * otherwise identical offers unequal.
   */
  private final BigDecimal sellingPrice;

  private final Loan loan;

  private final List<AddOn> addons;

  private final List<Device> devices;

  private final ApplicableAccessories applicableAccessories;

  /**
   * Typed as HashMap rather than Map, so callers must supply that concrete class; map equality
   * compares entries regardless of insertion order.
   */
  private final HashMap<String, String> variantAttributes;

  private final Boolean recommended;

  /**
   * Stores each argument exactly as given, with no null checks and no copying of the lists or map,
   * so the offer refers to the same collection instances the caller passed in.
   */
  public $AutoValue_Offer(
      OfferType offerType,
      String offerId,
      String offerIdFormat,
      String sku,
      String category,
      String name,
      String model,
      String title,
      String description,
      String url,
      String imageUrl,
      Float maximumPrice,
      BigDecimal sellingPrice,
      Loan loan,
      List<AddOn> addons,
      List<Device> devices,
      ApplicableAccessories applicableAccessories,
      HashMap<String, String> variantAttributes,
      Boolean recommended) {
    this.offerType = offerType;
    this.offerId = offerId;
    this.offerIdFormat = offerIdFormat;
    this.sku = sku;
    this.category = category;
    this.name = name;
    this.model = model;
    this.title = title;
    this.description = description;
    this.url = url;
    this.imageUrl = imageUrl;
    this.maximumPrice = maximumPrice;
    this.sellingPrice = sellingPrice;
    this.loan = loan;
    this.addons = addons;
    this.devices = devices;
    this.applicableAccessories = applicableAccessories;
    this.variantAttributes = variantAttributes;
    this.recommended = recommended;
  }

  @Override
  public OfferType offerType() {
    return offerType;
  }

  @Override
  public String offerId() {
    return offerId;
  }

  @Override
  public String offerIdFormat() {
    return offerIdFormat;
  }

  @Override
  public String sku() {
    return sku;
  }

  @Override
  public String category() {
    return category;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String model() {
    return model;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public Float maximumPrice() {
    return maximumPrice;
  }

  @Override
  public BigDecimal sellingPrice() {
    return sellingPrice;
  }

  @Override
  public Loan loan() {
    return loan;
  }

  @Override
  public List<AddOn> addons() {
    // Returns the held list itself; adding to or removing from it changes what equals and hashCode
    // report for this offer.
    return addons;
  }

  @Override
  public List<Device> devices() {
    return devices;
  }

  @Override
  public ApplicableAccessories applicableAccessories() {
    return applicableAccessories;
  }

  @Override
  public HashMap<String, String> variantAttributes() {
    return variantAttributes;
  }

  @Override
  public Boolean recommended() {
    return recommended;
  }

  /**
   * Prints all nineteen properties in declaration order; string concatenation writes null fields
   * as the word null and calls toString on nested values such as loan, addons and devices.
   */
  @Override
  public String toString() {
    return "Offer{"
        + "offerType=" + offerType + ", "
        + "offerId=" + offerId + ", "
        + "offerIdFormat=" + offerIdFormat + ", "
        + "sku=" + sku + ", "
        + "category=" + category + ", "
        + "name=" + name + ", "
        + "model=" + model + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "url=" + url + ", "
        + "imageUrl=" + imageUrl + ", "
        + "maximumPrice=" + maximumPrice + ", "
        + "sellingPrice=" + sellingPrice + ", "
        + "loan=" + loan + ", "
        + "addons=" + addons + ", "
        + "devices=" + devices + ", "
        + "applicableAccessories=" + applicableAccessories + ", "
        + "variantAttributes=" + variantAttributes + ", "
        + "recommended=" + recommended
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Offer, not only this class, and reads the other side through its accessors, so a
    // different Offer implementation with matching values compares equal from this side.
    if (o instanceof Offer) {
      Offer that = (Offer) o;
      // Each clause is null-safe: two nulls match, a null against a non-null fails, and otherwise
      // the field's own equals decides; the && chain stops at the first mismatch, starting with
      // offerType.
      return ((this.offerType == null) ? (that.offerType() == null) : this.offerType.equals(that.offerType()))
           && ((this.offerId == null) ? (that.offerId() == null) : this.offerId.equals(that.offerId()))
           && ((this.offerIdFormat == null) ? (that.offerIdFormat() == null) : this.offerIdFormat.equals(that.offerIdFormat()))
           && ((this.sku == null) ? (that.sku() == null) : this.sku.equals(that.sku()))
           && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.model == null) ? (that.model() == null) : this.model.equals(that.model()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && ((this.maximumPrice == null) ? (that.maximumPrice() == null) : this.maximumPrice.equals(that.maximumPrice()))
           && ((this.sellingPrice == null) ? (that.sellingPrice() == null) : this.sellingPrice.equals(that.sellingPrice()))
           && ((this.loan == null) ? (that.loan() == null) : this.loan.equals(that.loan()))
           && ((this.addons == null) ? (that.addons() == null) : this.addons.equals(that.addons()))
           && ((this.devices == null) ? (that.devices() == null) : this.devices.equals(that.devices()))
           && ((this.applicableAccessories == null) ? (that.applicableAccessories() == null) : this.applicableAccessories.equals(that.applicableAccessories()))
           && ((this.variantAttributes == null) ? (that.variantAttributes() == null) : this.variantAttributes.equals(that.variantAttributes()))
           && ((this.recommended == null) ? (that.recommended() == null) : this.recommended.equals(that.recommended()));
    }
    // Anything that is not an Offer is unequal, including null, because instanceof is false for
    // null.
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * that field's hash, using 0 for a null field; int overflow simply wraps. For example, if
   * offerType hashed to 5, h after the first step would be 1000003 ^ 5 = 1000006, which is
   * multiplied by 1000003 again before offerId is mixed in. Because each field's hash feeds every
   * later multiplication, the same values in a different field order give a different result.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (offerType == null) ? 0 : this.offerType.hashCode();
    h *= 1000003;
    h ^= (offerId == null) ? 0 : this.offerId.hashCode();
    h *= 1000003;
    h ^= (offerIdFormat == null) ? 0 : this.offerIdFormat.hashCode();
    h *= 1000003;
    h ^= (sku == null) ? 0 : this.sku.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : this.category.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : this.model.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
    h *= 1000003;
    h ^= (maximumPrice == null) ? 0 : this.maximumPrice.hashCode();
    h *= 1000003;
    h ^= (sellingPrice == null) ? 0 : this.sellingPrice.hashCode();
    h *= 1000003;
    h ^= (loan == null) ? 0 : this.loan.hashCode();
    h *= 1000003;
    h ^= (addons == null) ? 0 : this.addons.hashCode();
    h *= 1000003;
    h ^= (devices == null) ? 0 : this.devices.hashCode();
    h *= 1000003;
    h ^= (applicableAccessories == null) ? 0 : this.applicableAccessories.hashCode();
    h *= 1000003;
    h ^= (variantAttributes == null) ? 0 : this.variantAttributes.hashCode();
    h *= 1000003;
    h ^= (recommended == null) ? 0 : this.recommended.hashCode();
    return h;
  }

  /**
   * Every property starts as null, each setter overwrites the previous value and returns this for
   * chaining, and nothing is reset by build(), so one builder can produce several offers carrying
   * its current values.
   */
  public static class Builder implements Offer.Builder {
    private OfferType offerType;
    private String offerId;
    private String offerIdFormat;
    private String sku;
    private String category;
    private String name;
    private String model;
    private String title;
    private String description;
    private String url;
    private String imageUrl;
    private Float maximumPrice;
    private BigDecimal sellingPrice;
    private Loan loan;
    private List<AddOn> addons;
    private List<Device> devices;
    private ApplicableAccessories applicableAccessories;
    private HashMap<String, String> variantAttributes;
    private Boolean recommended;
    @Override
    public Offer.Builder offerType(OfferType offerType) {
      this.offerType = offerType;
      return this;
    }
    @Override
    public Offer.Builder offerId(String offerId) {
      this.offerId = offerId;
      return this;
    }
    @Override
    public Offer.Builder offerIdFormat(String offerIdFormat) {
      this.offerIdFormat = offerIdFormat;
      return this;
    }
    @Override
    public Offer.Builder sku(String sku) {
      this.sku = sku;
      return this;
    }
    @Override
    public Offer.Builder category(String category) {
      this.category = category;
      return this;
    }
    @Override
    public Offer.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Offer.Builder model(String model) {
      this.model = model;
      return this;
    }
    @Override
    public Offer.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public Offer.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Offer.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public Offer.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Offer.Builder maximumPrice(Float maximumPrice) {
      this.maximumPrice = maximumPrice;
      return this;
    }
    @Override
    public Offer.Builder sellingPrice(BigDecimal sellingPrice) {
      this.sellingPrice = sellingPrice;
      return this;
    }
    @Override
    public Offer.Builder loan(Loan loan) {
      this.loan = loan;
      return this;
    }
    /**
     * Keeps the caller's list reference; build() passes that same reference on.
     */
    @Override
    public Offer.Builder addons(List<AddOn> addons) {
      this.addons = addons;
      return this;
    }
    @Override
    public Offer.Builder devices(List<Device> devices) {
      this.devices = devices;
      return this;
    }
    @Override
    public Offer.Builder applicableAccessories(ApplicableAccessories applicableAccessories) {
      this.applicableAccessories = applicableAccessories;
      return this;
    }
    @Override
    public Offer.Builder variantAttributes(HashMap<String, String> variantAttributes) {
      this.variantAttributes = variantAttributes;
      return this;
    }
    @Override
    public Offer.Builder recommended(Boolean recommended) {
      this.recommended = recommended;
      return this;
    }
    /**
     * Creates the concrete offer from the current builder fields without checking for missing
     * values. Ten of the arguments are Strings, so the compiler cannot catch two of them being
     * swapped; their order here must match the order AutoValue_Offer's constructor expects.
     */
    @Override
    public Offer build() {
      return new AutoValue_Offer(
          this.offerType,
          this.offerId,
          this.offerIdFormat,
          this.sku,
          this.category,
          this.name,
          this.model,
          this.title,
          this.description,
          this.url,
          this.imageUrl,
          this.maximumPrice,
          this.sellingPrice,
          this.loan,
          this.addons,
          this.devices,
          this.applicableAccessories,
          this.variantAttributes,
          this.recommended);
    }
  }

}
