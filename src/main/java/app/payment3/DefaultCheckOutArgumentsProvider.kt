/*
 * For index 0, returns the fragment's arguments Bundle, or throws IllegalStateException when it is
 * null. For any other index, returns the fragment itself.
 */
package app.payment3

import com.galvara.payment.ui.DefaultCheckOutFragment

/**
 * مزود الوسائط الموحدة للـ DefaultCheckOutFragment
 */
internal class DefaultCheckOutArgumentsProvider(
    private val fragment: DefaultCheckOutFragment,
    private val caseIndex: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
