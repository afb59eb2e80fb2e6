package app.coroutines2

import androidx.lifecycle.flowWithLifecycle

/**
 * Collects the ViewModel's navigation actions while the activity is at least started.
 */
suspend fun BaseActivity.collectActions() {
    // Collection pauses below STARTED, and pending actions stay buffered in the channel.
    provideViewModel().actionFlow
        .flowWithLifecycle(lifecycle)
        .collect { onAction(it) }
}
