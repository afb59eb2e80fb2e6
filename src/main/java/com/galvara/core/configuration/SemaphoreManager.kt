/*
 * Serves app settings and feature flags from a Semaphore client that fetches its data from
 * configurationStorageUrl. Each lookup asks Semaphore for a key taken from defaultConfiguration,
 * sends the fid and app version traits, and uses that entry's defaultValue when Semaphore returns
 * null. JSON values are turned into model objects by the converters or by Gson, and Boolean and
 * String values are returned as they are. setInitialTrait must run before any non-default lookup,
 * because every such lookup reads the lateinit app version trait. The default* properties read
 * only the bundled defaults and never call Semaphore.
 */
package com.galvara.core.configuration

import android.content.Context
import com.google.gson.Gson
import com.galvara.core.configuration.converter.BannerConverter
import com.galvara.core.configuration.converter.FacialStrategyStrategyConverter
import com.galvara.core.configuration.converter.MenuConverter
import com.galvara.core.configuration.converter.MinimumChargeStrategyConverter
import com.galvara.core.configuration.converter.RatingStrategyConverter
import com.galvara.core.configuration.converter.SearchByCategoryConverter
import com.galvara.core.configuration.converter.SearchFilterConverter
import com.galvara.core.configuration.model.AppVersionConfiguration
import com.galvara.core.configuration.model.Banner
import com.galvara.core.configuration.model.DefaultTraitConfiguration
import com.galvara.core.configuration.model.FacialVerificationStrategy
import com.galvara.core.configuration.model.Filter
import com.galvara.core.configuration.model.Menus
import com.galvara.core.configuration.model.MinimumChargeStrategy
import com.galvara.core.configuration.model.RatingStrategy
import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import com.galvara.semaphore.Semaphore
import com.galvara.semaphore.model.FeatureState
import com.galvara.semaphore.model.Platform
import com.galvara.semaphore.model.Trait
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * defaultConfiguration gives each setting a pair of the key to look up and the fallback value,
 * which is either raw JSON or a plain value.
 */
class SemaphoreManager(
    private val context: Context,
    private val configurationStorageUrl: String,
    private val defaultConfiguration: DefaultConfiguration
) : ConfigurationManager {

    /**
     * Stays null until firebaseInstallationId is set, so lookups made before then send no fid
     * trait.
     */
    private var traitFid :Trait.TraitString? = null
    /**
     * Every Semaphore lookup below reads this field, so any such getter called before
     * setInitialTrait throws UninitializedPropertyAccessException.
     */
    private lateinit var traitAppVersion : Trait.TraitNumber
    /**
     * Built once when the manager is created; the Android platform trait is set as a default
     * trait, so lookups pass only the fid and app version traits themselves.
     */
    private val semaphore : Semaphore = Semaphore.Builder(context).apply {
        networkDataSourceUrl = configurationStorageUrl
        enableLogger = false
        defaultTraits = listOf(Trait.TraitPlatform(Platform.ANDROID))
    }.build()

    /**
     * Each call replaces the trait, and later lookups use the new versionCode; earlier results are
     * not recomputed.
     */
    override fun setInitialTrait(initialTrait: DefaultTraitConfiguration) {
        traitAppVersion = Trait.TraitNumber(TRAIT_APP_VERSION_NAME, initialTrait.versionCode)
    }

    /**
     * The getter reads the value back from the trait, so there is no separate backing string that
     * could drift out of step with it.
     */
    override var firebaseInstallationId: String?
        get() = traitFid?.value
        set(fid) {
            // Setting null clears the trait; listOfNotNull in each lookup then drops it, so that
            // request carries only the app version trait.
            traitFid = fid?.let { Trait.TraitString(TRAIT_FID_NAME, it) }
        }

    /**
     * Turns the callback-based network fetch into a suspend call that resumes exactly once per
     * listener callback; the fetched feature list is not used here, only whether the fetch
     * succeeded.
     */
    override suspend fun syncConfigurations(): Boolean = suspendCoroutine { continuation ->
        semaphore.fetchFeaturesFromNetwork(object : Semaphore.OnFetchCompletedListener {
            // A failed fetch is reported as false rather than rethrown, so callers never see the
            // exception and lookups keep using whatever Semaphore already holds or the defaults.
            override fun onError(exception: Exception) {
                exception.printStackTrace()
                continuation.resume(false)
            }

            override fun onFetch(features: List<FeatureState>) {
                continuation.resume(true)
            }
        })
    }

    /**
     * Gson parses either the remote JSON or, when the key has no value, the default JSON string; a
     * fresh Gson instance is created on each call.
     */
    override fun appVersionConfiguration(): AppVersionConfiguration {
        return semaphore.getJson(
            defaultConfiguration.appVersionConfig.key,
            listOfNotNull(traitFid, traitAppVersion)
        )?.let {
            Gson().fromJson(it, AppVersionConfiguration::class.java)
        } ?: run {
            Gson().fromJson(defaultConfiguration.appVersionConfig.defaultValue, AppVersionConfiguration::class.java)
        }
    }

    /**
     * A missing remote value is replaced by the default JSON before conversion, so the converter
     * always receives a non-null string.
     */
    override fun facialVerificationStrategy(): FacialVerificationStrategy {
        return FacialStrategyStrategyConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.facialVerificationStrategy.key,
                listOfNotNull(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.facialVerificationStrategy.defaultValue
        )
    }

    /**
     * Read with getString rather than getJson, so BannerConverter gets the raw string value for
     * the cross-sell banner key.
     */
    override val banner: Banner
        get() {
        return BannerConverter.convertFrom(
            semaphore.getString(
                defaultConfiguration.crossSellBanner.key,
                listOfNotNull(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.crossSellBanner.defaultValue
        )
    }

    /**
     * Reads only the default value, so the result stays the same before and after a sync; toList
     * turns the converter's array into a List, while searchCategories returns the array itself.
     */
    override val defaultSearchCategories: List<SearchByCategoryConfiguration>
        get() {
        return SearchByCategoryConverter.convertFrom(
            defaultConfiguration.searchCategories.defaultValue
        ).toList()
    }

    /**
     * Default-only counterpart of searchFiltersConfiguration; it ignores any fetched data.
     */
    override val defaultSearchFilters: List<Filter>
        get() {
        return SearchFilterConverter.convertFrom(
            defaultConfiguration.searchFiltersConfiguration.defaultValue
        )
    }

    /**
     * Default-only counterpart of shortcutMenus, built from the bundled default JSON.
     */
    override val defaultShortcutMenus: Menus
        get() {
        return MenuConverter.convertFrom(
            defaultConfiguration.shortcutMenu.defaultValue
        )
    }

    /**
     * Same converter as defaultSearchCategories, but it tries the remote value first and returns
     * the Array without copying it into a List.
     */
    override val searchCategories: Array<SearchByCategoryConfiguration>
        get() {
        return SearchByCategoryConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.searchCategories.key,
                listOfNotNull(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.searchCategories.defaultValue
        )
    }

    override val searchFiltersConfiguration: List<Filter>
        get() {
        return SearchFilterConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.searchFiltersConfiguration.key,
                listOfNotNull(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.searchFiltersConfiguration.defaultValue
        )
    }

    override val shortcutMenus: Menus
        get() {
        return MenuConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.shortcutMenu.key,
                listOfNotNull(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.shortcutMenu.defaultValue
        )
    }

    /**
     * All Boolean flags follow this pattern: a null from Semaphore means no value for this key and
     * traits, and the bundled default is used. Some getters list the app version trait first and
     * others list fid first.
     */
    override val isDebugEnable: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isDebugToolEnable.key,
            listOfNotNull(traitFid, traitAppVersion)
        ) ?: defaultConfiguration.isDebugToolEnable.defaultValue
    }

    override val isEnableCompanyInfoLanding: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableCompanyInfoLanding.key,
            listOfNotNull(traitAppVersion, traitFid)

            ) ?: defaultConfiguration.isEnableCompanyInfoLanding.defaultValue
    }

    override val isEnableCrossSell: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableCrossSell.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableCrossSell.defaultValue
    }

    override val isEnableFacebookLogin: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableFacebookLogin.key,
            listOfNotNull(traitFid, traitAppVersion)
        ) ?: defaultConfiguration.isEnableFacebookLogin.defaultValue
    }

    override val isEnableFacialVerification: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableFacialVerification.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableFacialVerification.defaultValue
    }

    override val isEnableFit: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableFit.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableFit.defaultValue
    }

    override val isEnableHealthDashboard: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableHealthDashboard.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableHealthDashboard.defaultValue
    }

    override val isEnableNSHOLanding: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableNSHOLanding.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableNSHOLanding.defaultValue
    }

    override val isEnableNewBackOffice: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableNewBackOffice.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableNewBackOffice.defaultValue
    }

    /**
     * The key and default come from the isNewDoctorApp entry, not from an entry named after this
     * property.
     */
    override val isEnableNewDoctorApp: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isNewDoctorApp.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isNewDoctorApp.defaultValue
    }

    /**
     * Uses a fixed key instead of a defaultConfiguration entry and has no fallback, so it is null
     * whenever Semaphore has no value for it.
     */
    override val debugQuickCart: String?
        get() = semaphore.getJson("debugQuickCart", listOfNotNull(traitFid, traitAppVersion))

    override val isEnableOptionalRegistrationEmail: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableOptionalRegistrationEmail.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableOptionalRegistrationEmail.defaultValue
    }

    override val isEnablePDPANotice: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnablePDPANotice.key,
            listOfNotNull(traitFid, traitAppVersion)
        ) ?: defaultConfiguration.isEnablePDPANotice.defaultValue
    }

    override val isEnablePluggableEB: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnablePluggableEB.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnablePluggableEB.defaultValue
    }

    override val isEnableRequestUserLocation: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableRequestUserLocation.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableRequestUserLocation.defaultValue
    }

    override val isEnableSubscription: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableSubscription.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableSubscription.defaultValue
    }

    override val isEnableXmasIcon: Boolean
        get() {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableXmasIcon.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableXmasIcon.defaultValue
    }

    /**
     * The remote JSON or the default is passed as the converter's named json argument.
     */
    override fun minimumChargeStrategy(): MinimumChargeStrategy {
        return MinimumChargeStrategyConverter.convertFrom(
            json = semaphore.getJson(
                defaultConfiguration.minimumChargeStrategy.key,
                listOfNotNull(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.minimumChargeStrategy.defaultValue
        )
    }

    /**
     * A plain string value, returned without conversion, with the default used when Semaphore
     * returns null.
     */
    override fun privilegeLandingImageURL(): String {
        return semaphore.getString(
            defaultConfiguration.privilegeLandingImageURL.key,
            listOfNotNull(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.privilegeLandingImageURL.defaultValue
    }

    /**
     * Same pattern as minimumChargeStrategy: the remote JSON is used if present, otherwise the
     * default JSON, then RatingStrategyConverter builds the model.
     */
    override fun ratingStrategy(): RatingStrategy {
        return RatingStrategyConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.ratingStrategy.key,
                listOfNotNull(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.ratingStrategy.defaultValue
        )
    }

    /**
     * Trait names sent with every lookup; renaming them changes which trait values Semaphore
     * receives.
     */
    companion object {
        const val TRAIT_APP_VERSION_NAME = "app_version"
        const val TRAIT_FID_NAME = "fid"
    }
}
