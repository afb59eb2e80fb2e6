/*
 * Turns a non-empty string into a Joda DateTime. When the context enables
 * ADJUST_DATES_TO_CONTEXT_TIME_ZONE, the string is read in the configured time zone, or UTC if
 * none is set; otherwise DateTime.parse reads it with Joda's default ISO parser.
 */
package app.joda.deserializer;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import json.DeserializationContext;
import json.DeserializationFeature;

/*
 * Deserializer for {@link DateTime}s.
 */
public final class DateTimeDeserializer
extends JodaDeserializerBase
{
    
    private static final long serialVersionUID = 1L;
    
    @Override
    public final Object parse(String str, DeserializationContext ctxt) 
    {
	if (ctxt.isEnabled(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE)) {
	    TimeZone timeZone = ctxt.config.getTimeZone();
	    // Without a context time zone, UTC is used.
	    DateTimeZone zone = timeZone == null ? DateTimeZone.UTC : DateTimeZone.forTimeZone(timeZone);
	    return new DateTime(str, zone);
	}
	return DateTime.parse(str);
    }
}
