/*
 * Holds a sync switch (off by default) and a maximum sync count (500 by default).
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class HealthWalletConfig(
    var isSyncEnabled: Boolean = false,
    var maxSyncCount: Int = 500
) {
    override fun toString(): String {
        return "HealthWalletConfig(isSyncEnabled=$isSyncEnabled, maxSyncCount=$maxSyncCount)"
    }
}
