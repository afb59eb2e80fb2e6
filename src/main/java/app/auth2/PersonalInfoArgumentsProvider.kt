package app.auth2

import com.galvara.iam.ui.PersonalInfoRegistrationFragment

class PersonalInfoArgumentsProvider(
    private val fragment: PersonalInfoRegistrationFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kind 0 returns the fragment arguments and fails fast when none were set. Any
                // other kind returns the fragment.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> {
                return fragment
            }
        }
    }
}
