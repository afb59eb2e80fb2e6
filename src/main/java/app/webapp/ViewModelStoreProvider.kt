/*
 * Produces view model stores, host activities and other lazily needed values, with kind picking
 * the branch and source giving the object it reads. Odd kinds 3 to 13 call another
 * ViewModelStoreProvider and read the store of the owner it returns. So an outer provider of kind
 * 3 wrapping an inner one of kind 2 yields the store of the step-two fragment's activity. Kinds
 * above 28 or below 0 fall through to the final branch.
 */
package app.webapp

import androidx.lifecycle.ViewModelStoreOwner
import app.consultation.ConsultationSummaryContinuation
import app.consultation.ui2.ChatConfigurationProvider
import app.consultation.ui2.ChatDialogArgsProvider
import app.consultation.ui2.DependencyProvider
import app.consultation.ui2.DependencyResolver
import app.consultation.ui2.FragmentLookup
import app.consultation.ui2.PostConsultationArgsProvider
import app.consultation.ui2.PostRatingFragmentProvider
import app.descriptors.DescriptorReference
import app.navigation.FragmentLazyResolver
import app.privilege.tutorial.PrivilegeStepSixFragment
import app.privilege.tutorial.PrivilegeStepThreeFragment
import app.privilege.tutorial.PrivilegeStepTwoFragment
import app.privilege.tutorial.PrivilegeTutorialStepFiveFragment
import app.privilege.tutorial.PrivilegeTutorialStepFourFragment
import app.reflect.MemberListHolder
import app.scope.MemberScope
import app.scope.ScopeBinding
import app.types.ScopeKind
import com.galvara.consultation.ui.ConsultationActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialStepOneFragment
import com.weldalia.elrotra.view.agreementview.AgreementActivity
import platform.mapping.JvmBuiltins
import platform.mapping.JvmBuiltinsHolder

// Several producer lambdas merged into one class; kind selects which body runs on source.
class ViewModelStoreProvider(private val source: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 reads the store of the WebViewDialogFragment held by the KoinLazyProvider.
            0 -> (source as KoinLazyProvider).source.viewModelStore
            1 -> (source as AddPrivilegeTutorialActivity).viewModelStore
            // requireActivity throws when the fragment is not attached to an activity.
            2 -> (source as PrivilegeStepTwoFragment).requireActivity()
            // The inner provider's result must be a ViewModelStoreOwner, or the cast throws; the
            // same rule holds for kinds 5, 7, 9, 11 and 13.
            3 -> ((source as ViewModelStoreProvider).invoke() as ViewModelStoreOwner).viewModelStore
            4 -> (source as PrivilegeStepThreeFragment).requireActivity()
            5 -> ((source as ViewModelStoreProvider).invoke() as ViewModelStoreOwner).viewModelStore
            6 -> (source as AddPrivilegeTutorialStepOneFragment).requireActivity()
            7 -> ((source as ViewModelStoreProvider).invoke() as ViewModelStoreOwner).viewModelStore
            8 -> (source as PrivilegeTutorialStepFourFragment).requireActivity()
            9 -> ((source as ViewModelStoreProvider).invoke() as ViewModelStoreOwner).viewModelStore
            10 -> (source as PrivilegeTutorialStepFiveFragment).requireActivity()
            11 -> ((source as ViewModelStoreProvider).invoke() as ViewModelStoreOwner).viewModelStore
            12 -> (source as PrivilegeStepSixFragment).requireActivity()
            13 -> ((source as ViewModelStoreProvider).invoke() as ViewModelStoreOwner).viewModelStore
            // Kind 14 runs its initializer only once: a second call on the same JvmBuiltins finds
            // the initializer null and throws AssertionError rather than returning the earlier
            // holder.
            14 -> {
                val builtins = source as JvmBuiltins
                val initializer = builtins.initializer
                if (initializer == null) {
                    throw AssertionError("JvmBuiltins instance has not been initialized properly")
                }
                // The initializer runs once and is dropped afterwards.
                val holder = initializer.invoke() as JvmBuiltinsHolder
                builtins.initializer = null
                holder
            }
            // Calls the binding's scopeFactory with ScopeKind.DEFAULT; its result must be a
            // MemberScope, or the cast throws.
            15 -> ((source as ScopeBinding).scopeFactory as (Any?) -> Any?).invoke(ScopeKind.DEFAULT) as MemberScope
            16 -> {
                // Looks up the reference's key in its owner and returns what that entry resolves
                // to.
                val reference = source as DescriptorReference
                reference.owner.find(reference.key).resolve()
            }
            17 -> (source as AgreementActivity).viewModelStore
            // members.value must be a List, or the cast throws.
            18 -> (source as MemberListHolder).members.value as List<*>
            // Kind 19 invokes the resolver and reads the returned owner's store, while kind 20
            // reads the store of the resolver's own owner property.
            19 -> ((source as FragmentLazyResolver).invoke() as ViewModelStoreOwner).viewModelStore
            20 -> (source as FragmentLazyResolver).owner.viewModelStore
            // Kinds 21 to 28 read the store of the source's owner property, except 23, which reads
            // the ConsultationActivity's own store.
            21 -> (source as ChatConfigurationProvider).owner.viewModelStore
            22 -> (source as ChatDialogArgsProvider).owner.viewModelStore
            23 -> (source as ConsultationActivity).viewModelStore
            24 -> (source as DependencyProvider).owner.viewModelStore
            25 -> (source as DependencyResolver).owner.viewModelStore
            26 -> (source as FragmentLookup).owner.viewModelStore
            27 -> (source as PostConsultationArgsProvider).owner.viewModelStore
            28 -> (source as PostRatingFragmentProvider).owner.viewModelStore
            else -> source as ConsultationSummaryContinuation
        }
    }
}
