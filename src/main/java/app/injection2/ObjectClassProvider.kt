/*
 * Returns the Java class object for Any, java.lang.Object, when invoked.
 */
package app.injection2

import kotlin.jvm.internal.Lambda

object ObjectClassProvider : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = Any::class.java
}
