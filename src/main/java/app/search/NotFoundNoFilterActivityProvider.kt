/*
 * Returns the owner to scope a lookup to: case 0 gives the fragment's host activity, and any other
 * index gives the fragment itself.
 */
package app.search

import com.galvara.search.ui.SearchNotFoundNoFilterFragment

internal class NotFoundNoFilterActivityProvider(private val fragment: SearchNotFoundNoFilterFragment, private val caseIndex: Int) : () -> Any {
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
