/*
 * Holds campaign source, medium and campaign strings, each mutable and empty by default.
 */
package com.galvara.core.model.analytics

data class UTMParameters(
    var utmSource: String = "",
    var utmMedium: String = "",
    var utmCampaign: String = ""
)
