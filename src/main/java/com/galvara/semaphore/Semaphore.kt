package com.galvara.semaphore

import K0.g
import android.content.Context
import com.galvara.semaphore.datasource.local.SharedPreferenceDataSource
import com.galvara.semaphore.datasource.network.NetworkDataSource
import com.galvara.semaphore.datasource.network.NetworkDataSourceImpl
import com.galvara.semaphore.di.SemaphoreKoinApp
import com.galvara.semaphore.di.SemaphoreKoinComponent
import com.galvara.semaphore.di.getSharedPreferencesModule
import com.galvara.semaphore.model.FeatureState
import com.galvara.semaphore.model.Trait
import com.galvara.semaphore.repository.FeatureRepository
import com.galvara.semaphore.repository.FeatureRepositoryImpl
import java.util.concurrent.ConcurrentHashMap

class Semaphore(
    private val androidContext: Context,
    private val networkDataSourceUrl: String,
    private val enableLogger: Boolean,
    private val defaultTraits: List<Trait>,
) : SemaphoreKoinComponent() {

    private constructor(builder: Builder) : this(
        builder.androidContext,
        builder.networkDataSourceUrl,
        builder.enableLogger,
        builder.defaultTraits,
    )

    /**
     * Resolution is deferred to the first getter call, which can only come after init below has
     * registered the modules; SYNCHRONIZED makes concurrent first calls share a single lookup.
     */
    private val repository: FeatureRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.b.a(null, FeatureRepository::class, null) as FeatureRepository
    }

    init {
        val networkDataSourceModule = g.l { module: rb.a_2 ->
            val definition: (vb.b_2, sb.a_2) -> NetworkDataSource = { _, _ ->
                NetworkDataSourceImpl(
                    baseUrl = networkDataSourceUrl,
                )
            }
            // Registers the definition as a singleton in the root scope
            module.a(pb.c_2(nb.b_2(ub.a_2.c, NetworkDataSource::class, definition, nb.c_2.Singleton)))
        }

        // The definition captures the constructor's defaultTraits, so every repository this app
        // builds uses the traits given at construction.
        val repositoryModule = g.l { module: rb.a_2 ->
            val definition: (vb.b_2, sb.a_2) -> FeatureRepository = { scope, _ ->
                FeatureRepositoryImpl(
                    sharedPreferenceDataSource = scope.a(null, SharedPreferenceDataSource::class, null) as SharedPreferenceDataSource,
                    networkDataSource = scope.a(null, NetworkDataSource::class, null) as NetworkDataSource,
                    defaultTraits = defaultTraits,
                )
            }
            // Resolves both data sources from the same scope, so their modules must sit in the
            // same load list as this one.
            module.a(pb.c_2(nb.b_2(ub.a_2.c, FeatureRepository::class, definition, nb.c_2.Singleton)))
        }

        val koinAppDeclaration: (kb.b_2) -> Unit = { koinApplication ->
            val koin = koinApplication.a
            if (enableLogger) {
                // The logger is replaced only when logging is enabled.
                koin.c = gb.b_2(qb.a_2.INFO, 2)
            }
            com.bumptech.glide.d.c(koinApplication, androidContext)
            val modules = listOf(
                networkDataSourceModule,
                getSharedPreferencesModule(),
                repositoryModule
            )
            if (koin.c.J0(qb.a_2.INFO)) {
                // Loads the modules and logs how many definitions were registered and how long it took
                val loadModules = V6.b_2(28, koinApplication, modules)
                val startTime = System.nanoTime()
                loadModules.invoke()
                // Nanoseconds divided by 1E06 gives milliseconds as a Double, e.g. 2,500,000 ns
                // gives 2.5 ms.
                val duration = (System.nanoTime() - startTime) / 1E06
                // Counted after loading, so the figure covers all three modules.
                val size = (koin.b.b as ConcurrentHashMap<*, *>).size
                val logger = koin.c
                val message = "loaded $size definitions - $duration ms"
                // The message is sent only when the level is INFO or lower.
                if ((logger.a_4 as qb.a_2).compareTo(qb.a_2.INFO) <= 0) {
                    logger.L0(qb.a_2.INFO, message)
                }
            } else {
                // This path loads the same modules without timing or logging.
                koin.a(modules, koinApplication.b)
            }
        }
        val koinApp = kb.b_2()
        // Modules are declared and loaded before koinApp.a() and before the app is published, so
        // it is never exposed half-built.
        koinAppDeclaration(koinApp)
        koinApp.a()
        // Each construction overwrites this shared reference.
        SemaphoreKoinApp.koinApp = koinApp

        if (enableLogger) {
            defaultTraits.toString()
        }
    }

    class Builder(val androidContext: Context) {
        var enableLogger: Boolean = false
        var networkDataSourceUrl: String = ""
        var defaultTraits: List<Trait> = listOf()

        fun build() = Semaphore(this)
    }

    interface OnFetchCompletedListener {
        fun onFetch(features: List<FeatureState>)
        fun onError(exception: Exception)
    }

    fun getBoolean(key: String): Boolean? {
        return repository.getBoolean(key = key)
    }

    fun getBoolean(key: String, traits: List<Trait>): Boolean? {
        return repository.getBoolean(key = key, traits = traits)
    }

    fun getJson(key: String): String? {
        return repository.getJson(key = key)
    }

    fun getJson(key: String, traits: List<Trait>): String? {
        return repository.getJson(key = key, traits = traits)
    }

    fun getNumber(key: String): Double? {
        return repository.getNumber(key = key)
    }

    fun getNumber(key: String, traits: List<Trait>): Double? {
        return repository.getNumber(key = key, traits = traits)
    }

    fun getString(key: String): String? {
        return repository.getString(key = key)
    }

    fun getString(key: String, traits: List<Trait>): String? {
        return repository.getString(key = key, traits = traits)
    }

    /**
     * Refresh features manually.
     */
    fun fetchFeaturesFromNetwork(listener: OnFetchCompletedListener) {
        // Results arrive only through the listener's onFetch or onError.
        return repository.fetchFromNetwork(listener = listener)
    }

    /**
     * Unlike getBoolean(key, traits), this passes isOverride = true; the other WithTraits getters
     * differ the same way.
     */
    fun getBooleanWithTraits(key: String, traits: List<Trait>): Boolean? {
        return repository.getBoolean(key = key, traits = traits, isOverride = true)
    }

     fun getJsonWithTraits(key: String, traits: List<Trait>): String? {
        return repository.getJson(key = key, traits = traits, isOverride = true)
    }

    fun getNumberWithTraits(key: String, traits: List<Trait>): Double? {
        return repository.getNumber(key = key, traits = traits, isOverride = true)
    }

    fun getStringWithTraits(key: String, traits: List<Trait>): String? {
        return repository.getString(key = key, traits = traits, isOverride = true)
    }

    companion object {
        const val TAG = "SEMAPHORE"

        /**
         * The block configures the builder before build() runs.
         */
        inline fun build(androidContext: Context, block: Builder.() -> Unit): Semaphore {
            val builder = Builder(androidContext = androidContext)
            builder.block()
            return builder.build()
        }
    }
}
