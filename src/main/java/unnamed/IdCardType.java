/*
 * Each constant's code equals its own name, and getValue, getCode and getTypeName all return it,
 * so any of them yields the same stored or sent identity type.
 */
package unnamed;

/**
 * Identity documents a customer can be verified with. The code is the value stored in the
 * preferences and sent to the server as the identity type.
 */
public enum IdCardType {
    PAN("PAN"),
    AADHAAR("AADHAAR"),
    DRIVINGLICENSE("DRIVINGLICENSE"),
    VOTERID("VOTERID"),
    NATIONAL_ID("NATIONAL_ID"),
    NIKID("NIKID"),
    VIETNAM_ID_CARD("VIETNAM_ID_CARD"),
    SAUDI_ID_CARD("SAUDI_ID_CARD"),
    MOROCCO_ID_CARD("MOROCCO_ID_CARD");

    private final String code;

    IdCardType(String code) {
        this.code = code;
    }

    public String getValue() {
        return code;
    }

    public String getCode() {
        return code;
    }

    public String getTypeName() {
        return code;
    }

    /** The stored identity type names this document (case is ignored). */
    public boolean matches(String identityType) {
        // equalsIgnoreCase makes "aadhaar" match AADHAAR and returns false for null, so an unset
        // identity type matches no document.
        return code.equalsIgnoreCase(identityType);
    }

    public boolean isValid(String identityType) {
        return matches(identityType);
    }
}
