/*
 * Exposes the OneSignal object, created lazily, as the push provider, casts it to IServiceProvider
 * for service lookup, and hands context initialization to it.
 */
package app.push

import android.content.Context
import com.onesignal.common.services.IServiceProvider
import com.onesignal.OneSignal

/**
 * Service locator for push notification services
 */
object PushServiceLocator {
    
    val serviceLazy = lazy {
        OneSignal
    }
    
    fun getProvider() = serviceLazy.value
    
    fun getServiceProvider(): IServiceProvider {
        return getProvider() as IServiceProvider
    }
    
    suspend fun initWithContext(context: Context) : Boolean {
        return getProvider().initWithContext(context)
    }
}
