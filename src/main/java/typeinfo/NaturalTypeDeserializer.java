/*
 * Base for type deserializers. Subclasses supply the root, object, array and string entry points,
 * a per-property variant and the id inclusion. The shared static helper maps a scalar token to a
 * Java value only if the target's raw class can hold it.
 */
package typeinfo;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import annotation.TypeInclusion;

import databind.BeanProperty;
import databind.DeserializationContext;
import databind.TypeInfo;

public abstract class NaturalTypeDeserializer
{
	public NaturalTypeDeserializer() {}

	/*
	 * /**********************************************************************
	 * /* Public API
	 * /**********************************************************************
	 */

	/**
	 * Returns the current scalar token's value (String, Integer, Double or Boolean)
	 * when the target class accepts that type; otherwise null.
	 */
	public static Object deserializeNatural(JsonParser p, TypeInfo typeInfo)
	{
		Class<?> cls = typeInfo.rawClass;
		
		JsonToken t = p.A();
		if (t != null) {
			// A null token from p.A(), or a token outside these five cases, falls through to
			// return null.
			switch (t) {
				case VALUE_STRING:
	                // A string whose target does not accept String breaks out of the switch and
	                // also returns null.
	                if (cls.isAssignableFrom(String.class))
	                    return p.N();
                    break;
				
				case VALUE_NUMBER_INT:
					// isAssignableFrom lets supertypes match: a rawClass of Number or Object takes
					// an INT token, while Long does not and gets null.
					return cls.isAssignableFrom(Integer.class) ? p.G() : null;	            
				case VALUE_NUMBER_FLOAT:
					return cls.isAssignableFrom(Double.class) ? p.D() : null;	            
				case VALUE_TRUE:
					return cls.isAssignableFrom(Boolean.class) ? true : null;	            
				case VALUE_FALSE:
					return cls.isAssignableFrom(Boolean.class) ? false : null;
				default:
			}
		}

		return null;
	}
	
	
	/*
	 * /**********************************************************************
	 * /* Abstract methods
	 * /**********************************************************************
	 */

	public abstract Object deserializeRoot(JsonParser p, DeserializationContext ctxt);

	public abstract Object deserializeFromObject(JsonParser p, DeserializationContext ctxt);

	public abstract Object deserializeFromArray(JsonParser p, DeserializationContext ctxt);

	public abstract Object deserializeFromString(JsonParser p, DeserializationContext ctxt);

	public abstract NaturalTypeDeserializer forProperty(BeanProperty property);

	public abstract TypeInclusion getIdType();

	public NaturalTypeDeserializer(int unused) {}
}
