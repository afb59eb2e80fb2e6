package extensions

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] in [scope] after [delayDuration] ms. */
fun View.launchInScopeDelayed(scope: CoroutineScope, delayDuration: Long, block: () -> Unit): Job =
    scope.launch {
        delay(delayDuration)
        block()
    }

/**
 * Runs [block] [delayDuration] ms after the view's lifecycle owner is started; it is cancelled
 * with that owner. A view attached to no lifecycle owner schedules nothing.
 */
@Suppress("DEPRECATION")
fun View.launchWhenStartedDelayed(delayDuration: Long, block: () -> Unit): Job? {
    val owner = findViewTreeLifecycleOwner() ?: return null
    return owner.lifecycleScope.launchWhenStarted {
        delay(delayDuration)
        block()
    }
}
