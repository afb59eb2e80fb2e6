/*
 * Parses non-empty strings into Joda Periods with the ISO period formatter shared through
 * JodaDeserializerBase, which turns empty strings into null.
 */
package app.joda.deserializer;

import json.DeserializationContext;

/*
 * Deserializes {@link Period}s from ISO period strings.
 */
public final class PeriodDeserializer
extends JodaDeserializerBase
{
    private static final long serialVersionUID = 1L;
    
    @Override
    public final Object parse(String str, DeserializationContext ctxt) 
    {
	return DEFAULT_PERIOD_FORMAT.periodFormatter.parsePeriod(str);
    }
}
