/*
 * Stores per-minute step models by converting them to database entities with DataMapper, then
 * handing the whole converted list to the step-per-minute DAO in a single insertAll call.
 */
package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.db.entity.StepPerMinuteEntity

internal suspend fun DatabaseOperationsImpl.insertStepsPerMinute(stepsPerMinute: List<StepPerMinute>) {
    val stepPerMinuteEntities: List<StepPerMinuteEntity> = DataMapper.stepsPerMinuteToStepPerMinuteEntities(stepsPerMinute)
    db.stepPerMinuteDao().insertAll(stepPerMinuteEntities)
}
