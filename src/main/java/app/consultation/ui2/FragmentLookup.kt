/*
 * Supplier for PostConsultationSuggestionFragment: type 0 returns its arguments Bundle, throwing
 * if that is null, and any other type returns the fragment itself.
 */
package app.consultation.ui2

import com.galvara.consultation.ui.PostConsultationSuggestionFragment

class FragmentLookup(
    private val fragment: PostConsultationSuggestionFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
