/*
 * Runs one of three login-screen actions on a LoginFragment, chosen by an integer code, and always
 * returns Unit. Code 0 runs the fragment's post-create step, code 1 reads the phone field and
 * launches registration in the view model's scope, and any other code registers a Facebook
 * callback and then starts a Facebook login.
 */
package app.auth2

import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.galvara.iam.ui.LoginFragment
import kotlinx.coroutines.launch

 /**
  * Any action other than 0 or 1, including negatives, takes the Facebook path.
  */
 class LoginFragmentAction(
  private val fragment: LoginFragment,
  private val action: Int
) : Function0<@JvmSuppressWildcards Any> {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                fragment.onPostCreate()
            }
            1 -> {
               onSignInClick(fragment)
            }
            else ->
                onSecondaryClicked(fragment)
        }
        return Unit
    }

    private fun onSignInClick(loginFragment: LoginFragment) {
        val phoneRegisterViewModel = loginFragment.viewModel as VerifyPhoneViewModel
        val binding = loginFragment.binding.phoneInput.binding

        // The second component of the phone field's binding must be an EditText, or the cast
        // throws.
        val text =
            (binding.second as EditText).text
                .toString()
        // Only dashes are removed, e.g. "081-234-5678" becomes "0812345678"; spaces or other
        // characters stay.
        val phoneNumber =
            text.replace("-", "")
        phoneRegisterViewModel.viewModelScope.launch {
            CollectRegisterCoroutine(phoneRegisterViewModel, phoneNumber)()
        }
    }

    private fun onSecondaryClicked(loginFragment: LoginFragment) {
        val viewModel = loginFragment.viewModel as VerifyPhoneViewModel
        // A successful Facebook login hands its LoginResult to the view model's login flow.
        viewModel.loginManager.registerCallback(viewModel.callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                viewModel.viewModelScope.launch { LoadFlowCoroutine(viewModel, result)() }
            }

            override fun onCancel() = Unit

            override fun onError(error: FacebookException) {
                viewModel.events.postValue(error.message)
            }
        })
        // With no attached activity this throws after the callback is already registered, so no
        // login starts.
        val activity = loginFragment.activity
            ?: throw FacebookException("Cannot obtain activity context on the fragment $loginFragment")
        loginFragment.loginManager.logInWithReadPermissions(
            activity,
            loginFragment.callbackManager,
            listOf("public_profile", "email", "user_friends")
        )
    }
}
