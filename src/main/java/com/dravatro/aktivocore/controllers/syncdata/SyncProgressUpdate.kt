/*
 * Carries one sync report: a progress number, its stage and a message.
 */
package com.dravatro.aktivocore.controllers.syncdata

data class SyncProgressUpdate(
    val progress: Int,
    val state: SyncProgressStateEnum,
    val message: String,
)
