/*
 * Parses a non-empty string with the shared ISO period formatter and converts the Period to a
 * standard Duration, which fails for periods holding years or months.
 */
package app.joda.deserializer;

import json.DeserializationContext;

/*
 * Deserializes {@link Duration}s from ISO period strings.
 */
public final class DurationDeserializer
extends JodaDeserializerBase
{
    private static final long serialVersionUID = 1L;
    
    @Override
    public final Object parse(String str, DeserializationContext ctxt) 
    {
	return DEFAULT_PERIOD_FORMAT.periodFormatter.parsePeriod(str).toStandardDuration();
    }
}
