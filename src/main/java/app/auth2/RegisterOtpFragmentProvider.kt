/*
 * Supplies a value on demand for one RegisterOTPVerificationFragment, chosen by the id fixed at
 * construction.
 */
package app.auth2

import com.galvara.iam.ui.RegisterOTPVerificationFragment

// Id 0 yields the fragment's arguments, any other id the fragment itself.
internal class RegisterOtpFragmentProvider(private val fragment: RegisterOTPVerificationFragment,
    private val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (id) {
            0 -> {
                // Arguments are read at each invoke, not at construction. A call made while the
                // fragment has no arguments throws IllegalStateException naming the fragment.
                val arguments = fragment.getArguments()
                if (arguments == null) {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                } else {
                    return arguments
                }
            }
            else -> return fragment
        }
    }
}
