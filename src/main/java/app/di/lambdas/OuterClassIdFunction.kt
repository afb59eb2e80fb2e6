/*
 * Wraps b_2.f() as a one-argument function reference whose reflection data names getOuterClassId,
 * owner class b_2 and a JVM signature; INSTANCE is the shared arity-1 object.
 */
package app.di.lambdas

import Lb.b_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to b_2.f(), reported as getOuterClassId.
class OuterClassIdFunction(arity: Int) : FunctionReference(arity), Function1<b_2, b_2?> {
    override fun getName(): String = "getOuterClassId"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(b_2::class.java)
    override fun getSignature(): String = "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"
    /**
     * The result may be null, as the declared function type allows.
     */
    override fun invoke(p1: b_2): b_2? = p1.f()

    companion object {
        @JvmField
        val INSTANCE = OuterClassIdFunction(1)
    }
}
