/*
 * A nullable sync switch for the health wallet, paired with an integer sync count.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

data class HealthWalletConfigSchema(
    val isSyncEnabled: Boolean?,
    val maxSyncCount: Int?
)
