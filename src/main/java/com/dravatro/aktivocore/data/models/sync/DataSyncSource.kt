/*
 * Fixed set of two sync sources; ordinals follow declaration order.
 */
package com.dravatro.aktivocore.data.models.sync

enum class DataSyncSource {
    GOOGLE_FIT,
    HEALTH_CONNECT
}
