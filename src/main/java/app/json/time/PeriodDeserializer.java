/*
 * Parses a non-empty string into a Joda Period with PARSER, keeping any years and months as
 * written.
 */
package app.json.time;

import json.ParseContext;

public final class PeriodDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1;

    @Override // app.json.time.JodaDeserializerBase
    public final Object parseValue(ParseContext context, String str) {
        return PARSER.formatter.parsePeriod(str);
    }
}
