/*
 * Maps each demographic question to its numeric id and the server's field name. Ids are unique but
 * not contiguous, since 31 and 39 have no question, and fromId searches by id. The four id getters
 * are interchangeable, so callers that key on any of them build the same answer map key.
 */
package unnamed;

/**
 * Questions of the customer questionnaire (demographics). Answers are kept and sent keyed by the
 * question id; getId, getKey, getCode and getValue all give that id. fieldName is the server's
 * name for the answer (see AddressType).
 */
public enum QuestionKey {
    MARITAL_STATUS(1, "maritalStatus"),
    FATTHER_NAME(2, "fatherName"),
    EDUCATIONAL_QUALIFICATION(3, "educationLevel"),
    EMPLOYMENT_STATUS(4, "employmentStatus"),
    EMPLOYMENT_TYPE(5, "employmentType"),
    EMPLOYMENT_TYPE_GSTIN_NUMBER(6, "gstN"),
    EMPLOYMENT_TYPE_EPFUAN_NUMBER(7, "epfUAN"),
    EMPLOYMENT_TITLE(8, "employmentTitle"),
    EMPLOYMENT_DESC(9, "occupationDescription"),
    COMPANY_TYPE(10, "employerType"),
    INDUSTRY_TYPE(11, "industryType"),
    WORK_NATURE_DESC(12, "workNatureDescription"),
    COMPANY_NAME(13, "employerName"),
    MOTHERS_NAME(14, "motherMaidenName"),
    NPWP_NUMBER(15, "npwpTaxId"),
    APPLICANT_CURRENT_DEVICE_MODEL(16, "applicantCurrentDeviceModel"),
    /**
     * Server field names are kept exactly as written, e.g. this all-lowercase one and telco_name
     * below; changing one changes what the server receives.
     */
    OFFICE_EMAILID(17, "officeemailid"),
    ALTERNATE_MOBILE_NUMBER(18, "altMobN"),
    AVG_MONTHLY_INCOME(19, "netIncomeMonth"),
    AVG_HOUSEHOLD_INCOME(20, "householdIncomeMonth"),
    AVG_EXPENSES_PER_MONTH(21, "netExpenseMonth"),
    EMI_OTHER_LOANS(22, "emiPayment"),
    NUMBER_INCOME_DEPENDENTS(23, "numberDependents"),
    BANK_ACCOUNT_EXIST(24, "haveBankAcct"),
    AADHAAR_IS_CURRENT(25, "aadhaarIsCurrent"),
    RESIDENCE_PINCODE(26, "residencePin"),
    PERIOD_OF_WORK(27, "workPeriod"),
    RESIDENCE_TYPE(28, "residenceType"),
    YEARS_OF_RESIDENCE(29, "residenceMonths"),
    INITIAL_DEVICE_MODEL(30, "initialDeviceModel"),
    /**
     * Id 31 has no question, so fromId(31) returns null.
     */
    EXPERIENCE_YEAR(32, "experienceYear"),
    EXPERIENCE_MONTH(33, "experienceMonth"),
    TELECOM_OPERATOR(34, "telco_name"),
    SOURCE_OF_FUNDS(35, "sourceOfFunds"),
    MOTHER_FIRST_NAME(36, "motherFirstName"),
    MOTHER_MIDDLE_NAME(37, "motherMiddleName"),
    MOTHER_LAST_NAME(38, "motherLastName"),
    /**
     * Id 39 is skipped as well.
     */
    NATIONALITY(40, "nationality"),
    DATE_OF_BIRTH_TYPE(41, "dateOfBirthType"),
    IS_PEP(42, "isPep"),
    PEP_RELATIVE(43, "pepRelative"),
    PEP_POSITION(44, "pepPosition"),
    BREAD_WINNER(45, "breadWinner"),
    PRIVATE_SCHOOL(46, "cntPrvSchool"),
    GOVT_SCHOOL(47, "cntGovSchool"),
    DEPENDENTS(48, "cntDependents"),
    HOUSE_HELP(49, "cntHouseHelp"),
    MONTHLY_RENT(50, "monthlyRent"),
    FOOD_AND_LIVING(51, "foodAndLiving"),
    TRANSPORT(52, "transport"),
    COMMUNICATION(53, "communication"),
    UTILITY(54, "utility"),
    EDUCATION_SUPPLIES(55, "educationSupplies"),
    HOUSE_HELP_WAGE(56, "houseHelpWage"),
    HEALTH_CARE(57, "healthCare"),
    INSURANCE_PREMIUM(58, "insurrancePremium"),
    EXPAT_FEES(59, "expatFees"),
    MONTHLY_REMITTANCE(60, "monthlyRemittance"),
    OTHER_OBLIG(61, "otherObligations"),
    RESIDENCE_STATUS(62, "residenceStatus"),
    EMPLOYMENT_REG_NUMBER(63, "employerRegisterNumber"),
    BANK_ACCOUNT_NUMBER(64, "bankReference"),
    USER_PAN_NAME(65, "panName"),
    EMPLOYER_NAME_OTHERS(66, "employerNameOthers"),
    SPOUSE_NAME(67, "spouseName"),
    SPOUSE_LAST_NAME(68, "spouseLastName"),
    FATHER_LAST_NAME(69, "fatherLastName"),
    PREFERRED_LANGUAGE(70, "preferredLanguage"),
    DURATION(71, "duration");

    /**
     * The id in decimal is the answer map key: EMPLOYMENT_TYPE gives "5".
     */
    private final int id;
    private final String fieldName;

    QuestionKey(int id, String fieldName) {
        this.id = id;
        this.fieldName = fieldName;
    }

    public int getId() {
        return id;
    }

    public int getKey() {
        return id;
    }

    public int getCode() {
        return id;
    }

    public int getValue() {
        return id;
    }

    public String getFieldName() {
        return fieldName;
    }

    /** The question with that id, or null. */
    public static QuestionKey fromId(int id) {
        // Linear scan over values(), which copies the array on each call; with 69 constants the
        // scan stays small, and since ids are unique at most one matches.
        for (QuestionKey key : values()) {
            if (key.id == id) {
                return key;
            }
        }
        return null;
    }
}
