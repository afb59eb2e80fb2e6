/*
 * Returns the host activity for type 0 and the fragment itself for any other type.
 */
package app.search

import com.galvara.search.ui.SearchHistoryFragment

class SearchHistoryContextProvider(
    private val type: Int,
    private val fragment: SearchHistoryFragment
) : () -> Any {

    override fun invoke() = when (type) {
        0 -> fragment.requireActivity()
        else -> fragment
    }
}
