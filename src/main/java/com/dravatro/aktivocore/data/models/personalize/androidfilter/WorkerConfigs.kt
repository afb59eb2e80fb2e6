/*
 * Holds two worker switches, both off by default, and a MutationWorkerConfigs built with its
 * no-argument constructor. The toString output includes that nested object's own toString text.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

import com.dravatro.aktivocore.data.models.personalize.workerconfigs.MutationWorkerConfigs

data class WorkerConfigs(
    var isExtraSensoryWorkerEnabled: Boolean = false,
    var isSyncAlarmEnabled: Boolean = false,
    var mutationWorkerConfigs: MutationWorkerConfigs = MutationWorkerConfigs()
) {
    override fun toString(): String {
        return "WorkerConfigs(isExtraSensoryWorkerEnabled=$isExtraSensoryWorkerEnabled, isSyncAlarmEnabled=$isSyncAlarmEnabled, mutationWorkerConfigs=$mutationWorkerConfigs)"
    }
}
