/*
 * Holds mutable shared state: a nullable authentication source, nullable UTM data, and two flags
 * that start as true.
 */
package com.galvara.core.configuration

class AppStates {
    var authenticationSource: AuthenticationSource? = null
    var utmData: UTMData? = null
    var isFirstTimeLaunchAskLocation: Boolean = true
    var isFirstTimeLaunchAskCompanyInfo: Boolean = true
}
