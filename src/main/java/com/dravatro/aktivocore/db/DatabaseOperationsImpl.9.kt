package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.SensorActivity
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Database operations; the inserts map lists of records to entities and write them to the
// database, reporting success or failure.
internal class DatabaseOperationsImpl(private val db: AktivoCoreDatabase) : DatabaseOperations {
    /**
     * Fire-and-forget: this returns before the write runs, and the caller never learns whether it
     * succeeded.
     */
    override fun insertLog(errorLogEntity: ErrorLogEntity) {
        // Schedulers.single() uses one shared thread, so log inserts run one at a time in
        // subscription order.
        return db.errorLogDao()
            .insert(errorLogEntity)
            .subscribeOn(Schedulers.single())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                // Supplying onError keeps a failed insert from reaching RxJava's global error
                // handler; a failure here has no further effect.
                override fun onError(e: Throwable) {
                }
            })
    }

    override suspend  fun insertExercises(
        list: List<Exercise>

    ): ResultData<Unit> {
        return try {
            // Mapping runs inside this block too, so a mapping failure is also reported as
            // DATABASE_ERROR.
            withContext(Dispatchers.IO) {
                db.exerciseDao().insertAll(DataMapper.exercisesToExerciseEntities(list))
            }
            // Reached only after the IO block has finished, so Success means the insert call
            // returned without throwing.
            ResultData.Success(Unit)
        } catch (e: Exception) {
            // Catching Exception also catches a coroutine cancellation thrown from withContext,
            // which then comes back as an Error instead of propagating.
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting exercises."
                )
            )
        }

    }

    override suspend fun insertActiveBurnedCalories(
        activeBurnedCalories: List<ActiveBurnedCalories>
    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.activeBurnedCaloriesDao()
                    .insertAll(DataMapper.activeBurnedCaloriesListToActiveBurnedCaloriesEntities(
                        activeBurnedCalories))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting active burned calories."
                )
            )
        }

    }

    override suspend fun insertSensorActivities(
        list: List<SensorActivity>

    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.sensorActivityDao().insertAll(DataMapper.sensorActivitiesToSensorActivityEntities(
                    list))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting sensor activities."
                )
            )
        }

    }

    /**
     * Same contract as the other inserts: any exception from the IO block becomes an Error result
     * and is never thrown.
     */
    override suspend fun insertDailySteps(
        dailySteps: List<DailyStep>
    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                insertDailyStepsRecords(dailySteps)
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting daily steps."
                )
            )
        }

    }

    override suspend fun insertDeviceSteps(
        deviceStepsList: List<DeviceSteps>
    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.deviceStepsDao().insertAll(DataMapper.deviceStepsToDeviceStepsSessionEntities(deviceStepsList))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting device steps."
                )
            )
        }

    }

}
