/*
 * Adds fixed app and platform headers, the accept-language value and, when they are set, the
 * short-lived and bearer tokens to every outgoing request. The caller assigns the mutable fields
 * before the first request. acceptLanguage is lateinit, so a request made before it is assigned
 * throws.
 */
package network

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.galvara.core.model.network.model.AppsflyerClientContext
import com.galvara.core.model.network.model.AppsflyerClientContextSerde
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(val context: Context) : Interceptor {

    lateinit var acceptLanguage: String
    var bearerToken: String? = null
    var shortToken: String? = null


    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()


        requestBuilder.addHeader("accept-language", acceptLanguage)

        requestBuilder.addHeader("X-True-Health-App-Name", "CareApp")
        requestBuilder.addHeader("TDH-USER-DEVICE-PLATFORM","Android-mobile")
        val appsflyer_id = AppsFlyerLib.getInstance().getAppsFlyerUID(context)?:""

        // Built anew for each request. The attribution id falls back to empty, and the ad-tracking
        // lookup runs on the thread executing the call, every time.
        requestBuilder.addHeader("TDH-APPSFLYER-CLIENT-CONTEXT",
            AppsflyerClientContextSerde.convertToRaw(
                AppsflyerClientContext(appsflyer_id,
                    "com.example.careapp",
                    android.os.Build.VERSION.SDK_INT.toString(),
                    AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled))
        )

        // A null token adds no header at all.
        shortToken?.let {
            requestBuilder.addHeader("X-True-Health-Short-Live-Token", it)
        }

        bearerToken?.let {
            requestBuilder.addHeader("Authorization", "Bearer $it")
        }

        return chain.proceed(requestBuilder.build())
    }
}
