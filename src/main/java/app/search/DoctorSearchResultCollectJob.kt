/*
 * Sends each value the view model's result flow emits to the adapter, and returns at once when the
 * flow is null.
 */
package app.search

import com.galvara.search.ui.DoctorSearchResultFragment

suspend fun DoctorSearchResultFragment.DoctorSearchResultCollectJob() {
    val flow = searchViewModel.searchResults
    if (flow != null) {
        flow.collect { adapter.submitData(it) }
    }
}
