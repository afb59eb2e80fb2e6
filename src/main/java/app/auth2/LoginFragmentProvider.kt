package app.auth2

import com.facebook.CallbackManager
import com.galvara.iam.ui.LoginFragment
import com.facebook.login.LoginManager
import org.koin.android.ext.android.get

class LoginFragmentProvider(
    val fragment: LoginFragment,
    val type: Int
) : Function0<Any> {

    /**
     * Types 0 and 1 look up an instance by class in the fragment's Koin scope. Any other type returns the
     * fragment itself.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.get<CallbackManager>()
            1 -> fragment.get<LoginManager>()
            else -> fragment
        }
    }
}
