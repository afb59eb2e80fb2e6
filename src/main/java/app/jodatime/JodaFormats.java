package app.jodatime;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.format.ISOPeriodFormat;

/** Predefined Joda formats. */
public abstract class JodaFormats {

    /** ISO date formatter (UTC). */
    public static final JacksonJodaFormat utcDateFormat =
            new JacksonJodaFormat(ISODateTimeFormat.date().withZoneUTC());

    /** ISO time formatter (UTC). */
    public static final JacksonJodaFormat utcTimeFormat =
            new JacksonJodaFormat(ISODateTimeFormat.time().withZoneUTC());

    /** Flexible ISO date-time parser (UTC). */
    public static final JacksonJodaFormat utcDateTimeParser =
            new JacksonJodaFormat(ISODateTimeFormat.dateTimeParser().withZoneUTC());

    /** ISO date-time formatter (UTC). */
    public static final JacksonJodaFormat utcDateTimeFormat =
            new JacksonJodaFormat(ISODateTimeFormat.dateTime().withZoneUTC());

    /**
     * Static fields initialize from top to bottom. Every field that calls this must stay below
     * defaultZone, or it will read defaultZone as null.
     */
    public static final JacksonJodaFormat withDefaultZone(DateTimeFormatter f) {
        return new JacksonJodaFormat(f.withZone(defaultZone));
    }

    /**
     * Read once when the class loads. Later changes to the JVM default zone do not reach the zoned
     * formats below.
     */
    public static final DateTimeZone defaultZone = DateTimeZone.getDefault();

    /** ISO date formatter (default zone). */
    public static final JacksonJodaFormat zonedDateFormat = withDefaultZone(ISODateTimeFormat.date());

    /** ISO time formatter (default zone). */
    public static final JacksonJodaFormat zonedTimeFormat = withDefaultZone(ISODateTimeFormat.time());

    /** ISO local-time parser (default zone). */
    public static final JacksonJodaFormat zonedLocalTimeParser = withDefaultZone(ISODateTimeFormat.localTimeParser());

    /** ISO date-time formatter (default zone). */
    public static final JacksonJodaFormat zonedDateTimeFormat = withDefaultZone(ISODateTimeFormat.dateTime());

    /** Local date or date-time parser (default zone). */
    public static final JacksonJodaFormat zonedLocalDateParser = withDefaultZone(ISODateTimeFormat.localDateOptionalTimeParser());

    /** Standard ISO-8601 period formatter. */
    public static final JacksonJodaPeriodFormat isoPeriodFormat =
            new JacksonJodaPeriodFormat(ISOPeriodFormat.standard());
}
