/*
 * Initialises WorkManager by hand for the test application, constructs the SDK manager and checks
 * the unique work it enqueues.
 */
package com.dravatro.aktivocore.managers

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The fitness SDK's entry point: what building it sets going on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AktivoManagerTest {

    @Test
    fun buildingTheManagerSchedulesTheMonitorWorker() {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager is initialised before the manager's constructor runs, so any scheduling
        // there and getInstance below use this configuration.
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())

        AktivoManager(app)

        val monitor = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MonitorWorker").get()
        // One entry, still ENQUEUED: the work is scheduled under the unique name MonitorWorker but
        // has not run.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), monitor.map { it.state })
    }
}
