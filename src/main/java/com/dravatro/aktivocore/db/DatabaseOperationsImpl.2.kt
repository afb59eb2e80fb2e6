package com.dravatro.aktivocore.db

import androidx.room.withTransaction
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each delete runs on Dispatchers.IO and reports failure through ResultData, except deleteAllLogs.
 */
class DatabaseOperationsImpl(
    internal val db: AktivoCoreDatabase
) : DatabaseOperations {

    /**
     * Failures come back as a DATABASE_ERROR result and are never thrown.
     */
    override suspend fun deleteAllHealthConnectAndSensorData(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                // All stored health connect and sensor data is removed in one transaction
                db.withTransaction {
                    // If any of these deletes throws, Room rolls the whole transaction back, so
                    // either all three tables are cleared or none, and the failure is returned
                    // below.
                    db.stepPerMinuteDao().deleteAll()
                    db.sleepDao().deleteAll()
                    db.totalCaloriesBurnedDao().deleteAll()
                }
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when deleting all health connect and sensor data."
                )
            )
        }
    }

    /**
     * Unlike the other methods this is not suspending and not wrapped, so it runs on the calling
     * thread and any exception reaches the caller.
     */
    override fun deleteAllLogs() {
        db.errorLogDao().deleteAllErrorLogs()
    }

    override suspend fun deleteAllSleeps(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.sleepDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when deleting all sleep sessions."
                )
            )
        }
    }

    override suspend fun deleteAllStepsPerMinute(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.stepPerMinuteDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when deleting all steps per minute."
                )
            )
        }
    }

    override suspend fun deleteAllTotalBurnedCalories(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.totalCaloriesBurnedDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when deleting all total burned calories."
                )
            )
        }
    }
}
