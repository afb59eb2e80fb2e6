package app.auth.flow

import com.galvara.iam.ui.RegisterOTPVerificationFragment

/**
 * Supplies the fragment's arguments (kind 0) or the fragment itself.
 */
class FragmentSelector(
    val fragment: RegisterOTPVerificationFragment, val kind: Int
) : () -> Any? {

    /**
     * Kind 0 throws IllegalStateException when arguments are null; any other kind returns the
     * fragment.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
}
