/*
 * Moshi model in which the JSON key "legacyData" fills the legacyUserIdentity property.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.Json

data class UserIdentityResponse(
    val accountId: Int,
    @Json(name = "legacyData") val legacyUserIdentity: LegacyUserIdentity
)
