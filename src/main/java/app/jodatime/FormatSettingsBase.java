/*
 * State shared by the Joda date and period format wrappers: a nullable flag, a locale, and whether
 * that locale was set explicitly. Each copying constructor takes a base and replaces at most one
 * of these values.
 */
package app.jodatime;

import java.util.Locale;

/**
 * Holds shared locale-related and format-override flags.
 */
public abstract class FormatSettingsBase {
    /**
     * Captured once at class load, so later changes to the JVM default are not seen.
     */
    public static final Locale defaultLocale = Locale.getDefault();

    public final Boolean explicitFlag;
    public final Locale locale;
    public final boolean hasExplicitLocale;

    public FormatSettingsBase() {
        explicitFlag = null;
        locale = defaultLocale;
        hasExplicitLocale = false;
    }

    public FormatSettingsBase(JacksonJodaFormat base) {
        explicitFlag = base.explicitFlag;
        locale = base.locale;
        hasExplicitLocale = base.hasExplicitLocale;
    }

    public FormatSettingsBase(FormatSettingsBase base, Boolean flag) {
        explicitFlag = flag;
        locale = base.locale;
        hasExplicitLocale = base.hasExplicitLocale;
    }

    /** Used when explicit time zone is set in {@link JacksonJodaFormat}. */
    public FormatSettingsBase(JacksonJodaFormat base, int explicitTZtag) {
        explicitFlag = base.explicitFlag;
        locale = base.locale;
        hasExplicitLocale = base.hasExplicitLocale;
    }

    public FormatSettingsBase(FormatSettingsBase base, Locale l) {
        explicitFlag = base.explicitFlag;
        // A null locale reverts to the default and marks it not explicit, so formatterFor follows
        // the context locale again.
        if (l == null) {
            locale = defaultLocale;
            hasExplicitLocale = false;
        } else {
            locale = l;
            hasExplicitLocale = true;
        }
    }
}
