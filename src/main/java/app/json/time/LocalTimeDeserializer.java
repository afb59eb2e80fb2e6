/*
 * Parses a non-empty ISO time string into a Joda LocalTime, using one static, immutable formatter
 * for all calls.
 */
package app.json.time;

import json.ParseContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class LocalTimeDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1;
    public static final DateTimeFormatter FORMATTER = ISODateTimeFormat.localTimeParser();

    @Override // app.json.time.JodaDeserializerBase
    public final Object parseValue(ParseContext context, String str) {
        return FORMATTER.parseLocalTime(str);
    }
}
