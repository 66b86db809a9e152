/*
 * Persists app and enrollment state as text in one private SharedPreferences file named
 * gc_preferences, reached through a lazily created shared instance. Every typed setter passes its
 * value to putValue, which casts it by ValueType, turns it into a string, optionally encrypts it
 * with EncryptionHelper and queues the write. Every getter calls getValue, which reads the string
 * back and, unless it is empty, hands it to parseValue to decrypt and convert. A getter falls back
 * to its own default when the context is missing, the stored text is empty, or decryption or
 * parsing throws. A setter and the getter for the same key must agree on the key text, the
 * ValueType and the encryption flag. resetAllPreferences, clearKycFields and clearCustomerDetails
 * end a session by overwriting keys with empty or neutral values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class GcPreferenceStore {
    /**
     * The shared store built by getInstance; clearKycFields and clearCustomerDetails write through
     * it rather than through this.
     */
    public static GcPreferenceStore instance;
    //Android context
    public Context context;
    /**
     * Reassigned on every getValue and putValue call, so it holds whatever the most recent read or
     * write opened; neither method relies on a value left from an earlier call.
     */
    public SharedPreferences prefs;

    /**
     * Captures the application context once. If AppContextHolder has none yet, context stays null
     * unless it is assigned later, and until then every read returns its default and every write
     * returns false.
     */
    public GcPreferenceStore() {
        context = AppContextHolder.getContext();
    }

    /**
     * Double-checked lazy creation: the unlocked first test avoids taking the lock once the
     * instance exists, and the second test inside the lock keeps two threads that both saw null
     * from each building a store.
     */
    public static GcPreferenceStore getInstance() {
        if (instance == null) {
            synchronized (GcPreferenceStore.class) {
                if (instance == null) {
                    instance = new GcPreferenceStore();
                }
            }
        }
        // Later calls return this same object, so the context captured by the first construction
        // is the one every caller uses.
        return instance;
    }

    /**
     * Returns default_value or the parsed stored value. The preferences file is reopened on each
     * call, so no copy of the values is kept in this class. A key that was never written reads as
     * the empty string; with a non-null default that ends the call early, so getMaxBonusPercent
     * with nothing stored returns "20" without calling parseValue.
     */
    public final Object getValue(String property_name, Object default_value, ValueType valueType, boolean isEncrypted) {
        Object return_value = default_value;
        // Nothing can be read without a context; the property name goes into the info log so the
        // failing read can be identified.
        if (context == null) {
            Logger.info("GCSharedPreference", "context : NULL, Value:" + property_name);
            Logger.debug("GCSharedPreference", "context : NULL");
            return default_value;
        }
        // Same file name and mode as putValue, so reads and writes see the same keys.
        prefs = context.getSharedPreferences("gc_preferences", Context.MODE_PRIVATE);
        // Every stored value is text, because putValue writes all five types with putString; the
        // empty default stands for a missing key.
        String value = prefs.getString(property_name, "");
        // Stops when there is no key or no stored text. The empty-text test only applies when the
        // default is non-null: getAggregationStatus passes null, so empty text goes on to
        // parseValue, where STRING_TYPE with empty text keeps the null default and the getter
        // returns null.
        if (property_name == null || (return_value != null && TextUtils.isEmpty(value))) {
            // Both parts of the condition are evaluated again only to say in the log which one
            // caused the early return.
            Logger.info("GCSharedPreference", "Object is " + (property_name == null ? "null" : property_name) + ", Value is " + (return_value != null && TextUtils.isEmpty(value) ? "empty" : "ok"));
            Logger.debug("GCSharedPreference", "Got value ");
            return default_value;
        }
        // return_value still equals default_value here; parseValue replaces it only when non-empty
        // text parses without an exception.
        return_value = parseValue(return_value, valueType, value, isEncrypted);
        return return_value;
    }

    //return true if succeeded
    public final boolean putValue(Object obj, String property_name, ValueType valueType, boolean isEncrypted) {
        // A null value is refused and nothing is written, so a setter called with null leaves the
        // previously stored value in place rather than clearing it. Callers that want a key
        // blanked pass "" instead, as resetAllPreferences does.
        if (context == null || obj == null) {
            Logger.debug("GCSharedPreference", "Context or value is null");
            return false;
        }
        // Same file as getValue; the editor from each edit() call carries one key, and apply on it
        // publishes that key alone.
        prefs = context.getSharedPreferences("gc_preferences", Context.MODE_PRIVATE);
        // Stays true unless the try block throws; a valueType outside the five cases would leave
        // it true without writing, but every enum constant has a branch.
        boolean is_success = true;
        try {
            // Each branch casts obj to the wrapper its ValueType names and stores its toString
            // text, encrypted when asked. A mismatch, such as an Integer passed with LONG_TYPE,
            // throws ClassCastException before any write and the call returns false. A null
            // valueType makes the switch throw NullPointerException, which is caught in the same
            // way.
            switch (valueType) {
                case INT_TYPE:
                        // For example Integer 5 becomes "5" before optional encryption. apply
                        // updates the in-memory preferences at once and writes to disk in the
                        // background, so a true result means the edit was queued, not that it
                        // reached storage.
                        prefs.edit().putString(property_name, isEncrypted ? EncryptionHelper.encrypt(((Integer) obj).toString()) : ((Integer) obj).toString()).apply();
                    break;

                case LONG_TYPE:
                         // Long text is plain decimal, e.g. 1700000000000L becomes
                         // "1700000000000", which Long.parseLong reads back exactly.
                         prefs.edit().putString(property_name, isEncrypted ? EncryptionHelper.encrypt(((Long) obj).toString()) : ((Long) obj).toString()).apply();
                    break;

                case STRING_TYPE:
                        // Strings are stored as given, so an empty string is written rather than
                        // refused; that is how the reset methods blank keys.
                        prefs.edit().putString(property_name, isEncrypted ? EncryptionHelper.encrypt((String) obj) : (String) obj).apply();
                    break;

                case BOOLEAN_TYPE:
                        // Booleans are stored as "true" or "false", the only forms
                        // Boolean.parseBoolean maps back to the same value.
                        prefs.edit().putString(property_name, isEncrypted ? EncryptionHelper.encrypt(((Boolean) obj).toString()) : ((Boolean) obj).toString()).apply();
                    break;
                case FLOAT_TYPE:
                    // Float text uses Float.toString, e.g. 20000f becomes "20000.0" and -1f
                    // becomes "-1.0", both of which Float.parseFloat reads back unchanged.
                    prefs.edit().putString(property_name, isEncrypted ? EncryptionHelper.encrypt(((Float) obj).toString()) : ((Float) obj).toString()).apply();
                    break;
            }
        } catch (Exception e) {
            // Any exception from the cast, the encryption or the editor reports failure; an
            // exception raised before apply means nothing was written for this key.
            is_success = false;
            Logger.error("GCSharedPreference", "value is wrong " + property_name + "/" + e);
        }
        // Logged a second time at error level so the key that was not set appears on its own line.
        if (!is_success) {
            Logger.error("GCSharedPreference", property_name + " property is not set.");
        }
        return is_success;
    }

    /**
     * Turns stored text back into the requested type. Each branch first decrypts when isEncrypted,
     * then parses only non-empty text, so text that is empty after decryption keeps default_value.
     * Any exception from decryption or parsing is logged and swallowed and the default is
     * returned; for example stored "12a" read as INT_TYPE throws NumberFormatException and
     * getTrustSocialStatus returns 0.
     */
    public final Object parseValue(Object default_value, ValueType valueType, String value, boolean isEncrypted) {
        Object return_value = default_value;
        try {
            // The switch selects both whether to decrypt and which parser to use; the encryption
            // flag must match the one the value was written with, or the parser receives text in
            // the wrong form.
            switch (valueType) {
                case BOOLEAN_TYPE:
                    if (isEncrypted) {
                        value = EncryptionHelper.decrypt(value);
                    }
                    if (!TextUtils.isEmpty(value)) {
                        // Boolean.parseBoolean never throws: only "true", ignoring case, gives
                        // true, and any other non-empty text such as "yes" or "1" gives false
                        // rather than the default.
                        return_value = Boolean.parseBoolean(value);
                    }
                    break;
                case INT_TYPE:
                    if (isEncrypted) {
                        value = EncryptionHelper.decrypt(value);
                    }
                    if (!TextUtils.isEmpty(value)) {
                        // Integer.parseInt rejects text out of int range or with a decimal point,
                        // e.g. "3000000000" or "1.0"; both reach the catch and keep the default.
                        return_value = Integer.parseInt(value);
                    }
                    break;
                case FLOAT_TYPE:
                    if (isEncrypted) {
                        value = EncryptionHelper.decrypt(value);
                    }
                    if (!TextUtils.isEmpty(value)) {
                        // Accepts the form putValue writes, e.g. "20000.0", as well as plain
                        // integers such as "20000".
                        return_value = Float.parseFloat(value);
                    }
                    break;
                case LONG_TYPE:
                    if (isEncrypted) {
                        value = EncryptionHelper.decrypt(value);
                    }
                    if (!TextUtils.isEmpty(value)) {
                        // Long values such as click times round-trip through decimal text without
                        // loss.
                        return_value = Long.parseLong(value);
                    }
                    break;
                case STRING_TYPE:
                    if (isEncrypted) {
                        value = EncryptionHelper.decrypt(value);
                    }
                    if (!TextUtils.isEmpty(value)) {
                        // The decrypted text is returned as is; empty text after decryption keeps
                        // the default, so a blanked key such as asset_aquisition_fee reads as "0"
                        // rather than "".
                        return_value = value;
                    }
                    break;
            }
        } catch (Exception e) {
            // Only logged; a caller cannot tell a parse failure from a missing key, because both
            // yield the default.
            Logger.logException("GCSharedPreference", e);
        }
        return return_value;
    }

    /**
     * Selects both the cast in putValue and the parser in parseValue; all five types are persisted
     * as strings.
     */
    public enum ValueType {
        INT_TYPE,
        LONG_TYPE,
        STRING_TYPE,
        BOOLEAN_TYPE,
        FLOAT_TYPE;

        /**
         * Builds a fresh array on every call in declaration order, so a caller can change it
         * without affecting later calls.
         */
        public static ValueType[] getAllValues() {
            return new ValueType[]{INT_TYPE, LONG_TYPE, STRING_TYPE, BOOLEAN_TYPE, FLOAT_TYPE};
        }
    }

    /**
     * Takes the value first and the key second; the value is always stored as an encrypted
     * STRING_TYPE. clearKycFields and clearCustomerDetails use it to blank keys by name.
     */
    public void writeString(String s, String STRING_CUSTOMER_LAST_NAME_PRESENTS) {
        putValue(s, STRING_CUSTOMER_LAST_NAME_PRESENTS, ValueType.STRING_TYPE, true);
    }

    /**
     * Encrypted string, blanked by resetAllPreferences and read back by getPurchaseStateCode with
     * the same flag.
     */
    public void setPurchaseStateCode(String purchase_state_code) {
        this.putValue(purchase_state_code, "purchase_state_code", ValueType.STRING_TYPE, true);
    }

    /**
     * Encrypted; the key is blanked both by resetAllPreferences and by clearCustomerDetails.
     */
    public void setMobileNumber(String mobile_number) {
        this.putValue(mobile_number, "mobile_number", ValueType.STRING_TYPE, true);
    }

    public String getMobileNumber() {
        // Returns "" both when the key was never written and after it was blanked, so callers
        // cannot tell the two apart.
        return  (String)this.getValue("mobile_number", "", ValueType.STRING_TYPE, true);
    }

    public void setGender(String gender) {
        this.putValue(gender, "gender", ValueType.STRING_TYPE, true);
    }

    public String getGender() {
        return  (String)this.getValue("gender", "", ValueType.STRING_TYPE, true);
    }

    public String getCustomerName() {
        // customer_name is written by setCustomerName and by writeString in the clear methods, all
        // encrypted, so this getter reads whichever wrote last.
        return  (String)this.getValue("customer_name", "", ValueType.STRING_TYPE, true);
    }

    public void setSevenElevenUrl(String seven_eleven_url) {
        this.putValue(seven_eleven_url, "seven_eleven_url", ValueType.STRING_TYPE, true);
    }

    public String getSevenElevenUrl() {
        return  (String)this.getValue("seven_eleven_url", "", ValueType.STRING_TYPE, true);
    }

    /**
     * Encrypted; display_bank_account_number is a separate key written by
     * setDisplayBankAccountNumber.
     */
    public void setBankAccountNumber(String BANK_ACCOUNT_NUMBER) {
        this.putValue(BANK_ACCOUNT_NUMBER, "bank_account_number", ValueType.STRING_TYPE, true);
    }

    /**
     * Stored encrypted, unlike most flags in this class, so its getter must read with encryption
     * on, which getIsBundledPurchase does.
     */
    public void setIsBundledPurchase(boolean IS_BUNDLED_PURCHASE) {
        this.putValue(IS_BUNDLED_PURCHASE, "is_bundled_purchase", ValueType.BOOLEAN_TYPE, true);
    }

    public Boolean getIsBundledPurchase() {
        // false is returned when nothing is stored, when decryption fails, and when the decrypted
        // text is anything but "true".
        return  (Boolean) this.getValue("is_bundled_purchase", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void setCommonIdentitycardType(String CURRENT_IDTYPE_CODE) {
        this.putValue(CURRENT_IDTYPE_CODE, "common_identitycard_type", ValueType.STRING_TYPE, true);
    }

    public String getCommonIdentitycardType() {
        return  (String)this.getValue("common_identitycard_type", "", ValueType.STRING_TYPE, true);
    }

    public void setCommonIdentitycardNumber(String CURRENT_ID_VALUE) {
        this.putValue(CURRENT_ID_VALUE, "common_identitycard_number", ValueType.STRING_TYPE, true);
    }

    public String getCommonIdentitycardNumber() {
        return  (String)this.getValue("common_identitycard_number", "", ValueType.STRING_TYPE, true);
    }

    /**
     * Issuance and expiry dates are stored as given, with no date parsing; getIdIssuanceDate and
     * getIdExpiryDate return the same text.
     */
    public void setIdIssuanceDate(String ID_ISSUANCE_DATE) {
        this.putValue(ID_ISSUANCE_DATE, "id_issuance_date", ValueType.STRING_TYPE, true);
    }

    public void setIdExpiryDate(String ID_EXPIRY_DATE) {
        this.putValue(ID_EXPIRY_DATE, "id_expiry_date", ValueType.STRING_TYPE, true);
    }

    public void setPoiType(String POI_TYPE) {
        // The key "poiType" is camel-case, unlike most keys here; keys are case-sensitive, so any
        // reader must use this exact text.
        this.putValue(POI_TYPE, "poiType", ValueType.STRING_TYPE, true);
    }

    public void setPlaceOfBirth(String PLACE_OF_BIRTH) {
        this.putValue(PLACE_OF_BIRTH, "place_of_birth", ValueType.STRING_TYPE, true);
    }

    public void setEmail(String Email) {
        this.putValue(Email, "email", ValueType.STRING_TYPE, true);
    }

    public void setIsTgEnabled(Boolean IS_TG_ENABLED) {
        // Stored without encryption; getIsTgEnabled reads with the flag off to match.
        this.putValue(IS_TG_ENABLED, "is_tg_enabled", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsTgEnabled() {
        return  (Boolean) this.getValue("is_tg_enabled", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setLandmark(String LANDMARK) {
        this.putValue(LANDMARK, "landmark", ValueType.STRING_TYPE, true);
    }

    /**
     * address, landmark, city, state and postalcode are separate encrypted keys;
     * resetAllPreferences blanks each one.
     */
    public void setAddress(String ADDRESS) {
        this.putValue(ADDRESS, "address", ValueType.STRING_TYPE, true);
    }

    public void setCity(String ADDRESS_CITY) {
        this.putValue(ADDRESS_CITY, "city", ValueType.STRING_TYPE, true);
    }

    public void setState(String ADDRESS_STATE) {
        this.putValue(ADDRESS_STATE, "state", ValueType.STRING_TYPE, true);
    }

    public void setPostalcode(String ADDRESS_PIN) {
        this.putValue(ADDRESS_PIN, "postalcode", ValueType.STRING_TYPE, true);
    }

    public String getPostalcode() {
        return  (String)this.getValue("postalcode", "", ValueType.STRING_TYPE, true);
    }

    public String getIsCountrySelected() {
        // Read-only here; returns "" unless some other writer has stored the key encrypted.
        return  (String)this.getValue("is_country_selected", "", ValueType.STRING_TYPE, true);
    }

    public void setRepeatUserUploadUrl(String repeatUserUploadUrl) {
        this.putValue(repeatUserUploadUrl, "repeat_user_upload_url", ValueType.STRING_TYPE, true);
    }

    public void setCurrentPurchaseId(String CURRENT_PURCHASE_ID) {
        this.putValue(CURRENT_PURCHASE_ID, "current_purchase_id", ValueType.STRING_TYPE, true);
    }

    public void setSelectedSkuId(String SELECTED_SKU_ID) {
        this.putValue(SELECTED_SKU_ID, "selected_sku_id", ValueType.STRING_TYPE, true);
    }

    public void setSelectedImeiOrSerial(String imeiorserial) {
        this.putValue(imeiorserial, "selected_imei_or_serial", ValueType.STRING_TYPE, true);
    }

    public void setCurrentOrderId(String CURRENT_ORDER_ID) {
        this.putValue(CURRENT_ORDER_ID, "current_order_id", ValueType.STRING_TYPE, true);
    }

    public void setEMandate(boolean eMandate) {
        // The primitive is autoboxed to Boolean, which the BOOLEAN_TYPE branch in putValue casts
        // to.
        this.putValue(eMandate, "e_mandate", ValueType.BOOLEAN_TYPE, false);
    }

    public void setEmandateSuccessDone(int EMANDATE_SUCCESS_DONE) {
        // Autoboxed to Integer to match the INT_TYPE cast; stored as plain decimal text.
        this.putValue(EMANDATE_SUCCESS_DONE, "emandate_success_done", ValueType.INT_TYPE, false);
    }

    public int getEmandateSuccessDone() {
        // The cast result is unboxed to int; getValue returns either the Integer default or a
        // parsed Integer, never null, so unboxing cannot throw here.
        return  (Integer) this.getValue("emandate_success_done", Integer.valueOf(0), ValueType.INT_TYPE, false);
    }

    public void setCurrentProspectId(String CURRENT_PROSPECT_ID) {
        this.putValue(CURRENT_PROSPECT_ID, "current_prospect_id", ValueType.STRING_TYPE, true);
    }

    public String getCurrentProspectId() {
        // Encrypted string, blanked by resetAllPreferences.
        return  (String)this.getValue("current_prospect_id", "", ValueType.STRING_TYPE, true);
    }

    public void setSelectedMultiTenureKey(String currentLoanKey) {
        this.putValue(currentLoanKey, "selected_multi_tenure_key", ValueType.STRING_TYPE, true);
    }

    public String getSelectedMultiTenureKey() {
        return  (String)this.getValue("selected_multi_tenure_key", "", ValueType.STRING_TYPE, true);
    }

    public void setPurchaseTotalDeviceAmount(String PURCHASE_TOTAL_DEVICE_AMOUNT) {
        // Amounts are kept as strings and never parsed in this class; formatting and arithmetic
        // are left to callers.
        this.putValue(PURCHASE_TOTAL_DEVICE_AMOUNT, "purchase_total_device_amount", ValueType.STRING_TYPE, true);
    }

    public String getPurchaseTotalDeviceAmount() {
        return  (String)this.getValue("purchase_total_device_amount", "", ValueType.STRING_TYPE, true);
    }

    public void setPurchaseTotalLoanAmount(String PURCHASE_TOTAL_LOAN_AMOUNT) {
        this.putValue(PURCHASE_TOTAL_LOAN_AMOUNT, "purchase_total_loan_amount", ValueType.STRING_TYPE, true);
    }

    public void setDownPaymentAmount(String DOWN_PAYMENT_AMOUNT) {
        this.putValue(DOWN_PAYMENT_AMOUNT, "down_payment_amount", ValueType.STRING_TYPE, true);
    }

    public String getDownPaymentAmount() {
        return  (String)this.getValue("down_payment_amount", "", ValueType.STRING_TYPE, true);
    }

    public void setProcessingFeeAmount(String PROCESSING_FEE_AMOUNT) {
        this.putValue(PROCESSING_FEE_AMOUNT, "processing_fee_amount", ValueType.STRING_TYPE, true);
    }

    public void setDeviceName(String DEVICE_NAME) {
        this.putValue(DEVICE_NAME, "device_name", ValueType.STRING_TYPE, true);
    }

    public void setDeviceImeiCode(String DEVICE_IMEI_CODE) {
        this.putValue(DEVICE_IMEI_CODE, "device_imei_code", ValueType.STRING_TYPE, true);
    }

    public void setDeviceSerialCode(String DEVICE_SERIAL_CODE) {
        this.putValue(DEVICE_SERIAL_CODE, "device_serial_code", ValueType.STRING_TYPE, true);
    }

    public void setDeviceModelCode(String DEVICE_MODEL_CODE) {
        this.putValue(DEVICE_MODEL_CODE, "device_model_code", ValueType.STRING_TYPE, true);
    }

    public void setDeviceImageUrl(String DEVICE_IMAGE_URL) {
        this.putValue(DEVICE_IMAGE_URL, "device_image_url", ValueType.STRING_TYPE, true);
    }

    public void setDeviceDescription(String DEVICE_DESCRIPTION) {
        this.putValue(DEVICE_DESCRIPTION, "device_description", ValueType.STRING_TYPE, true);
    }

    public void setTradeInDiscount(String TRADE_IN_DISCOUNT) {
        this.putValue(TRADE_IN_DISCOUNT, "trade_in_discount", ValueType.STRING_TYPE, true);
    }

    public void setCustomerLastName(String CUSTOMER_LAST_NAME) {
        this.putValue(CUSTOMER_LAST_NAME, "customer_last_name", ValueType.STRING_TYPE, true);
    }

    public void setDealerEmail(String DEALER_EMAIL) {
        this.putValue(DEALER_EMAIL, "dealer_email", ValueType.STRING_TYPE, true);
    }

    public void setStringPurchaseIsO2o(boolean STRING_PURCHASE_IS_O2O) {
        // Stored unencrypted as a flag even though the key starts with string_;
        // getStringPurchaseIsO2o reads it as BOOLEAN_TYPE with encryption off.
        this.putValue(STRING_PURCHASE_IS_O2O, "string_purchase_is_o2o", ValueType.BOOLEAN_TYPE, false);
    }

    public void setStringO2oPromoterCodes(String STRING_O2O_PROMOTER_CODES) {
        this.putValue(STRING_O2O_PROMOTER_CODES, "string_o2o_promoter_codes", ValueType.STRING_TYPE, true);
    }

    public void setStringCategoryListOrder(String STRING_CATEGORY_LIST_ORDER) {
        this.putValue(STRING_CATEGORY_LIST_ORDER, "string_category_list_order", ValueType.STRING_TYPE, true);
    }

    public void setMaritalStatus(String marital_status) {
        this.putValue(marital_status, "marital_status", ValueType.STRING_TYPE, true);
    }

    public String getMaritalStatus() {
        return  (String)this.getValue("marital_status", "", ValueType.STRING_TYPE, true);
    }

    public void setKycPincode(String kycPincode) {
        this.putValue(kycPincode, "kyc_pincode", ValueType.STRING_TYPE, true);
    }

    public String getKycPincode() {
        return  (String)this.getValue("kyc_pincode", "", ValueType.STRING_TYPE, true);
    }
    public void setOrcResponseData(String orcResponseData) {
        // The response data and its hash string are separate keys, written and blanked
        // independently; this class does not compute or check the hash.
        this.putValue(orcResponseData, "orc_response_data", ValueType.STRING_TYPE, true);
    }

    public void setOrcResponseDataHashString(String orcResponseDataHashString) {
        this.putValue(orcResponseDataHashString, "orc_response_data_hash_string", ValueType.STRING_TYPE, true);
    }

    public String getOrcResponseDataHashString() {
        return  (String)this.getValue("orc_response_data_hash_string", "", ValueType.STRING_TYPE, true);
    }

    public void setIsMercDiscAddonPresent(Boolean MERC_DISC_ADDON_PRESENT) {
        this.putValue(MERC_DISC_ADDON_PRESENT, "is_merc_disc_addon_present", ValueType.BOOLEAN_TYPE, false);
    }

    public void setMerchantDiscount(String MERCHANT_DISCOUNT) {
        // Stored without encryption, unlike most string keys; getMerchantDiscount reads with the
        // flag off to match.
        this.putValue(MERCHANT_DISCOUNT, "merchant_discount", ValueType.STRING_TYPE, false);
    }

    public void setIsTradeInAddonPresent(Boolean TRADE_IN_ADDON_PRESENT) {
        this.putValue(TRADE_IN_ADDON_PRESENT, "is_trade_in_addon_present", ValueType.BOOLEAN_TYPE, false);
    }

    public void setDependents(String DEPENDENTS) {
        this.putValue(DEPENDENTS, "dependents", ValueType.STRING_TYPE, true);
    }

    public void setChildren(String CHILDREN) {
        this.putValue(CHILDREN, "children", ValueType.STRING_TYPE, true);
    }

    public void setResidenceType(String residenceType) {
        this.putValue(residenceType, "residenceType", ValueType.STRING_TYPE, true);
    }

    public void setEmpType(String empType) {
        this.putValue(empType, "empType", ValueType.STRING_TYPE, true);
    }

    public void setPercentageScore(String percentage_score) {
        // resetAllPreferences writes "0.0" here rather than "", so after a reset
        // getPercentageScore returns "0.0" instead of its "" default.
        this.putValue(percentage_score, "percentage_score", ValueType.STRING_TYPE, true);
    }

    public String getPercentageScore() {
        return  (String)this.getValue("percentage_score", "", ValueType.STRING_TYPE, true);
    }

    /** Event data of the last document extraction, sent with the formExtractor_OCR event. */
    public String getOcrEventData() {
        return (String) this.getValue("ocr_event_data", "", ValueType.STRING_TYPE, true);
    }

    /** Remarks of the last document extraction, sent with the formExtractor_OCR event. */
    public String getOcrRemarks() {
        return (String) this.getValue("ocr_remarks", "", ValueType.STRING_TYPE, true);
    }

    public void setResidenceStatus(String residenceStatus) {
        this.putValue(residenceStatus, "residenceStatus", ValueType.STRING_TYPE, true);
    }

    public String getResidenceStatus() {
        return  (String) this.getValue("residenceStatus", "", ValueType.STRING_TYPE, true);
    }

    public void setOfficeAddress(String Office_address) {
        // The key "Office_address" starts with a capital letter; getOfficeAddress uses the same
        // exact text.
        this.putValue(Office_address, "Office_address", ValueType.STRING_TYPE, true);
    }

    /** The office address picked on the questions screen, as Address JSON. */
    public void setAddressJson(String addressJson) {
        // Stored encrypted as text; this class does not check that it is valid JSON.
        this.putValue(addressJson, "address_json", ValueType.STRING_TYPE, true);
    }

    public String getAddressJson() {
        return  (String) this.getValue("address_json", "", ValueType.STRING_TYPE, true);
    }

    public String getPurchaseStateCode() {
        // Paired with setPurchaseStateCode; both use the same key and encryption.
        return  (String)this.getValue("purchase_state_code", "", ValueType.STRING_TYPE, true);
    }

    public String getDob() {
        return  (String)this.getValue("dob", "", ValueType.STRING_TYPE, true);
    }

    public String getEmpType() {
        return  (String)this.getValue("empType", "", ValueType.STRING_TYPE, true);
    }

    public String getBankingName() {
        return  (String)this.getValue("banking_name", "", ValueType.STRING_TYPE, true);
    }

    public String getBankName() {
        return  (String)this.getValue("bank_name", "", ValueType.STRING_TYPE, true);
    }

    public String getOrcResponseData() {
        return  (String)this.getValue("orc_response_data", "", ValueType.STRING_TYPE, true);
    }

    public String getCustomerAddressLocation() {
        return (String)this.getValue("customer_address_location", "", ValueType.STRING_TYPE, true);
    }

    public  String getBankListVersion() {
        return  (String)this.getValue("bank_list_version", "", ValueType.STRING_TYPE, true);
    }

    public  Boolean isRequestSuccessfullyDone() {
        // Reads the same key and flag as getRequestSuccessfullyDone; both
        // setRequestSuccessfullyDone and markRequestSuccessfullyDone write it.
        return  (Boolean)this.getValue("request_successfully_done", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public String getOtpVN() {
        // The key "otpVN" is mixed-case and must match setOtpVN exactly.
        return  (String)this.getValue("otpVN", "", ValueType.STRING_TYPE, true);
    }

    public  String getPlaceOfBirth() {
        return  (String)this.getValue("place_of_birth", "", ValueType.STRING_TYPE, true);
    }

    public  String getAddress() {
        return  (String)this.getValue("address", "", ValueType.STRING_TYPE, true);
    }

    public  String getCity() {
        return  (String)this.getValue("city", "", ValueType.STRING_TYPE, true);
    }

    public  String getState() {
        return  (String)this.getValue("state", "", ValueType.STRING_TYPE, true);
    }

    public  String getOfficeAddress() {
        return  (String)this.getValue("Office_address", "", ValueType.STRING_TYPE, true);
    }

    public  String getCurrentPurchaseId() {
        return  (String)this.getValue("current_purchase_id", "", ValueType.STRING_TYPE, true);
    }

    public  String getSelectedSkuId() {
        return  (String)this.getValue("selected_sku_id", "", ValueType.STRING_TYPE, true);
    }

    public  String getSelectedImeiOrSerial() {
        return  (String)this.getValue("selected_imei_or_serial", "", ValueType.STRING_TYPE, true);
    }

    public  String getCurrentOrderId() {
        return  (String)this.getValue("current_order_id", "", ValueType.STRING_TYPE, true);
    }

    public  String getEmail() {
        return  (String)this.getValue("email", "", ValueType.STRING_TYPE, true);
    }

    public String getIndoDmiKycAppVersionCode() {
        // Read-only here; returns "" unless the key has been stored encrypted elsewhere.
        return  (String)this.getValue("indo_dmi_kyc_app_version_code", "", ValueType.STRING_TYPE, true);
    }

    public  String getProcessingFeeAmount() {
        return  (String)this.getValue("processing_fee_amount", "", ValueType.STRING_TYPE, true);
    }

    public  String getDeviceName() {
        return  (String)this.getValue("device_name", "", ValueType.STRING_TYPE, true);
    }

    public  String getDeviceImeiCode() {
        return  (String)this.getValue("device_imei_code", "", ValueType.STRING_TYPE, true);
    }

    public  String getDeviceSerialCode() {
        return  (String)this.getValue("device_serial_code", "", ValueType.STRING_TYPE, true);
    }

    public  String getDeviceModelCode() {
        return  (String)this.getValue("device_model_code", "", ValueType.STRING_TYPE, true);
    }

    public  String getDeviceImageUrl() {
        return  (String)this.getValue("device_image_url", "", ValueType.STRING_TYPE, true);
    }

    public  String getDeviceDescription() {
        return  (String)this.getValue("device_description", "", ValueType.STRING_TYPE, true);
    }

    public  String getTradeInDiscount() {
        return  (String)this.getValue("trade_in_discount", "", ValueType.STRING_TYPE, true);
    }

    public String getCustomerLastName() {
        return (String)this.getValue("customer_last_name", "", ValueType.STRING_TYPE, true);
    }

    public String getDealerEmail() {
        return (String)this.getValue("dealer_email","", ValueType.STRING_TYPE, true);
    }

    public String getReleasedAppVersionCode() {
        // Version codes are stored as strings and compared by nothing in this class;
        // resetAllPreferences leaves all of them in place.
        return (String)this.getValue("released_app_version_code","", ValueType.STRING_TYPE, true);
    }

    public String getLastinstallAppVersionCode() {
        return (String)this.getValue("lastinstall_app_version_code","", ValueType.STRING_TYPE, true);
    }

    public String getKycAppVersionCode() {
        return (String)this.getValue("kyc_app_version_code","", ValueType.STRING_TYPE, true);
    }

    public String getKycAppLink() {
        return (String)this.getValue("kyc_app_link","", ValueType.STRING_TYPE, true);
    }

    public String getPushMsgDeviceToken() {
        // Not touched by resetAllPreferences, so the token survives a session reset.
        return (String)this.getValue("push_msg_device_token","", ValueType.STRING_TYPE, true);
    }

    public void setMaxBonusPercent(String MERC_DISC_BONUS_PERCENT) {
        // Stored encrypted; read back by getMaxBonusPercent with the same flag.
        this.putValue(MERC_DISC_BONUS_PERCENT, "max_bonus_percent", ValueType.STRING_TYPE, true);
    }

    public void setMerDiscPercentage(String MERCHANT_DISCOUNT_PERCENTAGE) {
        // Stored without encryption, unlike the bonus percent above; getMerDiscPercentage reads
        // with the flag off.
        this.putValue(MERCHANT_DISCOUNT_PERCENTAGE, "mer_disc_percentage", ValueType.STRING_TYPE, false);
    }

    public String getMaxBonusPercent() {
        // "20" is returned both when nothing is stored and when the stored text is empty, e.g.
        // after setMaxBonusPercent(""); any other stored text is returned unparsed.
        return (String)this.getValue("max_bonus_percent", "20", ValueType.STRING_TYPE, true);
    }

    public String getMerDiscPercentage() {
        // Unencrypted read with "0" as the default, matching setMerDiscPercentage.
        return (String)this.getValue("mer_disc_percentage", "0", ValueType.STRING_TYPE, false);
    }

    public void setTrustSocialStatus(int TRUST_SOCIAL_STATUS) {
        this.putValue(TRUST_SOCIAL_STATUS, "trust_social_status", ValueType.INT_TYPE, false);
    }

    public int getTrustSocialStatus() {
        // The literal 0 is autoboxed to Integer for getValue, and the result is unboxed for the
        // int return.
        return  (Integer) this.getValue("trust_social_status", 0, ValueType.INT_TYPE, false);
    }

    public void setSkipSalesRules(Boolean b) {
        // Unencrypted flag, not cleared by resetAllPreferences.
        this.putValue(b, "skip_sales_rules", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getSkipSalesRules() {
        return  (Boolean) this.getValue("skip_sales_rules", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setCreditShield(Boolean b) {
        this.putValue(b, "credit_shield", ValueType.BOOLEAN_TYPE, false);
    }

    public boolean getCreditShield() {
        // The Boolean is unboxed to the primitive return; the default is non-null, so no null can
        // reach the unboxing.
        return (Boolean) this.getValue("credit_shield", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getSkipNachPurchase() {
        // skip_nach_purchase is written by setSkipNachPurchase and reset to false by
        // resetAllPreferences.
        return  (Boolean) this.getValue("skip_nach_purchase", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsWearableAddonPresent(Boolean IS_WEARABLE_ADDON_PRESENT) {
        this.putValue(IS_WEARABLE_ADDON_PRESENT, "is_wearable_addon_present", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsWearableAddonPresent() {
        return  (Boolean)this.getValue("is_wearable_addon_present", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsUpgradeAddonPresent(Boolean UPGRADE_ADDON_PRESENT) {
        this.putValue(UPGRADE_ADDON_PRESENT, "is_upgrade_addon_present", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsUpgradeAddonPresent() {
        return  (Boolean)this.getValue("is_upgrade_addon_present", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setSkipNachUserDetail(Boolean SKIP_NACH_USR_DETAILS) {
        this.putValue(SKIP_NACH_USR_DETAILS, "skip_nach_user_detail", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getSkipNachUserDetail() {
        return  (Boolean)this.getValue("skip_nach_user_detail", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setSkipNachPurchase(Boolean SKIP_NACH) {
        // Shares the key read by getSkipNachPurchase; both use BOOLEAN_TYPE without encryption.
        this.putValue(SKIP_NACH, "skip_nach_purchase", ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsPrebookSelected(Boolean IS_PREBOOK) {
        this.putValue(IS_PREBOOK, "is_prebook_selected", ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsConversionComplete(Boolean IS_CONVERSION_COMPLETED) {
        this.putValue(IS_CONVERSION_COMPLETED, "is_conversion_complete", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsConversionComplete() {
        return  (Boolean)this.getValue("is_conversion_complete", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setIdentityPageBanner(String IS_IDENTITY_PAGE_BANNER) {
        // Despite the parameter name, this is stored as an encrypted string, not a flag.
        this.putValue(IS_IDENTITY_PAGE_BANNER, "identity_page_banner", ValueType.STRING_TYPE, true);
    }

    public String getIdentityPageBanner() {
        return (String)this.getValue("identity_page_banner", "", ValueType.STRING_TYPE, true);
    }

    public void setNbfcPartnerType(String NBFC_PARTNER_TYPE) {
        this.putValue(NBFC_PARTNER_TYPE, "nbfc_partner_type", ValueType.STRING_TYPE, true);
    }

    public String getNbfcPartnerType() {
        // nbfc_partner_type is not blanked by resetAllPreferences, whereas old_nbfc_partner_type
        // is.
        return  (String)this.getValue("nbfc_partner_type", "", ValueType.STRING_TYPE, true);
    }

    public void setAlternateMobileNumber(String ALTERNATE_MOBILE_NO) {
        this.putValue(ALTERNATE_MOBILE_NO, "alternate_mobile_number", ValueType.STRING_TYPE, true);
    }

    public String getAlternateMobileNumber() {
        return  (String)this.getValue("alternate_mobile_number", "", ValueType.STRING_TYPE, true);
    }

    /** Whether the customer is asked for an alternate phone number after signing. */
    public Boolean isAlternateNumberEnabled() {
        return  (Boolean)this.getValue("is_alternate_number_enabled", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setPurchaseTypeCode(String Type) {
        // Encrypted string, blanked by resetAllPreferences and read by getPurchaseTypeCode.
        this.putValue(Type, "purchase_type_code", ValueType.STRING_TYPE, true);
    }

    public String getPurchaseTypeCode() {
        return  (String)this.getValue("purchase_type_code", "", ValueType.STRING_TYPE, true);
    }

    public void setUpgradeAmount(String upgradeAmount) {
        this.putValue(upgradeAmount, "upgrade_amount", ValueType.STRING_TYPE, true);
    }

    public String getUpgradeAmount() {
        return  (String)this.getValue("upgrade_amount", "", ValueType.STRING_TYPE, true);
    }

    public void setFlexiDownPayment(String flexiDownPayment) {
        this.putValue(flexiDownPayment, "flexi_down_payment", ValueType.STRING_TYPE, true);
    }

    public String getFlexiDownPayment() {
        return  (String)this.getValue("flexi_down_payment", "", ValueType.STRING_TYPE, true);
    }

    public void setTotalFlexiDownPayment(String totalflexiDownPayment) {
        // Kept apart from flexi_down_payment; resetAllPreferences blanks flexi_down_payment but
        // leaves this key.
        this.putValue(totalflexiDownPayment, "total_flexi_down_payment", ValueType.STRING_TYPE, true);
    }

    public void setNbfcLoanId(String nbfcLoanId) {
        this.putValue(nbfcLoanId, "nbfc_loan_id", ValueType.STRING_TYPE, true);
    }

    public String getNbfcLoanId() {
        return  (String)this.getValue("nbfc_loan_id", "", ValueType.STRING_TYPE, true);
    }

    public String getTotalFlexiDownPayment() {
        return  (String)this.getValue("total_flexi_down_payment", "", ValueType.STRING_TYPE, true);
    }

    public void setIsMandateRequired(Boolean is_M) {
        // The three required flags are stored unencrypted and reset to false together by
        // resetAllPreferences.
        this.putValue(is_M, "is_mandate_required", ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsKycRequired(Boolean is_K) {
        this.putValue(is_K, "is_kyc_required", ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsLocRequired(Boolean is_L) {
        this.putValue(is_L, "is_loc_required", ValueType.BOOLEAN_TYPE, false);
    }

    public void setOldNbfcPartnerType(String oldNbfcPartnerType) {
        this.putValue(oldNbfcPartnerType, "old_nbfc_partner_type", ValueType.STRING_TYPE, true);
    }

    public String getOldNbfcPartnerType() {
        return  (String)this.getValue("old_nbfc_partner_type", "", ValueType.STRING_TYPE, true);
    }

    public Boolean getIsLocRequired() {
        return  (Boolean)this.getValue("is_loc_required", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsPremiumJourneySelected(Boolean is_PREMIUM_JOURNEY) {
        this.putValue(is_PREMIUM_JOURNEY, "is_premium_journey_selected", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsPremiumJourneySelected() {
        return  (Boolean)this.getValue("is_premium_journey_selected", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsPremiumPurchaseEnabled(Boolean is_PREMIUM_PURCHASE_ENABLED) {
        this.putValue(is_PREMIUM_PURCHASE_ENABLED, "is_premium_purchase_enabled", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsPremiumPurchaseEnabled() {
        return  (Boolean)this.getValue("is_premium_purchase_enabled", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setPremiumPurchaseCutoff(Float PREMIUM_PURCHASE_CUTOFF) {
        // Autoboxed Float stored as Float.toString text without encryption, e.g. 15000f becomes
        // "15000.0".
        this.putValue(PREMIUM_PURCHASE_CUTOFF, "premium_purchase_cutoff", ValueType.FLOAT_TYPE, false);
    }

    public Float getPremiumPurchaseCutoff() {
        // 20000 is widened to 20000.0f and returned when the key is missing, empty or unparseable.
        return  (Float) this.getValue("premium_purchase_cutoff", Float.valueOf(20000), ValueType.FLOAT_TYPE, false);
    }

    public Boolean getIsNachUserDetailEnabled() {
        return  (Boolean)this.getValue("is_nach_user_detail_enabled", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsNachUserDetailEnabled(Boolean IS_NACH_USR_D) {
        this.putValue(IS_NACH_USR_D, "is_nach_user_detail_enabled", ValueType.BOOLEAN_TYPE, false);
    }

    public void setNachformImgCaptureDone(Boolean NACHFORM_IMG_CAPTURE_DONE) {
        this.putValue(NACHFORM_IMG_CAPTURE_DONE, "nachform_img_capture_done", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getNachformImgCaptureDone() {
        return  (Boolean)this.getValue("nachform_img_capture_done", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setNachformImgQualityOk(Boolean NACHFORM_IMG_QUALITY_OK) {
        this.putValue(NACHFORM_IMG_QUALITY_OK, "nachform_img_quality_ok", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getNachformImgQualityOk() {
        return  (Boolean)this.getValue("nachform_img_quality_ok", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setNachformImgQualityScore(Float NACHFORM_IMG_QUALITY_SCORE) {
        // Stored as float text without encryption; resetAllPreferences writes -1F here.
        this.putValue(NACHFORM_IMG_QUALITY_SCORE, "nachform_img_quality_score", ValueType.FLOAT_TYPE, false);
    }

    public Float getNachformImgQualityScore() {
        // The -1 default matches the value resetAllPreferences writes, so a reset store and a
        // never-written store read the same.
        return  (Float) this.getValue("nachform_img_quality_score", Float.valueOf(-1), ValueType.FLOAT_TYPE, false);
    }

    public void setFromOtherDocumentKyc(Boolean FROM_OTHER_DOCUMENT_KYC) {
        this.putValue(FROM_OTHER_DOCUMENT_KYC, "from_other_document_kyc", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getFromOtherDocumentKyc() {
        return  (Boolean)this.getValue("from_other_document_kyc", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setLastClickTime (Long LAST_CLICK_TIME) {
        // Stored as decimal text without encryption; resetAllPreferences writes 0L.
        this.putValue(LAST_CLICK_TIME, "last_click_time", ValueType.LONG_TYPE, false);
    }

    public Long getLastClickTime () {
        // Returns 0 until a time is stored, and again after resetAllPreferences writes 0L.
        return  (Long) this.getValue("last_click_time", Long.valueOf(0), ValueType.LONG_TYPE, false);
    }

    /** Uptime (SystemClock.uptimeMillis) at which the current screen was opened. */
    public void setScreenStartTime(long screenStartTime) {
        // The long is boxed to Long to match the LONG_TYPE cast in putValue and stored as plain
        // decimal text, e.g. 123456 becomes "123456".
        this.putValue(Long.valueOf(screenStartTime), "screen_start_time", ValueType.LONG_TYPE, false);
    }

    public void setResendOtpLastClickTime (Long LAST_OTP_CLICK_TIME) {
        this.putValue(LAST_OTP_CLICK_TIME, "resend_otp_last_click_time", ValueType.LONG_TYPE, false);
    }

    public Long getResendOtpLastClickTime () {
        // Same pattern as getLastClickTime, under its own key, so the two click times are tracked
        // independently.
        return  (Long) this.getValue("resend_otp_last_click_time", Long.valueOf(0), ValueType.LONG_TYPE, false);
    }

    public void setIsSevenEleven(Boolean isSevenEleven) {
        this.putValue(isSevenEleven, "is_seven_eleven", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsSevenEleven() {
        return (Boolean)this.getValue("is_seven_eleven", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setUserCampaignPurchaseFlag(int userCampaignPurchaseFlag) {
        // Autoboxed to Integer and stored without encryption; resetAllPreferences writes 0.
        this.putValue(userCampaignPurchaseFlag, "user_campaign_purchase_flag", ValueType.INT_TYPE, false);
    }

    public int getUserCampaignPurchaseFlag(){
        // The int default is autoboxed for getValue, and the Integer result is unboxed for the
        // return.
        return (Integer)this.getValue("user_campaign_purchase_flag", 0, ValueType.INT_TYPE, false);
    }

    public void setPromoterAddressLocation(String promoter_address_location) {
        this.putValue(promoter_address_location, "promoter_address_location", ValueType.STRING_TYPE, true);
    }

    public String getPromoterAddressLocation() {
        return (String)this.getValue("promoter_address_location", "", ValueType.STRING_TYPE, true);
    }

    public void setStringPromotionalBanners(String string_promotional_banners) {
        this.putValue(string_promotional_banners, "string_promotional_banners", ValueType.STRING_TYPE, true);
    }

    public String getStringPromotionalBanners() {
        return (String)this.getValue("string_promotional_banners", "", ValueType.STRING_TYPE, true);
    }

    public void setWhatsappOptIn(boolean whatsappOptIn) {
        // Stored encrypted, so the getter must decrypt; getWhatsappOptIn passes true to match.
        this.putValue(whatsappOptIn, "whatsapp_opt_in", ValueType.BOOLEAN_TYPE, true);
    }

    public boolean getWhatsappOptIn() {
        // The Object result is cast straight to the primitive boolean; the default is a non-null
        // Boolean, so the cast never sees null.
        return (boolean) this.getValue("whatsapp_opt_in", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void setNach(boolean isMinKyc) {
        // The parameter is stored under the key "nach"; getNach reads the same key without
        // encryption.
        this.putValue(isMinKyc, "nach", ValueType.BOOLEAN_TYPE, false);
    }

    public boolean getNach() {
        return (boolean) this.getValue("nach", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setUserSignOffCompleted(Boolean userSignOffCompleted) {
        this.putValue(userSignOffCompleted, "user_sign_off_completed", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getUserSignOffCompleted() {
        return (Boolean) this.getValue("user_sign_off_completed", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsPartnerKycCompleted(Boolean isPartnerKycCompleted) {
        this.putValue(isPartnerKycCompleted, "is_partner_kyc_completed", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsPartnerKycCompleted() {
        return (Boolean)this.getValue("is_partner_kyc_completed", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setIsRepeatUser(Boolean isRepeatUser) {
        this.putValue(isRepeatUser, "is_repeat_user", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsRepeatUser() {
        return (Boolean)this.getValue("is_repeat_user", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setReason(String reason) {
        this.putValue(reason, "reason", ValueType.STRING_TYPE, true);
    }

    public String getReason() {
        return (String)this.getValue("reason", "", ValueType.STRING_TYPE, true);
    }

    public String getPromoterCode() {
        return  (String)this.getValue("promoter_code", "", ValueType.STRING_TYPE, true);
    }
    public void setPromoterCode(String promoterCode) {
        this.putValue(promoterCode, "promoter_code", ValueType.STRING_TYPE, true);
    }

    public void setSecCodeSubmitted(Boolean securityCodeSubmitted) {
        // Unencrypted flag, reset to false by resetAllPreferences and read by getSecCodeSubmitted.
        this.putValue(securityCodeSubmitted, "sec_code_submitted", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getAfteeMembershipTerms() {
        // Upper-case key; keys are case-sensitive, so the setter and getter must use this exact
        // text. Reset to false by clearKycFields.
        return (Boolean)this.getValue("AFTEE_MEMBERSHIP_TERMS", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void setAfteeMembershipTerms(boolean membershipTerms) {
        this.putValue(membershipTerms, "AFTEE_MEMBERSHIP_TERMS", ValueType.BOOLEAN_TYPE, true);
    }

    public void setSamsungMembershipTerms(boolean membershipTerms) {
        this.putValue(membershipTerms, "SAMSUNG_MEMBERSHIP_TERMS", ValueType.BOOLEAN_TYPE, true);
    }

    public Boolean getSamsungMembershipTerms() {
        return (Boolean)this.getValue("SAMSUNG_MEMBERSHIP_TERMS", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void setDataPrivacyStatement(boolean dataPrivacyStatemnt) {
        // One of four encrypted terms and privacy flags that clearKycFields sets back to false.
        this.putValue(dataPrivacyStatemnt, "DATA_PRIVACY_STATEMENT", ValueType.BOOLEAN_TYPE, true);
    }

    public Boolean getDataPrivacyStatement() {
        return (Boolean)this.getValue("DATA_PRIVACY_STATEMENT", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void setAppPrivacyTerms(boolean appPrivacyTerms) {
        this.putValue(appPrivacyTerms, "APP_PRIVACY_TERMS", ValueType.BOOLEAN_TYPE, true);
    }

    public Boolean getAppPrivacyTerms() {
        return (Boolean)this.getValue("APP_PRIVACY_TERMS", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }


    public void setKnoxLicenseKey(String KnoxLicenseKey) {
        // Encrypted, and not touched by resetAllPreferences, so the key survives a session reset.
        this.putValue(KnoxLicenseKey, "knox_license_key", ValueType.STRING_TYPE, true);
    }

    public String getKnoxLicenseKey() {
        return  (String)this.getValue("knox_license_key", "", ValueType.STRING_TYPE, true);
    }


    public void setGfeDefaultEnabledDeviceList(String GFE_DEFAULT_ENABLED_DEVICE_LIST) {
        this.putValue(GFE_DEFAULT_ENABLED_DEVICE_LIST, "gfe_default_enabled_device_list", ValueType.STRING_TYPE, true);
    }

    public String getGfeDefaultEnabledDeviceList() {
        return  (String)this.getValue("gfe_default_enabled_device_list", "", ValueType.STRING_TYPE, true);
    }

    public void setCustomerCareNumber(String customerCareNumber) {
        this.putValue(customerCareNumber, "customer_care_number", ValueType.STRING_TYPE, true);
    }

    public String getCustomerCareNumber() {
        return  (String)this.getValue("customer_care_number", "", ValueType.STRING_TYPE, true);
    }

    public void setCustomerCareEmail(String customerCareEmail) {
        this.putValue(customerCareEmail, "customer_care_email", ValueType.STRING_TYPE, true);
    }

    public String getCustomerCareEmail() {
        return  (String)this.getValue("customer_care_email", "", ValueType.STRING_TYPE, true);
    }

    public void setRegisterDeviceCode(String register_device_code) {
        this.putValue(register_device_code, "register_device_code", ValueType.STRING_TYPE, true);
    }

    public String getRegisterDeviceCode() {
        return  (String)this.getValue("register_device_code", "", ValueType.STRING_TYPE, true);
    }

    public void setRegisterDeviceId(String register_device_id) {
        this.putValue(register_device_id, "register_device_id", ValueType.STRING_TYPE, true);
    }

    public String getRegisterDeviceId() {
        return  (String)this.getValue("register_device_id", "", ValueType.STRING_TYPE, true);
    }

    public void setRegisterDeviceStatus(int register_device_status) {
        // Stored without encryption as INT_TYPE; getRegisterDeviceStatus reads it with the same
        // type and flag.
        this.putValue(register_device_status, "register_device_status", ValueType.INT_TYPE, false);
    }

    public int getRegisterDeviceStatus() {
        return  (Integer) this.getValue("register_device_status", Integer.valueOf(0), ValueType.INT_TYPE, false);
    }

    public void setPickupDoneFlag(boolean pickupDoneFlag) {
        // Stored encrypted, unlike most flags here; getPickupDoneFlag reads with the flag on.
        this.putValue(pickupDoneFlag, "pickup_done_flag", ValueType.BOOLEAN_TYPE, true);
    }

    public Boolean getPickupDoneFlag() {
        return (Boolean)this.getValue("pickup_done_flag", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void setStringBiometricDeepLink(String stringBiometricDeepLink) {
        this.putValue(stringBiometricDeepLink, "string_biometric_deep_link", ValueType.STRING_TYPE, true);
    }

    public  String getStringValue(String property) {
        // Reads any key as an encrypted string with "" as the default, so it matches only keys
        // written encrypted as STRING_TYPE, such as those written by writeString. Keys written
        // unencrypted, like merchant_discount, have to be read through their own getters.
        return (String)this.getValue(property, "", ValueType.STRING_TYPE, true);
    }

    public void setInitialSelectedDeviceName(String initialSelectedDeviceName) {
        this.putValue(initialSelectedDeviceName, "initial_selected_device_name", ValueType.STRING_TYPE, true);
    }

    public String getInitialSelectedDeviceName() {
        return (String)this.getValue("initial_selected_device_name", "", ValueType.STRING_TYPE, true);
    }

    public boolean getBpjstkOptIn() {
        // Primitive boolean return; the stored flag is encrypted, matching setBpjstkOptIn.
        return (boolean) this.getValue("bpjstk_opt_in", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void setBpjstkOptIn(boolean bpjstkOptIn) {
        this.putValue(bpjstkOptIn, "bpjstk_opt_in", ValueType.BOOLEAN_TYPE, true);
    }

    public void setEMIAmount(String setEMI_AMOUNT) {
        // The setter and getter use the short key "emi".
        this.putValue(setEMI_AMOUNT, "emi", ValueType.STRING_TYPE, true);
    }

    public String getEMIAmount() {
        return (String)this.getValue("emi", "", ValueType.STRING_TYPE, true);
    }


    public String getNafathCode() {
        // Mixed-case key shared with setNafathCode; nafathType is a separate key with the same
        // encryption.
        return (String)this.getValue("nafathCode", "", ValueType.STRING_TYPE, true);
    }

    public void setNafathCode(String nafathCode) {
        this.putValue(nafathCode, "nafathCode", ValueType.STRING_TYPE, true);
    }

    public void setNafathType(String nafathType) {
        this.putValue(nafathType, "nafathType", ValueType.STRING_TYPE, true);
    }

    public void setOffersAddonsRequired(Boolean isOffersAddonsRequired) {
        this.putValue(isOffersAddonsRequired, "offers_addons_required", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getOffersAddonsRequired() {
        return (Boolean)this.getValue("offers_addons_required", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public String getNafathType() {
        return (String)this.getValue("nafathType", "", ValueType.STRING_TYPE, true);
    }

    public String getAllNbfcOfPromoter() {
        return (String)this.getValue("all_nbfc_of_promoter", "", ValueType.STRING_TYPE, true);
    }

    public void setAllNbfcOfPromoter(String setAllNbfcOfPromoter) {
        this.putValue(setAllNbfcOfPromoter, "all_nbfc_of_promoter", ValueType.STRING_TYPE, true);
    }

    public String getAccountApiKey() {
        return (String)this.getValue("account_api_key", "", ValueType.STRING_TYPE, true);
    }

    public void setAccountApiKey(String setAccountApiKey) {
        this.putValue(setAccountApiKey, "account_api_key", ValueType.STRING_TYPE, true);
    }

    public void setAccountApiSecretKey(String setAccountApiSecretKey) {
        // Written encrypted; there is no matching getter in this class, and resetAllPreferences
        // does not clear it.
        this.putValue(setAccountApiSecretKey, "account_api_secret_key", ValueType.STRING_TYPE, true);
    }

    public void setAccountLoginDone(Boolean setAccountLoginDone) {
        this.putValue(setAccountLoginDone, "account_login_done", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getAccountLoginDone() {
        return (Boolean)this.getValue("account_login_done", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setFaceImgCaptureDone(Boolean setFaceImgCaptureDone) {
        // Unencrypted flag, reset to false by resetAllPreferences.
        this.putValue(setFaceImgCaptureDone, "face_img_capture_done", ValueType.BOOLEAN_TYPE, false);
    }

    public void setFaceUrlSource(String setFaceUrlSource) {
        this.putValue(setFaceUrlSource, "face_url_source", ValueType.STRING_TYPE, true);
    }

    public String getFaceUrlSource() {
        return (String)this.getValue("face_url_source", "", ValueType.STRING_TYPE, true);
    }

    public void setRequestSuccessfullyDone(Boolean setRequestSuccessfullyDone) {
        // Same key and flag as markRequestSuccessfullyDone, so either setter produces the same
        // stored value.
        this.putValue(setRequestSuccessfullyDone, "request_successfully_done", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getRequestSuccessfullyDone() {
        return (Boolean)this.getValue("request_successfully_done", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setHouseHelp(String setHouseHelp) {
        // The key "houseHelp" is camel-case; getHouseHelp uses the same text.
        this.putValue(setHouseHelp, "houseHelp", ValueType.STRING_TYPE, true);
    }

    public String getHouseHelp() {
        return (String)this.getValue("houseHelp", "", ValueType.STRING_TYPE, true);
    }

    public void setGovtSchool(String setGovtSchool) {
        this.putValue(setGovtSchool, "govt_school", ValueType.STRING_TYPE, true);
    }

    public String getGovtSchool() {
        return (String)this.getValue("govt_school", "", ValueType.STRING_TYPE, true);
    }

    public void setPrivateSchool(String setPrivateSchool) {
        this.putValue(setPrivateSchool, "private_school", ValueType.STRING_TYPE, true);
    }

    public String getPrivateSchool() {
        return (String)this.getValue("private_school", "", ValueType.STRING_TYPE, true);
    }

    public void setIsResumedFromPendingList(Boolean setIsResumedFromPendingList) {
        // Unencrypted flag, reset to false by resetAllPreferences.
        this.putValue(setIsResumedFromPendingList, "is_resumed_from_pending_list", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getIsResumedFromPendingList() {
        return (Boolean)this.getValue("is_resumed_from_pending_list", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public String getEarner() {
        return (String)this.getValue("earner", "", ValueType.STRING_TYPE, true);
    }

    public void setEarner(String setEarner) {
        this.putValue(setEarner, "earner", ValueType.STRING_TYPE, true);
    }

    public void setFlexiblePriceAmount(String setFlexiblePriceAmount) {
        this.putValue(setFlexiblePriceAmount, "flexible_price_amount", ValueType.STRING_TYPE, true);
    }

    public String getFlexiblePriceAmount() {
        return (String)this.getValue("flexible_price_amount", "", ValueType.STRING_TYPE, true);
    }

    public void setEnabledAddons(String setEnabledAddons) {
        // Stored as one encrypted string; this class does not split or parse the list.
        this.putValue(setEnabledAddons, "enabled_addons", ValueType.STRING_TYPE, true);
    }

    public String getEnabledAddons() {
        return (String)this.getValue("enabled_addons", "", ValueType.STRING_TYPE, true);
    }

    public void setEnabledKycOptions(String setEnabledKycOptions) {
        this.putValue(setEnabledKycOptions, "enabled_kyc_options", ValueType.STRING_TYPE, true);
    }

    public String getEnabledKycOptions() {
        return (String)this.getValue("enabled_kyc_options", "", ValueType.STRING_TYPE, true);
    }

    public Boolean getIsPrebookSelected() {
        // Reads the flag that setIsPrebookSelected writes; pre_book and pre_book_end-date are
        // separate string keys.
        return  (Boolean)this.getValue("is_prebook_selected", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public void setPreBook(String preBook) {
        this.putValue(preBook, "pre_book", ValueType.STRING_TYPE, true);
    }

    public String getPreBook() {
        return (String)this.getValue("pre_book", "", ValueType.STRING_TYPE, true);
    }

    public void setPreBookEndDate(String preBookEndDate) {
        // The key mixes an underscore and a hyphen ("end-date"); getPreBookEndDate uses exactly
        // the same text.
        this.putValue(preBookEndDate, "pre_book_end-date", ValueType.STRING_TYPE, true);
    }

    public String getPreBookEndDate() {
        return (String)this.getValue("pre_book_end-date", "", ValueType.STRING_TYPE, true);
    }

    public boolean getSecCodeSubmitted() {
        // The Boolean from getValue is unboxed to the primitive return; the default is non-null.
        return (Boolean) this.getValue("sec_code_submitted", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    public Long getLastConfigUpdatedTime() {
        // Returns 0 until a time is stored; resetAllPreferences does not touch this key.
        return (Long)this.getValue("last_config_updated_time", Long.valueOf(0), ValueType.LONG_TYPE, false);
    }

    public void setLastConfigUpdatedTime(Long lastConfigUpdatedTime) {
        this.putValue(lastConfigUpdatedTime, "last_config_updated_time", ValueType.LONG_TYPE, false);
    }

    public void setAssetAquisitionFee(String assetAquisitionFee) {
        this.putValue(assetAquisitionFee, "asset_aquisition_fee", ValueType.STRING_TYPE, true);
    }

    public String getAssetAquisitionFee() {
        // Returns "0" rather than "" when the fee is missing or blank; the VAT getter below does
        // the same.
        return (String)this.getValue("asset_aquisition_fee", "0", ValueType.STRING_TYPE, true);
    }

    public void setAssetAquisitionFeeVat(String assetAquisitionFeeVat) {
        this.putValue(assetAquisitionFeeVat, "asset_aquisition_fee_vat", ValueType.STRING_TYPE, true);
    }

    public String getAssetAquisitionFeeVat() {
        return (String)this.getValue("asset_aquisition_fee_vat", "0", ValueType.STRING_TYPE, true);
    }
    /**
     * The string_purchase_is_o2o flag, read without encryption and unboxed to a primitive; the
     * false default is returned until setStringPurchaseIsO2o stores a value.
     */
    public boolean getStringPurchaseIsO2o() { return  (Boolean)this.getValue("string_purchase_is_o2o", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);  }

    /**
     * Ends a session by overwriting keys with neutral values rather than removing them: strings
     * become "", flags false, counters 0, the quality score -1F and the percentage score "0.0".
     * Because parseValue treats empty text as missing, blanked string keys read back as their
     * getters' defaults. Keys it never touches, such as push_msg_device_token, bank_list_version
     * and last_config_updated_time, survive a reset. It always returns true; the result of each
     * write is ignored.
     */
    public Boolean resetAllPreferences() {
        this.setPurchaseStateCode("");
        this.setMobileNumber("");
        this.setDob("");
        this.setGender("");
        this.setMaritalStatus("");
        this.setEmpType("");
        this.setCustomerName("");
        this.setBankingName("");
        this.setBankName("");
        this.setBankAccountNumber("");
        this.setOrcResponseData("");
        this.setOrcResponseDataHashString("");
        this.setCustomerAddressLocation("");
        this.setBankIfscCode("");
        this.setQuestionidAnswerPairs("");
        this.setCommonIdentitycardNumber("");
        this.setCommonIdentitycardType("");
        this.setIdIssuanceDate("");
        this.setIdExpiryDate("");
        this.setOtpVN("");
        this.setPlaceOfBirth("");
        this.setAddress("");
        this.setLandmark("");
        this.setCity("");
        this.setState("");
        this.setPostalcode("");
        this.setCurrentPurchaseId("");
        this.setSelectedSkuId("");
        this.setInitialSelectedDeviceName("");
        this.setSelectedImeiOrSerial("");
        this.setCurrentOrderId("");
        this.setEmail("");
        this.setDownPaymentAmount("");
        this.setProcessingFeeAmount("");
        this.setPurchaseTotalDeviceAmount("");
        this.setPurchaseTotalLoanAmount("");
        this.setDeviceName("");
        this.setDeviceImageUrl("");
        this.setDeviceDescription("");
        this.setTradeInDiscount("");
        this.setIsTradeInAddonPresent(Boolean.valueOf(false));
        this.setCurrentProspectId("");
        this.setPoiType("");
        this.setCustomerName("");
        this.setSevenElevenUrl("");
        // The one string reset to a non-empty value, so getPercentageScore returns "0.0" after a
        // reset.
        this.setPercentageScore("0.0");
        this.setCustomerLastName("");
        this.setIsPrebookSelected(Boolean.valueOf(false));
        this.setFaceImgCaptureDone(Boolean.valueOf(false));
        this.setNachformImgCaptureDone(Boolean.valueOf(false));
        this.setNachformImgQualityOk(Boolean.valueOf(false));
        this.setFromOtherDocumentKyc(Boolean.valueOf(false));
        this.setOfficeAddress("");
        this.setReason("");
        this.setDisbursalDocs("");
        this.setNbfcLoanId("");
        this.setIsPartnerKycCompleted(Boolean.valueOf(false));
        this.setSkipNachUserDetail(Boolean.valueOf(false));
        this.setEmandateSuccessDone(0);
        // -1F matches the default of getNachformImgQualityScore, so reset and unset stores read
        // the same.
        this.setNachformImgQualityScore(-1F);
        this.setLastClickTime(0L);
        this.setResendOtpLastClickTime(0L);
        this.setTrustSocialStatus(0);
        this.setCreditShield(Boolean.valueOf(false));
        this.setIsWearableAddonPresent(Boolean.valueOf(false));
        this.setIsUpgradeAddonPresent(Boolean.valueOf(false));
        this.setSkipNachPurchase(Boolean.valueOf(false));
        this.setIsConversionComplete(Boolean.valueOf(false));
        this.setPurchaseTypeCode("");
        this.setUpgradeAmount("");
        this.setFlexiDownPayment("");
        this.setOldNbfcPartnerType("");
        this.setIsPremiumJourneySelected(Boolean.valueOf(false));
        this.setIsResumedFromPendingList(Boolean.valueOf(false));
        this.setFaceUrlSource("");
        this.setKycPincode("");
        this.setAlternateMobileNumber("");
        this.setUserCampaignPurchaseFlag(0);
        this.setRepeatUserUploadUrl("");
        this.setIsRepeatUser(Boolean.valueOf(false));
        this.setIsLocRequired(Boolean.valueOf(false));
        this.setIsKycRequired(Boolean.valueOf(false));
        this.setIsMandateRequired(Boolean.valueOf(false));
        this.setEMandate(false);
        this.setNach(false);
        this.setStringPurchaseIsO2o(false);
        // Runs after the setters above and blanks some of the same keys again, such as
        // mobile_number, customer_name, email and dob, together with the name, nationality and
        // identity code keys it lists.
        this.clearCustomerDetails();
        this.setSecCodeSubmitted(Boolean.valueOf(false));
        // Resets the terms and privacy consent flags and the address and down-payment QR flags,
        // then blanks KYC strings through writeString.
        this.clearKycFields();
        // The last step; resetting this flag does not depend on the clear methods above.
        this.setIsBundledPurchase(false);
        return true;
    }

    /**
     * Writes through getInstance(), the shared store, whichever instance it is called on. Strings
     * go through writeString and are stored encrypted, while flags go through their typed setters
     * with false. Some keys, such as tw_registered_address and qr_data, are blanked here but not
     * by the individual setters in resetAllPreferences.
     */
    public final void clearKycFields() {

        getInstance().writeString("", "customer_name");
        getInstance().writeString("", "customer_last_name");
        getInstance().writeString("", "common_identitycard_number");
        getInstance().setGender("");
        getInstance().writeString("", "dob");
        getInstance().setEmail("");
        getInstance().writeString("", "tw_registered_address");
        getInstance().setTwIsCurrentAddressSame(false);
        getInstance().writeString("", "tw_current_address");
        getInstance().writeString("", "qr_data");
        getInstance().setTwIsDownPaymentQrGenerated(false);
        getInstance().setAfteeMembershipTerms(false);
        getInstance().setSamsungMembershipTerms(false);
        getInstance().setDataPrivacyStatement(false);
        getInstance().setAppPrivacyTerms(false);

    }

    /**
     * Blanks every listed key with an encrypted empty string through writeString, which matches
     * the encrypted STRING_TYPE reads of getters such as getMobileNumber and getEmail. Since
     * parseValue keeps the default for text that is empty after decryption, these keys then read
     * as their defaults.
     */
    public final void clearCustomerDetails() {
        getInstance().writeString("", "mobile_number");
        getInstance().writeString("", "user_title");
        getInstance().writeString("", "user_title_code");
        getInstance().writeString("", "customer_name");
        getInstance().writeString("", "middle_name");
        getInstance().writeString("", "customer_last_name");
        getInstance().writeString("", "mother_first_name");
        getInstance().writeString("", "mother_middle_name");
        getInstance().writeString("", "mother_last_name");
        getInstance().writeString("", "user_suffix");
        getInstance().writeString("", "common_identitycard_type");
        getInstance().writeString("", "common_identitycard_type_code");
        getInstance().writeString("", "common_identitycard_number");
        getInstance().writeString("", "civil_status");
        getInstance().writeString("", "civil_status_code");
        getInstance().writeString("", "nationality");
        getInstance().writeString("", "nationality_code");
        getInstance().writeString("", "email");
        getInstance().writeString("", "customer_last_name_presents");
        getInstance().writeString("", "dob");
    }

    public void setQuestionidAnswerPairs(String QuestionidAnswerPairs) {
        // Encrypted string, blanked by resetAllPreferences.
        this.putValue(QuestionidAnswerPairs, "questionid_answer_pairs", ValueType.STRING_TYPE, true);
    }

    public String getQuestionidAnswerPairs() {
        return (String) this.getValue("questionid_answer_pairs", "", ValueType.STRING_TYPE, true);
    }

    public void setBankListVersion(String bankListVersion) {
        // Not cleared by resetAllPreferences, so the version survives a session reset.
        this.putValue(bankListVersion, "bank_list_version", ValueType.STRING_TYPE, true);
    }

    public void setBankName(String bankName) {
        this.putValue(bankName, "bank_name", ValueType.STRING_TYPE, true);
    }

    public void setBankingName(String bankingName) {
        this.putValue(bankingName, "banking_name", ValueType.STRING_TYPE, true);
    }

    public void setBankIfscCode(String bankIfscCode) {
        // Encrypted; blanked by resetAllPreferences.
        this.putValue(bankIfscCode, "bank_ifsc_code", ValueType.STRING_TYPE, true);
    }

    public void setCustomerAddressLocation(String customer_address_location) {
        this.putValue(customer_address_location, "customer_address_location", ValueType.STRING_TYPE, true);
    }

    public void setOtpVN(String ns) {
        this.putValue(ns, "otpVN", ValueType.STRING_TYPE, true);
    }

    public void setCustomerName(String customerName) {
        this.putValue(customerName, "customer_name", ValueType.STRING_TYPE, true);
    }

    public void setDob(String dob) {
        this.putValue(dob, "dob", ValueType.STRING_TYPE, true);
    }

    public void setDisbursalDocs(String disbursalDocs) {
        // Blanked by resetAllPreferences; getDisbursalDocs reads it back with the same flag.
        this.putValue(disbursalDocs, "disbursal_docs", ValueType.STRING_TYPE, true);
    }

    public String getDisbursalDocs() {
        return (String)this.getValue("disbursal_docs", "", ValueType.STRING_TYPE, true);
    }

    public String getDependents() {
        return (String)this.getValue("dependents", "", ValueType.STRING_TYPE, true);
    }

    public String getResidenceType() {
        return (String)this.getValue("residenceType", "", ValueType.STRING_TYPE, true);
    }

    public String getIdExpiryDate() {
        return (String)this.getValue("id_expiry_date", "", ValueType.STRING_TYPE, true);
    }

    public String getIdIssuanceDate() {
        return (String)this.getValue("id_issuance_date", "", ValueType.STRING_TYPE, true);
    }

    public void setQrData(String qrData) {
        // qr_data is also blanked by clearKycFields through writeString, which stores it the same
        // way.
        this.putValue(qrData, "qr_data", ValueType.STRING_TYPE, true);
    }

    public String getQrData() {
        return (String)this.getValue("qr_data", "", ValueType.STRING_TYPE, true);
    }

    public String getUserType() {
        // Read-only here; returns "" unless the key has been stored encrypted elsewhere.
        return (String)this.getValue("user_type", "", ValueType.STRING_TYPE, true);
    }

    public void setEnabledNbfc(String enabledNbfc) {
        this.putValue(enabledNbfc, "enabled_nbfc", ValueType.STRING_TYPE, true);
    }

    public String getEnabledNbfc() {
        return (String)this.getValue("enabled_nbfc", "", ValueType.STRING_TYPE, true);
    }

    public void setMerchantAppS3Path(String merchantAppS3Path) {
        this.putValue(merchantAppS3Path, "merchant_app_s3_path", ValueType.STRING_TYPE, true);
    }

    public String getMerchantAppS3Path() {
        return (String)this.getValue("merchant_app_s3_path", "", ValueType.STRING_TYPE, true);
    }

    public void setMerchantAppS3Version(String merchantAppS3Version) {
        this.putValue(merchantAppS3Version, "merchant_app_s3_version", ValueType.STRING_TYPE, true);
    }

    public String getMerchantAppS3Version() {
        return (String)this.getValue("merchant_app_s3_version", "", ValueType.STRING_TYPE, true);
    }

    public String getMerchantDiscount() {
        // Read without encryption to match setMerchantDiscount; getStringValue would not read this
        // key correctly.
        return (String)this.getValue("merchant_discount", "", ValueType.STRING_TYPE, false);
    }

    public void setMinimumLoanAmount(String minimumLoanAmount) {
        // Stored without encryption, unlike most string keys; getMinimumLoanAmount reads with the
        // flag off.
        this.putValue(minimumLoanAmount, "minimum_loan_amount", ValueType.STRING_TYPE, false);
    }

    public String getMinimumLoanAmount() {
        return (String)this.getValue("minimum_loan_amount", "", ValueType.STRING_TYPE, false);
    }

    public String getStringO2oPromoterCodes() {
        return (String)this.getValue("string_o2o_promoter_codes", "", ValueType.STRING_TYPE, true);
    }

    public String getStringCategoryListOrder() {
        return (String)this.getValue("string_category_list_order", "", ValueType.STRING_TYPE, true);
    }

    public void setNbfcPartnerTypePromoter(String nbfcPartnerTypePromoter) {
        this.putValue(nbfcPartnerTypePromoter, "nbfc_partner_type_promoter", ValueType.STRING_TYPE, true);
    }

    public String getNbfcPartnerTypePromoter() {
        return (String)this.getValue("nbfc_partner_type_promoter", "", ValueType.STRING_TYPE, true);
    }

    public void setKycAppLink(String kycAppLink) {
        this.putValue(kycAppLink, "kyc_app_link", ValueType.STRING_TYPE, true);
    }

    public void setKycAppVersionCode(String kycAppVersionCode) {
        this.putValue(kycAppVersionCode, "kyc_app_version_code", ValueType.STRING_TYPE, true);
    }

    public void setPushMsgDeviceToken(String pushMsgDeviceToken) {
        this.putValue(pushMsgDeviceToken, "push_msg_device_token", ValueType.STRING_TYPE, true);
    }

    public void setReleasedAppVersionCode(String releasedAppVersionCode) {
        this.putValue(releasedAppVersionCode, "released_app_version_code", ValueType.STRING_TYPE, true);
    }

    public void setLastinstallAppVersionCode(String lastinstallAppVersionCode) {
        this.putValue(lastinstallAppVersionCode, "lastinstall_app_version_code", ValueType.STRING_TYPE, true);
    }

    public void setDisplayBankAccountNumber(String displayBankAccountNumber) {
        // A key separate from bank_account_number; resetAllPreferences blanks the latter but not
        // this one.
        this.putValue(displayBankAccountNumber, "display_bank_account_number", ValueType.STRING_TYPE, true);
    }

    public void setStringAccessoriesWearableList(String accessoriesWearableList) {
        this.putValue(accessoriesWearableList, "string_accessories_wearable_list", ValueType.STRING_TYPE, true);
    }

    public void setTwIsCurrentAddressSame(boolean isCurrentAddressSame) {
        // Encrypted flag, set back to false by clearKycFields.
        this.putValue(isCurrentAddressSame, "tw_is_current_address_same", ValueType.BOOLEAN_TYPE, true);
    }

    public Boolean getTwIsCurrentAddressSame() {
        return (Boolean)this.getValue("tw_is_current_address_same", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void setTwIsDownPaymentQrGenerated(boolean isDownPaymentQrGenerated) {
        this.putValue(isDownPaymentQrGenerated, "tw_is_down_payment_qr_generated", ValueType.BOOLEAN_TYPE, true);
    }

    public Boolean getTwIsDownPaymentQrGenerated() {
        // Encrypted read, matching setTwIsDownPaymentQrGenerated; false until the flag is stored
        // as "true".
        return (Boolean)this.getValue("tw_is_down_payment_qr_generated", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, true);
    }

    public void markRequestSuccessfullyDone(Boolean requestSuccessfullyDone) {
        // Same key, type and flag as setRequestSuccessfullyDone, so the two setters can be used
        // interchangeably.
        this.putValue(requestSuccessfullyDone, "request_successfully_done", ValueType.BOOLEAN_TYPE, false);
    }

    /**
     * Whether amounts are shown without grouping or decimals (OfferUtils.formatPlainAmount). No
     * screen of this version writes the key, so it reads false unless it was stored earlier.
     */
    public Boolean getUsePlainAmount() {
        // Unencrypted read; any stored text other than "true" also yields false.
        return (Boolean)this.getValue("use_plain_amount", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    /** Whether the home address screen is part of the current enrollment flow. */
    public Boolean isHomeAddressInFlow() {
        return (Boolean)this.getValue("home_address_in_flow", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    /** The stored error message, two language variants separated by "##". */
    public String getErrorMessages() {
        // Returned as stored; splitting on the separator is left to the caller, and "" means
        // nothing is stored.
        return (String)this.getValue("error_messages", "", ValueType.STRING_TYPE, true);
    }

    public Boolean isRetryEnabled() {
        // Unencrypted flag; false until the key is stored as "true".
        return (Boolean)this.getValue("retry_enabled", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    /** Whether a resubmit may skip the long server-timeout wait. */
    public Boolean isQuickRetryEnabled() {
        return (Boolean)this.getValue("quick_retry_enabled", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    /** The code of the last KYC step reached (KycStep). */
    public void setCurrentKycStep(String kycStep) {
        // Encrypted string; not blanked by resetAllPreferences.
        this.putValue(kycStep, "current_kyc_step", ValueType.STRING_TYPE, true);
    }

    public String getCurrentKycStep() {
        return (String)this.getValue("current_kyc_step", "", ValueType.STRING_TYPE, true);
    }

    /** OTP state of the identity screen: 0 none, 1 sent, 2 send failed, 3 verified, 4 verification failed. */
    public void setOtpStatus(int otpStatus) {
        this.putValue(otpStatus, "otp_status", ValueType.INT_TYPE, false);
    }

    public int getOtpStatus() {
        // Returns 0 when the key is missing or its text is not a valid int.
        return (Integer)this.getValue("otp_status", 0, ValueType.INT_TYPE, false);
    }

    /** Whether amounts are shown with exactly two decimals (OfferUtils.formatAlternateAmount). */
    public Boolean getUseAlternateAmountFormat() {
        return (Boolean)this.getValue("use_alternate_amount_format", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    /** Whether the customer's mobile number was verified by OTP on the consent step. */
    public void setConsentOtpVerified(Boolean verified) {
        this.putValue(verified, "consent_otp_verified", ValueType.BOOLEAN_TYPE, false);
    }

    public Boolean getConsentOtpVerified() {
        // Unencrypted flag, not reset by resetAllPreferences.
        return (Boolean) this.getValue("consent_otp_verified", Boolean.valueOf(false), ValueType.BOOLEAN_TYPE, false);
    }

    /** The Aadhaar eKYC route the consent step chose (1 OTP, 2 biometric). */
    public void setEkycStatus(int ekycStatus) {
        // Autoboxed to Integer and stored without encryption.
        this.putValue(ekycStatus, "ekyc_status", ValueType.INT_TYPE, false);
    }

    /** Status of the account aggregator (bank statement) consent; null before it was started. */
    public void setAggregationStatus(String status) {
        // putValue refuses null, so passing null here leaves any earlier status stored. Writing ""
        // instead makes getAggregationStatus return null again, because its null default carries
        // through parseValue when the text is empty.
        this.putValue(status, "aggregation_status", ValueType.STRING_TYPE, false);
    }

    public String getAggregationStatus() {
        // The null default skips the empty-text exit in getValue, so an absent or empty key
        // reaches parseValue and comes back as null, not "".
        return (String) this.getValue("aggregation_status", null, ValueType.STRING_TYPE, false);
    }

    public void setAggregationId(String aggregationId) {
        // Stored without encryption, like the aggregation status.
        this.putValue(aggregationId, "aggregation_id", ValueType.STRING_TYPE, false);
    }

    /** Bank accounts linked through the account aggregator, as the server listed them. */
    public String getAggregatedAccounts() {
        // Read without encryption, so the stored text must have been written with the flag off.
        return (String) this.getValue("aggregated_accounts", "", ValueType.STRING_TYPE, false);
    }

    /** The customer's income tax return answers, when the partner asked for them. */
    public String getItrAnswers() {
        // Unencrypted read with "" as the default when nothing has been stored.
        return (String) this.getValue("itr_answers", "", ValueType.STRING_TYPE, false);
    }
}
