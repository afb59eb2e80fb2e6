/*
 * Serves as the initializer lambda for BaseActivity's lazy fields, and each lazy calls invoke at
 * most once.
 */
package app.dispatch

import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.ConfigurationManager
import config.ConfigStore
import org.koin.android.ext.android.getKoin

// Looks up one of the activity's dependencies in Koin, chosen by ordinal
internal class ServiceResolver<T>(
    private val activity: BaseActivity,
    private val ordinal: Int,
) : () -> T {
    /**
     * T is erased, so this cast is unchecked: pairing an ordinal with the wrong T fails with
     * ClassCastException where the value is used, not here. Any ordinal other than 0 or 1, not
     * just 2, yields AppMessageQueue.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (ordinal) {
            0 -> activity.getKoin().get<ConfigurationManager>(ConfigurationManager::class, null, null)
            1 -> activity.getKoin().get<ConfigStore>(ConfigStore::class, null, null)
            else -> activity.getKoin().get<AppMessageQueue>(AppMessageQueue::class, null, null)
        } as T
}
