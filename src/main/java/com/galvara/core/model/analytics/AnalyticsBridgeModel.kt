/*
 * Carries one decoded bridge message: action, provider, event name, optional series and raw
 * parameters.
 */
package com.galvara.core.model.analytics

data class AnalyticsBridgeModel(
    val action: BridgeAction,
    val provider: AnalyticsProvider,
    val eventName: String,
    val series: String?,
    val params: List<RawAnalyticsBridgeEventParam>
)
