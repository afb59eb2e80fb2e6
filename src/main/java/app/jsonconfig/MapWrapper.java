/*
 * Serializable wrapper whose entries are always the shared empty map. The two constructors differ
 * only in cache: null for the no-argument form and the given HashMap otherwise. EMPTY is a shared
 * no-argument instance, and MARKER is a distinct Object.
 */
package app.jsonconfig;

import J0.c_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapWrapper extends c_2 implements Serializable {
    public static final MapWrapper EMPTY;
    private static final long serialVersionUID = 1;
    /**
     * Transient, so Java serialization skips it and a deserialized instance has a null cache.
     */
    public final transient HashMap cache;
    public final Map entries;
    public static final Object MARKER;

    static {
        Map map = Collections.EMPTY_MAP;
        EMPTY = new MapWrapper();
        MARKER = new Object();
    }

    public MapWrapper() {
        super(0);
        Map map = Collections.EMPTY_MAP;
        this.entries = map;
        this.cache = null;
    }

    public MapWrapper(HashMap hashMap) {
        super(0);
        Map map = Collections.EMPTY_MAP;
        this.entries = map;
        this.cache = hashMap;
    }
}
