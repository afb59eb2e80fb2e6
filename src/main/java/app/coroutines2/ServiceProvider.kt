package app.coroutines2

import app.analytics.AnalyticsTracker
import app.storage.StorageClearer
import com.galvara.core.configuration.AppMessageQueue
import org.koin.android.ext.android.getKoin

/**
 * Resolves a dependency from the fragment's container on each invoke by kind: 0 gives
 * AppMessageQueue, 1 gives StorageClearer, and any other value gives AnalyticsTracker.
 */
class ServiceProvider(private val fragment: BaseDialogFragment2, private val kind: Int)
    : ()->Any? { override fun invoke(): Any?  {
    return when (kind) {
        0 ->  fragment.getKoin().get<AppMessageQueue>(AppMessageQueue::class, null, null)
        1 ->  fragment.getKoin().get<StorageClearer>(StorageClearer::class, null, null)
        else ->   fragment.getKoin().get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
    }

}
}
