/*
 * Copy-on-change wrapper around a Joda DateTimeFormatter: each constructor copies a base and
 * replaces one thing, whether flag, formatter, zone, locale or the two per-operation Booleans.
 * withFormatConfig chains those copies to apply a config's locale, zone, pattern and features,
 * building a new instance only where a value differs. formatterFor and parserFor adapt the stored
 * formatter to a context's locale and zone at each use unless those were set explicitly, and
 * parserFor can switch to offset parsing instead.
 */
package app.jodatime;

import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import t1.o;
import t1.r_2;

import z1.F;
import z1.g;
import z1.h;

/**
 * Wraps a {@link DateTimeFormatter} together with an optional target
 * {@link TimeZone} and optional {@link Locale}. Can be merged with per-operation
 * configuration or overridden by explicit settings.
 */
public final class JacksonJodaFormat extends FormatSettingsBase {
    public final DateTimeFormatter formatter;

    /** JDK-compatible time zone; may be distinct from the formatter's zone. */
    public final TimeZone timeZone;

    /**
     * True only after the TimeZone constructor; while true, formatterFor and parserFor keep the
     * formatter's own zone.
     */
    public final boolean explicitTimeZone;

    /**
     * Null defers to the context's ADJUST_DATES_TO_CONTEXT_TIME_ZONE feature in parserFor.
     */
    public final Boolean adjustDatesToContext;
    public final Boolean writeDatesWithZoneId;

    /**
     * Filled on the first getDateTimeZone call; transient, so it is not serialized and is rebuilt
     * on demand.
     */
    public transient DateTimeZone cachedZone;

    public JacksonJodaFormat(DateTimeFormatter f) {
        super();
        formatter = f;
        DateTimeZone dz = f.getZone();
        // The JDK zone mirrors the formatter's zone, or is null when the formatter has none.
        timeZone = (dz == null) ? null : dz.toTimeZone();
        explicitTimeZone = false;
        adjustDatesToContext = null;
        writeDatesWithZoneId = null;
    }

    public JacksonJodaFormat(JacksonJodaFormat base, Boolean flag) {
        super(base, flag);
        formatter = base.formatter;
        timeZone = base.timeZone;
        explicitTimeZone = base.explicitTimeZone;
        adjustDatesToContext = base.adjustDatesToContext;
        writeDatesWithZoneId = base.writeDatesWithZoneId;
    }

    public JacksonJodaFormat(JacksonJodaFormat base, DateTimeFormatter f) {
        super(base);
        formatter = f;
        timeZone = base.timeZone;
        explicitTimeZone = base.explicitTimeZone;
        adjustDatesToContext = base.adjustDatesToContext;
        writeDatesWithZoneId = base.writeDatesWithZoneId;
    }

    /** Creates an instance with explicit time zone override. */
    public JacksonJodaFormat(JacksonJodaFormat base, TimeZone tz) {
        super(base, 0);
        // The formatter and the JDK zone both take tz, so they stay in agreement.
        formatter = base.formatter.withZone(DateTimeZone.forTimeZone(tz));
        timeZone = tz;
        explicitTimeZone = true;
        adjustDatesToContext = base.adjustDatesToContext;
        writeDatesWithZoneId = base.writeDatesWithZoneId;
    }

    public JacksonJodaFormat(JacksonJodaFormat base, Locale l) {
        super(base, l);
        formatter = base.formatter.withLocale(l);
        timeZone = base.timeZone;
        explicitTimeZone = base.explicitTimeZone;
        adjustDatesToContext = base.adjustDatesToContext;
        writeDatesWithZoneId = base.writeDatesWithZoneId;
    }

    public JacksonJodaFormat(JacksonJodaFormat base, Boolean adjustDatesToContext, Boolean writeDatesWithZoneId) {
        super(base);
        formatter = base.formatter;
        timeZone = base.timeZone;
        explicitTimeZone = base.explicitTimeZone;
        this.adjustDatesToContext = adjustDatesToContext;
        this.writeDatesWithZoneId = writeDatesWithZoneId;
    }

    /** Formatter adjusted to the context's locale and time zone unless those are set explicitly. */
    public final DateTimeFormatter formatterFor(F ctxt) {
        DateTimeFormatter f = formatter;

        // Locale only when not explicitly configured
        if (!hasExplicitLocale) {
            Locale currentLocale = ctxt.a.b.e;
            if (currentLocale != null && !currentLocale.equals(locale)) {
                f = f.withLocale(currentLocale);
            }
        }

        // Time zone only when not explicitly configured
        if (!explicitTimeZone) {
            TimeZone currentTZ = ctxt.a.h();
            // Example: a stored UTC zone with a context zone of Asia/Tokyo yields a Tokyo
            // formatter; a null or UTC context zone keeps the stored one.
            if (currentTZ != null && !currentTZ.equals(timeZone)) {
                f = f.withZone(DateTimeZone.forTimeZone(currentTZ));
            }
        }
        return f;
    }

    /** Parser for the given context; accounts for context and offset-parsing flags. */
    public final DateTimeFormatter parserFor(g ctxt) {
        DateTimeFormatter f = formatter;

        // Locale only when not explicitly configured
        if (!hasExplicitLocale) {
            Locale currentLocale = ctxt.c.b.e;
            if (currentLocale != null && !currentLocale.equals(locale)) {
                f = f.withLocale(currentLocale);
            }
        }

        // An explicit zone skips this block, so the formatter's zone wins and offset parsing is
        // never chosen.
        if (!explicitTimeZone) {
            // Prefer per-operation setting over global
            boolean adjust = (adjustDatesToContext != null)
                    ? adjustDatesToContext.booleanValue()
                    : ctxt.F(h.ADJUST_DATES_TO_CONTEXT_TIME_ZONE);

            // Example: adjustDatesToContext FALSE takes this branch whatever the context feature
            // says, and withOffsetParsed gives parsed values the offset found in the text.
            if (!adjust) {
                // Ignore both JDK- and Joda-provided zone, use offset parsing
                return f.withOffsetParsed();
            }
            // Otherwise, adjust to context (or keep formatter zone if context returns null)
            TimeZone currentTZ = ctxt.c.h();
            // A null context zone falls through to return f with its stored zone.
            if (currentTZ != null && !currentTZ.equals(timeZone)) {
                return f.withZone(DateTimeZone.forTimeZone(currentTZ));
            }
        }
        return f;
    }

    /** Lazily computed Joda {@link DateTimeZone} for the JDK time zone. */
    public final DateTimeZone getDateTimeZone() {
        DateTimeZone z = cachedZone;
        if (z != null) return z;

        TimeZone tz = timeZone;
        // Without a JDK zone nothing is cached, so each call checks again and returns null.
        if (tz == null) {
            return null;
        }
        z = DateTimeZone.forTimeZone(tz);
        cachedZone = z;
        return z;
    }

    public final JacksonJodaFormat withFormatConfig(r_2 config) {
        // Each step builds on df rather than this, so locale, zone and pattern changes accumulate
        // in order.
        JacksonJodaFormat df = this;

        // Locale configuration
        Locale l = config.c;
        // A null config locale keeps the current one; an equal locale avoids a needless copy.
        if (l != null) {
            if ((locale == null) || !locale.equals(l)) {
                df = new JacksonJodaFormat(df, l);
            }
        }
        // Time zone configuration
        TimeZone tz = config.c();
        if (tz != null) {
            if ((df.timeZone == null) || !df.timeZone.equals(tz)) {
                df = new JacksonJodaFormat(df, tz);
            }
        }
        // Custom pattern configuration
        String patternStr = config.a.trim();
        if ((patternStr != null) && !patternStr.isEmpty()) {
            DateTimeFormatter dtf;

            // Two characters drawn from S, M, L, F and - form a Joda style code, date style first
            // and then time: MS gives a medium date with a short time, -S gives time only;
            // anything else, such as yyyy-MM-dd, is treated as a pattern.
            if (patternStr.length() == 2
                    && "SMLF-".indexOf(patternStr.charAt(0)) >= 0
                    && "SMLF-".indexOf(patternStr.charAt(1)) >= 0) {
                dtf = DateTimeFormat.forStyle(patternStr);
            } else {
                dtf = DateTimeFormat.forPattern(patternStr);
            }
            // The new formatter is given df's locale, possibly set in the step above, so the
            // configured locale carries over to the pattern.
            Locale dtfLocale = df.locale;
            if (dtfLocale != null) {
                dtf = dtf.withLocale(dtfLocale);
            }
            df = new JacksonJodaFormat(df, dtf);
        }
        Boolean adjustDatesToContext = config.b(o.ADJUST_DATES_TO_CONTEXT_TIME_ZONE);
        Boolean writeDatesWithZoneId = config.b(o.WRITE_DATES_WITH_ZONE_ID);

        // Compared with != on Boolean references against this instance's values; the zone and
        // locale copies above keep those same two values, so this matches comparing with df.
        if ((adjustDatesToContext != this.adjustDatesToContext) || (writeDatesWithZoneId != this.writeDatesWithZoneId)) {
            df = new JacksonJodaFormat(df, adjustDatesToContext, writeDatesWithZoneId);
        }
        return df;
    }

    @Override
    public final String toString() {
        // Reports the JDK zone by its ID, or null when none is set.
        return String.format(
                "[JacksonJodaFormat, explicitTZ? %s, JDK tz = %s, formatter = %s]",
                explicitTimeZone,
                timeZone == null ? null : timeZone.getID(),
                formatter
        );
    }
}
