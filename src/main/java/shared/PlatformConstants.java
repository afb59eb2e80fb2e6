package shared;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import versioning.VersionPatterns;

/**
 * Static holder whose values are fixed once, when the class is first initialised.
 */
public abstract class PlatformConstants {
    /**
     * The system-dependent line separator string, read from the "line.separator" system property.
     */
    public static final String lineSeparator;
    public static final String openBrace;
    public static final String closeBrace;

    static {

        Pattern pattern = VersionPatterns.VERSION;
        String v = System.getProperty("java.version","");
        Matcher m = pattern.matcher(v);
        if (m.find()) {
            // The parsed version is not kept.
            Integer.parseInt(m.group(2));
        }

        // System.getProperty returns null when the property is unset, and that null is kept as is.
        lineSeparator = System.getProperty("line.separator");

        // Built from char arrays, so each is a separate String object rather than the interned
        // literal.
        openBrace = new String(new char[]{'{'});
        closeBrace = new String(new char[]{'}'});

    }



}
