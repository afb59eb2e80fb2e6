/*
 * Builds Retrofit service proxies for the app's API source interfaces from one process-wide
 * instance handed out by newInstance. Four Retrofit objects are built lazily, each on its own
 * OkHttpClient: a base one for most sources, a GraphQL one, a guest one and a token one. They
 * differ in header interceptor, authenticator and converters. Every getter compares the remembered
 * BASE_URL with the currently resolved URL, and on a change it drops all four so each rebuilds
 * against the new host. All clients share one disk cache kept in the companion object.
 */
package com.dravatro.aktivocore.network

import android.content.Context
import android.text.TextUtils
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.network.authenticators.TokenAuthenticator
import com.dravatro.aktivocore.network.interceptors.CompressionInterceptor
import com.dravatro.aktivocore.network.interceptors.GuestHeaderInterceptor
import com.dravatro.aktivocore.network.interceptors.HeaderInterceptor
import com.dravatro.aktivocore.network.interceptors.LogInterceptor2
import com.dravatro.aktivocore.network.interceptors.LoginHeaderInterceptor
import com.dravatro.aktivocore.network.interceptors.NetworkConnectionInterceptor
import com.dravatro.aktivocore.network.sources.ActivityGoalApiSource
import com.dravatro.aktivocore.network.sources.ApiSource
import com.dravatro.aktivocore.network.sources.BaseApiSource
import com.dravatro.aktivocore.network.sources.ChatBotApiSource
import com.dravatro.aktivocore.network.sources.GraphQLSource
import com.dravatro.aktivocore.network.sources.GuestApiSource
import com.dravatro.aktivocore.network.sources.HydrationApiSource
import com.dravatro.aktivocore.network.sources.MemberPackageApiSource
import com.dravatro.aktivocore.network.sources.MindApiSource
import com.dravatro.aktivocore.network.sources.TokenSource
import com.dravatro.aktivocore.network.sources.WeightLossApiSource
import com.dravatro.aktivocore.utils.config.ConfigUtils
import com.dravatro.aktivocore.utils.graphqlconverter.GraphQLConverter
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The class and its source getters are open, so a subclass can return other implementations of any
 * source.
 */
open class AktivoApiClient {

    private var guestFlowRetrofit: Retrofit? = null
    private val context: Context
    private val localRepository: LocalRepository
    /**
     * baseRetrofit, tokenRetrofit and graphQLRetrofit follow the same rule as guestFlowRetrofit:
     * each stays null until its getter first runs, and again after clearRetrofits.
     */
    private var baseRetrofit: Retrofit? = null
    private var tokenRetrofit: Retrofit? = null
    private var graphQLRetrofit: Retrofit? = null
    /**
     * Host the current Retrofit objects were built against. Every getter compares it
     * case-insensitively with getBaseURL() to detect a change.
     */
    private var BASE_URL: String? = null

    constructor(context: Context) {
        this.context = context
        // localRepository must be assigned before getBaseURL runs on the next line, because
        // getBaseURL reads the stored URL through it.
        localRepository = LocalRepositoryImpl(context)
        BASE_URL = getBaseURL()
    }


    companion object {
        private var mInstance: AktivoApiClient? = null
        private var sharedCache: Cache? = null

        /**
         * Only the first call uses its context to build the client. Later calls ignore their
         * argument and return the same instance until dispose clears it.
         */
        @JvmStatic
        fun newInstance(context: Context): AktivoApiClient {
            if (mInstance == null) {
                mInstance = AktivoApiClient(context)
            }
            return mInstance!!
        }

        @JvmStatic
        fun dispose() {
            // Only the instance is dropped. sharedCache stays set, so the client built by the next
            // newInstance reuses the same Cache.
            mInstance = null
        }
    }

    /**
     * Client behind the base Retrofit. OkHttp runs application interceptors in the order they are
     * added, so LogInterceptor2 runs first and the backend redirect interceptor runs last.
     */
    private fun getBaseOkHttpClient(): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.cache(provideOkHttpCache(context))
        // Connect and write timeouts come from Constants, while the read timeout is fixed at 120
        // seconds in all four client builders.
        okHttpBuilder.connectTimeout(Constants.NetworkConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(120L, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(Constants.NetworkConstants.WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.addInterceptor(LogInterceptor2(context))
        okHttpBuilder.addInterceptor(HeaderInterceptor(context))
        // OkHttp calls the authenticator when a response comes back 401, so TokenAuthenticator can
        // supply a retried request. It is not an interceptor, so its place among the
        // addInterceptor calls does not change their order.
        okHttpBuilder.authenticator(TokenAuthenticator(context))
        okHttpBuilder.addInterceptor(NetworkConnectionInterceptor(context))
        okHttpBuilder.addInterceptor(provideHttpLoggingInterceptor())
        okHttpBuilder.addInterceptor(backend.BackendRedirectInterceptor())
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated on these connections.
        okHttpBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        return okHttpBuilder.build()

    }


    /**
     * Example: the stored URL changes from host A to host B. The next call finds BASE_URL (A)
     * different from B, so it sets BASE_URL to B, clears all four Retrofit objects and builds a
     * base one for B. The GraphQL, guest and token getters then find their fields null and rebuild
     * on their next call. When only the field is null and the URL is unchanged, nothing else is
     * cleared.
     */
    private fun getBaseRetrofit(): Retrofit {
        // Create a new Retrofit object if current is null or base url doesn't match the current base url
        if (baseRetrofit == null || !BASE_URL.equals(getBaseURL(), ignoreCase = true)) {

            // If base url is empty or doesn't match the current base url then update it
            if (TextUtils.isEmpty(BASE_URL) || !BASE_URL.equals(getBaseURL(), ignoreCase = true)) {
                BASE_URL = getBaseURL()
                // This must run before the assignment below; otherwise the freshly built
                // baseRetrofit would be wiped as well.
                clearRetrofits()
            }

            // The Gson converter and RxJava2 call adapter let source interfaces declare
            // Gson-mapped bodies and RxJava 2 return types.
            baseRetrofit = Retrofit.Builder()
                .client(getBaseOkHttpClient())
                .baseUrl(BASE_URL!!)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        }
        // Never null here, because the branch above assigns the field whenever it was null.
        return baseRetrofit!!
    }

    // Prefers the locally stored base url and falls back to the configured one
    private fun getBaseURL(): String? {
        // A new ConfigUtils is created on each call, and a single getter call can reach this
        // method up to three times.
        val configUtils = ConfigUtils(context)
        var baseUrl = localRepository.getBaseUrl()
        // TextUtils.isEmpty treats null and an empty stored value alike, so either one falls
        // through to the config value.
        if (TextUtils.isEmpty(baseUrl))
            baseUrl = configUtils.getConfigData().apiConfigData.baseUrl
        return baseUrl
    }

    // Drops every built Retrofit so each getter rebuilds against the current base url
    private fun clearRetrofits() {
        baseRetrofit = null
        graphQLRetrofit = null
        guestFlowRetrofit = null
        tokenRetrofit = null
    }

    /**
     * Same as the base client, plus CompressionInterceptor placed after
     * NetworkConnectionInterceptor, so it runs after the header and connection interceptors.
     */
    private fun getGraphQLHttpClient(): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.cache(provideOkHttpCache(context))
        okHttpBuilder.connectTimeout(Constants.NetworkConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(120L, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(Constants.NetworkConstants.WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.addInterceptor(LogInterceptor2(context))
        okHttpBuilder.addInterceptor(HeaderInterceptor(context))
        okHttpBuilder.addInterceptor(NetworkConnectionInterceptor(context))
        okHttpBuilder.addInterceptor(CompressionInterceptor())
        okHttpBuilder.authenticator(TokenAuthenticator(context))
        okHttpBuilder.addInterceptor(provideHttpLoggingInterceptor())
        okHttpBuilder.addInterceptor(backend.BackendRedirectInterceptor())
        okHttpBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        return okHttpBuilder.build()

    }


    private fun getGraphQLRetrofit(): Retrofit {
        // Create a new Retrofit object if current is null or base url doesn't match the current base url
        if (graphQLRetrofit == null || !BASE_URL.equals(getBaseURL(), ignoreCase = true)) {

            // If base url is empty or doesn't match the current base url then update it
            if (TextUtils.isEmpty(BASE_URL) || !BASE_URL.equals(getBaseURL(), ignoreCase = true)) {
                BASE_URL = getBaseURL()
                // As in getBaseRetrofit, clearing comes before the build below, so the new
                // graphQLRetrofit survives.
                clearRetrofits()
            }
            // Retrofit tries converter factories in the order they were added. GraphQLConverter
            // gets the first chance at each type, and Gson handles the types it declines.
            graphQLRetrofit = Retrofit.Builder()
                .client(getGraphQLHttpClient())
                .baseUrl(BASE_URL!!)
                .addConverterFactory(GraphQLConverter.create(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        }
        return graphQLRetrofit!!
    }

    /**
     * The guest client uses GuestHeaderInterceptor in place of HeaderInterceptor and sets no
     * authenticator, so a 401 response goes back to the caller without a token retry.
     */
    private fun getGuestFlowOkHttpClient(): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.cache(provideOkHttpCache(context))
        okHttpBuilder.connectTimeout(Constants.NetworkConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(120L, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(Constants.NetworkConstants.WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.addInterceptor(LogInterceptor2(context))
        okHttpBuilder.addInterceptor(GuestHeaderInterceptor(context))
        okHttpBuilder.addInterceptor(NetworkConnectionInterceptor(context))
        okHttpBuilder.addInterceptor(provideHttpLoggingInterceptor())
        okHttpBuilder.addInterceptor(backend.BackendRedirectInterceptor())
        okHttpBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        return okHttpBuilder.build()

    }


    /**
     * Same rebuild rules as getBaseRetrofit, but built on the guest client.
     */
    private fun getGuestFlowRetrofit(): Retrofit {
        // Create a new Retrofit object if current is null or base url doesn't match the current base url
        if (guestFlowRetrofit == null || !BASE_URL.equals(getBaseURL(), ignoreCase = true)) {

            // If base url is empty or doesn't match the current base url then update it
            if (TextUtils.isEmpty(BASE_URL) || !BASE_URL.equals(getBaseURL(), ignoreCase = true)) {
                BASE_URL = getBaseURL()
                clearRetrofits()
            }
            guestFlowRetrofit = Retrofit.Builder()
                .client(getGuestFlowOkHttpClient())
                .baseUrl(BASE_URL!!)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        }
        return guestFlowRetrofit!!
    }


    /**
     * The token client runs LoginHeaderInterceptor after NetworkConnectionInterceptor and has no
     * authenticator, so its requests are never retried through TokenAuthenticator.
     */
    private fun getTokenHttpClient(): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.cache(provideOkHttpCache(context))
        okHttpBuilder.connectTimeout(Constants.NetworkConstants.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(120L, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(Constants.NetworkConstants.WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.addInterceptor(LogInterceptor2(context))
        okHttpBuilder.addInterceptor(NetworkConnectionInterceptor(context))
        okHttpBuilder.addInterceptor(LoginHeaderInterceptor(context))
        okHttpBuilder.addInterceptor(provideHttpLoggingInterceptor())
        okHttpBuilder.addInterceptor(backend.BackendRedirectInterceptor())
        okHttpBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        return okHttpBuilder.build()

    }


    /**
     * Same rebuild rules as getBaseRetrofit, but built on the token client.
     */
    private fun getTokenRetrofit(): Retrofit {
        // Create a new Retrofit object if current is null or base url doesn't match the current base url
        if (tokenRetrofit == null || !BASE_URL.equals(getBaseURL(), ignoreCase = true)) {

            // If base url is empty or doesn't match the current base url then update it
            if (TextUtils.isEmpty(BASE_URL) || !BASE_URL.equals(getBaseURL(), ignoreCase = true)) {
                BASE_URL = getBaseURL()
                clearRetrofits()
            }

            tokenRetrofit = Retrofit.Builder()
                .client(getTokenHttpClient())
                .baseUrl(BASE_URL!!)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        return tokenRetrofit!!
    }

    /**
     * Level NONE makes this interceptor log nothing. Because all four clients get their instance
     * from here, changing the level affects all of them.
     */
    private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * All clients share one Cache over the app cache directory. 10 * 1024 * 1024 = 10,485,760
     * bytes.
     */
    private fun provideOkHttpCache(context: Context): Cache {
        val cacheSize = 10 * 1024 * 1024 // 10MB
        // Built on the first call and kept in the companion object, so every client of every
        // instance, including instances created after dispose, writes to one Cache.
        return sharedCache ?: Cache(context.cacheDir, cacheSize.toLong()).also { sharedCache = it }
    }

    /**
     * Each getter re-runs the base URL check and then asks Retrofit for a new proxy. A caller
     * holding an older proxy keeps using the Retrofit it came from, even after a host change.
     */
    open fun geActivityGoalApiSourceClient(): ActivityGoalApiSource {
        return getBaseRetrofit().create(ActivityGoalApiSource::class.java)
    }

    /**
     * Most sources, this one included, share the base Retrofit, with HeaderInterceptor and
     * TokenAuthenticator.
     */
    open fun getApiSourceClient(): ApiSource {
        return getBaseRetrofit().create(ApiSource::class.java)
    }

    open fun getBaseApiSourceClient(): BaseApiSource {
        return getBaseRetrofit().create(BaseApiSource::class.java)
    }

    open fun getChatBotApiSourceClient(): ChatBotApiSource {
        return getBaseRetrofit().create(ChatBotApiSource::class.java)
    }

    /**
     * GraphQLSource is the only source on the GraphQL Retrofit, with its CompressionInterceptor
     * and GraphQL converter.
     */
    open fun getGraphQLSourceClient(): GraphQLSource {
        return getGraphQLRetrofit().create(GraphQLSource::class.java)
    }

    /**
     * Goes through the guest client, which has no HeaderInterceptor and no token authenticator.
     */
    open fun getGuestApiSourceClient(): GuestApiSource {
        return getGuestFlowRetrofit().create(GuestApiSource::class.java)
    }

    open fun getHydrationApiSourceClient(): HydrationApiSource {
        return getBaseRetrofit().create(HydrationApiSource::class.java)
    }

    open fun getMemberPackageSourceClient(): MemberPackageApiSource {
        return getBaseRetrofit().create(MemberPackageApiSource::class.java)
    }

    open fun getMindApiSourceClient(): MindApiSource {
        return getBaseRetrofit().create(MindApiSource::class.java)
    }

    /**
     * Goes through the token client, which has LoginHeaderInterceptor and no authenticator.
     */
    open fun getTokenSourceClient(): TokenSource {
        return getTokenRetrofit().create(TokenSource::class.java)
    }

    open fun getWeightLossApiSourceClient(): WeightLossApiSource {
        return getBaseRetrofit().create(WeightLossApiSource::class.java)
    }

}
