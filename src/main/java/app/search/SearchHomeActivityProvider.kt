/*
 * Picks the lookup owner: index 0 yields the host activity, which needs the fragment to be
 * attached, and any other index yields the fragment.
 */
package app.search

import com.galvara.search.ui.SearchHomeFragment

internal class SearchHomeActivityProvider(private val fragment: SearchHomeFragment, private val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                return fragment.requireActivity()
            }

            else -> {
                return fragment
            }
        }
    }

}
