/*
 * Builds once, at class load, the Version that JodaModule passes to its base class.
 */
package app.joda;

import com.fasterxml.jackson.core.Version;

import app.text2.ParseUtils;

public abstract class JodaVersion {
    public static final Version version;

    static {
        String[] s =
                ParseUtils.SEPARATOR_PATTERN.split("2.9.2");

        // Missing parts default to 0, and a fourth piece, if any, becomes the snapshot info.
        version =
                new Version(ParseUtils.parseInt(s[0]),
                        (s.length > 1 ? ParseUtils.parseInt(s[1]) : 0),
                        (s.length > 2 ? ParseUtils.parseInt(s[2]) : 0),
                        (s.length > 3 ? s[3] : null),
                        "com.fasterxml.jackson.datatype",
                        "jackson-datatype-joda");
    }
}
