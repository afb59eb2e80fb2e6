package app.joda.deserializer;

import java.io.Serializable;

import app.jodatime.JacksonJodaPeriodFormat;
import app.jodatime.JodaFormats;

import json.DeserializationContext;
import json.ScalarDeserializer;

/*
 * Base class for the Joda deserializers: empty strings become null,
 * everything else is handed to {@link #parse}.
 */
public abstract class JodaDeserializerBase
extends ScalarDeserializer
implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /*
     * Period format used when parsing periods and durations.
     */
    public static final JacksonJodaPeriodFormat DEFAULT_PERIOD_FORMAT = JodaFormats.isoPeriodFormat;
    
    public JodaDeserializerBase() {
	super(0);
    }
    
    /*
     * Parses the given non-empty string into a Joda value.
     *
     * @param string The string to deserialize into an object.
     * @param context Deserialization context.
     */
    public abstract Object parse(String string, DeserializationContext context);
    
    @Override
    public final Object deserialize(String str, DeserializationContext ctxt) 
    {
	// Empty input yields null without calling parse, so subclasses never see an empty string; a
	// null str throws NullPointerException.
	if (str.length() == 0) return null;
	return parse(str, ctxt);
    }
}
