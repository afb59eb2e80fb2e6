/*
 * Wraps a JavaElement as a PolicyBase. Its string form ends with the element's own string.
 */
package classpath.lookup

import androidx.compose.ui.focus.a_2
import element.JavaElement
import source.PolicyBase

public class JavaElementSource(public val javaElement: JavaElement) : PolicyBase {
    override fun toString(): String {
        val builder = StringBuilder()
        a_2.z(JavaElementSource::class.java, builder, ": ")
        return builder.append(javaElement).toString()
    }
}
