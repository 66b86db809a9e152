/*
 * Validates a 13-digit ID by its check digit, and rejects null, non-digit or wrong-length input
 * before any arithmetic.
 */
package unnamed;

/**
 * Checks a 13-digit national ID number: the last digit must equal (11 - S mod 11) mod 10, where
 * S is the sum of the first twelve digits weighted 13 down to 2.
 */
public final class NationalIdValidator {

    private NationalIdValidator() {
    }

    public static boolean isValid(String nationalId) {
        if (nationalId == null || !nationalId.matches("[0-9]{13}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (nationalId.charAt(i) - '0') * (13 - i);
        }
        // Worked cases: S mod 11 = 0 gives 11 % 10 = 1, and S mod 11 = 1 gives 10 % 10 = 0.
        int checkDigit = (11 - sum % 11) % 10;
        return checkDigit == nationalId.charAt(12) - '0';
    }
}
