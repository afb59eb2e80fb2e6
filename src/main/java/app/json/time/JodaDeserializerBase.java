/*
 * Base class for the Joda-Time string deserializers. parseString turns an empty string into null
 * and passes anything else to the subclass's parseValue, so subclasses never see "". PARSER is the
 * period formatter read by the duration and period subclasses.
 */
package app.json.time;

import formats.FormatDefaults;
import formats.PeriodFormatConfig;

import json.ParseContext;
import json.StringKeyParser;

import java.io.Serializable;

public abstract class JodaDeserializerBase extends StringKeyParser implements Serializable {
    private static final long serialVersionUID = 1;
    public static final PeriodFormatConfig PARSER = FormatDefaults.DEFAULT_PERIOD;

    @Override // json.StringKeyParser
    public final Object parseString(ParseContext context, String str) {
        // Only length zero counts as empty here, so a string of spaces still reaches parseValue.
        if (str.length() == 0) {
            return null;
        }
        return parseValue(context, str);
    }

    public abstract Object parseValue(ParseContext context, String str);

    public JodaDeserializerBase() {
        super(0);
    }
}
