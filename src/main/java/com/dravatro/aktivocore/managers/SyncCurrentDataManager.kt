/*
 * Keeps bed and wake-up times in memory and passes them as WorkManager input data when
 * rescheduling SyncCurrentDataWorker. Call setSleepTime before startWorker, or the default times
 * are sent. cancelWorker cancels the unique work by its name.
 */
package com.dravatro.aktivocore.managers

import android.content.Context
import androidx.work.Data
import androidx.work.WorkManager
import com.dravatro.aktivocore.workers.SyncCurrentDataWorker

class SyncCurrentDataManager(private val context: Context) {
    private var bedTime: String = "22:30"
    private var wakeUpTime: String = "6:00"
    fun setSleepTime(bedTime: String, wakeUpTime: String) {
        this.bedTime = bedTime
        this.wakeUpTime = wakeUpTime
    }

    fun startWorker() {
        val inputData = Data.Builder().apply {
            putString("bedTime", bedTime)
            putString("wakeUpTime", wakeUpTime)
        }.build()
        SyncCurrentDataWorker.reschedule(context, inputData)
    }

    fun cancelWorker() {
        WorkManager.getInstance(context).cancelUniqueWork("SYNC_CURRENT_DATA_WORKER")
    }
}
