package analytics

import com.appsflyer.deeplink.DeepLinkListener

/** The AppsFlyer callbacks: conversion data, conversion failure, app-open attribution, deep links. */
class AnalyticsListener(
    val onConversionData: (Map<String, Any>?) -> Unit,
    val onConversionFail: (String?) -> Unit,
    val onAppOpenAttribution: (Map<String, String>?) -> Unit,
    val deepLinkListener: DeepLinkListener
)
