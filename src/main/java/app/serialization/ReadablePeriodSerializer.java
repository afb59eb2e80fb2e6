/*
 * Writes Joda ReadablePeriod values as text from a PeriodFormatter through Jackson. For a property
 * whose format annotations override shape or locale, it derives a separate copy. Any change
 * produces a new settings object and a new serializer, while no change returns this instance.
 */
package app.serialization;

import app.jackson.ReloadBannerRoutine;

import com.fasterxml.jackson.core.JsonGenerator;

import java.util.Locale;

import org.joda.time.ReadablePeriod;
import org.joda.time.format.PeriodFormatter;

import t1.q_2;
import t1.r_2;

import z1.F;
import z1.p;

public final class ReadablePeriodSerializer extends ScalarSerializerBase
    implements L1.h {
  private static final long serialVersionUID = 1L;

  public final R1.d _settings;

  public ReadablePeriodSerializer(R1.d settings) {
    super(ReadablePeriod.class);
    _settings = settings;
  }

  @Override
  public final p a(F ctxt, z1.d property) {
    // Without property, no overrides:
    if (property == null) {
      return this;
    }
    R1.d newSettings = this._settings;
    r_2 format = ReloadBannerRoutine.findFormatOverrides(ctxt, property, a);
    if (format != null) {
      Boolean asNumber;
      q_2 shape = format.b;
      // Numeric and ARRAY shapes set the number flag to TRUE and STRING sets it to FALSE; other
      // shapes leave it unchanged.
      if (shape.isNumeric()) {
        asNumber = Boolean.TRUE;
      } else if (shape == q_2.STRING) {
        asNumber = Boolean.FALSE;
      } else if (shape == q_2.ARRAY) {
        asNumber = Boolean.TRUE;
      } else {
        asNumber = null;
      }
      if (asNumber != null) {
        Boolean currentAsNumber = newSettings.a;
        if (currentAsNumber == null || !currentAsNumber.equals(asNumber)) {
          newSettings = new R1.d(newSettings, asNumber);
        }
      }
      // Throws NullPointerException when the override's a field or the settings object is null.
      format.a.getClass();
      newSettings.getClass();
      Locale locale = format.c;
      if (locale != null) {
        Locale currentLocale = newSettings.b;
        if (currentLocale == null || !currentLocale.equals(locale)) {
          newSettings = new R1.d(newSettings, locale);
        }
      }
    }
    // Identity check: for example, a STRING override on settings whose flag is already FALSE keeps
    // the same object, so this serializer is reused.
    return newSettings != _settings ? new ReadablePeriodSerializer(newSettings) : this;
  }

  @Override
  public final void f(Object value, JsonGenerator g, F provider) {
    ReadablePeriod period = (ReadablePeriod) value;
    PeriodFormatter formatter;

    // When c is false, the provider's locale, reached through provider.a.b.e, replaces the
    // formatter's locale if it differs from the settings locale.
    if (_settings.c) {
      formatter = _settings.e;
    } else {
      formatter = _settings.e;
      Locale defLocale = provider.a.b.e;
      if (defLocale != null && !defLocale.equals(_settings.b)) {
        formatter = formatter.withLocale(defLocale);
      }
    }

    final String str = formatter.print(period);
    g.Z(str);
  }
}
