package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.SensorStep
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity
import com.dravatro.aktivocore.db.entity.FitStepDataEntity
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class used for inserting data on database.
 */
class DatabaseOperationsImpl(
    private val db: AktivoCoreDatabase,
    private val appSchedulerProvider: AppSchedulerProvider
) : DatabaseOperations {


    /**
     * Method for inserting sensor step to the database.
     */
    override suspend fun insertSensorStep(sensorStep: SensorStep): ResultData<Unit> {
        // Any exception from the DAO or the mapper is returned as a DATABASE_ERROR result instead
        // of being thrown to the caller.
        return try {
            // withContext suspends until the insert has finished, so Success is returned only
            // after the write completes. An exception thrown on IO is rethrown here and caught
            // below.
            withContext(Dispatchers.IO) {
                db.sensorStepDao().insert(DataMapper.sensorStepToSensorStepEntity(sensorStep))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when inserting sensor step."))
        }
    }

    /**
     * Method for inserting sleep sessions to the database.
     */
    override suspend fun insertSleeps(sleeps: List<Sleep>): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.sleepDao().insertAll(DataMapper.sleepToSleepEntities(sleeps))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when inserting sleep sessions."))
        }

    }

    /**
     * Method for inserting steps per minute to the database.
     */
    override suspend fun insertStepsPerMinute(stepsPerMinute: List<StepPerMinute>): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.stepPerMinuteDao()
                    .insertAll(DataMapper.stepPerMinuteListToStepPerMinuteEntities(stepsPerMinute))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when inserting steps per minute."))

        }

    }

    /**
     * Method for inserting total burned calories to the database.
     */
    override suspend fun insertTotalBurnedCalories(totalBurnedCalories: List<TotalBurnedCalories>): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.totalCaloriesBurnedDao()
                    .insertAll(DataMapper.totalBurnedCaloriesListToTotalBurnedCaloriesEntities(totalBurnedCalories))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when inserting total burned calories."))

        }

    }

    /**
     * Method used to save the Google Fit activity data to the database
     *
     * It uses an RxJava observer which is subscribed on the IO thread
     */
    override fun saveGoogleFitActivityData(allGoogleFitAPIData: List<FitActivityDataEntity>) {

        // Each entity gets its own insert and subscription, so the rows are not written together.
        // One failed insert does not stop the others. The method returns before any insert
        // finishes, and an empty list subscribes nothing.
        for (i in allGoogleFitAPIData) {
            // subscribeOn moves the insert onto the IO scheduler, so this method can be called
            // from the main thread. observeOn keeps the callbacks on IO as well.
            db.fitActivityDao().insert(i)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    // Every callback is empty, so the caller never learns whether an insert
                    // succeeded or failed.
                    override fun onError(e: Throwable) {}
                })
        }
    }

    /**
     * Method used to save the Google Fit sleep data to the database
     *
     * It uses an RxJava observer which is subscribed on the IO thread
     */

    override fun saveGoogleFitSleepData(allFitSleepData: List<FitSleepDataEntity>) {
        // Same per-item, result-free insert pattern as saveGoogleFitActivityData.
        for (i in allFitSleepData) {
            db.fitSleepDao().insert(i)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
        }
    }

    /**
     * Method used to save the Google Fit step data to the database
     *
     * It uses an RxJava observer which is subscribed on the IO thread
     */
    override fun saveGoogleFitStepData(allFitStepData: List<FitStepDataEntity>) {
        // Same per-item, result-free insert pattern as saveGoogleFitActivityData.
        for (i in allFitStepData) {
            db.fitStepDao().insert(i)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
        }
    }
}
