/*
 * Returns the size of a Q_2's d as a boxed Int; non-Q_2 input throws ClassCastException.
 */
package app.di.lambdas

import Gb.Q_2
import kotlin.jvm.internal.Lambda

class SizeFunction(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val classDescriptor = p1 as Q_2
        return classDescriptor.d.size
    }

    companion object {
        @JvmField
        val INSTANCE = SizeFunction(1)
    }
}
