/*
 * Feeds each value of the shared paging flow to processLoadStates and suspends while collecting; a
 * null flow returns at once.
 */
package app.search.ui

import com.galvara.search.ui.DoctorSearchResultFragment

class DoctorSearchResultCollector(
    private val fragment: DoctorSearchResultFragment
) {
    suspend fun collectPagingFlow() {
        fragment.sharedViewModel.pagingFlow?.collect(
            fragment::processLoadStates
        )
    }
}
