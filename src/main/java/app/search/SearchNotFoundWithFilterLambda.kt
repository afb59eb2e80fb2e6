/*
 * Returns the fragment's activity for id 0, which throws when the fragment is detached, and
 * returns the fragment itself for any other id.
 */
package app.search

import com.galvara.search.ui.SearchNotFoundWithFilterFragment

class SearchNotFoundWithFilterLambda(
    private val fragment: SearchNotFoundWithFilterFragment,
    private val functionId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (functionId) {
            0 -> fragment.requireActivity()
            else -> fragment
        }
    }
}
