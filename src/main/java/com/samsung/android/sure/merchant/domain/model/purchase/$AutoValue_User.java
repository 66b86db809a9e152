/*
 * Holds one immutable record of 38 person values (names, birth data, contact numbers, identity
 * numbers, location, flags) and gives it value semantics. The nested Builder collects values
 * through chained setters in any order. On build it passes them all, in the constructor's
 * parameter order, to a new AutoValue_User. Accessors hand back the stored references unchanged.
 * equals and hashCode compare and mix the same 38 values, so two User objects holding equal values
 * compare equal and hash alike, and toString renders every value, nulls included, as name=value
 * pairs.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

/**
 * Declared abstract, so it is never instantiated directly; Builder.build returns a new
 * AutoValue_User, and every value method below reads only the final fields set by this class's
 * constructor.
 */
abstract class $AutoValue_User extends User {

    /**
     * The constructor parameters, equals, hashCode and toString all follow this declaration order,
     * firstName through PHILSYS_PH. A new field must take its place in each of them, because
     * hashCode depends on the order in which values are mixed in.
     */
    private final String firstName;

    private final String lastName;

    /**
     * DOB and dobStr are stored independently; nothing here derives one from the other or checks
     * that they agree, so two records differing only in dobStr are unequal.
     */
    private final String DOB;

    private final String dobStr;

    private final String emailId;

    private final String aadhaarId;

    private final String nikIndonesia;

    private final String PAN;

    private final String DL;

    private final String voterId;

    private final String placeOfBirth;

    /**
     * age is kept exactly as passed in and is never computed from DOB or dobStr; null means it was
     * not supplied.
     */
    private final Integer age;

    private final GenderEnum gender;

    /**
     * mobileNumber, alternateNumber and landlineNumber are plain Strings with no format check, so
     * "+91 98" and "9198" are different values to equals.
     */
    private final String mobileNumber;

    private final String alternateNumber;

    private final String landlineNumber;

    private final String kycPincode;

    /**
     * whatsapp_opt_in, indo_dmi_bpjs and consent are Boolean objects with three states: TRUE,
     * FALSE and null for not set. equals keeps all three apart.
     */
    private final Boolean whatsapp_opt_in;

    private final Boolean indo_dmi_bpjs;

    private final String geoLat;

    private final String geoLon;

    private final Boolean consent;

    private final String nationalId;

    private final String idCardVN;

    private final String otpVN;

    private final String IdIssueDate;

    private final String IdExpiryDate;

    private final String initialDeviceSkuCode;

    private final String titleName;

    private final String suffixName;

    private final String middleName;

    /**
     * The seven fields PASSPORT_PH through PHILSYS_PH are independent Strings; none is required
     * and none is checked against another or against the other identity fields above.
     */
    private final String PASSPORT_PH;

    private final String DL_PH;

    private final String POSTAL_PH;

    private final String PRC_PH;

    private final String SSS_PH;

    private final String UMID_PH;

    private final String PHILSYS_PH;

    /**
     * Stores each argument as given, with no null check, copy or validation, and the final fields
     * cannot be reassigned afterwards. Since 33 of the 38 parameters are String, positional
     * callers can swap two of them without a compile error; the Builder avoids that by naming each
     * value.
     */
    public $AutoValue_User(
            String firstName,
            String lastName,
            String DOB,
            String dobStr,
            String emailId,
            String aadhaarId,
            String nikIndonesia,
            String PAN,
            String DL,
            String voterId,
            String placeOfBirth,
            Integer age,
            GenderEnum gender,
            String mobileNumber,
            String alternateNumber,
            String landlineNumber,
            String kycPincode,
            Boolean whatsapp_opt_in,
            Boolean indo_dmi_bpjs,
            String geoLat,
            String geoLon,
            Boolean consent,
            String nationalId,
            String idCardVN,
            String otpVN,
            String IdIssueDate,
            String IdExpiryDate,
            String initialDeviceSkuCode,
            String titleName,
            String suffixName,
            String middleName,
            String PASSPORT_PH,
            String DL_PH,
            String POSTAL_PH,
            String PRC_PH,
            String SSS_PH,
            String UMID_PH,
            String PHILSYS_PH) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.DOB = DOB;
        this.dobStr = dobStr;
        this.emailId = emailId;
        this.aadhaarId = aadhaarId;
        this.nikIndonesia = nikIndonesia;
        this.PAN = PAN;
        this.DL = DL;
        this.voterId = voterId;
        this.placeOfBirth = placeOfBirth;
        this.age = age;
        this.gender = gender;
        this.mobileNumber = mobileNumber;
        this.alternateNumber = alternateNumber;
        this.landlineNumber = landlineNumber;
        this.kycPincode = kycPincode;
        this.whatsapp_opt_in = whatsapp_opt_in;
        this.indo_dmi_bpjs = indo_dmi_bpjs;
        this.geoLat = geoLat;
        this.geoLon = geoLon;
        this.consent = consent;
        this.nationalId = nationalId;
        this.idCardVN = idCardVN;
        this.otpVN = otpVN;
        this.IdIssueDate = IdIssueDate;
        this.IdExpiryDate = IdExpiryDate;
        this.initialDeviceSkuCode = initialDeviceSkuCode;
        this.titleName = titleName;
        this.suffixName = suffixName;
        this.middleName = middleName;
        this.PASSPORT_PH = PASSPORT_PH;
        this.DL_PH = DL_PH;
        this.POSTAL_PH = POSTAL_PH;
        this.PRC_PH = PRC_PH;
        this.SSS_PH = SSS_PH;
        this.UMID_PH = UMID_PH;
        this.PHILSYS_PH = PHILSYS_PH;
    }

    /**
     * Accessors are listed alphabetically rather than in field order; each returns the stored
     * reference, possibly null. DL and DL_PH are separate values.
     */
    @Override
    public String DL() {
        return DL;
    }

    @Override
    public String DL_PH() {
        return DL_PH;
    }

    @Override
    public String DOB() {
        return DOB;
    }

    /**
     * IdExpiryDate and IdIssueDate are kept as Strings, with no date parsing and no check that
     * issue comes before expiry.
     */
    @Override
    public String IdExpiryDate() {
        return IdExpiryDate;
    }

    @Override
    public String IdIssueDate() {
        return IdIssueDate;
    }

    @Override
    public String PAN() {
        return PAN;
    }

    @Override
    public String PASSPORT_PH() {
        return PASSPORT_PH;
    }

    @Override
    public String PHILSYS_PH() {
        return PHILSYS_PH;
    }

    @Override
    public String POSTAL_PH() {
        return POSTAL_PH;
    }

    @Override
    public String PRC_PH() {
        return PRC_PH;
    }

    @Override
    public String SSS_PH() {
        return SSS_PH;
    }

    @Override
    public String UMID_PH() {
        return UMID_PH;
    }

    @Override
    public String aadhaarId() {
        return aadhaarId;
    }

    /**
     * Returns the boxed value, so a caller unboxing a null age into an int gets a
     * NullPointerException.
     */
    @Override
    public Integer age() {
        return age;
    }

    @Override
    public String alternateNumber() {
        return alternateNumber;
    }

    /**
     * May return null; assigning the result to a primitive boolean then throws
     * NullPointerException, so callers should test for null first.
     */
    @Override
    public Boolean consent() {
        return consent;
    }

    @Override
    public String dobStr() {
        return dobStr;
    }

    @Override
    public String emailId() {
        return emailId;
    }

    /**
     * Accepts any User, not only this class, and reads the other side through its accessors. A
     * different User implementation holding the same 38 values is therefore equal. Each pair is
     * compared null-safely: both null is a match, exactly one null is a mismatch, and otherwise
     * the value's own equals decides.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut skips all 38 comparisons when an object is compared with itself.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false without
        // dereferencing anything.
        if (o instanceof User) {
            User that = (User) o;
            // The && chain stops at the first differing field, so field order affects only speed,
            // not the result. Example: this.middleName null and that.middleName() "X" gives false
            // at the middleName clause, and no later field is read.
            return ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
                    && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
                    && ((this.DOB == null) ? (that.DOB() == null) : this.DOB.equals(that.DOB()))
                    && ((this.dobStr == null) ? (that.dobStr() == null) : this.dobStr.equals(that.dobStr()))
                    && ((this.emailId == null) ? (that.emailId() == null) : this.emailId.equals(that.emailId()))
                    && ((this.aadhaarId == null) ? (that.aadhaarId() == null) : this.aadhaarId.equals(that.aadhaarId()))
                    && ((this.nikIndonesia == null) ? (that.nikIndonesia() == null) : this.nikIndonesia.equals(that.nikIndonesia()))
                    && ((this.PAN == null) ? (that.PAN() == null) : this.PAN.equals(that.PAN()))
                    && ((this.DL == null) ? (that.DL() == null) : this.DL.equals(that.DL()))
                    && ((this.voterId == null) ? (that.voterId() == null) : this.voterId.equals(that.voterId()))
                    && ((this.placeOfBirth == null) ? (that.placeOfBirth() == null) : this.placeOfBirth.equals(that.placeOfBirth()))
                    && ((this.age == null) ? (that.age() == null) : this.age.equals(that.age()))
                    && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
                    && ((this.mobileNumber == null) ? (that.mobileNumber() == null) : this.mobileNumber.equals(that.mobileNumber()))
                    && ((this.alternateNumber == null) ? (that.alternateNumber() == null) : this.alternateNumber.equals(that.alternateNumber()))
                    && ((this.landlineNumber == null) ? (that.landlineNumber() == null) : this.landlineNumber.equals(that.landlineNumber()))
                    && ((this.kycPincode == null) ? (that.kycPincode() == null) : this.kycPincode.equals(that.kycPincode()))
                    && ((this.whatsapp_opt_in == null) ? (that.whatsapp_opt_in() == null) : this.whatsapp_opt_in.equals(that.whatsapp_opt_in()))
                    && ((this.indo_dmi_bpjs == null) ? (that.indo_dmi_bpjs() == null) : this.indo_dmi_bpjs.equals(that.indo_dmi_bpjs()))
                    && ((this.geoLat == null) ? (that.geoLat() == null) : this.geoLat.equals(that.geoLat()))
                    && ((this.geoLon == null) ? (that.geoLon() == null) : this.geoLon.equals(that.geoLon()))
                    && ((this.consent == null) ? (that.consent() == null) : this.consent.equals(that.consent()))
                    && ((this.nationalId == null) ? (that.nationalId() == null) : this.nationalId.equals(that.nationalId()))
                    && ((this.idCardVN == null) ? (that.idCardVN() == null) : this.idCardVN.equals(that.idCardVN()))
                    && ((this.otpVN == null) ? (that.otpVN() == null) : this.otpVN.equals(that.otpVN()))
                    && ((this.IdIssueDate == null) ? (that.IdIssueDate() == null) : this.IdIssueDate.equals(that.IdIssueDate()))
                    && ((this.IdExpiryDate == null) ? (that.IdExpiryDate() == null) : this.IdExpiryDate.equals(that.IdExpiryDate()))
                    && ((this.initialDeviceSkuCode == null) ? (that.initialDeviceSkuCode() == null) : this.initialDeviceSkuCode.equals(that.initialDeviceSkuCode()))
                    && ((this.titleName == null) ? (that.titleName() == null) : this.titleName.equals(that.titleName()))
                    && ((this.suffixName == null) ? (that.suffixName() == null) : this.suffixName.equals(that.suffixName()))
                    && ((this.middleName == null) ? (that.middleName() == null) : this.middleName.equals(that.middleName()))
                    && ((this.PASSPORT_PH == null) ? (that.PASSPORT_PH() == null) : this.PASSPORT_PH.equals(that.PASSPORT_PH()))
                    && ((this.DL_PH == null) ? (that.DL_PH() == null) : this.DL_PH.equals(that.DL_PH()))
                    && ((this.POSTAL_PH == null) ? (that.POSTAL_PH() == null) : this.POSTAL_PH.equals(that.POSTAL_PH()))
                    && ((this.PRC_PH == null) ? (that.PRC_PH() == null) : this.PRC_PH.equals(that.PRC_PH()))
                    && ((this.SSS_PH == null) ? (that.SSS_PH() == null) : this.SSS_PH.equals(that.SSS_PH()))
                    && ((this.UMID_PH == null) ? (that.UMID_PH() == null) : this.UMID_PH.equals(that.UMID_PH()))
                    && ((this.PHILSYS_PH == null) ? (that.PHILSYS_PH() == null) : this.PHILSYS_PH.equals(that.PHILSYS_PH()));
        }
        // Reached for null and for any object that is not a User.
        return false;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public GenderEnum gender() {
        return gender;
    }

    /**
     * geoLat and geoLon are stored as text with no parsing or range check, so "12.97" and "12.970"
     * are unequal here even though they name the same number.
     */
    @Override
    public String geoLat() {
        return geoLat;
    }

    @Override
    public String geoLon() {
        return geoLon;
    }

    /**
     * Starts at 1 and, for each of the 38 fields in declaration order, multiplies by 1000003 and
     * then XORs in the field's hash, with null contributing 0. It stays consistent with equals
     * because both use the same fields and treat two nulls as a match.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // Worked start: h is 1, and this multiply makes 1000003. A null firstName XORs in 0 and
        // leaves 1000003. The next multiply gives 1000006000009, which wraps in int arithmetic to
        // -721379959 without any error.
        h *= 1000003;
        h ^= (firstName == null) ? 0 : this.firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : this.lastName.hashCode();
        h *= 1000003;
        h ^= (DOB == null) ? 0 : this.DOB.hashCode();
        h *= 1000003;
        h ^= (dobStr == null) ? 0 : this.dobStr.hashCode();
        h *= 1000003;
        h ^= (emailId == null) ? 0 : this.emailId.hashCode();
        h *= 1000003;
        h ^= (aadhaarId == null) ? 0 : this.aadhaarId.hashCode();
        h *= 1000003;
        h ^= (nikIndonesia == null) ? 0 : this.nikIndonesia.hashCode();
        h *= 1000003;
        h ^= (PAN == null) ? 0 : this.PAN.hashCode();
        h *= 1000003;
        h ^= (DL == null) ? 0 : this.DL.hashCode();
        h *= 1000003;
        h ^= (voterId == null) ? 0 : this.voterId.hashCode();
        h *= 1000003;
        h ^= (placeOfBirth == null) ? 0 : this.placeOfBirth.hashCode();
        h *= 1000003;
        // A null age and an age of 0 both mix in 0, because Integer's hash is its value, so such
        // records can share a hash even though equals tells them apart.
        h ^= (age == null) ? 0 : this.age.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : this.gender.hashCode();
        h *= 1000003;
        h ^= (mobileNumber == null) ? 0 : this.mobileNumber.hashCode();
        h *= 1000003;
        h ^= (alternateNumber == null) ? 0 : this.alternateNumber.hashCode();
        h *= 1000003;
        h ^= (landlineNumber == null) ? 0 : this.landlineNumber.hashCode();
        h *= 1000003;
        h ^= (kycPincode == null) ? 0 : this.kycPincode.hashCode();
        h *= 1000003;
        // Boolean hashes to 1231 for TRUE and 1237 for FALSE, while null adds 0 here, so the three
        // states of each flag mix in differently.
        h ^= (whatsapp_opt_in == null) ? 0 : this.whatsapp_opt_in.hashCode();
        h *= 1000003;
        h ^= (indo_dmi_bpjs == null) ? 0 : this.indo_dmi_bpjs.hashCode();
        h *= 1000003;
        h ^= (geoLat == null) ? 0 : this.geoLat.hashCode();
        h *= 1000003;
        h ^= (geoLon == null) ? 0 : this.geoLon.hashCode();
        h *= 1000003;
        h ^= (consent == null) ? 0 : this.consent.hashCode();
        h *= 1000003;
        h ^= (nationalId == null) ? 0 : this.nationalId.hashCode();
        h *= 1000003;
        h ^= (idCardVN == null) ? 0 : this.idCardVN.hashCode();
        h *= 1000003;
        h ^= (otpVN == null) ? 0 : this.otpVN.hashCode();
        h *= 1000003;
        h ^= (IdIssueDate == null) ? 0 : this.IdIssueDate.hashCode();
        h *= 1000003;
        h ^= (IdExpiryDate == null) ? 0 : this.IdExpiryDate.hashCode();
        h *= 1000003;
        h ^= (initialDeviceSkuCode == null) ? 0 : this.initialDeviceSkuCode.hashCode();
        h *= 1000003;
        h ^= (titleName == null) ? 0 : this.titleName.hashCode();
        h *= 1000003;
        h ^= (suffixName == null) ? 0 : this.suffixName.hashCode();
        h *= 1000003;
        h ^= (middleName == null) ? 0 : this.middleName.hashCode();
        h *= 1000003;
        h ^= (PASSPORT_PH == null) ? 0 : this.PASSPORT_PH.hashCode();
        h *= 1000003;
        h ^= (DL_PH == null) ? 0 : this.DL_PH.hashCode();
        h *= 1000003;
        h ^= (POSTAL_PH == null) ? 0 : this.POSTAL_PH.hashCode();
        h *= 1000003;
        h ^= (PRC_PH == null) ? 0 : this.PRC_PH.hashCode();
        h *= 1000003;
        h ^= (SSS_PH == null) ? 0 : this.SSS_PH.hashCode();
        h *= 1000003;
        h ^= (UMID_PH == null) ? 0 : this.UMID_PH.hashCode();
        h *= 1000003;
        // The last field mixed in; a new field needs its own multiply and XOR before the return,
        // plus a matching clause in equals.
        h ^= (PHILSYS_PH == null) ? 0 : this.PHILSYS_PH.hashCode();
        return h;
    }

    @Override
    public String idCardVN() {
        return idCardVN;
    }

    @Override
    public Boolean indo_dmi_bpjs() {
        return indo_dmi_bpjs;
    }

    @Override
    public String initialDeviceSkuCode() {
        return initialDeviceSkuCode;
    }

    @Override
    public String kycPincode() {
        return kycPincode;
    }

    @Override
    public String landlineNumber() {
        return landlineNumber;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public String middleName() {
        return middleName;
    }

    @Override
    public String mobileNumber() {
        return mobileNumber;
    }

    @Override
    public String nationalId() {
        return nationalId;
    }

    @Override
    public String nikIndonesia() {
        return nikIndonesia;
    }

    @Override
    public String otpVN() {
        return otpVN;
    }

    @Override
    public String placeOfBirth() {
        return placeOfBirth;
    }

    @Override
    public String suffixName() {
        return suffixName;
    }

    @Override
    public String titleName() {
        return titleName;
    }

    /**
     * Builds the text by plain concatenation, which prints a null field as null, so an absent
     * value and the String "null" look alike. Values are neither quoted nor escaped, so a comma
     * inside a value blurs the boundary with the next pair.
     */
    @Override
    public String toString() {
        return "User{"
                + "firstName=" + firstName + ", "
                + "lastName=" + lastName + ", "
                + "DOB=" + DOB + ", "
                + "dobStr=" + dobStr + ", "
                + "emailId=" + emailId + ", "
                + "aadhaarId=" + aadhaarId + ", "
                + "nikIndonesia=" + nikIndonesia + ", "
                + "PAN=" + PAN + ", "
                + "DL=" + DL + ", "
                + "voterId=" + voterId + ", "
                + "placeOfBirth=" + placeOfBirth + ", "
                + "age=" + age + ", "
                + "gender=" + gender + ", "
                + "mobileNumber=" + mobileNumber + ", "
                + "alternateNumber=" + alternateNumber + ", "
                + "landlineNumber=" + landlineNumber + ", "
                + "kycPincode=" + kycPincode + ", "
                + "whatsapp_opt_in=" + whatsapp_opt_in + ", "
                + "indo_dmi_bpjs=" + indo_dmi_bpjs + ", "
                + "geoLat=" + geoLat + ", "
                + "geoLon=" + geoLon + ", "
                + "consent=" + consent + ", "
                + "nationalId=" + nationalId + ", "
                + "idCardVN=" + idCardVN + ", "
                + "otpVN=" + otpVN + ", "
                + "IdIssueDate=" + IdIssueDate + ", "
                + "IdExpiryDate=" + IdExpiryDate + ", "
                + "initialDeviceSkuCode=" + initialDeviceSkuCode + ", "
                + "titleName=" + titleName + ", "
                + "suffixName=" + suffixName + ", "
                + "middleName=" + middleName + ", "
                + "PASSPORT_PH=" + PASSPORT_PH + ", "
                + "DL_PH=" + DL_PH + ", "
                + "POSTAL_PH=" + POSTAL_PH + ", "
                + "PRC_PH=" + PRC_PH + ", "
                + "SSS_PH=" + SSS_PH + ", "
                + "UMID_PH=" + UMID_PH + ", "
                + "PHILSYS_PH=" + PHILSYS_PH
                + "}";
    }

    /**
     * Like every accessor here, voterId returns the reference stored at construction, and repeated
     * calls give the same object.
     */
    @Override
    public String voterId() {
        return voterId;
    }

    @Override
    public Boolean whatsapp_opt_in() {
        return whatsapp_opt_in;
    }

    /**
     * Mutable collector for the 38 values. Each field starts null, and each setter overwrites the
     * previous value and returns this builder for chaining. No setter must be called, and build
     * does no checks, so an unset value reaches the new object as null.
     */
    public static class Builder implements User.Builder {
        /**
         * Fields are declared alphabetically, unlike the outer class; only build ties them back to
         * the constructor order.
         */
        private String DL;
        private String DL_PH;
        private String DOB;
        private String IdExpiryDate;
        private String IdIssueDate;
        private String PAN;
        private String PASSPORT_PH;
        private String PHILSYS_PH;
        private String POSTAL_PH;
        private String PRC_PH;
        private String SSS_PH;
        private String UMID_PH;
        private String aadhaarId;
        private Integer age;
        private String alternateNumber;
        private Boolean consent;
        private String dobStr;
        private String emailId;
        private String firstName;
        private GenderEnum gender;
        private String geoLat;
        private String geoLon;
        private String idCardVN;
        private Boolean indo_dmi_bpjs;
        private String initialDeviceSkuCode;
        private String kycPincode;
        private String landlineNumber;
        private String lastName;
        private String middleName;
        private String mobileNumber;
        private String nationalId;
        private String nikIndonesia;
        private String otpVN;
        private String placeOfBirth;
        private String suffixName;
        private String titleName;
        private String voterId;
        private Boolean whatsapp_opt_in;

        /**
         * The last call wins: DL("a") followed by DL("b") leaves "b", and DL(null) clears an
         * earlier value.
         */
        @Override
        public User.Builder DL(String DL) {
            this.DL = DL;
            return this;
        }

        @Override
        public User.Builder DL_PH(String DL_PH) {
            this.DL_PH = DL_PH;
            return this;
        }

        @Override
        public User.Builder DOB(String DOB) {
            this.DOB = DOB;
            return this;
        }

        @Override
        public User.Builder IdExpiryDate(String IdExpiryDate) {
            this.IdExpiryDate = IdExpiryDate;
            return this;
        }

        @Override
        public User.Builder IdIssueDate(String IdIssueDate) {
            this.IdIssueDate = IdIssueDate;
            return this;
        }

        @Override
        public User.Builder PAN(String PAN) {
            this.PAN = PAN;
            return this;
        }

        @Override
        public User.Builder PASSPORT_PH(String PASSPORT_PH) {
            this.PASSPORT_PH = PASSPORT_PH;
            return this;
        }

        @Override
        public User.Builder PHILSYS_PH(String PHILSYS_PH) {
            this.PHILSYS_PH = PHILSYS_PH;
            return this;
        }

        @Override
        public User.Builder POSTAL_PH(String POSTAL_PH) {
            this.POSTAL_PH = POSTAL_PH;
            return this;
        }

        @Override
        public User.Builder PRC_PH(String PRC_PH) {
            this.PRC_PH = PRC_PH;
            return this;
        }

        @Override
        public User.Builder SSS_PH(String SSS_PH) {
            this.SSS_PH = SSS_PH;
            return this;
        }

        @Override
        public User.Builder UMID_PH(String UMID_PH) {
            this.UMID_PH = UMID_PH;
            return this;
        }

        @Override
        public User.Builder aadhaarId(String aadhaarId) {
            this.aadhaarId = aadhaarId;
            return this;
        }

        /**
         * Accepts null as well as any int value, including negatives; no range is enforced.
         */
        @Override
        public User.Builder age(Integer age) {
            this.age = age;
            return this;
        }

        @Override
        public User.Builder alternateNumber(String alternateNumber) {
            this.alternateNumber = alternateNumber;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values. The builder keeps its
         * state, so it can be called again, and setters used afterwards change only this builder's
         * fields.
         */
        @Override
        public User build() {
            // Arguments follow the order of the $AutoValue_User constructor above, firstName first
            // and PHILSYS_PH last, not the alphabetical order of the builder fields. Because most
            // are Strings, a swapped pair here would compile and file values under the wrong
            // names.
            return new AutoValue_User(
                    this.firstName,
                    this.lastName,
                    this.DOB,
                    this.dobStr,
                    this.emailId,
                    this.aadhaarId,
                    this.nikIndonesia,
                    this.PAN,
                    this.DL,
                    this.voterId,
                    this.placeOfBirth,
                    this.age,
                    this.gender,
                    this.mobileNumber,
                    this.alternateNumber,
                    this.landlineNumber,
                    this.kycPincode,
                    this.whatsapp_opt_in,
                    this.indo_dmi_bpjs,
                    this.geoLat,
                    this.geoLon,
                    this.consent,
                    this.nationalId,
                    this.idCardVN,
                    this.otpVN,
                    this.IdIssueDate,
                    this.IdExpiryDate,
                    this.initialDeviceSkuCode,
                    this.titleName,
                    this.suffixName,
                    this.middleName,
                    this.PASSPORT_PH,
                    this.DL_PH,
                    this.POSTAL_PH,
                    this.PRC_PH,
                    this.SSS_PH,
                    this.UMID_PH,
                    this.PHILSYS_PH);
        }

        /**
         * null is accepted and stays distinct from FALSE in the built object.
         */
        @Override
        public User.Builder consent(Boolean consent) {
            this.consent = consent;
            return this;
        }

        @Override
        public User.Builder dobStr(String dobStr) {
            this.dobStr = dobStr;
            return this;
        }

        @Override
        public User.Builder emailId(String emailId) {
            this.emailId = emailId;
            return this;
        }

        @Override
        public User.Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        /**
         * The gender value is stored as given; equals compares it with the value's own equals.
         */
        @Override
        public User.Builder gender(GenderEnum gender) {
            this.gender = gender;
            return this;
        }

        @Override
        public User.Builder geoLat(String geoLat) {
            this.geoLat = geoLat;
            return this;
        }

        @Override
        public User.Builder geoLon(String geoLon) {
            this.geoLon = geoLon;
            return this;
        }

        @Override
        public User.Builder idCardVN(String idCardVN) {
            this.idCardVN = idCardVN;
            return this;
        }

        @Override
        public User.Builder indo_dmi_bpjs(Boolean indo_dmi_bpjs) {
            this.indo_dmi_bpjs = indo_dmi_bpjs;
            return this;
        }

        @Override
        public User.Builder initialDeviceSkuCode(String initialDeviceSkuCode) {
            this.initialDeviceSkuCode = initialDeviceSkuCode;
            return this;
        }

        @Override
        public User.Builder kycPincode(String kycPincode) {
            this.kycPincode = kycPincode;
            return this;
        }

        @Override
        public User.Builder landlineNumber(String landlineNumber) {
            this.landlineNumber = landlineNumber;
            return this;
        }

        @Override
        public User.Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Override
        public User.Builder middleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        @Override
        public User.Builder mobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        @Override
        public User.Builder nationalId(String nationalId) {
            this.nationalId = nationalId;
            return this;
        }

        @Override
        public User.Builder nikIndonesia(String nikIndonesia) {
            this.nikIndonesia = nikIndonesia;
            return this;
        }

        @Override
        public User.Builder otpVN(String otpVN) {
            this.otpVN = otpVN;
            return this;
        }

        @Override
        public User.Builder placeOfBirth(String placeOfBirth) {
            this.placeOfBirth = placeOfBirth;
            return this;
        }

        @Override
        public User.Builder suffixName(String suffixName) {
            this.suffixName = suffixName;
            return this;
        }

        @Override
        public User.Builder titleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        @Override
        public User.Builder voterId(String voterId) {
            this.voterId = voterId;
            return this;
        }

        /**
         * Like every setter in this builder, it accepts null, keeps no history and returns the
         * same builder instance.
         */
        @Override
        public User.Builder whatsapp_opt_in(Boolean whatsapp_opt_in) {
            this.whatsapp_opt_in = whatsapp_opt_in;
            return this;
        }
    }

}
