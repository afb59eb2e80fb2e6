/*
 * Maps worker-related JSON settings onto nullable, mutable fields and nests the mutation worker's
 * own schema.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter.workerconfigs.MutationWorkerConfigSchema
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, so the SerializedName values set the binding
 * rather than the property names.
 */
data class WorkerConfigsSchema(

    @SerializedName("extraSensoryWorkerEnabled") var isExtraSensoryWorkerEnabled: Boolean?,
    @SerializedName("mutationWorkerConfigs") var mutationWorkerConfigSchema: MutationWorkerConfigSchema?,
    @SerializedName("syncAlarmEnabled") var isSyncAlarmEnabled: Boolean?
)
