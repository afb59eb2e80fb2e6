/*
 * One zero-argument function class serves many screens. invoke casts owner to the type that kind
 * expects, then returns the owner itself, its viewModelStore, or a ConfigurationManager looked up
 * through ImageLoader. Kinds 2 to 11 and 21 to 22 come in pairs: the even kind returns a fragment,
 * and the next odd kind expects another ViewModelStoreProvider as owner and reaches through it to
 * that fragment's store. An owner of the wrong type throws ClassCastException only when invoke
 * runs. Any kind outside 0 to 28, including negatives, takes the UserProfileActivity branch.
 */
package activity.detail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.auth2.CreateAccountSuccessProvider
import app.auth2.EditUserProfileArgumentsProvider
import app.auth2.ForgotPinArgumentsProvider
import app.auth2.FragmentArgumentLambda
import app.auth2.LoginFragmentProvider
import app.auth2.PersonalInfoArgumentsProvider
import app.auth2.PinFragmentAccessor
import app.auth2.PinSetupArgumentsProvider
import app.auth2.RegisterOtpFragmentProvider
import app.dialogs2.ReminderListDialogFragment
import app.doctor.detail.ViewModelStoreProducer
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.doctor.view.AppointmentFlowInformerFragment
import com.galvara.iam.ui.AuthActivity
import com.galvara.iam.ui.MainUserProfileFragment
import com.galvara.iam.ui.PinManagementActivity
import com.galvara.iam.ui.UserProfileActivity
import com.weldalia.elrotra.core.activity.ui.PendingApprovalOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.RejectedOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment
import com.weldalia.elrotra.view.splashscreen.RootNoticeActivity
import kotlin.jvm.internal.Lambda
import image.ImageLoader

// Shared producer for view model owners and their stores; kind selects the case.
internal class ViewModelStoreProvider (val owner: Any, val
  kind: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    // For example, ViewModelStoreProvider(ViewModelStoreProvider(fragment, 4), 5).invoke() returns
    // fragment.viewModelStore. It reads the inner provider's owner field directly and never
    // invokes the inner provider.
    when (kind) {
      // Kind 0 expects a ViewModelStoreProducer whose source is the pending-approval fragment.
      0 -> return ((owner as ViewModelStoreProducer).source as PendingApprovalOrderActivityFragment).viewModelStore
      // The store comes from the fragment field of ConfigurationManagerProvider, not from the
      // owner itself.
      1 -> return (owner as ConfigurationManagerProvider).fragment.viewModelStore
      2 -> return owner as RejectedOrderActivityFragment
      3 -> return ((owner as ViewModelStoreProvider).owner as RejectedOrderActivityFragment).viewModelStore
      4 -> return owner as UnpaidOrderActivityFragment
      5 -> return ((owner as ViewModelStoreProvider).owner as UnpaidOrderActivityFragment).viewModelStore
      6 -> return owner as UnpaidPharmaOrderActivityFragment
      7 -> return ((owner as ViewModelStoreProvider).owner as UnpaidPharmaOrderActivityFragment).viewModelStore
      8 -> return owner as ReminderListDialogFragment
      9 -> return ((owner as ViewModelStoreProvider).owner as ReminderListDialogFragment).viewModelStore
      10 -> return owner as AppointmentFlowInformerFragment
      11 -> return ((owner as
        ViewModelStoreProvider).owner as AppointmentFlowInformerFragment).viewModelStore
      // This is the same lookup as kind 0 of ConfigurationManagerProvider2, but the owner may be
      // any Fragment.
      12 -> return ImageLoader.from(owner as Fragment).get(null, ConfigurationManager::class, null)
      13 -> return (owner as RootNoticeActivity).viewModelStore
      14 -> return (owner as AuthActivity).viewModelStore
      // Kinds 15 and 24 invoke the wrapper and use its result as the store owner. Kinds 16 and 25
      // read the fragment field of that same wrapper type instead.
      15 -> return ((owner as CreateAccountSuccessProvider).invoke() as ViewModelStoreOwner).viewModelStore
      16 -> return (owner as CreateAccountSuccessProvider).fragment.viewModelStore
      17 -> return (owner as EditUserProfileArgumentsProvider).fragment.viewModelStore
      18 -> return (owner as ForgotPinArgumentsProvider).fragment.viewModelStore
      19 -> return (owner as FragmentArgumentLambda).fragment.viewModelStore
      20 -> return (owner as LoginFragmentProvider).fragment.viewModelStore
      // Kind 22 expects a ViewModelStoreProvider whose owner is this profile fragment.
      21 -> return owner as MainUserProfileFragment
      22 -> return ((owner as ViewModelStoreProvider).owner as MainUserProfileFragment).viewModelStore
      23 -> return (owner as PersonalInfoArgumentsProvider).fragment.viewModelStore
      24 -> return ((owner as PinFragmentAccessor).invoke() as ViewModelStoreOwner).viewModelStore
      25 -> return (owner as PinFragmentAccessor).fragment.viewModelStore
      26 -> return (owner as PinManagementActivity).viewModelStore
      27 -> return (owner as PinSetupArgumentsProvider).fragment.viewModelStore
      28 -> return (owner as RegisterOtpFragmentProvider).fragment.viewModelStore
      else -> return (owner as UserProfileActivity).viewModelStore
    }
  }
}
