/*
 * Stores daily step models by converting them to database entities with DataMapper, then handing
 * the whole list to the daily-step DAO in a single insertAll call.
 */
package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.db.entity.DailyStepEntity

internal suspend fun DatabaseOperationsImpl.insertDailySteps(dailySteps : List<DailyStep>) {
    val dailyStepEntities: List<DailyStepEntity> = DataMapper.dailyStepsToDailyStepEntities(dailySteps)
    db.dailyStepDao().insertAll(dailyStepEntities)
}
