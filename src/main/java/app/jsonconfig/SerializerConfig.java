/*
 * Immutable collection of serializer-related arrays. The constructor puts a shared default in
 * place of each null argument: an empty array, except for modifiers, whose default holds one l0_2.
 * The factory methods wrap the deserializers or serializers in a new e_2 on each call, and
 * hasDeserializers reports whether any deserializers were given.
 */
package app.jsonconfig;

import C1.p;

import E1.l0_2;

import J1.a_2;

import K.d;
import K.g;

import P1.e_2;

import W0.c_2;

import java.io.Serializable;

public final class SerializerConfig implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Unlike the other defaults, this one is not empty. Passing null modifiers still yields one
     * modifier, while passing an empty array yields none.
     */
    public static final p[] DEFAULT_MODIFIERS = {new l0_2()};
    public static final a_2[] EMPTY_SERIALIZERS = new a_2[0];
    public static final d[] EMPTY_DESERIALIZERS = new d[0];
    public static final c_2[] EMPTY_KEY_DESERIALIZERS = new c_2[0];
    public static final g[] EMPTY_VALUE_INSTANTIATORS = new g[0];
    public final d[] deserializers;
    public final c_2[] keyDeserializers;
    public final p[] serializerModifiers;
    public final a_2[] serializers;
    public final g[] valueInstantiators;

    public SerializerConfig(a_2[] basicSerializers, p[] modifiers, d[] deserializers, c_2[] keyDeserializers, g[] valueInstantiators) {
        // Arrays passed in are stored as given, without copying.
        this.serializers = basicSerializers == null ? EMPTY_SERIALIZERS : basicSerializers;
        this.serializerModifiers = modifiers == null ? DEFAULT_MODIFIERS : modifiers;
        this.deserializers = deserializers == null ? EMPTY_DESERIALIZERS : deserializers;
        this.keyDeserializers = keyDeserializers == null ? EMPTY_KEY_DESERIALIZERS : keyDeserializers;
        this.valueInstantiators = valueInstantiators == null ? EMPTY_VALUE_INSTANTIATORS : valueInstantiators;
    }

    public final e_2 deserializerFactory() {
        return new e_2(this.deserializers);
    }

    public final e_2 serializerFactory() {
        return new e_2(this.serializers);
    }

    public final boolean hasDeserializers() {
        return this.deserializers.length > 0;
    }
}
