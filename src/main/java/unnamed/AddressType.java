/*
 * Enumerates applicant profile fields, covering personal, employment, income, expense and
 * residence details, and binds each constant to a string key. The key often differs from the
 * constant name, so it cannot be derived from name(). For example, YEARS_OF_RESIDENCE carries
 * "residenceMonths" and COMPANY_NAME carries "employerName". allFields hands out every constant in
 * one array.
 */
package unnamed;

public enum AddressType {
    /**
     * Keys do not follow one style. Most are camelCase, but TELECOM_OPERATOR uses "telco_name" and
     * OFFICE_EMAILID uses the all-lowercase "officeemailid", so each key must be matched exactly
     * as written.
     */
    MARITAL_STATUS("maritalStatus"),
    FATTHER_NAME("fatherName"),
    EDUCATIONAL_QUALIFICATION("educationLevel"),
    EMPLOYMENT_STATUS("employmentStatus"),
    EMPLOYMENT_TYPE("employmentType"),
    EMPLOYMENT_TYPE_GSTIN_NUMBER("gstN"),
    EMPLOYMENT_TYPE_EPFUAN_NUMBER("epfUAN"),
    EMPLOYMENT_TITLE("employmentTitle"),
    EMPLOYMENT_DESC("occupationDescription"),
    COMPANY_TYPE("employerType"),
    INDUSTRY_TYPE("industryType"),
    WORK_NATURE_DESC("workNatureDescription"),
    COMPANY_NAME("employerName"),
    MOTHERS_NAME("motherMaidenName"),
    NPWP_NUMBER("npwpTaxId"),
    APPLICANT_CURRENT_DEVICE_MODEL("applicantCurrentDeviceModel"),
    OFFICE_EMAILID("officeemailid"),
    ALTERNATE_MOBILE_NUMBER("altMobN"),
    AVG_MONTHLY_INCOME("netIncomeMonth"),
    AVG_HOUSEHOLD_INCOME("householdIncomeMonth"),
    AVG_EXPENSES_PER_MONTH("netExpenseMonth"),
    EMI_OTHER_LOANS("emiPayment"),
    NUMBER_INCOME_DEPENDENTS("numberDependents"),
    BANK_ACCOUNT_EXIST("haveBankAcct"),
    AADHAAR_IS_CURRENT("aadhaarIsCurrent"),
    RESIDENCE_PINCODE("residencePin"),
    PERIOD_OF_WORK("workPeriod"),
    RESIDENCE_TYPE("residenceType"),
    YEARS_OF_RESIDENCE("residenceMonths"),
    INITIAL_DEVICE_MODEL("initialDeviceModel"),
    TRUSTING_SOCIAL_OTP("trustSocialOtp"),
    EXPERIENCE_YEAR("experienceYear"),
    EXPERIENCE_MONTH("experienceMonth"),
    TELECOM_OPERATOR("telco_name"),
    SOURCE_OF_FUNDS("sourceOfFunds"),
    MOTHER_FIRST_NAME("motherFirstName"),
    MOTHER_MIDDLE_NAME("motherMiddleName"),
    MOTHER_LAST_NAME("motherLastName"),
    NATURE_OF_BUSINESS("natureOfBusiness"),
    NATIONALITY("nationality"),
    DATE_OF_BIRTH_TYPE("dateOfBirthType"),
    IS_PEP("isPep"),
    PEP_RELATIVE("pepRelative"),
    PEP_POSITION("pepPosition"),
    BREAD_WINNER("breadWinner"),
    PRIVATE_SCHOOL("cntPrvSchool"),
    GOVT_SCHOOL("cntGovSchool"),
    DEPENDENTS("cntDependents"),
    HOUSE_HELP("cntHouseHelp"),
    MONTHLY_RENT("monthlyRent"),
    FOOD_AND_LIVING("foodAndLiving"),
    TRANSPORT("transport"),
    COMMUNICATION("communication"),
    UTILITY("utility"),
    EDUCATION_SUPPLIES("educationSupplies"),
    HOUSE_HELP_WAGE("houseHelpWage"),
    HEALTH_CARE("healthCare"),
    INSURANCE_PREMIUM("insurrancePremium"),
    EXPAT_FEES("expatFees"),
    MONTHLY_REMITTANCE("monthlyRemittance"),
    OTHER_OBLIG("otherObligations"),
    RESIDENCE_STATUS("residenceStatus"),
    EMPLOYMENT_REG_NUMBER("employerRegisterNumber"),
    BANK_ACCOUNT_NUMBER("bankReference");

    /**
     * Public and final, so reading key directly and calling getKey give the same value. It is set
     * once per constant by the constructor.
     */
    public final String key;

    AddressType(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Builds a fresh array on each call, listing all 64 constants in declaration order, which is
     * the same content values() gives. A caller may change the returned array without affecting
     * later calls. A constant added to the enum must also be added here, or it will be missing
     * from this list.
     */
    public static AddressType[] allFields() {
        return new AddressType[]{MARITAL_STATUS, FATTHER_NAME, EDUCATIONAL_QUALIFICATION, EMPLOYMENT_STATUS, EMPLOYMENT_TYPE, EMPLOYMENT_TYPE_GSTIN_NUMBER, EMPLOYMENT_TYPE_EPFUAN_NUMBER, EMPLOYMENT_TITLE, EMPLOYMENT_DESC, COMPANY_TYPE, INDUSTRY_TYPE, WORK_NATURE_DESC, COMPANY_NAME, MOTHERS_NAME, NPWP_NUMBER, APPLICANT_CURRENT_DEVICE_MODEL, OFFICE_EMAILID, ALTERNATE_MOBILE_NUMBER, AVG_MONTHLY_INCOME, AVG_HOUSEHOLD_INCOME, AVG_EXPENSES_PER_MONTH, EMI_OTHER_LOANS, NUMBER_INCOME_DEPENDENTS, BANK_ACCOUNT_EXIST, AADHAAR_IS_CURRENT, RESIDENCE_PINCODE, PERIOD_OF_WORK, RESIDENCE_TYPE, YEARS_OF_RESIDENCE, INITIAL_DEVICE_MODEL, TRUSTING_SOCIAL_OTP, EXPERIENCE_YEAR, EXPERIENCE_MONTH, TELECOM_OPERATOR, SOURCE_OF_FUNDS, MOTHER_FIRST_NAME, MOTHER_MIDDLE_NAME, MOTHER_LAST_NAME, NATURE_OF_BUSINESS, NATIONALITY, DATE_OF_BIRTH_TYPE, IS_PEP, PEP_RELATIVE, PEP_POSITION, BREAD_WINNER, PRIVATE_SCHOOL, GOVT_SCHOOL, DEPENDENTS, HOUSE_HELP, MONTHLY_RENT, FOOD_AND_LIVING, TRANSPORT, COMMUNICATION, UTILITY, EDUCATION_SUPPLIES, HOUSE_HELP_WAGE, HEALTH_CARE, INSURANCE_PREMIUM, EXPAT_FEES, MONTHLY_REMITTANCE, OTHER_OBLIG, RESIDENCE_STATUS, EMPLOYMENT_REG_NUMBER, BANK_ACCOUNT_NUMBER};
    }
}
