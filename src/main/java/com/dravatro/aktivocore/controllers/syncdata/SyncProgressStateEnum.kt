/*
 * Names the stages a data sync reports: start, processing, complete, error.
 */
package com.dravatro.aktivocore.controllers.syncdata

enum class SyncProgressStateEnum{
    SYNC_DATA_STATE_START,
    SYNC_DATA_STATE_PROCESSING,
    SYNC_DATA_STATE_COMPLETE,
    SYNC_DATA_STATE_ERROR
}
