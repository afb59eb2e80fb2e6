/*
 * Holds a single delivery state, typed as `LegacyDeliveryStatus` in `stateName`.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.order.LegacyDeliveryStatus

data class Status(
    val stateName: LegacyDeliveryStatus
)
