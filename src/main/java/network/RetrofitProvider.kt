/*
 * Builds a Retrofit configuration with Gson and RxJava2 adapters over an OkHttp client whose
 * interceptors add headers, handle token refresh and follow backend redirects. buildRetrofit
 * stores the builder. If buildRetrofit was never called, createService calls it first with default
 * values and then creates the requested service interface. Calling buildRetrofit again replaces
 * the stored builder for later services.
 */
package network

import app.analytics4.SessionUtils
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.AppHeaderInterceptor
import app.NetworkClient
import app.PreferenceStore
import app.TokenRefreshInterceptor
import com.google.gson.GsonBuilder
import com.galvara.core.configuration.AppMessageQueue
import com.weldalia.elrotra.model.NetworkHeaderModel
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

class RetrofitProvider(
    private val monitoringInterceptor: NetworkClient,
    private val appMessageQueue: AppMessageQueue,
    private val context: Context
) {

    private lateinit var retrofit: Retrofit.Builder

    fun buildRetrofit(
        networkHeaderModel: NetworkHeaderModel,
        baseUrl: String
    ) {

        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setPrettyPrinting().create()
                )
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )

        val headerInterceptor = HeaderInterceptor(
            context
        ).apply {
            // A stored access token takes precedence over the one in the header model
            this.bearerToken =
                if (PreferenceStore.getAccessToken().isNullOrEmpty()) {
                    // The token is read once here, so a token stored later reaches requests only
                    // if bearerToken is set again or buildRetrofit runs again.
                    networkHeaderModel.bearerToken
                } else {
                    PreferenceStore.getAccessToken()
                }
            // Only a first app locale of exactly "th" maps to "th-TH". Any other locale, or none,
            // which falls back to "en", sends "en-US"; for example, "th_TH" also gives "en-US".
            this.acceptLanguage = when((AppCompatDelegate.getApplicationLocales()[0]
                ?: Locale("en")).toString()){
                "th"-> "th-"+"th".uppercase(Locale.ROOT)
                else-> "en-US"
            }
            this.shortToken = networkHeaderModel.shortToken
            val phoneModel = Build.MODEL
            val androidVersion = Build.VERSION.RELEASE
        }

        val client = OkHttpClient.Builder()
        // Interceptors run in the order they are added, with headers first, so the refresh and
        // redirect interceptors see the request with headers already set.
        client.interceptors().add(headerInterceptor)
        client.interceptors().add(
            TokenRefreshInterceptor(
                AppHeaderInterceptor(),
                monitoringInterceptor,
                appMessageQueue
            )
        )
        client.addInterceptor(backend.BackendRedirectInterceptor())
        client.connectTimeout(120, TimeUnit.SECONDS)
        client.readTimeout(120, TimeUnit.SECONDS)
        client.writeTimeout(120, TimeUnit.SECONDS)

        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes this network interceptor log nothing.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        client.networkInterceptors().add(loggingInterceptor)

        retrofit = builder.client(client.build())
    }

    fun <T> createService(service: Class<T>): T {
        if (!::retrofit.isInitialized) {
            buildRetrofit(
                NetworkHeaderModel(SessionUtils.getAccessToken()),
                "https://api.service.example"
            )
        }
        // A new Retrofit is built on every call; the client and adapters are shared through the
        // stored builder.
        return retrofit.build()
            .create(service)
    }
}
