package app.auth2

import com.galvara.iam.ui.PersonalInfoRegistrationFragment

class PersonalInfoArgumentsProvider(
    private val fragment: PersonalInfoRegistrationFragment,
    private val arity: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (arity) {
            0 -> {
                // Arity 0 returns the fragment arguments and fails fast when none were set. Any
                // other arity returns the fragment.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> {
                return fragment
            }
        }
    }
}
