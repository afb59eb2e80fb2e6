/*
 * Semaphore gives an app typed feature values (boolean, JSON, number, string) by key, optionally
 * filtered by traits, and can refresh them from the network. Each getter simply forwards to a
 * FeatureRepository. Construction builds a private Koin application holding network,
 * shared-preference and repository definitions, then stores it in SemaphoreKoinApp. The repository
 * is resolved from getKoin() only on first use, after that setup has finished. Callers configure
 * an instance through Builder or the inline companion build, which both end in the private
 * constructor.
 */
package com.galvara.semaphore

import android.content.Context
import com.galvara.semaphore.datasource.local.SharedPreferenceDataSource
import com.galvara.semaphore.datasource.network.NetworkDataSource
import com.galvara.semaphore.datasource.network.NetworkDataSourceImpl
import com.galvara.semaphore.di.SemaphoreKoinApp
import com.galvara.semaphore.di.SemaphoreKoinComponent
import com.galvara.semaphore.di.sharedPreferencesModule
import com.galvara.semaphore.model.FeatureState
import com.galvara.semaphore.model.Trait
import com.galvara.semaphore.repository.FeatureRepository
import com.galvara.semaphore.repository.FeatureRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * Every instance builds its own Koin application and overwrites the one held in SemaphoreKoinApp,
 * so the most recently constructed Semaphore decides what is stored there.
 */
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
     * The lambda runs on first access, not during construction, so lookup happens after init has
     * loaded the modules; SYNCHRONIZED makes concurrent first callers share one lookup.
     */
    private val repository: FeatureRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<FeatureRepository>()
    }

    init {
        // The URL is captured here as given; when built through Builder without setting it, this
        // is an empty string.
        val networkDataSourceModule = module {
            // Registers the definition as a singleton in the root scope
            single<NetworkDataSource> {
                NetworkDataSourceImpl(
                    networkDataSourceUrl = networkDataSourceUrl,
                )
            }
        }

        val repositoryModule = module {
            // Dependencies are fetched with get() when the single is first created, so the order
            // of modules in the list below does not matter.
            single<FeatureRepository> {
                FeatureRepositoryImpl(
                    localDataSource = get<SharedPreferenceDataSource>(),
                    networkDataSource = get<NetworkDataSource>(),
                    defaultTraits = defaultTraits,
                )
            }
        }

        val koinAppDeclaration: (KoinApplication) -> Unit = { koinApplication ->
            if (enableLogger) {
                // Logging is attached before modules load so that module loading can be logged
                // too.
                koinApplication.androidLogger(Level.INFO)
            }
            koinApplication.androidContext(androidContext)
            val modules = listOf(
                networkDataSourceModule,
                sharedPreferencesModule,
                repositoryModule
            )
            // At INFO level, modules() also logs how many definitions were registered and how
            // long loading took; otherwise it loads the same modules without timing or logging.
            koinApplication.modules(modules)
        }
        val koinApp = KoinApplication.init()
        // Modules are declared and loaded before createEagerInstances() and before the app is
        // published, so it is never exposed half-built.
        koinAppDeclaration(koinApp)
        // Builds any definitions flagged for eager creation before the app becomes visible to
        // other code.
        koinApp.createEagerInstances()
        SemaphoreKoinApp.koinApp = koinApp

        if (enableLogger) {
            defaultTraits.toString()
        }
    }

    /**
     * Fields start with defaults (logging off, empty URL, no traits) and are read once by the
     * private constructor.
     */
    class Builder(val androidContext: Context) {
        var enableLogger: Boolean = false
        var networkDataSourceUrl: String = ""
        var defaultTraits: List<Trait> = listOf()

        fun build() = Semaphore(this)
    }

    /**
     * Handed straight to the repository's network fetch, which decides when each callback fires.
     */
    interface OnFetchCompletedListener {
        fun onFetch(features: List<FeatureState>)
        fun onError(exception: Exception)
    }

    /**
     * Returns exactly what the repository returns for the key, which may be null.
     */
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
        return repository.fetchFromNetwork(listener = listener)
    }

    /**
     * Unlike the two-argument getBoolean overload, these WithTraits variants pass true as an extra
     * positional argument to the repository.
     */
    fun getBooleanWithTraits(key: String, traits: List<Trait>): Boolean? {
        return repository.getBoolean(key = key, traits = traits, true)
    }

     fun getJsonWithTraits(key: String, traits: List<Trait>): String? {
        return repository.getJson(key = key, traits = traits, true)
    }

    fun getNumberWithTraits(key: String, traits: List<Trait>): Double? {
        return repository.getNumber(key = key, traits = traits, true)
    }

    fun getStringWithTraits(key: String, traits: List<Trait>): String? {
        return repository.getString(key = key, traits = traits, true)
    }

    companion object {
        const val TAG = "SEMAPHORE"

        /**
         * For example, build(context) { enableLogger = true } creates a Builder, applies the block
         * to it, then calls build().
         */
        inline fun build(androidContext: Context, block: Builder.() -> Unit): Semaphore {
            val builder = Builder(androidContext = androidContext)
            builder.block()
            return builder.build()
        }
    }
}
