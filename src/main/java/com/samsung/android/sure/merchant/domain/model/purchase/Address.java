/*
 * Declares the accessors of an address value: city, country, coordinates, landmark, pin, state,
 * street and a tag. It adds a builder() factory for creating one, and typeAdapter(gson), which
 * returns a Gson TypeAdapter for reading and writing it as JSON.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Address {

  public enum TagEnum {
      AADHAAR,
      RESIDENCE,
      OFFICIAL,
      SHIPPING,
      UNKNOWN,
      NIK_INDONESIA,
      ID_CARD_VN,
      KYCTAG_PH,
      ID_CARD_MOR
  }

  public abstract String city();

  public abstract String country();

  /**
   * This is a boxed Double, so latitude and longitude can be null when absent instead of
   * defaulting to 0.0.
   */
  public abstract Double geoLat();

  public abstract Double geoLon();

  public abstract String landmark();

  public abstract Integer pin();

  public abstract String state();

  public abstract String streetAddress();

  public abstract TagEnum tag();

  public static Builder builder() {
    return new $AutoValue_Address.Builder();
  }

  public static TypeAdapter<Address> typeAdapter(Gson gson) {
    return new AutoValue_Address.GsonTypeAdapter(gson);
  }

  public interface Builder {

    Builder city(String city);

    Builder country(String country);

    Builder geoLat(Double geoLat);

    Builder geoLon(Double geoLon);

    Builder landmark(String landmark);

    Builder pin(Integer pin);

    Builder state(String state);

    Builder streetAddress(String streetAddress);

    Builder tag(TagEnum tag);

    Address build();
  }
}
