/*
 * Returns the fragment's activity for id 0, which throws when the fragment is detached, and
 * returns the fragment itself otherwise.
 */
package app.search

import com.galvara.search.ui.DoctorSearchResultFragment

class DoctorSearchResultProvider(
    private val fragment: DoctorSearchResultFragment,
    private val functionId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (functionId) {
            0 -> fragment.requireActivity()
            else -> fragment
        }
    }
}
