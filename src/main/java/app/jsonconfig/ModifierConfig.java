/*
 * Immutable set of serializer modifiers, deserializer modifiers and value instantiators. A null
 * argument is replaced by a shared empty array, so the fields are never null.
 * valueInstantiatorFactory wraps the array in a new e_2 on each call.
 */
package app.jsonconfig;

import L1.n;

import K8.a_2;

import P1.e_2;

import java.io.Serializable;

public final class ModifierConfig implements Serializable {
    private static final long serialVersionUID = 1;
    public static final n[] EMPTY_MODIFIERS = new n[0];
    public static final a_2[] EMPTY_VALUE_INSTANTIATORS = new a_2[0];
    public final n[] beanDeserializerModifiers;
    public final n[] beanSerializerModifiers;
    public final a_2[] valueInstantiators;

    /**
     * Serializer modifiers come first, then deserializer modifiers. The arrays are stored without
     * copying, so later changes by the caller show through.
     */
    public ModifierConfig(n[] beanSerializerModifiers, n[] beanDeserializerModifiers, a_2[] valueInstantiators) {
        n[] empty = EMPTY_MODIFIERS;
        this.beanSerializerModifiers = beanSerializerModifiers == null ? empty : beanSerializerModifiers;
        this.beanDeserializerModifiers = beanDeserializerModifiers == null ? empty : beanDeserializerModifiers;
        this.valueInstantiators = valueInstantiators == null ? EMPTY_VALUE_INSTANTIATORS : valueInstantiators;
    }

    /**
     * False both for a null argument and for an empty array passed in.
     */
    public final boolean hasValueInstantiators() {
        return this.valueInstantiators.length > 0;
    }

    public final e_2 valueInstantiatorFactory() {
        return new e_2(this.valueInstantiators);
    }
}
