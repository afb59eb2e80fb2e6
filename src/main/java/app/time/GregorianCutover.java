/*
 * Exposes the first day of the Gregorian calendar as an Instant constant. It is parsed once, at
 * class load, from ISO-8601 UTC text.
 */
package app.time;

import java.time.Instant;

public abstract class GregorianCutover {
    public static final Instant gregorianCutover;

    static {
        Instant epoch;
        Instant gregorianStart;
        epoch = Instant.parse("1970-01-01T00:00:00.000Z");
        gregorianStart = Instant.parse("1582-10-15T00:00:00.000Z");
        epoch.getEpochSecond();
        gregorianStart.getEpochSecond();
        gregorianCutover = gregorianStart;
    }
}
