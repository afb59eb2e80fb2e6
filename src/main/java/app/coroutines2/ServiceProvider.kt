package app.coroutines2

import app.analytics.AnalyticsTracker
import app.storage.StorageClearer
import com.galvara.core.configuration.AppMessageQueue
import di.getDi

/**
 * Resolves a dependency from the fragment's container on each invoke by y: 0 gives
 * AppMessageQueue, 1 gives StorageClearer, and any other value gives AnalyticsTracker.
 */
class ServiceProvider(private val fragment: BaseDialogFragment2, private val y: Int)
    : ()->Any? { override fun invoke(): Any?  {
    return when (y) {
        0 ->  fragment.getDi().get<AppMessageQueue>(null, AppMessageQueue::class, null)
        1 ->  fragment.getDi().get<StorageClearer>(null, StorageClearer::class, null)
        else ->   fragment.getDi().get<AnalyticsTracker>(null, AnalyticsTracker::class, null)
    }

}
}
