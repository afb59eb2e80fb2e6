/*
 * Lists gateway kinds, each carrying its string type identifier.
 */
package com.galvara.core.model.payment

enum class GatewayType(val type: String) {
    LOCATION("GatewayCampaignDataModel.Location")

}
