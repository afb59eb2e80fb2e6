/*
 * Builds the app's HTTP stack as Koin singles: the interceptors, one OkHttpClient, one Retrofit,
 * one Gson, and a Retrofit proxy for each service API. Any API lookup pulls in the whole chain,
 * because Retrofit needs the client and Gson, and the client needs four interceptors plus, through
 * the token-refresh interceptor, the token repository, network client and message queue. Singles
 * are built lazily on first lookup, so the order of definitions here does not matter. The summary
 * mappers are factories bound to the Android context.
 */
package app.injection

import app.ApiInterceptor
import app.AuthHeaderInterceptor
import app.HeaderInterceptor
import app.NetworkClient
import app.RetryOnServiceUnavailableInterceptor
import app.TokenRefreshInterceptor
import app.TokenRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvara.core.api.ConsentApi
import com.galvara.core.api.ConsultationApi
import com.galvara.core.api.DoctorApi
import com.galvara.core.api.IxteBexApi
import com.galvara.core.api.HealthApi
import com.galvara.core.api.HomeApi
import com.galvara.core.api.MyActivitiesApi
import com.galvara.core.api.NotificationApi
import com.galvara.core.api.OrderApi
import com.galvara.core.api.PaymentApi
import com.galvara.core.api.PrivilegeApi
import com.galvara.core.api.RefreshTokenApi
import com.galvara.core.api.SearchApi
import com.galvara.core.api.ShippingApi
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.db.RoomDatabaseStorage
import com.galvara.core.model.payment.OrderItemsToSummaryOrderItemsMapper
import com.galvara.core.model.payment.PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper
import com.galvara.core.model.payment.ShippingOptionToSummaryItemUIModelCommonMapper
import app.core.mapper.DispatcherProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val serviceDefinitions =
    module {
        // Every API here is created by the same Retrofit single, so all of them share one client,
        // interceptor chain and base URL.
        single<ConsultationApi> { get<Retrofit>().create(ConsultationApi::class.java) }
        single<RefreshTokenApi> { get<Retrofit>().create(RefreshTokenApi::class.java) }
        single<HomeApi> { get<Retrofit>().create(HomeApi::class.java) }
        single<PaymentApi> { get<Retrofit>().create(PaymentApi::class.java) }
        single<OrderApi> { get<Retrofit>().create(OrderApi::class.java) }
        single<SearchApi> { get<Retrofit>().create(SearchApi::class.java) }
        single<PrivilegeApi> { get<Retrofit>().create(PrivilegeApi::class.java) }
        single<ShippingApi> { get<Retrofit>().create(ShippingApi::class.java) }
        single<DoctorApi> { get<Retrofit>().create(DoctorApi::class.java) }
        single<HealthApi> { get<Retrofit>().create(HealthApi::class.java) }
        single<NotificationApi> { get<Retrofit>().create(NotificationApi::class.java) }
        single<MyActivitiesApi> { get<Retrofit>().create(MyActivitiesApi::class.java) }
        single<ConsentApi> { get<Retrofit>().create(ConsentApi::class.java) }
        single<IxteBexApi> { get<Retrofit>().create(IxteBexApi::class.java) }

        // Mappers are factories: each lookup builds a new one holding the Android context.
        factory { OrderItemsToSummaryOrderItemsMapper(androidContext()) }
        factory {
            PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper(
                androidContext(),
            )
        }
        factory {
            ShippingOptionToSummaryItemUIModelCommonMapper(
                androidContext(),
            )
        }

        // One queue for the app; the token-refresh interceptor receives this same instance.
        single {
            AppMessageQueue(
                get<DispatcherProvider>(),
            )
        }
        // The only interceptor here built with the Android context.
        single { HeaderInterceptor(androidContext()) }
        single { AuthHeaderInterceptor() }
        single { RetryOnServiceUnavailableInterceptor() }
        single { TokenRepository() }
        single {
            androidContext()
            NetworkClient()
        }
        single {
            // Built from three singles, so it shares token state with any other class that injects
            // TokenRepository.
            TokenRefreshInterceptor(
                get<TokenRepository>(),
                get<NetworkClient>(),
                get<AppMessageQueue>(),
            )
        }
        // The OkHttp client's API interceptor is the token-refresh single.
        single<ApiInterceptor> { get<TokenRefreshInterceptor>() }
        // OkHttp runs application interceptors in the order added for the request (auth header,
        // retry, header, API interceptor, backend redirect) and in reverse order for the response.
        // A request re-sent by one of them passes only through the interceptors added after it.
        single {
            val authHeaderInterceptor = get<AuthHeaderInterceptor>()
            val retryInterceptor = get<RetryOnServiceUnavailableInterceptor>()
            val headerInterceptor = get<HeaderInterceptor>()
            val apiInterceptor = get<ApiInterceptor>()
            // Resolved here although the client does not use them
            get<TokenRepository>()
            get<NetworkClient>()
            // The three 120-second limits apply separately: one to connecting, one to each wait
            // for incoming data and one to each wait while sending.
            OkHttpClient
                .Builder()
                .addInterceptor(authHeaderInterceptor)
                .addInterceptor(retryInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(apiInterceptor)
                .addInterceptor(backend.BackendRedirectInterceptor())
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addNetworkInterceptor(
                    HttpLoggingInterceptor().apply {
                        // Level NONE, so this network interceptor logs no request or response
                        // data.
                        level = HttpLoggingInterceptor.Level.NONE
                    },
                ).build()
        }
        // Retrofit sends through the client above and converts JSON with the Gson single; a base
        // URL with no path is taken as the root path.
        single {
            val client: OkHttpClient = get()
            val gson: Gson = get()
            Retrofit
                .Builder()
                .client(client)
                .baseUrl("https://api.clinic-service.example")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        // Pretty printing only adds whitespace to the JSON that Gson writes, such as request
        // bodies; parsing of responses is unchanged.
        single { GsonBuilder().setPrettyPrinting().create() }
    }
