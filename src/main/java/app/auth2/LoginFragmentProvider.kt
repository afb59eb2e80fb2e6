package app.auth2

import app.ui.result.ViewModelHost
import com.galvara.iam.ui.LoginFragment
import facebook.dialog.ContentRepository

class LoginFragmentProvider(
    val fragment: LoginFragment,
    val type: Int
) : Function0<Any> {

    /**
     * Types 0 and 1 look up an instance by class through a.a_2.d. Any other type returns the
     * fragment itself.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> a.a_2.d(fragment).a(null, ViewModelHost::class, null)
            1 -> a.a_2.d(fragment).a(null, ContentRepository::class, null)
            else -> fragment
        }
    }
}
