/*
 * Extension predicates over descriptors and types. A class counts as inline when its e0() is a
 * w_2, a property counts as underlying when it has no d0() and its name equals that w_2's a field,
 * and getUnderlyingType reads the w_2's b field.
 */
package app.descriptors

import Sb.e_2
import cc.B_2
import cc.x
import nb.C_2
import nb.W_2
import nb.d
import nb.f
import nb.l
import nb.w_2
import qb.F_2
import qb.I_2

private val jvmInlineClassId = Lb.b_2.j(
    Lb.c_2("kotlin.jvm.JvmInline")
)

fun d.isInlineClassProperty(): Boolean =
    this is I_2 && (this as F_2).Y0().isUnderlyingProperty()

fun l.isInlineClass(): Boolean =
    this is f && e0() is w_2

fun x.isInlineClassType(): Boolean =
    I().h()?.isInlineClass() == true

fun W_2.isUnderlyingProperty(): Boolean =
    d0() == null && (d_3() as? f)?.let { declaringClass ->
        // Field read kept only for its class initialization
        e_2.a
        (declaringClass.e0() as? w_2)?.a
    } == name

fun l.isInlineOrUnderlyingDescriptor(): Boolean =
    isInlineClass() || this is f && e0() is C_2

/**
 * Gives null when the type's h() is not an f or that class's e0() is not a w_2.
 */
fun x.getUnderlyingType(): B_2? =
    (I().h() as? f)?.let {
        e_2.a
        (it.e0() as? w_2)?.b as B_2?
    }
