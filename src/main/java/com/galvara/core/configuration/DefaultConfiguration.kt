/*
 * Defines each configurable value as a key paired with a default: boolean flags, one string, and
 * JSON text. Every JSON default is the full text of a bundled raw resource, read when the object
 * is constructed. Building an instance therefore does file I/O and throws if any of those
 * resources is missing.
 */
package com.galvara.core.configuration

import android.content.res.Resources
import com.galvara.core.R
import com.galvara.core.configuration.model.AppConfiguration.ConfigurationBoolean
import com.galvara.core.configuration.model.AppConfiguration.ConfigurationJson
import com.galvara.core.configuration.model.AppConfiguration.ConfigurationString

/**
 * The class holds no mutable state. Each property is a fixed key-default pair that is created once
 * per instance.
 */
class DefaultConfiguration(
    private val resources: Resources,
) {
    /**
     * Each key is the name the value is looked up by, so renaming a key breaks that
     * match even if the property name stays.
     */
    val isDebugToolEnable = ConfigurationBoolean(
        key = "isEnableDebug",
        defaultValue = false,
    )

    /**
     * The default is the whole text of the version_config raw resource. use closes the reader even
     * if readText throws, and the JSON is stored as text, not parsed here.
     */
    val appVersionConfig = ConfigurationJson(
        key = "appVersionConfig",
        defaultValue = resources.openRawResource(R.raw.version_config).bufferedReader().use {
            it.readText()
        },
    )

    /**
     * Only three flags default to true: this one, isEnableFacebookLogin and
     * isEnableFacialVerification.
     */
    val isEnablePDPANotice = ConfigurationBoolean(
        key = "isEnablePDPANotice", defaultValue = true,
    )

    val isEnableFacebookLogin = ConfigurationBoolean(
        key = "isEnableFacebookLogin", defaultValue = true,
    )

    /**
     * Like appVersionConfig, this reads its raw resource in full during construction.
     */
    val minimumChargeStrategy = ConfigurationJson(
        key = "minimumChargeStrategy",
        defaultValue = resources.openRawResource(R.raw.minimum_charge).bufferedReader().use {
            it.readText()
        },
    )

    val ratingStrategy = ConfigurationJson(
        key = "ratingStrategy",
        defaultValue = resources.openRawResource(R.raw.rating_config).bufferedReader().use {
            it.readText()
        },
    )

    val facialVerificationStrategy = ConfigurationJson(
        key = "facialVerificationStrategy",
        defaultValue = resources.openRawResource(R.raw.facial_verification).bufferedReader().use {
            it.readText()
        },
    )

    val isEnableFacialVerification = ConfigurationBoolean(
        key = "isEnableFacialVerification", defaultValue = true,
    )

    /**
     * Every flag declared from here on defaults to false.
     */
    val isEnableRequestUserLocation = ConfigurationBoolean(
        key = "isEnableRequestUserLocation", defaultValue = false,
    )

    val isEnableCompanyInfoLanding = ConfigurationBoolean(
        key = "isEnableCompanyInfoLanding", defaultValue = false,
    )

    /**
     * The key is searchByCategory, which differs from the property name, so any lookup must use
     * the key string and not the property name.
     */
    val searchCategories = ConfigurationJson(
        key = "searchByCategory",
        defaultValue = resources.openRawResource(R.raw.search_category).bufferedReader().use {
            it.readText()
        },
    )

    val searchFiltersConfiguration = ConfigurationJson(
        key = "searchFiltersConfiguration",
        defaultValue = resources.openRawResource(R.raw.search_filters).bufferedReader().use {
            it.readText()
        },
    )

    val isEnableFit = ConfigurationBoolean(
        key = "isEnableFit",
        defaultValue = false,
    )

    val isEnableSubscription = ConfigurationBoolean(
        key = "isEnableSubscription",
        defaultValue = false,
    )

    val isEnableNSHOLanding = ConfigurationBoolean(
        key = "isEnableNSHOLanding",
        defaultValue = false,
    )

    val isEnableCrossSell = ConfigurationBoolean(
        key = "isEnableCrossSell",
        defaultValue = false,
    )

    val isEnableHealthDashboard = ConfigurationBoolean(
        key = "isEnableHealthDashboard",
        defaultValue = false,
    )

    /**
     * Unlike the JSON defaults, this default is an inline constant, so changing it needs no
     * resource edit.
     */
    val privilegeLandingImageURL = ConfigurationString(
        key = "privilegeLandingImageURL",
        defaultValue = "https://storage.example/public/images/privilege-landing.png",
    )

    val shortcutMenu = ConfigurationJson(
        key = "shortcutMenu",
        defaultValue = resources.openRawResource(R.raw.shortcut_menu).bufferedReader().use {
            it.readText()
        },
    )

    /**
     * This is the only banner default here, and it is read from its own raw resource like the
     * other JSON values.
     */
    val crossSellBanner = ConfigurationJson(
        key = "crossSellBanner",
        defaultValue = resources.openRawResource(R.raw.cross_sell_banner).bufferedReader().use {
            it.readText()
        },
    )

    val isEnablePluggableEB = ConfigurationBoolean(
        key = "isEnablePluggableEB",
        defaultValue = false,
    )

    /**
     * Both the property and the key lack the isEnable prefix that most boolean keys here use.
     */
    val isNewDoctorApp = ConfigurationBoolean(
        key = "isNewDoctorApp",
        defaultValue = false,
    )

    val isEnableNewBackOffice = ConfigurationBoolean(
        key = "isEnableNewBackOffice",
        defaultValue = false,
    )

    val isEnableOptionalRegistrationEmail = ConfigurationBoolean(
        key = "isEnableOptionalRegistrationEmail",
        defaultValue = false,
    )

    /**
     * This is the last flag, and like the others after isEnableFacialVerification, it is off
     * unless the configured value says otherwise.
     */
    val isEnableXmasIcon = ConfigurationBoolean(
        key = "isEnableXmasIcon",
        defaultValue = false,
    )
}
