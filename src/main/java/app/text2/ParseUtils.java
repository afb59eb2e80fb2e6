package app.text2;

import java.util.regex.Pattern;

/**
 * Small parsing helpers.
 */
public abstract class ParseUtils {
    /**
     * Matches a single separator character.
     */
    public static final Pattern SEPARATOR_PATTERN = Pattern.compile("[-_./;:]");

    /**
     * Parses the leading decimal digits of the string, stopping at the first
     * non-digit.
     *
     * @return the parsed value, 0 if the string does not start with a digit
     */
    public static int parseInt(String str) {
        // An empty string gives 0, and "12ab" gives 12; values beyond int range wrap under Java
        // int arithmetic.
        int val = 0;
        for (int i = 0, len = str.length(); i < len; ++i) {
            char c = str.charAt(i);
            if (c > '9' || c < '0') { // non-number
                break;
            }
            int digit = c - '0';
            val = (val * 10) + digit;
        }
        return val;
    }

    public static final void unreachable() {
        // Always throws; it is meant for branches that must not be reached.
        throw new RuntimeException("Internal error: this code path should never get executed");
    }

}
