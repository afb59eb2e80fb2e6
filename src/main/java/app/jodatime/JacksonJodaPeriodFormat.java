/*
 * Period-formatter counterpart of JacksonJodaFormat that keeps only the locale and flag state from
 * FormatSettingsBase.
 */
package app.jodatime;

import java.util.Locale;

import org.joda.time.format.PeriodFormatter;

/**
 * Wraps a {@link PeriodFormatter}.
 * Handles optional locale override while preserving other formatter settings.
 */
public final class JacksonJodaPeriodFormat extends FormatSettingsBase {
    public final PeriodFormatter periodFormatter;

    public JacksonJodaPeriodFormat(PeriodFormatter f) {
        super();
        periodFormatter = f;
    }

    public JacksonJodaPeriodFormat(JacksonJodaPeriodFormat base, Locale l) {
        super(base, l);
        PeriodFormatter pf = base.periodFormatter;
        // A null locale leaves the formatter unchanged while the base state resets to the default
        // locale.
        if (l != null) {
            pf = pf.withLocale(l);
        }
        periodFormatter = pf;
    }

    public JacksonJodaPeriodFormat(JacksonJodaPeriodFormat base, Boolean flag) {
        super(base, flag);
        periodFormatter = base.periodFormatter;
    }
}
