/*
 * Parses non-empty strings into Joda LocalTimes with the ISO local time parser kept in
 * LOCAL_TIME_PARSER; JodaDeserializerBase returns null for an empty string before parse is
 * reached.
 */
package app.joda.deserializer;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import json.DeserializationContext;

/*
 * Deserializer for {@link LocalTime}s.
 */
public final class LocalTimeDeserializer
extends JodaDeserializerBase
{
    private static final long serialVersionUID = 1L;
    
    /*
     * ISO local time parser.
     */
    public static final DateTimeFormatter LOCAL_TIME_PARSER = ISODateTimeFormat.localTimeParser();
    
    @Override
    public final Object parse(String str, DeserializationContext ctxt) 
    {
	return LOCAL_TIME_PARSER.parseLocalTime(str);
    }
}
