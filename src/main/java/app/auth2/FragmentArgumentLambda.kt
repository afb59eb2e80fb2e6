/*
 * A no-argument lambda whose result depends on caseIndex. Case 0 returns the fragment's arguments
 * bundle and fails if the fragment has none; any other index returns the fragment itself.
 */
package app.auth2

import com.galvara.iam.ui.MainTermAndConditionFragment

class FragmentArgumentLambda(
    private val fragment: MainTermAndConditionFragment,
    private val caseIndex: Int,
): () -> Any? {

    override fun invoke(): Any? {
        when(this.caseIndex) {
            0 -> {
                val arguments = this.fragment.arguments
                if (arguments == null) throw IllegalStateException("Fragment ${this.fragment} has null arguments")
                return arguments
            }
            else -> return this.fragment
        }
    }
}
