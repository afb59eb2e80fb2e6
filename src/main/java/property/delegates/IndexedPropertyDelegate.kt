/*
 * Property delegate that returns the owner's values entry at the mutable index, which starts at 0.
 */
package property.delegates

import app.property.PropertyGetter
import app.property.PropertyOwner
import kotlin.reflect.KProperty

class IndexedPropertyDelegate : PropertyGetter {
    var index: Int = 0

    override fun getValue(thisRef: PropertyOwner, property: KProperty<*>): Any {
        return thisRef.values.get(index)
    }
}
