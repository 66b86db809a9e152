/*
 * Holds one customer's identity, contact, document, consent and location details as a value object
 * whose concrete classes come from $AutoValue_User and AutoValue_User. Callers get a Builder from
 * builder(), set any properties in any order, then call build(). typeAdapter(gson) gives Gson an
 * adapter so User values can be written to and read from JSON. Every property has a reference
 * type, so each one can be null, including age and the Boolean flags.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class User {

    /**
     * Short codes, full words and the titles MME and MR all share this enum. M and Male are
     * separate constants with different names and ordinals, so code that compares or maps genders
     * must pick one spelling.
     */
    public enum GenderEnum {

        M,

        F,

        N,

        Male,

        Female,

        Neutral,

        MME,

        MR,
    }

    /**
     * Creates a new $AutoValue_User.Builder on every call, so two callers never share a builder.
     */
    public static User.Builder builder() {
        return new $AutoValue_User.Builder();
    }

    /**
     * Gson cannot instantiate the abstract User itself, so it has to be given this
     * AutoValue_User.GsonTypeAdapter, built around the supplied Gson.
     */
    public static TypeAdapter<User> typeAdapter(Gson gson) {
        return new AutoValue_User.GsonTypeAdapter(gson);
    }

    public abstract String aadhaarId();

    public abstract String PAN();

    public abstract String DL();

    public abstract String PASSPORT_PH();

    public abstract String DL_PH();

    public abstract String UMID_PH();

    public abstract String PRC_PH();

    public abstract String POSTAL_PH();

    public abstract String PHILSYS_PH();

    public abstract String SSS_PH();

    public abstract String idCardVN();

    public abstract String otpVN();

    public abstract String kycPincode();

    public abstract GenderEnum gender();

    public abstract String titleName();

    public abstract String firstName();

    public abstract String middleName();

    public abstract String lastName();

    public abstract String suffixName();

    public abstract String mobileNumber();

    public abstract String landlineNumber();

    public abstract String voterId();

    public abstract String alternateNumber();

    public abstract String emailId();

    public abstract String initialDeviceSkuCode();

    public abstract String dobStr();

    /**
     * Boxed, so an unset age is null rather than 0, and unboxing it without a null check throws
     * NullPointerException.
     */
    public abstract Integer age();

    public abstract String IdIssueDate();

    public abstract String IdExpiryDate();

    /**
     * This flag is boxed, as are whatsapp_opt_in and consent. Each can therefore be true, false or
     * null.
     */
    public abstract Boolean indo_dmi_bpjs();

    public abstract String nikIndonesia();

    public abstract String nationalId();

    public abstract Boolean whatsapp_opt_in();

    public abstract Boolean consent();

    public abstract String geoLat();

    public abstract String geoLon();

    public abstract String placeOfBirth();

    public abstract String DOB();


    /**
     * Every setter returns the Builder, so calls chain, as in
     * User.builder().firstName(f).mobileNumber(m).build().
     */
    public interface Builder {

        Builder aadhaarId(String aadhaarId);

        Builder PAN(String PAN);

        Builder DL(String DL);

        Builder PASSPORT_PH(String PASSPORT_PH);

        Builder DL_PH(String DL_PH);

        Builder UMID_PH(String UMID_PH);

        Builder PRC_PH(String PRC_PH);

        Builder POSTAL_PH(String POSTAL_PH);

        Builder PHILSYS_PH(String PHILSYS_PH);

        Builder SSS_PH(String SSS_PH);

        Builder idCardVN(String idCardVN);

        Builder otpVN(String otpVN);

        Builder kycPincode(String kycPincode);

        Builder gender(GenderEnum gender);

        Builder titleName(String titleName);

        Builder firstName(String firstName);

        Builder middleName(String middleName);

        Builder lastName(String lastName);

        Builder suffixName(String suffixName);

        Builder mobileNumber(String mobileNumber);

        Builder landlineNumber(String landlineNumber);

        Builder voterId(String voterId);

        Builder alternateNumber(String alternateNumber);

        Builder emailId(String emailId);

        Builder initialDeviceSkuCode(String initialDeviceSkuCode);

        Builder dobStr(String dobStr);

        Builder age(Integer age);

        Builder IdIssueDate(String IdIssueDate);

        Builder IdExpiryDate(String IdExpiryDate);

        Builder indo_dmi_bpjs(Boolean indo_dmi_bpjs);

        Builder nikIndonesia(String nikIndonesia);

        Builder nationalId(String nationalId);

        Builder whatsapp_opt_in(Boolean whatsapp_opt_in);

        Builder consent(Boolean consent);

        Builder geoLat(String geoLat);

        Builder geoLon(String geoLon);

        Builder placeOfBirth(String placeOfBirth);

        Builder DOB(String DOB);

        /**
         * Returns a User made from the values set on this builder so far.
         */
        User build();

    }


}
