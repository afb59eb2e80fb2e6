/*
 * Empties nine DAO-backed stores one after another within the caller's coroutine: daily and
 * per-minute steps, exercise, sleep, both calorie kinds, sensor steps and activity, and sync info.
 */
package com.dravatro.aktivocore.db

internal suspend fun DatabaseOperationsImpl.deleteAllHealthConnectAndSensorData() {
    db.dailyStepDao().deleteAll()
    db.stepPerMinuteDao().deleteAll()
    db.exerciseDao().deleteAll()
    db.sleepDao().deleteAll()
    db.totalCaloriesBurnedDao().deleteAll()
    db.activeBurnedCaloriesDao().deleteAll()
    db.sensorStepDao().deleteAll()
    db.sensorActivityDao().deleteAll()
    db.syncInfoDao().deleteAll()
}
