/*
 * Reads a property's value, given the owning object and the Kotlin property metadata.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertyGetter {
    Object getValue(Object thisRef, KProperty property);
}
