/*
 * Parses a non-empty ISO date with an optional time part into a Joda LocalDateTime. When the time
 * is missing, its fields default to zero, which gives midnight.
 */
package app.json.time;

import json.ParseContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class LocalDateTimeDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1;
    public static final DateTimeFormatter FORMATTER = ISODateTimeFormat.localDateOptionalTimeParser();

    @Override // app.json.time.JodaDeserializerBase
    public final Object parseValue(ParseContext context, String str) {
        return FORMATTER.parseLocalDateTime(str);
    }
}
