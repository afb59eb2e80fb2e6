/*
 * Parses a non-empty string into a Joda DateTime, with the time zone set by a context feature.
 */
package app.json.time;

import json.ParseContext;
import json.ParseFeature;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class DateTimeDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1;

    @Override // app.json.time.JodaDeserializerBase
    public final Object parseValue(ParseContext context, String str) {
        // When the feature is on, the instant is expressed in the context's time zone, or in UTC
        // if none is set. Otherwise DateTime.parse keeps the offset written in the string.
        if (context.isEnabled(ParseFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE)) {
            TimeZone timeZone = context.config.getTimeZone();
            DateTimeZone utc = timeZone == null ? DateTimeZone.UTC : DateTimeZone.forTimeZone(timeZone);
            return new DateTime(str, utc);
        }
        return DateTime.parse(str);
    }
}
