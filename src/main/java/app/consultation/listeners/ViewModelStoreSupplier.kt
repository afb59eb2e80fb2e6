/*
 * Selects, by the integer case, how to cast the untyped receiver and what to read from it; most
 * cases return the ViewModelStore of an activity or of an owner held by a provider object. Every
 * branch casts without checking, so each case must be paired with a receiver of the matching type
 * or a ClassCastException is thrown. A few cases differ: one returns an activity, one chains to
 * another supplier, and one builds a new object by copying fields through reflection.
 */
package app.consultation.listeners

import androidx.lifecycle.ViewModelStoreOwner

import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.consultation.ui.poc.POCFaceCapturePreviewActivity
import com.galvara.consultation.ui.poc.POCVideoFaceDetectorActivity
import com.galvara.doctor.ui.DoctorActivity
import com.galvara.ekyc.ui.EKYCActivity
import com.galvara.fit.ui.ActivePlansTNCActivity
import com.galvara.fit.ui.program.ProgramSubListActivity
import com.galvara.fit.ui.program.ProgramTNCActivity
import com.weldalia.elrotra.core.article.ArticleActivity
import com.weldalia.elrotra.view.splashscreen.RootNoticeActivity
import shortcuts.FragmentContextProvider
import app.notifications.MyActivitiesHostProvider
import app.notifications.NotificationHostProvider
import app.ui.widget.CompanyInfoDialogFragment
import app.doctor.nav.DoctorDetailFragmentProvider
import app.doctor.nav.DoctorFragmentOwnerProvider
import app.doctor.nav.DoctorHostProvider
import app.doctor.nav.DoctorScreenProvider
import app.doctor.nav.SymptomGatheringFragmentProvider

/**
 * Supplies the value selected by [case] from [receiver], mostly a [androidx.lifecycle.ViewModelStore].
 */
class ViewModelStoreSupplier(
    val case: Int,
    val receiver: Any,
) : () -> Any? {
    /**
     * Although the function type allows null, this override declares a non-null Any; the actual
     * type depends on the case, so callers cast the result.
     */
    override fun invoke(): Any {
        return when (case) {
            // Cases 0, 6 to 11, 14, 15 and 23 read the store straight from an activity receiver;
            // the rest go through an owner property or an invocation first.
            0 -> {
                (receiver as ConsultationActivity).viewModelStore
            }

            1 -> {
                (receiver as StoreOwnerProducer).owner.viewModelStore
            }

            2 -> {
                (receiver as FragmentOwnerProducer).owner.viewModelStore
            }

            3 -> {
                (receiver as ParentOwnerProducer).owner.viewModelStore
            }

            4 -> {
                (receiver as PostRatingFragmentAction).owner.viewModelStore
            }

            5 -> {
                (receiver as RegisterErrorHandler).owner.viewModelStore
            }

            6 -> {
                (receiver as RootNoticeActivity).viewModelStore
            }

            7 -> {
                (receiver as EKYCActivity).viewModelStore
            }

            8 -> {
                (receiver as ArticleActivity).viewModelStore
            }

            9 -> {
                (receiver as POCFaceCapturePreviewActivity).viewModelStore
            }

            10 -> {
                (receiver as POCVideoFaceDetectorActivity).viewModelStore
            }

            11 -> {
                (receiver as ActivePlansTNCActivity).viewModelStore
            }

            // The receiver is invoked and its result must be a ViewModelStoreOwner; case 13 reads
            // the owner property of the same type instead, and cases 16/17 and 18/19 repeat this
            // pairing.
            12 -> {
                ((receiver as FragmentContextProvider).invoke() as ViewModelStoreOwner).viewModelStore
            }

            13 -> {
                (receiver as FragmentContextProvider).owner.viewModelStore
            }

            14 -> {
                (receiver as ProgramSubListActivity).viewModelStore
            }

            15 -> {
                (receiver as ProgramTNCActivity).viewModelStore
            }
            16 -> {
                ((receiver as MyActivitiesHostProvider).invoke() as ViewModelStoreOwner).viewModelStore
            }

            17 -> {
                (receiver as MyActivitiesHostProvider).owner.viewModelStore
            }

            18 -> {
                ((receiver as NotificationHostProvider).invoke() as ViewModelStoreOwner).viewModelStore
            }

            19 -> {
                (receiver as NotificationHostProvider).owner.viewModelStore
            }

            // Returns the hosting activity itself, not its store; requireActivity throws
            // IllegalStateException when the fragment is not attached.
            20 -> {
                (receiver as CompanyInfoDialogFragment).requireActivity()
            }

            // Chains to another supplier whose result must be a ViewModelStoreOwner; for example,
            // an inner supplier with case 20 yields an activity, so this case returns that
            // activity's store.
            21 -> {
                ((receiver as ViewModelStoreSupplier).invoke() as ViewModelStoreOwner).viewModelStore
            }

            22 -> {
                // Builds a fresh Nb.o from the receiver's field a and returns it wrapped in a new
                // Nb.j_2.
                val original = receiver as Nb.j_2
                val operation = original.a
                val result = Nb.o()
                val declaredFields = Nb.o::class.java.declaredFields
                // getDeclaredFields excludes inherited fields, so only fields declared directly on
                // Nb.o are visited.
                for (field in declaredFields) {
                    // Skip static fields
                    if ((field.getModifiers() and 8) == 0) {
                        // Needed to read and write private fields; without it, get and set throw
                        // IllegalAccessException.
                        field.isAccessible = true
                        val delegate = field.get(operation)
                        if (delegate is ab.b_2) {
                            field.name.startsWith("is")
                            // The property reference takes the field name and a getter name formed
                            // by capitalizing it, so a field named count gives getCount.
                            val kProp = kotlin.jvm.internal.B_2(
                                Nb.o::class,
                                field.name,
                                "get" + field.name.replaceFirstChar { c -> c.uppercaseChar() },
                            )
                            // Read the current value through the delegate
                            val value = delegate.getValue(operation, kProp)
                            // Only fields holding an ab.b_2 are written; every other field keeps
                            // whatever the new Nb.o was constructed with.
                            field.set(result, Nb.n(value, result))
                        }
                    }
                }
                // Once all fields are copied, a value built from result.m() and two fixed entries
                // is stored through the K delegate, using the property at index 35 of Nb.o.W.
                val meta =
                    Ja.V_2.A(result.m(), Ja.w_2.H(arrayOf<Lb.c_2>(kb.n.p_2, kb.n.q)))
                val kProp = Nb.o.W[35]
                result.K.setValue(result, kProp, meta)
                result.a = true
                Nb.j_2(result)
            }

            23 -> {
                (receiver as DoctorActivity).viewModelStore
            }

            24 -> {
                (receiver as DoctorDetailFragmentProvider).owner.viewModelStore
            }

            25 -> {
                (receiver as DoctorFragmentOwnerProvider).owner.viewModelStore
            }

            26 -> {
                (receiver as DoctorHostProvider).owner.viewModelStore
            }

            27 -> {
                (receiver as DoctorScreenProvider).owner.viewModelStore
            }

            28 -> {
                (receiver as SymptomGatheringFragmentProvider).owner.viewModelStore
            }

            else -> "| put parameters on stack $receiver "
        }
    }
}
