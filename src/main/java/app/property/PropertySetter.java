/*
 * Adds writing to PropertyGetter, taking the owner, the property metadata and the new value.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertySetter extends PropertyGetter {
    void setValue(Object thisRef, KProperty property, Object value);
}
