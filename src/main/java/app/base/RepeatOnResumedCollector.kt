package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnResumedCollector(private val fragment: BaseFragment) {
    suspend fun collect() {
        // Collect app messages while RESUMED; collection stops when the fragment drops below RESUMED.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // subscribe() is called anew on every resume, so each resumed period collects from its
            // own subscription.
            fragment.appMessageQueue
                .subscribe()
                .collect(AppMessageCollector(fragment))
        }
    }
}
