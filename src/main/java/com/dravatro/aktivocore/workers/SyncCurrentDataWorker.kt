/*
 * Runs a background fitness sync and then enqueues itself again, so the sync repeats on a cycle
 * whose gap depends on the time of day. doWork starts FitManagerController's sync on the io
 * scheduler. Whether that start succeeds or throws, doWork passes the same input data to
 * reschedule one second later. reschedule reads bedTime and wakeUpTime from that data and picks
 * the sleep-zone or default delay from the cached personalizations. It then enqueues the next run
 * under the unique name SYNC_CURRENT_DATA_WORKER. The input data is copied forward each time, so
 * the first run must be started with both time strings present.
 */
package com.dravatro.aktivocore.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dravatro.aktivocore.controllers.FitManagerController
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.GsonFactory
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalTime
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SyncCurrentDataWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            // The Completable is subscribed but not awaited, so the Result returned below does not
            // depend on the sync outcome; errors that reach onError are only printed.
            FitManagerController(context).syncFitnessData(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        } finally {
            // The finally block runs on both the success and failure paths, so the cycle continues
            // either way. The one-second delay gives doWork time to return, because with
            // ExistingWorkPolicy.KEEP an enqueue made while this run still holds the unique name
            // would be ignored. shutdown() only refuses new tasks, and a scheduled executor by
            // default still runs a delayed task that is already queued.
            val exec = Executors.newSingleThreadScheduledExecutor()
            exec.schedule({
                reschedule(context, inputData)
            }, 1, TimeUnit.SECONDS)
            exec.shutdown()
        }
    }

    companion object {
        private const val TAG = "SyncCurrentDataWorker"
        /**
         * Minutes added before bedtime and after wake time to widen the sleep zone.
         */
        private const val sleepZoneRangeMinutes = 150
        /**
         * Threshold on the bedtime-to-wake gap reported by diffTime; at or above it, the whole day
         * counts as sleep zone.
         */
        private const val maxSleepZoneRange = 1140

        /**
         * retrieves personalizations from cache
         * called everytime worker is rescheduled or updated
         */
        private fun getPersonalization(personalizationString: String?): Personalizations {
            // Gson returns null for a null or empty string, and the elvis operator then falls back
            // to a default Personalizations.
            return GsonFactory.getGson().fromJson(
                personalizationString,
                Personalizations::class.java
            ) ?: Personalizations()
        }

        /**
         * check if its within sleep zone as per configured sleep and wake time
         * from personalizations
         */
        private fun isWithinSleepZone(bedTime: LocalTime, wakeTime: LocalTime): Boolean {
            if(DateTimeUtilities.diffTime(bedTime, wakeTime) >= maxSleepZoneRange){
                return true
            }

            //variation of sleep zone range
            val startSleepZone = bedTime.plusMinutes(-sleepZoneRangeMinutes.toLong())
            // Example: bed 23:00 and wake 07:00 give a window from 20:30 to 09:30; LocalTime
            // arithmetic wraps past midnight, so the start can land on the previous evening.
            val endSleepZone = wakeTime.plusMinutes(sleepZoneRangeMinutes.toLong())
            val now = Calendar.getInstance()
            // Seconds are dropped, so the comparison works at minute precision.
            val currentTime = LocalTime.of(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
            return DateTimeUtilities.isTimeBetweenTwoTime(startSleepZone, endSleepZone, currentTime)
        }


        /**
         * reschedules mutation worker with new initial delay dependent on current time
         * and sleepzone
         */
        fun reschedule(context: Context, data: Data) {

            // fetch current bedtime and wake time from data
            val bedTimeString = data.getString("bedTime")
            val wakeUpTimeString = data.getString("wakeUpTime")
            // A missing or malformed bedTime or wakeUpTime makes parse throw, and then no next run
            // is enqueued.
            val bedTime = LocalTime.parse(bedTimeString)
            val wakeUpTime = LocalTime.parse(wakeUpTimeString)

            // Personalizations and configs
            val localRepository = LocalRepositoryImpl(context)
            // Delays come from the locally cached personalizations, so a changed config takes
            // effect at the next reschedule.
            val personalizations = getPersonalization(localRepository.getPersonalizations())
            val workerInitialDelays =
                personalizations.androidFilter.workerConfigs.mutationWorkerConfigs.workerInitialDelays

            // initial delays configurations
            val defaultInitialDelay = workerInitialDelays.default
            val sleepZoneInitialDelay = workerInitialDelays.sleepZone

            // get current initial delay depending on within or outside sleep zone
            val currentInitialDelay = when {
                // Both delays are treated as seconds by setInitialDelay below.
                isWithinSleepZone(bedTime, wakeUpTime) -> sleepZoneInitialDelay
                else -> defaultInitialDelay
            }

            val builder = Data.Builder()
            // Copying the whole input forward keeps bedTime and wakeUpTime available to the next
            // run's reschedule.
            builder.putAll(data)
            val constraints =
                Constraints.Builder().setRequiresBatteryNotLow(true).build()


            // reschedule current mutation worker configuration from data
            val request = OneTimeWorkRequestBuilder<SyncCurrentDataWorker>()
                .setInitialDelay(
                    currentInitialDelay.toLong(), TimeUnit.SECONDS
                )
                .setInputData(builder.build())

                .build()
            // With KEEP, if work under this name is still pending or running, this request is
            // dropped and the existing work stays.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "SYNC_CURRENT_DATA_WORKER",
                    ExistingWorkPolicy.KEEP,
                    request
                )
        }
    }


}
