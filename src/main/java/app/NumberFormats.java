package app;

import java.text.DecimalFormat;

/**
 * The following [DecimalFormat] instances are not thread-safe, and therefore
 * should only be used within the UI thread.
 */
public abstract class NumberFormats {
    /**
     * Up to two fraction digits: 3.14159 gives "3.14" and 2.0 gives "2".
     */
    public static final DecimalFormat decimalShort = new DecimalFormat("#.##");
    /**
     * Always one fraction digit and no forced integer digit: 0.5 gives ".5".
     */
    public static final DecimalFormat decimalOneDigit = new DecimalFormat("#.0");
    /**
     * Grouping with exactly two decimals: 1234.5 gives "1,234.50".
     */
    public static final DecimalFormat currencyFormat = new DecimalFormat("#,##0.00");
}
