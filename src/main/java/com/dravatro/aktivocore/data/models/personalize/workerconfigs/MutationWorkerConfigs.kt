/*
 * Worker settings, enabled by default and carrying the default WorkerInitialDelays values.
 */
package com.dravatro.aktivocore.data.models.personalize.workerconfigs

data class MutationWorkerConfigs(
    var isWorkerEnabled: Boolean = true,
    var workerInitialDelays: WorkerInitialDelays = WorkerInitialDelays()
)
