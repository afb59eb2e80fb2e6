/*
 * OkHttp interceptor that rebuilds each request with an accept-language header taken from the
 * first application locale, fixed app-name and platform headers, and a serialized AppsFlyer client
 * context. The language format depends on which host prefix the URL starts with.
 */
package app

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.galvara.core.model.network.model.AppsflyerClientContext
import com.galvara.core.model.network.model.AppsflyerClientContextSerde
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val builder = request.newBuilder()

        // These services take a bare language code instead of a full language tag.
        if (url.startsWith("https://doctor-search.api.prod.example") ||
            url.startsWith("https://privilege-man.api.prod.example") ||
            url.startsWith("https://eligibility-man.api.prod.example") ||
            url.startsWith("https://donkey.api.prod.example")
        ) {
            // With no application locale set this falls back to English; only a locale equal to
            // Locale("th") yields "th", and any other locale yields "en".
            val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale("en")
            builder.header("accept-language",
                if (locale == Locale("th")) "th" else "en")
        } else {
            val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale("en")
            // The same comparison gives "th-TH" for Locale("th") and "en-US" for anything else.
            val acceptLanguageValue =
                if (locale == Locale("th")) "th-${
                    "th".uppercase(Locale.ROOT)
                }" else "en-US"
            builder.header("accept-language", acceptLanguageValue)
        }

        // header() replaces any existing value of the same name rather than adding a second one.
        builder.header("X-True-Health-App-Name", "SampleApp")
        builder.header("TDH-USER-DEVICE-PLATFORM", "Android-mobile")

        builder.header(
            "TDH-APPSFLYER-CLIENT-CONTEXT",
            AppsflyerClientContextSerde.convertToRaw(
                AppsflyerClientContext(
                    AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: "",
                    context.packageName,
                    Build.VERSION.SDK_INT.toString(),
                    AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
                )
            ))

        // The original request is left untouched; only the rebuilt copy is sent on.
        return chain.proceed(builder.build())
    }
}
