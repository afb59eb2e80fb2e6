/*
 * Declares how the app reads its configuration: boolean feature flags, structured settings such as
 * strategies, banners, menus, search categories and filters, and a suspend call that refreshes the
 * values and returns a Boolean. Apart from setInitialTrait and the firebaseInstallationId setter,
 * every member only reads values.
 */
package com.galvara.core.configuration

import com.galvara.core.configuration.model.AppVersionConfiguration
import com.galvara.core.configuration.model.Banner
import com.galvara.core.configuration.model.DefaultTraitConfiguration
import com.galvara.core.configuration.model.FacialVerificationStrategy
import com.galvara.core.configuration.model.Filter
import com.galvara.core.configuration.model.Menus
import com.galvara.core.configuration.model.MinimumChargeStrategy
import com.galvara.core.configuration.model.RatingStrategy
import com.galvara.core.configuration.model.SearchByCategoryConfiguration

interface ConfigurationManager {
    val isEnablePDPANotice: Boolean
    val isDebugEnable: Boolean
    val isEnablePluggableEB: Boolean
    val isEnableCompanyInfoLanding: Boolean
    val isEnableFacebookLogin: Boolean
    val isEnableRequestUserLocation: Boolean
    val isEnableCrossSell: Boolean
    val banner: Banner
    fun ratingStrategy(): RatingStrategy
    fun minimumChargeStrategy(): MinimumChargeStrategy
    fun facialVerificationStrategy(): FacialVerificationStrategy
    fun appVersionConfiguration(): AppVersionConfiguration
    /**
     * This is the only function here that takes input; it accepts a trait configuration rather
     * than returning one.
     */
    fun setInitialTrait(initialTrait: DefaultTraitConfiguration)
    val isEnableFacialVerification: Boolean
    val shortcutMenus: Menus
    val defaultShortcutMenus: Menus
    /**
     * This is an Array, while its default counterpart below is a List, so comparing the two needs
     * a conversion.
     */
    val searchCategories: Array<SearchByCategoryConfiguration>
    val defaultSearchCategories: List<SearchByCategoryConfiguration>
    val searchFiltersConfiguration: List<Filter>
    val defaultSearchFilters: List<Filter>
    val isEnableFit: Boolean
    val isEnableSubscription: Boolean
    val isEnableNSHOLanding: Boolean
    val isEnableHealthDashboard: Boolean
    /**
     * It is declared as a function rather than a property, so an implementation may compute the
     * URL on every call.
     */
    fun privilegeLandingImageURL(): String
    val isEnableNewBackOffice: Boolean
    val isEnableOptionalRegistrationEmail: Boolean
    val isEnableXmasIcon: Boolean
    val isEnableNewDoctorApp: Boolean
    /**
     * The raw JSON of the debug quick-cart feature, or null when the feature is absent.
     */
    val debugQuickCart: String?

    suspend fun syncConfigurations(): Boolean

    /**
     * Unlike the other members, this is a nullable var that callers can assign as well as read.
     */
    var firebaseInstallationId: String?
}
