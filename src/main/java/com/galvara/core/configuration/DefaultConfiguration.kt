package com.galvara.core.configuration

import android.content.res.Resources
import com.galvara.core.R
import com.galvara.core.configuration.model.AppConfiguration.ConfigurationBoolean
import com.galvara.core.configuration.model.AppConfiguration.ConfigurationJson
import com.galvara.core.configuration.model.AppConfiguration.ConfigurationString

/**
 * Builds every configuration default when constructed. Each JSON default is read from a raw
 * resource here, so construction does disk I/O on the calling thread. A missing resource throws at
 * construction.
 */
class DefaultConfiguration(
    private val resources: Resources,
) {
    /**
     * Each configurationKey is the name the value is looked up by, so renaming a key breaks that
     * match even if the property name stays.
     */
    val isDebugToolEnable = ConfigurationBoolean(
        configurationKey = "isEnableDebug",
        defaultValue = false,
    )

    val appVersionConfig = ConfigurationJson(
        configurationKey = "appVersionConfig",
        defaultValue = resources.openRawResource(R.raw.version_config).bufferedReader().use {
            // use closes the reader even if reading fails. The whole file is kept in memory as one
            // String.
            it.readText()
        },
    )

    /**
     * PDPA notice, Facebook login and facial verification default to on. Every other boolean flag
     * here defaults to off.
     */
    val isEnablePDPANotice = ConfigurationBoolean(
        configurationKey = "isEnablePDPANotice", defaultValue = true,
    )

    val isEnableFacebookLogin = ConfigurationBoolean(
        configurationKey = "isEnableFacebookLogin", defaultValue = true,
    )

    val minimumChargeStrategy = ConfigurationJson(
        configurationKey = "minimumChargeStrategy",
        defaultValue = resources.openRawResource(R.raw.minimum_charge).bufferedReader().use {
            it.readText()
        },
    )

    val ratingStrategy = ConfigurationJson(
        configurationKey = "ratingStrategy",
        defaultValue = resources.openRawResource(R.raw.rating_config).bufferedReader().use {
            it.readText()
        },
    )

    val facialVerificationStrategy = ConfigurationJson(
        configurationKey = "facialVerificationStrategy",
        defaultValue = resources.openRawResource(R.raw.facial_verification).bufferedReader().use {
            it.readText()
        },
    )

    val isEnableFacialVerification = ConfigurationBoolean(
        configurationKey = "isEnableFacialVerification", defaultValue = true,
    )

    val isEnableRequestUserLocation = ConfigurationBoolean(
        configurationKey = "isEnableRequestUserLocation", defaultValue = false,
    )

    val isEnableCompanyInfoLanding = ConfigurationBoolean(
        configurationKey = "isEnableCompanyInfoLanding", defaultValue = false,
    )

    /**
     * The key is "searchByCategory", not the property name.
     */
    val searchCategories = ConfigurationJson(
        configurationKey = "searchByCategory",
        defaultValue = resources.openRawResource(R.raw.search_category).bufferedReader().use {
            it.readText()
        },
    )

    val searchFiltersConfiguration = ConfigurationJson(
        configurationKey = "searchFiltersConfiguration",
        defaultValue = resources.openRawResource(R.raw.search_filters).bufferedReader().use {
            it.readText()
        },
    )

    val isEnableFit = ConfigurationBoolean(
        configurationKey = "isEnableFit",
        defaultValue = false,
    )

    val isEnableSubscription = ConfigurationBoolean(
        configurationKey = "isEnableSubscription",
        defaultValue = false,
    )

    val isEnableNSHOLanding = ConfigurationBoolean(
        configurationKey = "isEnableNSHOLanding",
        defaultValue = false,
    )

    val isEnableCrossSell = ConfigurationBoolean(
        configurationKey = "isEnableCrossSell",
        defaultValue = false,
    )

    val isEnableHealthDashboard = ConfigurationBoolean(
        configurationKey = "isEnableHealthDashboard",
        defaultValue = false,
    )

    /**
     * Used as-is unless a configured value replaces it.
     */
    val privilegeLandingImageURL = ConfigurationString(
        configurationKey = "privilegeLandingImageURL",
        defaultValue = "https://storage.example/public/images/privilege-landing.png",
    )

    val shortcutMenu = ConfigurationJson(
        configurationKey = "shortcutMenu",
        defaultValue = resources.openRawResource(R.raw.shortcut_menu).bufferedReader().use {
            it.readText()
        },
    )

    val crossSellBanner = ConfigurationJson(
        configurationKey = "crossSellBanner",
        defaultValue = resources.openRawResource(R.raw.cross_sell_banner).bufferedReader().use {
            it.readText()
        },
    )

    val isEnablePluggableEB = ConfigurationBoolean(
        configurationKey = "isEnablePluggableEB",
        defaultValue = false,
    )

    /**
     * The property and key are isNewDoctorApp, whereas ConfigurationManager calls the flag
     * isEnableNewDoctorApp.
     */
    val isNewDoctorApp = ConfigurationBoolean(
        configurationKey = "isNewDoctorApp",
        defaultValue = false,
    )

    val isEnableNewBackOffice = ConfigurationBoolean(
        configurationKey = "isEnableNewBackOffice",
        defaultValue = false,
    )

    val isEnableOptionalRegistrationEmail = ConfigurationBoolean(
        configurationKey = "isEnableOptionalRegistrationEmail",
        defaultValue = false,
    )

    val isEnableXmasIcon = ConfigurationBoolean(
        configurationKey = "isEnableXmasIcon",
        defaultValue = false,
    )
}
