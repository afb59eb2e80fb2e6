/*
 * Groups a provider, event name, optional series and parameter list for one event.
 */
package com.galvara.core.model.analytics

data class LogAnalyticEventFromBridge(
    val provider: AnalyticsProvider,
    val eventName: String,
    val series: String?,
    val params: List<AnalyticsBridgeEventParam>
)
