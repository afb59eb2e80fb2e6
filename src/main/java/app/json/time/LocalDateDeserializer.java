/*
 * Parses a non-empty ISO date string into a Joda LocalDate. Joda formatters are immutable, so the
 * one static formatter serves every call.
 */
package app.json.time;

import json.ParseContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class LocalDateDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1;
    public static final DateTimeFormatter FORMATTER = ISODateTimeFormat.localDateParser();

    @Override // app.json.time.JodaDeserializerBase
    public final Object parseValue(ParseContext context, String str) {
        return FORMATTER.parseLocalDate(str);
    }
}
