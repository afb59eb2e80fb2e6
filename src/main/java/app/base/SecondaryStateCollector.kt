package app.base

import androidx.lifecycle.flowWithLifecycle

class SecondaryStateCollector(private val fragment: BaseFragment) {
    /**
     * Events are handled one at a time, and the next waits until handle returns.
     */
    suspend fun collect() {
        // Collect view model actions while at least STARTED; pauses after onStop.
        fragment.viewModel.actionFlow
            .flowWithLifecycle(fragment.lifecycle)
            .collect { fragment.handle(it) }
    }
}
