/*
 * Immutable bundle of collaborators shared by mapper configs: a y_2 config, a type resolver, a
 * naming strategy, a date format, a locale and a stream factory. UTC_ZONE is the time zone
 * BaseMapperConfig.getTimeZone returns.
 */
package app.jsonconfig;

import H1.E_2;
import H1.y_2;

import O1.n;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class SerializationSettings implements Serializable {
    private static final long serialVersionUID = 1;
    public static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");
    public final y_2 config;
    public final DateFormat dateFormat;
    public final Locale locale;
    public final n namingStrategy;
    public final com.fasterxml.jackson.core.a_2 streamFactory;
    public final E_2 subtypeResolver;

    /**
     * objectReader is stored as config and typeResolver as subtypeResolver; BaseMapperConfig reads
     * them under those field names.
     */
    public SerializationSettings(y_2 objectReader, E_2 typeResolver, n propertyNamingStrategy, DateFormat dateFormat, Locale locale, com.fasterxml.jackson.core.a_2 streamFactory) {
        this.config = objectReader;
        this.subtypeResolver = typeResolver;
        this.namingStrategy = propertyNamingStrategy;
        this.dateFormat = dateFormat;
        this.locale = locale;
        this.streamFactory = streamFactory;
    }
}
