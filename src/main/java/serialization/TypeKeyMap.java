/*
 * Table of KeyReader entries that answers only exact raw-class matches, returning null when
 * nothing is registered or the class has no entry.
 */
package serialization;

import java.util.HashMap;

import mapping.KeyReader;
import mapping.TypeDescriptor;
import typekeys.TypeKey;

public final class TypeKeyMap implements java.io.Serializable {
    private static final long serialVersionUID = 1;
    public java.util.HashMap map;
    public boolean useEnumDefault;
    
    public TypeKeyMap() {
        
    }
    
    public final KeyReader findValue(TypeDescriptor type) {
        HashMap map = this.map;
        if (map == null) {
            return null;
        }
        return (KeyReader) map.get(new TypeKey(type.rawClass));
    }
}
