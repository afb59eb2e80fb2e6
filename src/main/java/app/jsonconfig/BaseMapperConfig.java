/*
 * Holds the shared parts of a mapper configuration: a SerializationSettings object and an int
 * bitmask of enabled features. isEnabled tests a feature's mask against that bitmask, and
 * getAnnotationIntrospector uses it to choose between the settings' subtypeResolver and H_2.a.
 * getBeanDescription first asks y_2.k, then a cache inside the settings' config, and builds and
 * stores a new description only when both miss. Subclasses supply the class introspector and the
 * type resolver builder.
 */
package app.jsonconfig;

import B1.c_2;

import H1.A_2;
import H1.H_2;
import H1.U_2;
import H1.x_2;
import H1.y_2;

import P1.o;

import java.io.Serializable;
import java.util.TimeZone;

import t1.B_2;
import t1.r_2;

import z1.C;
import z1.s_2;

public abstract class BaseMapperConfig implements A_2, Serializable {
    private static final long serialVersionUID = 2;
    public static final r_2 DEFAULT_FORMAT;
    public final int featureFlags;
    public final SerializationSettings settings;

    static {
        // touched only for class initialization
        B_2 formatDefault = B_2.e;
        DEFAULT_FORMAT = r_2.h_2;
    }

    public BaseMapperConfig(SerializationSettings settings, int i) {
        this.settings = settings;
        this.featureFlags = i;
    }

    /**
     * Reuses the base's settings object by reference and replaces only the feature mask, so
     * derived configs share one settings instance.
     */
    public BaseMapperConfig(ConfiguredMapperConfig base, int i) {
        this.settings = base.settings;
        this.featureFlags = i;
    }

    /**
     * Builds a default mask by ORing the masks of each constant whose enabledByDefault is true.
     * For example, masks 1, 2 and 4 with only the first and third on give 5. A constant that
     * doesn't implement FeatureFlag causes a ClassCastException. A non-enum class returns null
     * from getEnumConstants, which makes the loop throw a NullPointerException.
     */
    public static int collectDefaultMask(Class enumClass) {
        Enum[] enumConstants = (Enum[]) enumClass.getEnumConstants();
        int mask = 0;
        for (Enum constant : enumConstants) {
            FeatureFlag feature = (FeatureFlag) constant;
            if (feature.enabledByDefault()) {
                mask |= feature.getMask();
            }
        }
        return mask;
    }

    public abstract c_2 getClassIntrospector(Class cls);

    public abstract U_2 getTypeResolverBuilder(Class cls, H1.a_2 annotated);

    public final z1.i constructType(Class cls) {
        return this.settings.namingStrategy.i(cls);
    }

    /**
     * Without USE_ANNOTATIONS set, the settings' introspector is bypassed in favor of H_2.a.
     */
    public final C getAnnotationIntrospector() {
        if (isEnabled(s_2.USE_ANNOTATIONS)) {
            return this.settings.subtypeResolver;
        }
        return H_2.a;
    }

    /**
     * Always UTC, whatever the settings hold; the settings object is only checked for null first.
     */
    public final TimeZone getTimeZone() {
        touchSettings();
        return SerializationSettings.UTC_ZONE;
    }

    public final void touchSettings() {
        this.settings.getClass();
    }

    public final x_2 getBeanDescriptionForClass(Class cls) {
        return getBeanDescription(constructType(cls));
    }

    public final x_2 getBeanDescription(z1.i type) {
        y_2 source = this.settings.config;
        source.getClass();
        x_2 description = y_2.k(type);
        // A non-null result from y_2.k returns at once. Otherwise the type keys a lookup in
        // cache.b, and on a miss a description is built from this config and stored with cache.a.
        if (description == null) {
            o cache = source.b;
            description = (x_2) cache.b.get(type);
            if (description == null) {
                description = x_2.f(this, y_2.l(this, type, this), type);
                cache.a(type, description);
            }
        }
        return description;
    }

    /**
     * True when any bit of the feature's mask is set in featureFlags, so a zero mask always reads
     * as disabled.
     */
    public final boolean isEnabled(s_2 feature) {
        return (feature.getMask() & this.featureFlags) != 0;
    }
}
