/*
 * Pairs a Java class with a source holder and derives the class's resource path from its name.
 */
package classpath.lookup

import androidx.compose.ui.focus.a_2
import holder.SourceHolder
import textutil.StringReplacer

public class JavaClassWrapper(
    public val javaClass: Class<*>,
    public val sourceHolder: SourceHolder,
) {
    /**
     * For a class named a.b.C, this gives a/b/C.class.
     */
    val resourcePath: String
        get() = StringReplacer.replace(javaClass.name, '.', '/') + ".class"

    /**
     * Equality and hashing use only javaClass, so wrappers with different source holders compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is JavaClassWrapper && javaClass == other.javaClass
    override fun hashCode(): Int = javaClass.hashCode()
    override fun toString(): String {
        val builder = StringBuilder()
        a_2.z(JavaClassWrapper::class.java, builder, ": ")
        return builder.append(javaClass).toString()
    }
}
