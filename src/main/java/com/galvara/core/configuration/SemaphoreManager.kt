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
 * Serves every configuration value from Semaphore and falls back to the matching entry in
 * defaultConfiguration whenever a lookup returns null. Remote values are only read, never cached
 * here, so each call sees whatever Semaphore holds at that moment.
 */
class SemaphoreManager(
    private val context: Context,
    private val configurationStorageUrl: String,
    private val defaultConfiguration: DefaultConfiguration
) : ConfigurationManager {

    /**
     * Stays null until setFirebaseInstallationId is called, so lookups made before then pass a
     * null entry in their trait list.
     */
    private var traitFid :Trait.TraitString? = null
    /**
     * Every lookup reads this, so setInitialTrait must run before any of them; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var traitAppVersion : Trait.TraitNumber
    /**
     * Built once per manager with the Android platform trait as a default, so individual lookups
     * pass only the version and fid traits.
     */
    private val semaphore : Semaphore = Semaphore.Builder(context).apply {
        setNetworkDataSourceUrl(configurationStorageUrl)
        setEnableLogger(false)
        setDefaultTraits(listOf(Trait.TraitPlatform(Platform.ANDROID)))
    }.build()

    /**
     * Only the version code is taken from the initial traits; calling this again replaces the
     * trait for later lookups.
     */
    override fun setInitialTrait(initialTrait: DefaultTraitConfiguration) {
        traitAppVersion = Trait.TraitNumber(TRAIT_APP_VERSION_NAME, initialTrait.versionCode)
    }

    override fun setFirebaseInstallationId(fid: String) {
        traitFid = Trait.TraitString(TRAIT_FID_NAME, fid)
    }

    override fun getFirebaseInstallationId(): String? {
        return traitFid?.value
    }

    /**
     * suspendCoroutine cannot be cancelled, so the caller stays suspended until the listener
     * answers. A second callback on the same listener would make resume throw
     * IllegalStateException.
     */
    override suspend fun syncConfigurations(): Boolean = suspendCoroutine { continuation ->
        semaphore.fetchFeaturesFromNetwork(object : Semaphore.OnFetchCompletedListener {
            // Network failures are reported as false instead of being thrown, so callers keep
            // working on defaults or previously fetched values.
            override fun onError(exception: Exception?) {
                exception?.printStackTrace()
                continuation.resume(false)
            }

            // The fetched list is not used here; the getters below read the updated values from
            // Semaphore afterwards.
            override fun onFetch(features: MutableList<out FeatureState>) {
                continuation.resume(true)
            }
        })
    }

    /**
     * Only a null lookup falls back to the default JSON. Remote JSON that does not parse makes
     * Gson throw JsonSyntaxException rather than fall back.
     */
    override fun appVersionConfiguration(): AppVersionConfiguration {
        return semaphore.getJson(
            defaultConfiguration.appVersionConfig.key,
            listOf(traitFid, traitAppVersion)
        )?.let {
            Gson().fromJson(it, AppVersionConfiguration::class.java)
        } ?: run {
            Gson().fromJson(defaultConfiguration.appVersionConfig.defaultValue, AppVersionConfiguration::class.java)
        }
    }

    override fun facialVerificationStrategy(): FacialVerificationStrategy {
        return FacialStrategyStrategyConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.facialVerificationStrategy.key,
                listOf(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.facialVerificationStrategy.defaultValue
        )
    }

    /**
     * Read as a plain string rather than JSON; BannerConverter receives the raw value.
     */
    override fun getBanner(): Banner {
        return BannerConverter.convertFrom(
            semaphore.getString(
                defaultConfiguration.crossSellBanner.key,
                listOf(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.crossSellBanner.defaultValue
        )
    }

    /**
     * Ignores any remote value and always converts the bundled default, so this works before or
     * without a sync.
     */
    override fun getDefaultSearchCategories(): List<SearchByCategoryConfiguration> {
        // The converter yields an array, copied into a List to match this signature.
        return SearchByCategoryConverter.convertFrom(
            defaultConfiguration.searchCategories.defaultValue
        ).toList()
    }

    /**
     * Bundled default only, never the remote value.
     */
    override fun getDefaultSearchFilters(): List<Filter> {
        return SearchFilterConverter.convertFrom(
            defaultConfiguration.searchFiltersConfiguration.defaultValue
        )
    }

    /**
     * Bundled default only, never the remote value.
     */
    override fun getDefaultShortcutMenus(): Menus {
        return MenuConverter.convertFrom(
            defaultConfiguration.shortcutMenu.defaultValue
        )
    }

    /**
     * Remote counterpart of getDefaultSearchCategories, returned as the converter's array without
     * copying into a list.
     */
    override fun getSearchCategories(): Array<out SearchByCategoryConfiguration> {
        return SearchByCategoryConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.searchCategories.key,
                listOf(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.searchCategories.defaultValue
        )
    }

    override fun getSearchFiltersConfiguration(): List<Filter> {
        return SearchFilterConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.searchFiltersConfiguration.key,
                listOf(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.searchFiltersConfiguration.defaultValue
        )
    }

    override fun getShortcutMenus(): Menus {
        return MenuConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.shortcutMenu.key,
                listOf(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.shortcutMenu.defaultValue
        )
    }

    /**
     * A flag that is missing remotely takes the bundled default, so an offline first launch still
     * gets a definite answer.
     */
    override fun isDebugEnable(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isDebugToolEnable.key,
            listOf(traitFid, traitAppVersion)
        ) ?: defaultConfiguration.isDebugToolEnable.defaultValue
    }

    override fun isEnableCompanyInfoLanding(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableCompanyInfoLanding.key,
            listOf(traitAppVersion, traitFid)

            ) ?: defaultConfiguration.isEnableCompanyInfoLanding.defaultValue
    }

    override fun isEnableCrossSell(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableCrossSell.key,
            listOf(traitAppVersion,traitFid)
        ) ?: defaultConfiguration.isEnableCrossSell.defaultValue
    }

    override fun isEnableFacebookLogin(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableFacebookLogin.key,
            listOf(traitFid, traitAppVersion)
        ) ?: defaultConfiguration.isEnableFacebookLogin.defaultValue
    }

    override fun isEnableFacialVerification(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableFacialVerification.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableFacialVerification.defaultValue
    }

    override fun isEnableFit(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableFit.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableFit.defaultValue
    }

    override fun isEnableHealthDashboard(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableHealthDashboard.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableHealthDashboard.defaultValue
    }

    override fun isEnableNSHOLanding(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableNSHOLanding.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableNSHOLanding.defaultValue
    }

    override fun isEnableNewBackOffice(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableNewBackOffice.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableNewBackOffice.defaultValue
    }

    /**
     * Reads the isNewDoctorApp entry; the key name differs from this method's name.
     */
    override fun isEnableNewDoctorApp(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isNewDoctorApp.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isNewDoctorApp.defaultValue
    }

    override fun isEnableOptionalRegistrationEmail(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableOptionalRegistrationEmail.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableOptionalRegistrationEmail.defaultValue
    }

    override fun isEnablePDPANotice(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnablePDPANotice.key,
            listOf(traitFid, traitAppVersion)
        ) ?: defaultConfiguration.isEnablePDPANotice.defaultValue
    }

    override fun isEnablePluggableEB(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnablePluggableEB.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnablePluggableEB.defaultValue
    }

    override fun isEnableRequestUserLocation(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableRequestUserLocation.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableRequestUserLocation.defaultValue
    }

    override fun isEnableSubscription(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableSubscription.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableSubscription.defaultValue
    }

    override fun isEnableXmasIcon(): Boolean {
        return semaphore.getBoolean(
            defaultConfiguration.isEnableXmasIcon.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.isEnableXmasIcon.defaultValue
    }

    /**
     * Remote JSON wins over the default string whenever the lookup returns non-null; parsing is
     * left to the converter.
     */
    override fun minimumChargeStrategy(): MinimumChargeStrategy {
        return MinimumChargeStrategyConverter.convertFrom(
            value = semaphore.getJson(
                defaultConfiguration.minimumChargeStrategy.key,
                listOf(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.minimumChargeStrategy.defaultValue
        )
    }

    override fun privilegeLandingImageURL(): String {
        return semaphore.getString(
            defaultConfiguration.privilegeLandingImageURL.key,
            listOf(traitAppVersion, traitFid)
        ) ?: defaultConfiguration.privilegeLandingImageURL.defaultValue
    }

    override fun ratingStrategy(): RatingStrategy {
        return RatingStrategyConverter.convertFrom(
            semaphore.getJson(
                defaultConfiguration.ratingStrategy.key,
                listOf(traitFid, traitAppVersion)
            ) ?: defaultConfiguration.ratingStrategy.defaultValue
        )
    }

    /**
     * Names under which the version and fid traits are sent with each lookup.
     */
    companion object {
        const val TRAIT_APP_VERSION_NAME = "app_version"
        const val TRAIT_FID_NAME = "fid"
    }
}
