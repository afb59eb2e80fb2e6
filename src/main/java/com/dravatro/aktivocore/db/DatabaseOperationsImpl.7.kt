package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.SensorActivity
import com.dravatro.aktivocore.data.models.sync.SensorStep
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.db.entity.EventsEntity
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads device steps, exercises, error logs, events and sensor data from the local database;
// the step, exercise and sensor entities are mapped into their models.
class DatabaseOperationsImpl(private val db: AktivoCoreDatabase):DatabaseOperations {

    override suspend fun getDeviceSteps(startTime: String, endTime: String): ResultData<List<DeviceSteps>> {
        return try{
            // Only the query runs on Dispatchers.IO. The mapping below runs back on the caller's
            // dispatcher.
            val deviceStepsEntitiesList = withContext(Dispatchers.IO) {
                db.deviceStepsDao().getDeviceSteps(startTime, endTime) }
            ResultData.Success(
                DataMapper.deviceStepsSessionEntityToDeviceSteps(deviceStepsEntitiesList))
        }catch (e: Exception){
            // A failure in either the query or the mapping is returned as a DATABASE_ERROR result
            // instead of being thrown.
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e,  "Something went wrong when fetching device steps by date."))
        }
    }

    /**
     * Unlike the suspend readers, this runs on the caller's thread with no try, so database
     * exceptions reach the caller directly.
     */
    override fun getEventsToSync(timestamp: String): List<EventsEntity> {
        return db.eventsDao().getEvents(timestamp)
    }

    /**
     * Same pattern as getDeviceSteps: query on IO, mapping failures also turned into
     * DATABASE_ERROR.
     */
    override suspend fun getExercisesByDate(startTime: String, endTime: String): ResultData<List<Exercise>> {
        return try{
            val exercises = withContext(Dispatchers.IO) {
                db.exerciseDao().getByDate(startTime, endTime) }
            ResultData.Success( DataMapper.exerciseEntitiesToExercises( exercises) )
        }catch (e: Exception){
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e,  "Something went wrong when fetching exercise sessions by date."))
        }
    }


    /**
     * Runs on the caller's thread, and exceptions are not wrapped in ResultData.
     */
    override fun getLogs(timestamp: String): List<ErrorLogEntity> {
        return db.errorLogDao().getErrorLogs(timestamp)
    }

    /**
     * Takes no timestamp, so the range of logs returned is left to the DAO's no-argument
     * getErrorLogs.
     */
    override fun getLogsToSync(): List<ErrorLogEntity> {
        return db.errorLogDao().getErrorLogs()
    }

    override suspend fun getSensorActivitiesByDate(startTime: String, endTime: String): ResultData<List<SensorActivity>> {
        return try{
            val sensorActivities = withContext(Dispatchers.IO) {
                db.sensorActivityDao().getByDate(startTime, endTime) }
            ResultData.Success(DataMapper.sensorActivityEntitiesToSensorActivities(sensorActivities))
        }catch (e: Exception){
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e,  "Something went wrong when fetching sensor activities by date."))
        }
    }

    override suspend fun getSensorStepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<SensorStep>> {
        return try{
            val sensorSteps = withContext(Dispatchers.IO) {
                db.sensorStepDao().getByDate(startTime, endTime) }
            ResultData.Success(DataMapper.sensorStepEntitiesToSensorSteps(sensorSteps))
        }catch (e: Exception){
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e,  "Something went wrong when fetching sensor steps by date."))
        }
    }

}
