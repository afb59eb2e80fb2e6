/*
 * Implements the AgreementsDataSource lookup as an exact raw-class table of ValueCreator entries;
 * subclasses and interfaces do not match, and an unset map returns null.
 */
package serialization;

import app.util.AgreementsDataSource;

import java.util.HashMap;

import mapping.TypeDescriptor;
import mapping.ValueCreator;
import typekeys.TypeKey;

public final class TypeValueMap implements AgreementsDataSource, java.io.Serializable {
    private static final long serialVersionUID = 1;
    public java.util.HashMap map;
    
    public TypeValueMap() {
        
    }
    
    @java.lang.Override
    public final ValueCreator findValue(TypeDescriptor type) {
        HashMap map = this.map;
        if (map == null) {
            return null;
        }
        return (ValueCreator) map.get(new TypeKey(type.rawClass));
    }
}
