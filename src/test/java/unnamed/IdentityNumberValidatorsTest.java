/*
 * Plain JUnit checks of two static validators. AadhaarValidator should accept only twelve digits,
 * without a leading 1, that end in a correct Verhoeff check digit. NationalIdValidator should
 * accept only thirteen digits that end in a correct weighted check digit. Each failing case
 * changes one thing in a valid number.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdentityNumberValidatorsTest {

    @Test
    public void aadhaarNeedsTwelveDigitsNotStartingWithZeroOrOneAndItsVerhoeffDigit() {
        assertTrue(AadhaarValidator.isValid("234123412346"));
        assertFalse(AadhaarValidator.isValid("234123412347"));   // wrong check digit
        assertFalse(AadhaarValidator.isValid("243123412346"));   // two digits swapped
        assertFalse(AadhaarValidator.isValid("134123412346"));   // starts with 1
        assertFalse(AadhaarValidator.isValid("23412341234"));    // eleven digits
        // Digits grouped with spaces are rejected, not stripped before the check.
        assertFalse(AadhaarValidator.isValid("2341 2341 2346"));
        assertFalse(AadhaarValidator.isValid(null));
    }

    @Test
    public void nationalIdNeedsThirteenDigitsWithItsWeightedCheckDigit() {
        assertTrue(NationalIdValidator.isValid("1101700203034"));
        assertFalse(NationalIdValidator.isValid("1101700203035"));
        assertFalse(NationalIdValidator.isValid("110170020303"));
        assertFalse(NationalIdValidator.isValid("11017002030341"));
        // The letter O in place of the zeros fails the digits-only rule.
        assertFalse(NationalIdValidator.isValid("11017OO203034"));
        assertFalse(NationalIdValidator.isValid(null));
    }
}
