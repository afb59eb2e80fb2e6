package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] [delayMs] ms from now in [owner]'s lifecycle scope, so it is dropped once the owner is destroyed. */
fun launchDelayed(owner: LifecycleOwner, delayMs: Long, block: () -> Unit): Job =
    owner.lifecycleScope.launch {
        delay(delayMs)
        block()
    }
