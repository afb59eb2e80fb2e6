/*
 * Loads a class for a Kotlin class id through the given class loader and wraps the result. It
 * returns null when the lookup returns null.
 */
package classpath.lookup

import reflection.ClassLookup
import wrappers.ClassWrapperFactory
import textutil.StringReplacer
import app.dispatch3.EventHandler
import metadata.JvmMetadataVersion
import classid.KotlinClassId

class ClassFinder(val classLoader: ClassLoader) {
    /**
     * For example, package a.b with relative name Outer.Inner gives a.b.Outer$Inner. An empty
     * package leaves just Outer$Inner.
     */
    fun findKotlinClass(classId: KotlinClassId, jvmMetadataVersion: JvmMetadataVersion): EventHandler? =
        ClassLookup.tryLoadClass(
            classLoader,
            // Nested classes are loaded by their binary name, which separates them with '$'
            StringReplacer.replace(classId.relativeName().asString(), '.', '$')
                .let { className ->
                    if (!classId.packageName().isEmpty()) "${classId.packageName()}.$className" else className
                }
        )?.let { ClassWrapperFactory.create(it) }?.let { EventHandler(it, 29) }
}
