/*
 * Koin module that wires the HTTP stack: interceptors and token storage feed one OkHttpClient,
 * which backs a single Retrofit instance, and each API interface is created from that instance; a
 * Places client is registered alongside. Every entry is a single, so each type is built once, on
 * first resolution, and then shared. Declaration order does not matter because get() resolves
 * dependencies lazily. The Gson used by Retrofit and the AppMessageQueue used by
 * TokenRefreshInterceptor come from singletonDefinitions, so both modules must be loaded together.
 */
package modules2

import app.storage.RateLimiterStore
import app.storage.VideoConfigStore
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.galvara.core.api.AddressApi
import com.galvara.core.api.AgreementsApi
import com.galvara.core.api.AuthApi
import com.galvara.core.api.ConsentApi
import com.galvara.core.api.ConsultationApi
import com.galvara.core.api.CouponApi
import com.galvara.core.api.PaymentApi
import com.galvara.core.api.PrescriptionApi
import com.galvara.core.api.ShippingApi
import com.galvara.core.configuration.AppMessageQueue
import com.weldalia.elrotra.R
import app.AppHeaderInterceptor
import app.HeaderInterceptor
import app.NetworkClient
import app.RetryOnServiceUnavailableInterceptor
import app.TokenRefreshInterceptor
import app.TokenStorage
import notification2.ErrorHandler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val apiDefinitions =
    module {
        single<HeaderInterceptor> {
            HeaderInterceptor(androidContext())
        }

        single<RetryOnServiceUnavailableInterceptor> {
            RetryOnServiceUnavailableInterceptor()
        }

        // Binds the TokenStorage type to an AppHeaderInterceptor instance; TokenRefreshInterceptor
        // and the OkHttpClient entry receive this same object.
        single<TokenStorage> {
            AppHeaderInterceptor()
        }

        single<NetworkClient> {
            // only resolves the context, the client itself takes no arguments
            androidContext()
            NetworkClient()
        }

        single<TokenRefreshInterceptor> {
            TokenRefreshInterceptor(get<TokenStorage>(), get<NetworkClient>(), get<AppMessageQueue>())
        }

        single<VideoConfigStore> {
            VideoConfigStore(androidContext())
        }

        single<RateLimiterStore> {
            RateLimiterStore(androidContext())
        }

        single<ErrorHandler> {
            ErrorHandler(androidContext())
        }

        single<PaymentApi> {
            // Retrofit builds a proxy implementation of the annotated interface, and because every
            // API uses the one shared Retrofit, they all share its client, base URL and converter.
            get<Retrofit>().create(PaymentApi::class.java)
        }

        single<ConsultationApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(ConsultationApi::class.java)
        }

        single<CouponApi> {
            get<Retrofit>().create(CouponApi::class.java)
        }

        single<AuthApi> {
            get<Retrofit>().create(AuthApi::class.java)
        }

        single<AgreementsApi> {
            get<Retrofit>().create(AgreementsApi::class.java)
        }

        single<ConsentApi> {
            get<Retrofit>().create(ConsentApi::class.java)
        }

        single<AddressApi> {
            get<Retrofit>().create(AddressApi::class.java)
        }

        single<PlacesClient> {
            // Places must be initialized with the API key string resource before createClient is
            // called, so these two steps must stay in this order.
            Places.initializeWithNewPlacesApiEnabled(
                androidContext(),
                androidContext().getString(R.string.google_api_key),
            )
            Places.createClient(androidContext())
        }

        // The inner get() resolves the Gson registered in singletonDefinitions, so JSON bodies
        // follow its settings.
        single<Retrofit> {
            Retrofit
                .Builder()
                .client(get<OkHttpClient>())
                .baseUrl("https://api.service.example")
                .addConverterFactory(
                    GsonConverterFactory.create(get()),
                ).build()
        }
        single<PrescriptionApi> {
            get<Retrofit>().create(PrescriptionApi::class.java)
        }
        single<ShippingApi> {
            get<Retrofit>().create(ShippingApi::class.java)
        }
        single<OkHttpClient> {
            val consentsArgs = get<RetryOnServiceUnavailableInterceptor>()
            val api = get<HeaderInterceptor>()
            val user = get<TokenRefreshInterceptor>()
            // resolved here so both exist once the client is built
            get<TokenStorage>()
            get<NetworkClient>()
            val builder = OkHttpClient.Builder()
            // Application interceptors run in the order they are added: the retry interceptor sees
            // each call first and wraps the header, token refresh and redirect steps, so a retry
            // made by calling proceed again passes through all of them again.
            builder.addInterceptor(consentsArgs)
            builder.addInterceptor(api)
            builder.addInterceptor(user)
            builder.addInterceptor(backend.BackendRedirectInterceptor())
            // Connect, read and write each get a 120-second limit, well above OkHttp's 10-second
            // defaults.
            builder.connectTimeout(120L, TimeUnit.SECONDS)
            builder.readTimeout(120L, TimeUnit.SECONDS)
            builder.writeTimeout(120L, TimeUnit.SECONDS)
            val logging = HttpLoggingInterceptor()
            // At level NONE the logging interceptor passes calls through without writing anything.
            logging.level = HttpLoggingInterceptor.Level.NONE
            builder.addNetworkInterceptor(logging)
            builder.build()
        }
    }
