/*
 * Holds the redeem link and reward type nested under a payload's data.
 */
package com.galvara.fit.model

import com.squareup.moshi.Json

@Json(name = "Data")
data class RedeemCodePayloadData(
    val link: String,
    val rewardType: String
)
