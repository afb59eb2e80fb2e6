/*
 * Extends BaseMapperConfig with a mix-in resolver, a subtype resolver, a class introspector and a
 * ConfigBundle. New instances start with DEFAULT_FEATURES, the mask of the s_2 flags enabled by
 * default. The copy constructor shares every collaborator with its base and takes a new mask.
 * getTypeResolverBuilder sets each disabled auto-detect feature's visibility slot to NONE before
 * asking the chosen annotation introspector for the result.
 */
package app.jsonconfig;

import B1.c_2;

import H1.P;
import H1.T_2;
import H1.U_2;

import P1.x_2;

import com.fasterxml.jackson.databind.jsontype.impl.k;

import z1.B_2;
import z1.s_2;

public abstract class ConfiguredMapperConfig extends BaseMapperConfig {
    public static final int AUTO_DETECT_MASK;
    /**
     * Computed once at class initialization from the s_2 constants' enabledByDefault flags by
     * collectDefaultMask.
     */
    public static final int DEFAULT_FEATURES = BaseMapperConfig.collectDefaultMask(s_2.class);
    public final ConfigBundle configBundle;
    public final MapWrapper emptyDefaults;
    public final x_2 classIntrospector;
    public final P mixinResolver;
    public final k subtypeResolver;

    static {
        // AUTO_DETECT_MASK ORs the masks of five features: fields, getters, is-getters, setters
        // and creators. For example, masks 1, 2, 4, 8 and 16 would give 31, and the check below
        // needs all of those bits set in featureFlags.
        int mask = s_2.AUTO_DETECT_FIELDS.getMask() | s_2.AUTO_DETECT_GETTERS.getMask();
        s_2 feature = s_2.AUTO_DETECT_IS_GETTERS;
        AUTO_DETECT_MASK = mask | feature.getMask() | s_2.AUTO_DETECT_SETTERS.getMask() | s_2.AUTO_DETECT_CREATORS.getMask();
    }

    /**
     * Starts with DEFAULT_FEATURES and the shared MapWrapper.EMPTY. The bundle is kept as given
     * and dereferenced later, so a null base makes getClassIntrospector, getTypeResolverBuilder
     * and getDefaultPropertyInclusion throw.
     */
    public ConfiguredMapperConfig(SerializationSettings settings, k subtypeResolver, P mixInCache, x_2 classIntrospector, ConfigBundle base) {
        super(settings, DEFAULT_FEATURES);
        this.mixinResolver = mixInCache;
        this.subtypeResolver = subtypeResolver;
        this.classIntrospector = classIntrospector;
        this.emptyDefaults = MapWrapper.EMPTY;
        this.configBundle = base;
    }

    /**
     * All collaborators and emptyDefaults are taken by reference from base; only the feature mask
     * changes.
     */
    public ConfiguredMapperConfig(ConfiguredMapperConfig base, int features) {
        super(base, features);
        this.mixinResolver = base.mixinResolver;
        this.subtypeResolver = base.subtypeResolver;
        this.classIntrospector = base.classIntrospector;
        this.emptyDefaults = base.emptyDefaults;
        this.configBundle = base.configBundle;
    }

    @Override // H1.A_2
    public final Class a(Class cls) {
        return this.mixinResolver.a(cls);
    }

    @Override // app.jsonconfig.BaseMapperConfig
    public final c_2 getClassIntrospector(Class cls) {
        this.configBundle.getClass();
        return c_2.a;
    }

    @Override // app.jsonconfig.BaseMapperConfig
    public final U_2 getTypeResolverBuilder(Class cls, H1.a_2 annotated) {
        T_2 visibility = this.configBundle.visibility;
        // This block runs only when at least one auto-detect feature is off. With all five on, the
        // bundle's visibility is used unchanged.
        if ((AUTO_DETECT_MASK & this.featureFlags) != AUTO_DETECT_MASK) {
            // Each of the five blocks follows one pattern. For a disabled feature, level NONE
            // replaces one slot of the visibility: fields e, getters a, is-getters b, setters c or
            // creators d. T_2's constructor takes the slots in the order a, b, c, d, e. A new T_2
            // is built only when that slot differs, so an unchanged slot keeps the same instance.
            // For example, with only AUTO_DETECT_GETTERS off, slot a becomes NONE and the other
            // four carry over.
            if (!isEnabled(s_2.AUTO_DETECT_FIELDS)) {
                t1.h level = t1.h.NONE;
                // Throws here if the bundle's visibility is null.
                visibility.getClass();
                if (level == t1.h.DEFAULT) {
                    level = T_2.f.e;
                }
                if (visibility.e != level) {
                    Object defaults = T_2.f;
                    t1.h setters = visibility.c;
                    t1.h creators = visibility.d;
                    t1.h getters = visibility.a;
                    t1.h isGetters = visibility.b;
                    visibility = new T_2(getters, isGetters, setters, creators, level);
                }
            }
            if (!isEnabled(s_2.AUTO_DETECT_GETTERS)) {
                t1.h level = t1.h.NONE;
                visibility.getClass();
                if (level == t1.h.DEFAULT) {
                    level = T_2.f.a;
                }
                if (visibility.a != level) {
                    Object defaults = T_2.f;
                    t1.h creators = visibility.d;
                    t1.h fields = visibility.e;
                    t1.h isGetters = visibility.b;
                    t1.h setters = visibility.c;
                    visibility = new T_2(level, isGetters, setters, creators, fields);
                }
            }
            if (!isEnabled(s_2.AUTO_DETECT_IS_GETTERS)) {
                t1.h level = t1.h.NONE;
                visibility.getClass();
                if (level == t1.h.DEFAULT) {
                    level = T_2.f.b;
                }
                if (visibility.b != level) {
                    Object defaults = T_2.f;
                    t1.h creators = visibility.d;
                    t1.h fields = visibility.e;
                    t1.h getters = visibility.a;
                    t1.h setters = visibility.c;
                    visibility = new T_2(getters, level, setters, creators, fields);
                }
            }
            if (!isEnabled(s_2.AUTO_DETECT_SETTERS)) {
                t1.h level = t1.h.NONE;
                visibility.getClass();
                if (level == t1.h.DEFAULT) {
                    level = T_2.f.c;
                }
                if (visibility.c != level) {
                    Object defaults = T_2.f;
                    t1.h creators = visibility.d;
                    t1.h fields = visibility.e;
                    t1.h getters = visibility.a;
                    t1.h isGetters = visibility.b;
                    visibility = new T_2(getters, isGetters, level, creators, fields);
                }
            }
            if (!isEnabled(s_2.AUTO_DETECT_CREATORS)) {
                t1.h level = t1.h.NONE;
                visibility.getClass();
                if (level == t1.h.DEFAULT) {
                    level = T_2.f.d;
                }
                if (visibility.d != level) {
                    Object defaults = T_2.f;
                    t1.h setters = visibility.c;
                    t1.h fields = visibility.e;
                    t1.h getters = visibility.a;
                    t1.h isGetters = visibility.b;
                    visibility = new T_2(getters, isGetters, setters, level, fields);
                }
            }
        }
        // The possibly narrowed visibility goes to whichever introspector USE_ANNOTATIONS selects.
        return getAnnotationIntrospector().b(annotated, visibility);
    }

    /**
     * Passes the type's c value and this config to classIntrospector. A null introspector throws
     * before the call.
     */
    public final B_2 getClassInfo(z1.i type) {
        x_2 introspector = this.classIntrospector;
        introspector.getClass();
        return introspector.a(type.c, this);
    }

    /**
     * Returns whatever the annotation introspector reports for annotated, or the default inclusion
     * if it reports nothing. The call throws if configBundle is null.
     */
    public final t1.x_2 getDefaultPropertyInclusion(Class baseType, H1.a_2 annotated) {
        t1.x_2 inclusion = getAnnotationIntrospector().G(annotated);
        this.configBundle.getClass();
        t1.x_2 defaultInclusion = t1.x_2.f;
        return inclusion == null ? defaultInclusion : inclusion;
    }
}
