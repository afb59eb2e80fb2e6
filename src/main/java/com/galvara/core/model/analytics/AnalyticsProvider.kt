/*
 * Lists analytics providers, each with its string form used in bridge JSON.
 */
package com.galvara.core.model.analytics

enum class AnalyticsProvider(val provider: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPSFLYER("appsFlyer");
}
