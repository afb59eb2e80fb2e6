package app.joda.deserializer;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import json.DeserializationContext;

/*
 * Deserializer for {@link LocalDateTime}.
 */
public final class LocalDateTimeDeserializer
extends JodaDeserializerBase
{
    private static final long serialVersionUID = 1L;
    
    /*
     * ISO local date parser with an optional time part.
     */
    public static final DateTimeFormatter LOCAL_DATE_TIME_PARSER = ISODateTimeFormat.localDateOptionalTimeParser();
    
    @Override
    public final Object parse(String str, DeserializationContext ctxt) 
    {
	// Accepts a date with or without a time part; a date alone parses to midnight of that day.
	return LOCAL_DATE_TIME_PARSER.parseLocalDateTime(str);
    }
}
