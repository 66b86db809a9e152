/*
 * Validates a twelve-digit identifier inside one static method, in two stages. A regular
 * expression first rejects anything that is not exactly twelve digits led by 2 to 9. A Verhoeff
 * fold then walks the digits from the right through the two constant tables.
 */
package unnamed;

/**
 * Checks an Aadhaar number: twelve digits whose last digit is the Verhoeff check digit of the
 * other eleven.
 */
public final class AadhaarValidator {

    /** Verhoeff multiplication table (dihedral group D5). */
    private static final int[][] MULTIPLY = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8},
            {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2},
            {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}
    };

    /** Verhoeff permutation table, one row per position modulo 8. */
    private static final int[][] PERMUTE = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 6, 8, 7, 0},
            {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5},
            {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}
    };

    /**
     * Private and empty, so the class, which has only static members, is never instantiated.
     */
    private AadhaarValidator() {
    }

    /**
     * True for exactly twelve digits, not starting with 0 or 1, that pass the Verhoeff check.
     */
    public static boolean isValid(String aadhaarNumber) {
        // matches tests the whole string, so a number with spaces or a thirteen-digit string fails
        // here.
        if (aadhaarNumber == null || !aadhaarNumber.matches("[2-9][0-9]{11}")) {
            return false;
        }
        int check = 0;
        int length = aadhaarNumber.length();
        // Digits are taken from the right, the check digit first.
        for (int i = 0; i < length; i++) {
            // The regex already guaranteed that every character is '0' to '9', so digit always
            // lands in 0 to 9, a valid column of both tables.
            int digit = aadhaarNumber.charAt(length - 1 - i) - '0';
            // i % 8 picks the permutation row, so positions 8 to 11 reuse rows 0 to 3. check
            // starts at 0 and stays in 0 to 9, so it is always a valid MULTIPLY row.
            check = MULTIPLY[check][PERMUTE[i % 8][digit]];
        }
        return check == 0;
    }
}
