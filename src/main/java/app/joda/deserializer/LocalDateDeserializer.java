/*
 * Parses non-empty strings into Joda LocalDates with the ISO local date parser kept in
 * LOCAL_DATE_PARSER; JodaDeserializerBase returns null for an empty string before parse is
 * reached.
 */
package app.joda.deserializer;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import json.DeserializationContext;

/*
 * Deserializer for {@link LocalDate}s.
 */
public final class LocalDateDeserializer
extends JodaDeserializerBase
{
    private static final long serialVersionUID = 1L;
    
    /*
     * ISO local date parser.
     */
    public static final DateTimeFormatter LOCAL_DATE_PARSER = ISODateTimeFormat.localDateParser();
    
    @Override
    public final Object parse(String str, DeserializationContext ctxt) 
    {
	return LOCAL_DATE_PARSER.parseLocalDate(str);
    }
}
