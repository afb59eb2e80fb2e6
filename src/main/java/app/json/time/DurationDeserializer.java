/*
 * Parses a period string with the shared PARSER formatter and converts it to a standard Duration.
 * Joda's toStandardDuration throws if the period has years or months.
 */
package app.json.time;

import json.ParseContext;

public final class DurationDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1;

    @Override // app.json.time.JodaDeserializerBase
    public final Object parseValue(ParseContext context, String str) {
        return PARSER.formatter.parsePeriod(str).toStandardDuration();
    }
}
