/*
 * Finds the registered writer for a type by checking, in order, an exact match, an Enum.class
 * fallback for enums, each superclass, and then the interfaces of the type and of each superclass,
 * searched depth first. Interface types are looked up only among interface entries and their
 * super-interfaces. One TypeKey is reused and rewritten for every candidate class during a lookup.
 * Returns null when no level matches.
 */
package serialization;

import java.util.HashMap;

import lookup.TypeLookupBase;
import mapping.TypeDescriptor;
import mapping.ValueWriter;
import typekeys.TypeKey;

public final class ClassDeserializerResolver extends TypeLookupBase implements java.io.Serializable {
    private static final long serialVersionUID = 8531646511998456779L;
    public java.util.HashMap classMap;
    public java.util.HashMap interfaceMap;
    public boolean useEnumDefault;
    
    public ClassDeserializerResolver() {
        super(0);
    }
    
    @java.lang.Override()
    public final ValueWriter findDeserializer(TypeDescriptor type) {
        Class rawClass = type.rawClass;
        TypeKey key = new TypeKey(rawClass);
        if (rawClass.isInterface()) {
            HashMap interfaceMap = this.interfaceMap;
            if (interfaceMap != null) {
                ValueWriter found = (ValueWriter) interfaceMap.get(key);
                if (found != null) {
                    return found;
                }
            }
        } else {
            HashMap classMap = this.classMap;
            if (classMap != null) {
                ValueWriter found = (ValueWriter) classMap.get(key);
                if (found != null) {
                    return found;
                }
                // Example: with useEnumDefault set and only Enum.class registered, a lookup for an
                // enum Color misses its exact key and returns the Enum.class writer here.
                if (this.useEnumDefault && type.rawClass.isEnum()) {
                    key.type = Enum.class;
                    key.hash = (key.className = Enum.class.getName()).hashCode();
                    ValueWriter enumWriter = (ValueWriter) this.classMap.get(key);
                    if (enumWriter != null) {
                        return enumWriter;
                    }
                }
                // Starts at rawClass itself, so the first pass repeats the exact check before
                // climbing to Object.
                for (Class current = rawClass; current != null; current = current.getSuperclass()) {
                    key.type = current;
                    // type, className and hash are rewritten together so the reused key
                    // consistently describes the current class.
                    key.hash = (key.className = current.getName()).hashCode();
                    ValueWriter inherited = (ValueWriter) this.classMap.get(key);
                    if (inherited != null) {
                        return inherited;
                    }
                }
            }
        }
        // Example: C extends B implements I, and B implements J with only J registered; C's own
        // interfaces miss, then the loop below moves to B and finds J.
        if (this.interfaceMap != null) {
            ValueWriter found = findInterfaceDeserializer(rawClass, key);
            if (found != null) {
                return found;
            }
            // Interface types stop after their own super-interfaces, since getSuperclass gives
            // null for them.
            if (!rawClass.isInterface()) {
                ValueWriter inherited;
                do {
                    rawClass = rawClass.getSuperclass();
                    if (rawClass == null) {
                        return null;
                    }
                    inherited = findInterfaceDeserializer(rawClass, key);
                } while (inherited == null);
                return inherited;
            }
        }
        return null;
    }
    
    /**
     * Helper method used for finding {@link ValueWriter} for specified
     * type, while recursing through interfaces implemented.
     */
    public final ValueWriter findInterfaceDeserializer(java.lang.Class cls, TypeKey key) {
        // Expects interfaceMap to be non-null, as findDeserializer checks before calling; each
        // interface is tried before its own super-interfaces and before the next sibling.
        for (Class iface : cls.getInterfaces()) {
            key.type = iface;
            key.hash = (key.className = iface.getName()).hashCode();
            ValueWriter found = (ValueWriter) interfaceMap.get(key);
            if (found != null) {
                return found;
            }
            ValueWriter inherited = findInterfaceDeserializer(iface, key);
            if (inherited != null) {
                return inherited;
            }
        }
        return null;
    }
}
