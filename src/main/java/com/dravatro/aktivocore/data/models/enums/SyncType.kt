/*
 * Tells a general historical data sync apart from a historical daily steps sync.
 */
package com.dravatro.aktivocore.data.models.enums

enum class SyncType {
    HISTORICAL_DATA,
    HISTORICAL_DAILY_STEPS_DATA,
}
