/*
 * Configures a module of Joda-Time handlers. The constructor passes JodaVersion.version to
 * BaseModule, then registers handler objects per Joda class through addKeyDeserializer,
 * addDeserializer and addKeySerializer. Most handlers are built with one of the shared JodaFormats
 * formatters or parsers. All registration happens in the constructor, so every instance carries
 * the same mappings. equals and hashCode treat distinct instances as unequal but hash them alike.
 */
package app.joda;

import serialization.BaseModule;

import common.ModuleVersionInfo;

import serializer.DateMidnightSerializer;
import serializer.DateTimeSerializer;
import serializer.DateTimeZoneSerializer;
import serializer.DurationSerializer;
import serializer.InstantSerializer;
import serializer.IntervalSerializer;
import serializer.LocalDateSerializer;
import serializer.LocalDateTimeSerializer;
import serializer.LocalTimeSerializer;
import serializer.MonthDaySerializer;
import serializer.PeriodSerializer;
import serializer.YearMonthSerializer;

import app.serialization.DateMidnightDeserializer;
import deserializer.DateTimeDeserializer;
import app.serialization.DateTimeZoneDeserializer;
import deserializer.DurationDeserializer;
import app.serialization.InstantDeserializer;
import app.serialization.IntervalDeserializer;
import deserializer.LocalDateDeserializer;
import deserializer.LocalDateTimeDeserializer;
import deserializer.LocalTimeDeserializer;
import app.serialization.ReadablePeriodSerializer;

import app.jodatime.JodaFormats;

import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.Interval;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.MonthDay;
import org.joda.time.Period;
import org.joda.time.ReadableDateTime;
import org.joda.time.ReadableInstant;
import org.joda.time.ReadablePeriod;
import org.joda.time.YearMonth;

public final class JodaModule extends BaseModule {
    private static final long serialVersionUID = 1L;

    public JodaModule() {
        super(JodaVersion.version);

        addKeyDeserializer(DateTime.class,
                new DateTimeSerializer(DateTime.class, JodaFormats.utcDateTimeParser));
        addKeyDeserializer(DateTimeZone.class,
                new DateTimeZoneSerializer(DateTimeZone.class));
        addKeyDeserializer(Duration.class, new DurationSerializer());
        addKeyDeserializer(Instant.class,
                new InstantSerializer(Instant.class));
        addKeyDeserializer(LocalDateTime.class,
                new LocalDateTimeSerializer(JodaFormats.zonedLocalDateParser));
        addKeyDeserializer(LocalDate.class,
                new LocalDateSerializer(JodaFormats.zonedDateFormat));
        addKeyDeserializer(LocalTime.class,
                new LocalTimeSerializer(JodaFormats.zonedLocalTimeParser));
        // Period and ReadablePeriod share the PeriodSerializer class but differ in the flag
        // passed: true for the concrete Period, false for the interface.
        addKeyDeserializer(Period.class, new PeriodSerializer(true));
        addKeyDeserializer(ReadablePeriod.class, new PeriodSerializer(false));
        // The interfaces ReadableDateTime and ReadableInstant get their own DateTimeSerializer
        // instances, built with their own class and the same utcDateTimeParser as DateTime.
        addKeyDeserializer(ReadableDateTime.class,
                new DateTimeSerializer(ReadableDateTime.class, JodaFormats.utcDateTimeParser));
        addKeyDeserializer(ReadableInstant.class,
                new DateTimeSerializer(ReadableInstant.class, JodaFormats.utcDateTimeParser));
        addKeyDeserializer(Interval.class,
                new IntervalSerializer(JodaFormats.utcDateTimeParser));
        addKeyDeserializer(MonthDay.class,
                new MonthDaySerializer(MonthDay.class));
        addKeyDeserializer(YearMonth.class,
                new YearMonthSerializer(YearMonth.class));

        // This one ModuleVersionInfo singleton is registered for both MonthDay and YearMonth
        // below, so the two classes share a single handler object.
        ModuleVersionInfo versionInfo = ModuleVersionInfo.INSTANCE;

        // Most handlers in this group take a JodaFormats formatter and a trailing 0. Period
        // instead takes only the ISO period format.
        addDeserializer(DateTime.class,
                new DateTimeDeserializer(JodaFormats.utcDateTimeFormat, 0));
        addDeserializer(DateTimeZone.class,
                new DateTimeZoneDeserializer(DateTimeZone.class));
        addDeserializer(Duration.class,
                new DurationDeserializer(JodaFormats.utcDateFormat, 0));
        addDeserializer(Instant.class,
                new InstantDeserializer(JodaFormats.utcTimeFormat, 0));
        addDeserializer(LocalDateTime.class,
                new LocalDateTimeDeserializer(JodaFormats.zonedDateTimeFormat, 0));
        addDeserializer(LocalDate.class,
                new LocalDateDeserializer(JodaFormats.zonedDateFormat, 0));
        addDeserializer(LocalTime.class,
                new LocalTimeDeserializer(JodaFormats.zonedTimeFormat, 0));
        addDeserializer(Period.class,
                new ReadablePeriodSerializer(JodaFormats.isoPeriodFormat));
        addDeserializer(Interval.class,
                new IntervalDeserializer(JodaFormats.utcDateTimeFormat, 0));
        addDeserializer(MonthDay.class, versionInfo);
        addDeserializer(YearMonth.class, versionInfo);

        // This group takes no formatters and covers only six types. Its handlers come from
        // app.joda.deserializer, a different package from the same-named classes imported above.
        addKeySerializer(DateTime.class,
                new app.joda.deserializer.DateTimeDeserializer());
        addKeySerializer(LocalTime.class,
                new app.joda.deserializer.LocalTimeDeserializer());
        addKeySerializer(LocalDate.class,
                new app.joda.deserializer.LocalDateDeserializer());
        addKeySerializer(LocalDateTime.class,
                new app.joda.deserializer.LocalDateTimeDeserializer());
        addKeySerializer(Duration.class,
                new app.joda.deserializer.DurationDeserializer());
        addKeySerializer(Period.class,
                new app.joda.deserializer.PeriodDeserializer());

        // DateMidnight is registered separately through two calls, utcDateFormat for one and
        // zonedDateFormat for the other. It has no addKeySerializer entry.
        addKeyDeserializer(DateMidnight.class,
                new DateMidnightSerializer(JodaFormats.utcDateFormat));
        addDeserializer(DateMidnight.class,
                new DateMidnightDeserializer(JodaFormats.zonedDateFormat, 0));
    }

    /**
     * Identity equality only: two JodaModule instances never compare equal, even though their
     * registrations match.
     */
    @Override
    public final boolean equals(Object o) {
        return (this == o);
    }

    /**
     * One constant for the class, so all instances hash alike. This stays consistent with identity
     * equals, because equal objects share the hash.
     */
    @Override
    public final int hashCode() {
        return JodaModule.class.hashCode();
    }
}
