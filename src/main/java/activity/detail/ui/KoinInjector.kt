/*
 * Acts as a no-argument function that selects one of eight view model requests by parameterId.
 * Each branch casts $this to a specific holder type and takes its fragment or owner. It casts
 * $qualifier to a matching callback type, then passes these to La.d.k together with a view model
 * class, a null argument and $scopeOwner. If $this or $qualifier is not the type that the chosen
 * branch expects, the cast throws a ClassCastException.
 */
package activity.detail.ui

import app.auth2.EditUserProfileArgumentsProvider
import app.auth2.EditUserProfileCallback
import app.auth2.EditUserProfileViewModel
import app.auth2.ForgotPinArgumentsProvider
import app.auth2.ForgotPinOtpCallback
import app.auth2.PersonalInfoActionRunner
import app.auth2.PersonalInfoArgumentsProvider
import app.auth2.PinFragmentAccessor
import app.auth2.PinFragmentAction
import app.auth2.PinViewModel
import app.auth2.RegisterOtpCallback
import app.auth2.RegisterOtpFragmentProvider
import app.auth2.RegisterViewModel
import app.auth2.OtpViewModel
import app.auth2.ResetPinViewModel
import consent.ConsentSubmitAction2
import consent.FragmentAccessor
import com.galvara.legal.ui.consent.ConsentViewModel
import app.shortcuts.ContextProvider
import app.shortcuts.ShortcutViewModel
import app.dialogs2.UiActionLambda
import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment
import vb.b_2

class KoinInjector(
    private val `$this`: Any,
    private val `$qualifier`: () -> Any?,
    private val `$scopeOwner`: b_2,
    private val `$parameterId`: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 0 to 6 each fix a holder type, a callback type and a view model class. For example,
        // id 2 expects a ForgotPinArgumentsProvider and a ForgotPinOtpCallback and asks for
        // PinViewModel. Every other id, including negative ones, goes to ShortcutViewModel.
        return when (`$parameterId`) {
            // The owner is reached through ViewModelStoreProvider and must be an
            // UnpaidPharmaOrderActivityFragment for UnpaidPharmaOrderHolder to be requested.
            0 -> La.d.k((`$this` as ViewModelStoreProvider).owner as UnpaidPharmaOrderActivityFragment, UnpaidPharmaOrderHolder::class, null, `$qualifier` as ChannelPair, `$scopeOwner`)
            1 -> La.d.k((`$this` as EditUserProfileArgumentsProvider).fragment, EditUserProfileViewModel::class, null, `$qualifier` as EditUserProfileCallback, `$scopeOwner`)
            2 -> La.d.k((`$this` as ForgotPinArgumentsProvider).fragment, PinViewModel::class, null, `$qualifier` as ForgotPinOtpCallback, `$scopeOwner`)
            3 -> La.d.k((`$this` as PersonalInfoArgumentsProvider).fragment, RegisterViewModel::class, null, `$qualifier` as PersonalInfoActionRunner, `$scopeOwner`)
            4 -> La.d.k((`$this` as PinFragmentAccessor).fragment, ResetPinViewModel::class, null, `$qualifier` as PinFragmentAction, `$scopeOwner`)
            5 -> La.d.k((`$this` as RegisterOtpFragmentProvider).fragment, OtpViewModel::class, null, `$qualifier` as RegisterOtpCallback, `$scopeOwner`)
            6 -> La.d.k((`$this` as FragmentAccessor).fragment, ConsentViewModel::class, null, `$qualifier` as ConsentSubmitAction2, `$scopeOwner`)
            else -> La.d.k((`$this` as ContextProvider).owner, ShortcutViewModel::class, null, `$qualifier` as UiActionLambda, `$scopeOwner`)
        }
    }
}
