/*
 * Wraps the database's DAOs for device steps, sync info and active burned calories behind suspend
 * calls that return ResultData instead of throwing. Each call gets its DAO from the shared
 * AktivoCoreDatabase and runs the query inside withContext. Where a call maps between entities and
 * models with DataMapper, writes map inside that block and reads map after it. Since every mapping
 * step sits inside the same try, a mapping failure is reported just like a query failure. The
 * class holds no state beyond the database reference.
 */
package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DeviceSteps
import com.dravatro.aktivocore.data.models.sync.SyncInfo
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every method runs its DAO call on Dispatchers.IO and turns any Exception, from the DAO or from
 * mapping, into ResultData.Error with DATABASE_ERROR (insertDeviceSteps rethrows cancellation), so
 * callers branch on the result rather than catching.
 */
internal class DatabaseOperationsImpl(private val db: AktivoCoreDatabase) : DatabaseOperations {

    /**
     * The list reaches the DAO exactly as given, with no DataMapper step, unlike the other writes
     * here.
     */
    override suspend fun insertDeviceSteps(deviceSteps: List<DeviceSteps>): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                val deviceStepDao = db.deviceStepsDao()
                deviceStepDao.insertDeviceSteps(deviceSteps)
            }

            // Success is built only after withContext returns, so a DAO failure skips it and lands
            // in a catch below.
            ResultData.Success(Unit)
        } catch (error: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the broader
            // catch below would turn a cancelled coroutine into an Error result.
            throw error
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    errorMessage = "Something went wrong when inserting steps.",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }
    }

    /**
     * Only startTime is passed to getByDate, so the other end of the range is whatever that DAO
     * query applies.
     */
    override suspend fun getDeviceStepsForRange(startTime: Long,): ResultData<List<DeviceSteps>> {
        return try {
            val deviceSteps = withContext(Dispatchers.IO) {
                val deviceStepDao = db.deviceStepsDao()
                deviceStepDao.getByDate(startTime)
            }
            // Mapping runs back on the caller's dispatcher but still inside the try, so an
            // exception from DataMapper becomes the same DATABASE_ERROR result.
            ResultData.Success(DataMapper.deviceStepEntityListToDeviceStepsList(deviceSteps))
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    errorMessage = "Something went wrong when getting all steps.",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }
    }

    override suspend fun insertSyncInfo(syncInfo: SyncInfo): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                val syncInfoDao = db.syncInfoDao()
                // The entity is built inside the IO block before insert, so a mapping failure
                // means nothing is written.
                syncInfoDao.insert(DataMapper.syncInfoToSyncInfoEntity(syncInfo))
            }
            ResultData.Success(Unit)
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    errorMessage = "Something went wrong while inserting sync info",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }
    }

    override suspend fun deleteSyncInfo(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                val syncInfoDao = db.syncInfoDao()
                // deleteAll takes no argument here, so the whole sync info table is cleared, as
                // the error message states.
                syncInfoDao.deleteAll()
            }
            ResultData.Success(Unit)
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    errorMessage = "Error while deleting sync info table",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }

    }

    override suspend fun getSyncInfo(): ResultData<SyncInfo?> {
        return try {
            val syncInfo = withContext(Dispatchers.IO) {
                val syncInfoDao = db.syncInfoDao()
                syncInfoDao.get()
            }

            // A null entity from get() skips mapping and yields Success(null). An empty table is
            // therefore a success rather than an error, and callers must check the value as well
            // as the result type.
            ResultData.Success(syncInfo?.let { DataMapper.syncInfoEntityToSyncInfo(it) })
        } catch (error: Exception) {
            ResultData.Error(
                errorData = ErrorData(
                    errorMessage = "Something went wrong when fetching sync info.",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }
    }

    override suspend fun insertActiveBurnedCalories(activeBurnedCalories: List<ActiveBurnedCalories>): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                val activeBurnedCaloriesDao = db.activeBurnedCaloriesDao()
                // The whole list is mapped first and handed to insertAll in a single call, and an
                // empty list is still passed through.
                activeBurnedCaloriesDao.insertAll(
                    DataMapper.activeBurnedCaloriesToActiveBurnedCaloriesEntities(activeBurnedCalories)
                )
            }

            ResultData.Success(Unit)
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    errorMessage = "Something went wrong when inserting active burned calories.",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }
    }

    /**
     * startTime is a String here, while getDeviceStepsForRange takes a Long, so callers must
     * supply whatever form the DAO's deleteAll expects.
     */
    override suspend fun deleteDeviceSteps(startTime: String): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                val dao = db.deviceStepsDao()
                dao.deleteAll(startTime)
            }

            ResultData.Success(Unit)
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    errorMessage = "Something went wrong when deleting all device steps.",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }
    }

    override suspend fun getActiveBurnedCaloriesByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<ActiveBurnedCalories>> {
        return try {
            val result = withContext(Dispatchers.IO) {
                val dao = db.activeBurnedCaloriesDao()
                // Both bounds go to the DAO unchanged as strings. Their format and whether the
                // ends are inclusive are decided by getByDate, not here.
                dao.getByDate(startTime, endTime)
            }

            ResultData.Success(DataMapper.activeBurnedCaloriesEntitiesToActiveBurnedCalories(result))
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    errorMessage = "Something went wrong when fetching active burned calories by date.",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }
    }

    override suspend fun getAllActiveBurnedCalories(): ResultData<List<ActiveBurnedCalories>> {
        return try {
            val result = withContext(Dispatchers.IO) {
                val dao = db.activeBurnedCaloriesDao()
                // getAll applies no filter, so every stored row is returned and mapped by the same
                // DataMapper call the by-date read uses.
                dao.getAll()
            }

            ResultData.Success(DataMapper.activeBurnedCaloriesEntitiesToActiveBurnedCalories(result))
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    errorMessage = "Something went wrong when fetching all active burned calories.",
                    errorType = ErrorEnum.DATABASE_ERROR,
                    errorThrowable = error
                )
            )
        }
    }
}
