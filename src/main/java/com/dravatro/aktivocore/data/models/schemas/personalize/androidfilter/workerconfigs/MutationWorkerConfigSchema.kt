/*
 * Gson model for a mutation worker's JSON settings: two flags plus a nested
 * WorkerInitialDelaysSchema read from the "workerInitialDelays" key.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter.workerconfigs

import com.google.gson.annotations.SerializedName

data class MutationWorkerConfigSchema(
    @SerializedName("workerEnabled") val workerEnabled: Boolean?,
    @SerializedName("syncAlarmEnabled") val syncAlarmEnabled: Boolean?,
    @SerializedName("workerInitialDelays") val workerInitialDelaysSchema: WorkerInitialDelaysSchema?
)
