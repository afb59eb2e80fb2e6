/*
 * Packs many unrelated zero-argument functions into one class: the constructor stores an integer
 * id and two captured values, and each invoke() call picks a body by that id and casts the
 * captured values to the types that body expects. Most ids pass a view-model store owner, a view
 * model class, two nulls and the captured scope to X.f.r. For ids 0–3, 7–8, 11–13, 15–20 and the
 * fallback, that owner comes from calling the captured function at invoke time rather than when
 * the lambda is built. Other ids resolve one member by JVM signature, map type arguments with
 * their variance, format an '@'-prefixed string, or build further objects from the captured
 * values. The class holds only its three vals, and a captured value of the wrong type for its id
 * fails with a ClassCastException.
 */
package app.appointment.tutorial

import androidx.lifecycle.ViewModelStoreOwner
import app.account.AccountViewModel
import app.consult.tutorial.ConsultDoctorTutorialViewModel
import app.callbacks.NavigationViewModel
import app.payment.manage.IndexedSupplier
import privilege.BindablePrivilegeViewModel
import privilege.UserPrivilegeViewModel
import app.privilege.VoucherViewModel
import app.privilege.tutorial.VoucherClaimViewModel
import app.tutorial.ui.MedicineTutorialViewModel
import app.tutorial.ui.OwnerLambda
import app.ui3.ActivityProvider
import com.galvara.privilege.ui.PrivilegeActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import com.weldalia.elrotra.view.agreementview.AgreementActivity
import kotlin.jvm.internal.Lambda

/**
 * Shared zero-argument lambda; [nodeId] selects which body runs, [channelHandle] and [scope]
 * are the two values it captured.
 */
class TutorialProvider(
    val nodeId: Int,
    val channelHandle: Any?,
    val scope: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Always yields id 5. The second argument must be null or a Lambda, or the cast throws before
     * the object exists.
     */
    constructor(type: hb.q0_2, computeJavaType: Function0<*>?) : this(5, type, computeJavaType as Lambda<*>?)

    /**
     * Nothing is cached, so each call runs its branch again and, for the owner-fetching ids, asks
     * the captured function again.
     */
    override fun invoke(): Any? {
        return when (nodeId) {
            // All four ids run the same body, so they differ only in the values captured, not in
            // behaviour.
            0, 1, 2, 3 -> X.f.r((channelHandle as IndexedSupplier).invoke() as ViewModelStoreOwner, EditProfileLauncher::class, null, null, scope as Od.c_2)
            4 -> {
                val function = channelHandle as hb.H_2
                val container = function.f
                val name = scope as String
                val signature = function.g
                // The name "<init>" takes its candidates from container.g(), and any other name
                // looks them up through container.h.
                val members = (if (name == "<init>") {
                    Ja.v.W0(container.g()) as Collection<*>
                } else {
                    container.h(Lb.g.e(name))
                }) as Iterable<*>
                val filtered = ArrayList<Any?>()
                for (element in members) {
                    // Only candidates whose computed signature string equals the captured one are
                    // kept, so overloads with the same name are told apart here.
                    if (hb.B0_2.c(element as nb.v).c() == signature) {
                        filtered.add(element)
                    }
                }
                // Zero or several matches both fail. For example, two overloads with the same
                // signature string produce a message listing every candidate, one per line.
                if (filtered.size != 1) {
                    val extra = members.joinToString("\n", transform = hb.b_2.j)
                    // An empty candidate list joins to an empty string, so the message then says
                    // no members were found instead of ending blank.
                    val errorMsg = if (extra.isEmpty()) " no members found" else "\n$extra"
                    throw Wa.a_2("Function '$name' (JVM signature: $signature) not resolved in $container:$errorMsg")
                }
                filtered.single() as nb.v
            }
            5 -> {
                val wrapper = channelHandle as hb.q0_2
                val origArgs = wrapper.a.D()
                // With no type arguments, the branch returns an empty list without creating the
                // lazy value.
                if (origArgs.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    // PUBLICATION mode lets concurrent threads compute the value more than once,
                    // but only the first result is kept and seen by all callers.
                    val lazyKt = lazy(LazyThreadSafetyMode.PUBLICATION, hb.p0_2(wrapper, 0))
                    origArgs.mapIndexed { i, projection ->
                        if (projection.c()) {
                            // A projection for which c() is true maps to the shared eb.z.c value
                            // and carries no type of its own.
                            eb.z.c
                        } else {
                            val projType = projection.b()
                            // the argument's Java type is only computed when the enclosing one can be
                            val innerWrapper = if (scope == null) null else hb.n0_2(wrapper, i, lazyKt)
                            val newTypeRef = hb.q0_2(projType, innerWrapper)
                            // Each of the three variances maps to its own result: invariant
                            // through s1.e_2.n, and in or out as an eb.z carrying that variance
                            // with the new type.
                            when (projection.a()) {
                                cc.e0_2.INVARIANT -> s1.e_2.n(newTypeRef)
                                cc.e0_2.IN_VARIANCE -> eb.z(eb.A_2.IN, newTypeRef)
                                cc.e0_2.OUT_VARIANCE -> eb.z(eb.A_2.OUT, newTypeRef)
                            }
                        }
                    }
                }
            }
            6 -> X.f.r(channelHandle as ConsultDoctorTutorialActivity, ConsultDoctorTutorialViewModel::class, null, null, scope as Od.c_2)
            7, 8 -> X.f.r((channelHandle as IndexedSupplier).invoke() as ViewModelStoreOwner, ConsultDoctorTutorialViewModel::class, null, null, scope as Od.c_2)
            9 -> {
                val clazz = channelHandle as Class<*>
                val mapStr = scope as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(clazz.canonicalName)
                // An empty map still adds the parentheses, giving "@" plus the class name plus
                // "()". A class with no canonical name appends the text "null".
                mapStr.entries.joinTo(builder, ", ", "(", ")", transform = ib.e_2.b)
                builder.toString()
            }
            10 -> X.f.r(channelHandle as MedicineTutorialActivity, MedicineTutorialViewModel::class, null, null, scope as Od.c_2)
            11, 12, 13 -> X.f.r((channelHandle as OwnerLambda).invoke() as ViewModelStoreOwner, MedicineTutorialViewModel::class, null, null, scope as Od.c_2)
            14 -> X.f.r(channelHandle as AddPrivilegeTutorialActivity, VoucherClaimViewModel::class, null, null, scope as Od.c_2)
            15, 16, 17, 18, 19, 20 -> X.f.r((channelHandle as OwnerLambda).invoke() as ViewModelStoreOwner, VoucherClaimViewModel::class, null, null, scope as Od.c_2)
            21 -> X.f.r(channelHandle as PrivilegeActivity, BindablePrivilegeViewModel::class, null, null, scope as Od.c_2)
            22 -> X.f.r((channelHandle as UserPrivilegeViewModel).fragment, VoucherViewModel::class, null, null, scope as Od.c_2)
            23 -> {
                val klib = channelHandle as mb.g
                val module = klib.a
                val platformLib = klib.b.invoke(module) as nb.l
                val storageManager = scope as bc.l
                // The captured storage manager goes to the new object here and to the helper
                // below.
                val plugin = qb.k(
                    platformLib, mb.g.g, nb.A_2.ABSTRACT, nb.g.INTERFACE,
                    eb.H_2.u(module.e.e()), storageManager
                )
                // This runs after construction because mb.a_2 needs the finished instance as its
                // own argument.
                plugin.H(mb.a_2(storageManager, plugin), emptySet(), null)
                plugin
            }
            24 -> {
                val device = channelHandle as mb.k
                val builtInsModule = device.k()
                // The device is captured again in an OwnerLambda with id 24 and passed on to mb.p
                // as its third argument.
                val wrapper = OwnerLambda(device, 24)
                mb.p(builtInsModule, scope as bc.l, wrapper)
            }
            25 -> {
                val accIdentity = channelHandle as mb.p
                val loanState = accIdentity.g().a
                val classId = mb.g.h
                val builder = accIdentity.g().a
                val selectiveLoan = B0.d(scope as bc.l, builder)
                nb.x.f(loanState, classId, selectiveLoan).i()
            }
            26 -> {
                val multipleLoan = channelHandle as Ab.k
                val selectiveLoan = multipleLoan.j
                val multiples = selectiveLoan.a as zb.a_2
                // Builds a new zb.a_2 from the listed fields of the current one, then wraps it
                // with the loan's b and c parts.
                val updatedMaps = zb.a_2(
                    multiples.a,
                    multiples.b,
                    multiples.c,
                    multiples.d_2,
                    multiples.e,
                    multiples.f,
                    multiples.h_2,
                    multiples.i,
                    multiples.j,
                    multiples.k,
                    multiples.l,
                    multiples.m,
                    multiples.n,
                    multiples.o,
                    multiples.p_2,
                    multiples.q,
                    multiples.r,
                    multiples.s,
                    multiples.t,
                    multiples.u,
                    multiples.v,
                    multiples.w
                )
                val converter = Eb.e_2(updatedMaps, selectiveLoan.b as zb.e_2, selectiveLoan.c as Lazy<Nothing?>)
                val userInfo = multipleLoan.d_3()
                val amounts = multipleLoan.h
                // Returns a fresh Ab.k that reuses the old user info and amounts, with the
                // captured scope as its last argument.
                Ab.k(converter, userInfo, amounts, scope as nb.f)
            }
            27 -> X.f.r(channelHandle as AgreementActivity, AccountViewModel::class, null, null, scope as Od.c_2)
            28 -> {
                val localResId = channelHandle as qb.N_2
                val loanState = localResId.E
                val deviceId = scope as qb.i
                val anns = (deviceId as C0.a_2).getAnnotations()
                val accDescriptor = deviceId as qb.t
                val newAccKind = accDescriptor.getKind()
                val originalSrc = localResId.F
                val src = originalSrc.getSource()
                // The copy gets the captured value as its container while keeping the original's
                // source, annotations and kind.
                val delegate: qb.t = qb.N_2(loanState, localResId.F, deviceId, localResId, anns, newAccKind, src)
                // There are two ways to return null: Y0() is null, or cc.Y_2.d gives null. In both
                // cases the copy is built but not filled in.
                val retValId = if (originalSrc.Y0() == null) {
                    null
                } else {
                    cc.Y_2.d(originalSrc.Z0())
                }
                if (retValId != null) {
                    val enReference = accDescriptor.k?.b(retValId)
                    val subParams = accDescriptor.q0().map { it.b(retValId) }
                    val valParams = originalSrc.j()
                    val typeParams = localResId.Y()
                    // A null h throws a NullPointerException here instead of returning null.
                    val valRetType = localResId.h!!
                    delegate.d1(null, enReference, subParams, valParams, typeParams, valRetType, nb.A_2.FINAL, originalSrc.f_2)
                    // The delegate is returned only after d1 has filled it from the original's
                    // parameters and return type.
                    delegate
                } else {
                    null
                }
            }
            else -> X.f.r((channelHandle as ActivityProvider).invoke() as ViewModelStoreOwner, NavigationViewModel::class, null, null, scope as Od.c_2)
        }
    }
}
