/*
 * Immutable value bundling one member's weight readings with timezone, device, source and channel
 * strings.
 */
package com.dravatro.aktivocore.data.models.forms

import com.dravatro.aktivocore.data.models.sync.Weight

data class SyncHealthWalletDataForm(
    val memberId: String,
    val weightList: List<Weight>,
    val timezone: String,
    val deviceId: String,
    val source: String,
    val channel: String
)
