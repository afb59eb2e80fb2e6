/*
 * Serializable module that collects registrations into three lookup tables keyed by TypeKey: key
 * parsers in a TypeKeyMap, JodaDeserializerBase entries in a TypeValueMap and deserializers in a
 * ClassDeserializerResolver. Each table and its inner HashMap are created on the first matching
 * add, so a null field means nothing of that kind was registered. Adding the same class twice
 * replaces the earlier entry, as HashMap.put does. The config passed to the constructor is
 * required and kept as given.
 */
package serialization;

import app.joda.deserializer.JodaDeserializerBase;

import java.util.HashMap;
import java.util.Objects;

import keys.KeyParser;
import mapping.ModuleBase;
import typekeys.TypeKey;
import writers.ReloadBannerRoutine;

public abstract class BaseModule extends ModuleBase implements java.io.Serializable {
    private static final long serialVersionUID = 1;
    public ClassDeserializerResolver resolver = null;
    public TypeKeyMap keyMap = null;
    public TypeValueMap valueMap = null;
    public final com.fasterxml.jackson.core.u_2 config;
    
    public BaseModule(com.fasterxml.jackson.core.u_2 config) {
        super(0);
        // A null config fails here with NullPointerException instead of being stored.
        Objects.requireNonNull(config);
        this.config = config;
    }
    
    public final void addKeyDeserializer(java.lang.Class type, KeyParser deser) {
        if (this.keyMap == null) {
            TypeKeyMap created = new TypeKeyMap();
            created.map = null;
            created.useEnumDefault = false;
            this.keyMap = created;
        }
        TypeKeyMap target = this.keyMap;
        TypeKey key = new TypeKey(type);
        if (target.map == null) {
            target.map = new HashMap<>();
        }
        target.map.put(key, deser);
        // Only a registration for Enum.class itself sets the flag; an entry for a concrete enum
        // does not.
        if (type == Enum.class) {
            target.useEnumDefault = true;
        }
    }
    
    public final void addKeySerializer(java.lang.Class type, JodaDeserializerBase ser) {
        if (valueMap == null) {
            TypeValueMap created = new TypeValueMap();
            created.map = null;
            valueMap = created;
        }
        TypeValueMap target = valueMap;
        if (target.map == null) {
            target.map = new HashMap<>();
        }
        target.map.put(new TypeKey(type), ser);
    }
    
    public final void addDeserializer(java.lang.Class type, ReloadBannerRoutine deser) {
        if (resolver == null) {
            ClassDeserializerResolver created = new ClassDeserializerResolver();
            created.classMap = null;
            created.interfaceMap = null;
            created.useEnumDefault = false;
            resolver = created;
        }
        ClassDeserializerResolver target = resolver;
        TypeKey key = new TypeKey(type);
        // Interfaces and classes are kept in separate maps.
        if (type.isInterface()) {
            if (target.interfaceMap == null) {
                target.interfaceMap = new HashMap<>();
            }
            // Interface entries return early, so useEnumDefault is set only by the class branch
            // below.
            target.interfaceMap.put(key, deser);
            return;
        }
        if (target.classMap == null) {
            target.classMap = new HashMap<>();
        }
        target.classMap.put(key, deser);
        // This flag lets ClassDeserializerResolver fall back to the Enum.class entry for any enum
        // that has no entry of its own.
        if (type == Enum.class) {
            target.useEnumDefault = true;
        }
    }
}
