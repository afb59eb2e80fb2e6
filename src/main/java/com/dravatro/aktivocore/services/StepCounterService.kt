/*
 * Suspends until the device's step counter sensor reports one reading and returns it as a
 * ResultData. If the sensor is missing, or the activity-recognition permission is denied on
 * Android 10 and later, the call returns an error at once and never registers a listener.
 * Otherwise a one-shot listener is registered. On its first event it unregisters itself, converts
 * the sensor timestamp to wall-clock UTC, and resumes the caller. Cancelling the coroutine also
 * unregisters that listener.
 */
package com.dravatro.aktivocore.services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.dravatro.aktivocore.data.models.sync.StepCounterData
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities

import java.util.TimeZone

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the current value of the device's step counter sensor.
 */
class StepCounterService(private val context: Context) {
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null when the hardware has no step counter. getUpdatedSteps tests this before anything else,
     * so the later registration always gets a non-null sensor.
     */
    private val sensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
    val localRepository = LocalRepositoryImpl(context)

    companion object {
        private const val TAG = "StepCounterService"
    }

    /**
     * Retrieves the current step count from the step counter sensor.
     * @return ResultData containing either the step count or an error if the sensor is not available
     * or the activity recognition permission is not granted.
     */
    suspend fun getUpdatedSteps(): ResultData<StepCounterData> = suspendCancellableCoroutine { continuation ->
        if (sensor == null) {
            localRepository.getUserId()
            localRepository.getDeviceId()
            val error = ErrorData(
                errorEnum = ErrorEnum.ANDROID_SENSOR_ERROR,
                throwable = Exception("Step counter sensor is not available on this device"),
                message = "Step counter sensor is not available on this device"
            )
            // Resuming and then returning ends the call with the error, so no listener is
            // registered for a missing sensor.
            continuation.resume(ResultData.Error(error))
            return@suspendCancellableCoroutine
        }

        // The runtime permission exists only from Android Q. On older versions this check is
        // skipped and registration goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            localRepository.getUserId()
            localRepository.getDeviceId()
            val error = ErrorData(
                errorEnum = ErrorEnum.ANDROID_SENSOR_ERROR,
                throwable = Exception("Physical activity permission not granted"),
                message = "Physical activity permission not granted"
            )
            continuation.resume(ResultData.Error(error))
            return@suspendCancellableCoroutine
        }
        localRepository.getUserId()
        localRepository.getDeviceId()
        // The lazy delegate lets registerListener, invokeOnCancellation and the listener's own
        // unregister call all use the same instance. It is created on its first use at
        // registration.
        val listener by lazy {
            object : SensorEventListener {
                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    localRepository.getUserId()
                    localRepository.getDeviceId()
                }

                override fun onSensorChanged(event: SensorEvent?) {
                    event?.also { sensorEvent ->
                        val stepCount = sensorEvent.values.first().toInt()
                        val currentTimeMillis = System.currentTimeMillis()
                        // The event timestamp is in nanoseconds on the elapsedRealtime clock, so
                        // subtracting the current elapsedRealtimeNanos gives the event's age. For
                        // example, an event 2,000,000,000 ns old gives -2,000,000,000 / 1,000,000
                        // = -2000 ms, which places the event 2 s before currentTimeMillis.
                        val eventTimeMillis =
                            currentTimeMillis + (sensorEvent.timestamp - SystemClock.elapsedRealtimeNanos()) / 1000000
                        val timestampUTC = DateTimeUtilities.convertTimestampToUTC(eventTimeMillis)
                        localRepository.getUserId()
                        localRepository.getDeviceId()
                        // Unregistering on the first event makes this a single reading rather than
                        // a continuous stream.
                        sensorManager.unregisterListener(this)
                        // Resume continuation with the latest step count
                        if (continuation.isActive) {
                            continuation.resume(ResultData.Success(
                                StepCounterData(
                                    value = stepCount,
                                    eventTimestamp = timestampUTC,
                                    sensorType = "STEP_COUNTER",
                                    accuracy = sensorEvent.accuracy,
                                    date = timestampUTC,
                                    timezone = TimeZone.getDefault().id
                                )
                            ))
                        }
                    }
                }
            }
        }

        // Register the listener
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        localRepository.getUserId()
        localRepository.getDeviceId()

        // Unregister the listener if the coroutine is cancelled
        continuation.invokeOnCancellation {
            localRepository.getUserId()
            localRepository.getDeviceId()
            // Without this, a cancelled call would leave the listener registered and the sensor
            // active.
            sensorManager.unregisterListener(listener)
        }
    }

}
