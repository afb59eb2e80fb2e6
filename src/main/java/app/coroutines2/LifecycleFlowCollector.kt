/*
 * Collects the view model's actionFlow into StateCollector(fragment, 7) while the fragment is at
 * least STARTED.
 */
package app.coroutines2

import androidx.lifecycle.flowWithLifecycle
import app.doctor.appointment.StateCollector

suspend fun collectLifecycleFlow(fragment: BaseDialogFragment2) {
    fragment.getViewModel().actionFlow.flowWithLifecycle(fragment.lifecycle)
        .collect(StateCollector(fragment, 7))
}
