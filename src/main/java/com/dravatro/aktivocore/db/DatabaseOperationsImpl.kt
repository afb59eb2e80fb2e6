package com.dravatro.aktivocore.db

import android.content.Context
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.db.entity.EventsEntity
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import io.reactivex.CompletableObserver
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [DatabaseOperations] interface.
 *
 * @param context Context used to obtain the database instance.
 */
internal class DatabaseOperationsImpl(context: Context) : DatabaseOperations {

    /**
     * Database instance.
     */
    private val db: AktivoCoreDatabase = AktivoCoreDatabase.getDatabase(context)

    /**
     * AppSchedulerProvider instance for scheduling tasks.
     */
    private val appSchedulerProvider = AppSchedulerProvider()

    // Forwards the stored events for the given device time to the emitter.
    private fun getEventsEmitter(deviceTime: String, emitter: SingleEmitter<List<EventsEntity>>) {
        // subscribeOn takes effect wherever it sits in the chain, so the query runs on the io
        // scheduler and the emitter is signalled there too.
        db.eventsDao().getAllEvents(deviceTime)
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<EventsEntity>> {
                // The Disposable is not kept, so disposing the outer emitter does not cancel this
                // query.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: List<EventsEntity>) {
                    // Exactly one of onSuccess or onError reaches the emitter, mirroring the
                    // single result of the query.
                    emitter.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }
            })
    }

    // Forwards all stored error logs to the emitter.
    private fun getLogEmitter(emitter: SingleEmitter<List<ErrorLogEntity>>) {
        // Same io scheduling and forwarding as the events query, with no filter.
        db.errorLogDao().getAllErrorLogs()
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<ErrorLogEntity>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: List<ErrorLogEntity>) {
                    emitter.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }
            })
    }

    override suspend fun deleteAllDeviceSteps(): ResultData<Unit> {
        return try {
            // The DAO call blocks, so it is moved to the IO dispatcher and the suspending caller's
            // thread is not held.
            withContext(Dispatchers.IO) {
                db.deviceStepsDao().deleteAll()
            }
            // Reached only if deleteAll returned without throwing.
            ResultData.Success(Unit)
        } catch (e: Exception) {
            // Any exception from the delete becomes a DATABASE_ERROR result instead of propagating
            // to the caller.
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when deleting all device steps."))
        }
    }

    override suspend fun deleteAllActiveBurnedCalories(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.activeBurnedCaloriesDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when deleting all active burned calories."))
        }
    }

    override suspend fun deleteAllDailySteps(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.dailyStepDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when deleting all daily steps."))
        }
    }

    override suspend fun deleteAllExercises(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.exerciseDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when deleting all exercises."))
        }
    }

    override fun addEvent(eventsEntity: EventsEntity) {
        // The insert runs on the io scheduler and the method returns before it finishes.
        db.eventsDao().insert(eventsEntity)
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                // Insert failures end here and are not reported to the caller.
                override fun onError(e: Throwable) {
                }
            })
    }

    override fun deleteAllEvents(timestamp: String) {
        db.eventsDao().deleteAllEvents(timestamp)
    }

    override fun deleteAllExtraSensoryEntity() {
        db.extraSensoryDataDao()
            .deleteAllExtraSensoryDataSingle()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<Int> {
                override fun onSubscribe(d: Disposable) {
                }

                // The deleted row count is not used.
                override fun onSuccess(t: Int) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun deleteAllGoogleFitStepsData() {
        db.fitStepDao().deleteAll()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun deleteAllGoogleFitActivityData() {
        db.fitActivityDao().deleteAll()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun deleteAllGoogleFitSleepData() {
        db.fitSleepDao().deleteAll()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Returns as soon as each deletion is scheduled, without waiting for the deletions to finish,
     * so data may still be present right after this returns.
     */
    override suspend fun deleteAllData() {
        // Each call subscribes on the io scheduler and reports neither success nor failure, so the
        // order here does not fix the order in which the tables are cleared.
        deleteAllGoogleFitActivityData()
        deleteAllGoogleFitStepsData()
        deleteAllExtraSensoryEntity()
        deleteAllHealthConnectAndSensorData()
    }

}
