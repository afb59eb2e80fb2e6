package app.auth2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookActivity
import com.galvara.iam.ui.LoginFragment
import java.security.SecureRandom
import java.util.Collections
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

 class LoginFragmentAction(
  private val fragment: LoginFragment,
  private val action: Int
) : Function0<@JvmSuppressWildcards Any> {

    override fun invoke(): Any {
        val loginFragment = fragment
        // 0 forwards to onPostCreate and 1 signs in with the phone number. Any other value starts
        // the secondary login. The result is always Unit.
        when (action) {
            0 -> {
                loginFragment.onPostCreate()
            }
            1 -> {
               onSignInClick(loginFragment)
            }
            else ->
                onSecondaryClicked(loginFragment)
        }
        return Unit
    }

    private fun onSignInClick(loginFragment: LoginFragment) {
        // Throws ClassCastException if the view model is any other type.
        val phoneRegisterViewModel = loginFragment.viewModel.value as VerifyPhoneViewModel
        val binding = loginFragment.binding.phoneInput.binding

        val text =
            (binding.second as EditText).text
                .toString()
        // Only hyphens are removed, so "081-234-5678" becomes "0812345678". Spaces are left in
        // place.
        val phoneNumber =
            text.replace("-", "")
        phoneRegisterViewModel.viewModelScope.launch(
            block = CollectRegisterCoroutine(
                phoneRegisterViewModel, phoneNumber
            )
        )
    }

    private fun onSecondaryClicked(loginFragment: LoginFragment) {
        val viewModel = loginFragment.viewModel.value as VerifyPhoneViewModel
        val callback = p9.p(viewModel, 3)
        val loginManager = viewModel.loginManager
        val callbackManager = viewModel.callbackManager
        // Only this callback manager type is accepted. Anything else stops the login before any
        // request is built.
        if (callbackManager !is com.facebook.internal.j) {
            throw I0.w_2("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = com.facebook.internal.i.Login.toRequestCode()
        val callbackWrapper = q1.z_2(loginManager, callback)
        callbackManager.a.put(requestCode, callbackWrapper)

        val fragmentLoginManager = loginFragment.firstLazy.value as app.ui.result.D_2
        val fragmentCallbackManager = loginFragment.secondLazy.value as I0.r_2
        val permissions: Collection<String> = listOf("public_profile", "email", "user_friends")
        val activity = loginFragment.activity
            ?: throw I0.w_2("Cannot obtain activity context on the fragment $loginFragment")
        // Every requested permission is checked before the request is built, and the first
        // rejected one aborts the login.
        for (permission in permissions) {
            if (app.ui.result.B_2.b(permission)) {
                throw I0.w_2(
                    "Cannot pass a publish or manage permission ($permission) to a request for read authorization"
                )
            }
        }

        val nonce = UUID.randomUUID().toString()
        // PKCE code verifier of 43..128 allowed characters
        val random: Random = SecureRandom()
        // nextInt(86) gives 0..85, so the length is 43..128, the PKCE verifier range.
        val codeVerifierLength = random.nextInt(86) + 43
        // 26 + 26 + 10 + 4 = 66 unreserved characters.
        val allowedCharacters = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val codeVerifierChars = ArrayList<Char>(codeVerifierLength)
        for (index in 0 until codeVerifierLength) {
            codeVerifierChars.add(allowedCharacters[random.nextInt(allowedCharacters.size)])
        }
        val codeVerifier = codeVerifierChars.joinToString("")
        // A UUID string is never empty and has no spaces. Throws IllegalArgumentException if the
        // verifier check fails.
        require(nonce.isNotEmpty() && nonce.indexOf(' ') < 0 && v8.N_2.n(codeVerifier))

        val permissionSet = HashSet(permissions)
        // openid is always requested, and the HashSet drops any duplicates.
        permissionSet.add("openid")
        val unmodifiablePermissions = Collections.unmodifiableSet(permissionSet)
        var codeChallengeMethod = q1.a_2.S256
        // If the S256 call throws, the challenge falls back to PLAIN, with the verifier itself
        // sent as the challenge.
        val codeChallenge = try {
            v8.N_2.j(codeVerifier, codeChallengeMethod)
        } catch (e: I0.w_2) {
            codeChallengeMethod = q1.a_2.PLAIN
            codeVerifier
        }
        val requestPermissions = unmodifiablePermissions.toSet()
        val applicationId = I0.D_2.b()
        val authId = UUID.randomUUID().toString()
        com.facebook.internal.W_2.O()
        // A null value becomes an empty string.
        val sdkValue = I0.D_2.f ?: ""
        com.facebook.internal.W_2.O()
        val sdkExtraValue = I0.D_2.g_2 ?: ""
        val loginBehavior = fragmentLoginManager.a
        val defaultAudience = fragmentLoginManager.b
        val request = q1.r_2(
            loginBehavior,
            requestPermissions,
            defaultAudience,
            fragmentLoginManager.d,
            applicationId,
            authId,
            fragmentLoginManager.e,
            nonce,
            codeVerifier,
            codeChallenge,
            codeChallengeMethod,
            sdkValue,
            sdkExtraValue
        )
        // These fields are set after construction, before the request is logged or sent.
        request.h = K0.g.k()
        request.l = null
        request.m = false
        request.o = false
        request.p = false
        val startDelegate = z.b_2(29, activity, false, fragmentCallbackManager)

        // Logging is skipped when there is no logger. It never stops the login, because any
        // Throwable is passed to the handler.
        val logger = app.ui.result.C.a.c(activity)
        if (logger != null) {
            val eventName = if (request.o) "foa_mobile_login_start" else "fb_mobile_login_start"
            if (!n1.a_2.b(logger)) {
                try {
                    val bundle = app.ui.result.C.b(request.g)
                    try {
                        val extras = JSONObject()
                        extras.put("login_behavior", loginBehavior.toString())
                        extras.put("request_code", com.facebook.internal.i.Login.toRequestCode())
                        extras.put("permissions", TextUtils.join(",", request.b))
                        extras.put("default_audience", defaultAudience.toString())
                        extras.put("isReauthorize", request.h)
                        val facebookVersion = logger.c
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion)
                        }
                        extras.put("target_app", request.n.toString())
                        bundle.putString("6_extras", extras.toString())
                    } catch (e: JSONException) {
                        // the extras are optional for the log event
                    }
                    logger.a(bundle, eventName)
                } catch (e: Throwable) {
                    n1.a_2.a(logger, e)
                }
            }
        }

        val loginRequestCode = com.facebook.internal.i.Login
        val staticRequestCode = loginRequestCode.toRequestCode()
        val staticCallback = q1.y_2(fragmentLoginManager)
        // Only the first callback registered under this request code is kept, and the check and
        // the put happen under the same lock.
        synchronized(com.facebook.internal.j.b) {
            val staticCallbacks = com.facebook.internal.j.c
            if (!staticCallbacks.containsKey(staticRequestCode)) {
                staticCallbacks.put(staticRequestCode, staticCallback)
            }
        }

        val intent = Intent()
        intent.setClass(I0.D_2.a(), FacebookActivity::class.java)
        intent.action = request.a.toString()
        val requestBundle = Bundle()
        requestBundle.putParcelable("request", request)
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
        // Both a FacebookActivity that does not resolve and an ActivityNotFoundException reach the
        // error report below.
        if (I0.D_2.a().packageManager.resolveActivity(intent, 0) != null) {
            try {
                loginRequestCode.toRequestCode()
                val launcherHolder = p9.p(2)
                val launcher = (startDelegate.b as FragmentActivity).activityResultRegistry
                    .register("facebook-login", app.ui.result.A_2(), A5.Z2_2(28, startDelegate, launcherHolder))
                // The holder was handed to the result callback before registration, and the
                // launcher is stored into it only afterwards.
                launcherHolder.b = launcher
                if (launcher != null) {
                    launcher.launch(intent)
                }
                // Returning here skips the failure report.
                return
            } catch (e: ActivityNotFoundException) {
                // falls through to the failure below
            }
        }

        val exception =
            I0.w_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
        // The error result is reported first, and then the same exception is thrown to the caller.
        app.ui.result.D_2.a(startDelegate.b as FragmentActivity, q1.s_2.ERROR, null, exception, false, request)
        throw exception
    }
}
