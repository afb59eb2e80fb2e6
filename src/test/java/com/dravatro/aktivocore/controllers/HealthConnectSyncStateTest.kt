/*
 * Runs the SDK's database controller on Robolectric's application context, so each test reads and
 * writes an actual database. The first test interleaves updates to separate parts of the sync
 * record and checks that none resets another. The second stores a step record and a sleep, then
 * hands their ids to the sync controller as deleted. It checks that the controller both removes
 * them and reports where the next sync must begin.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Device
import com.dravatro.aktivocore.data.models.sync.GetChangesByTokenResult
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.managers.SyncManager
import com.dravatro.aktivocore.network.ResultData
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Background fitness sync: what the SDK database keeps between syncs, and how deletions widen the next one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HealthConnectSyncStateTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = DatabaseController(DatabaseOperationsImpl(context))

    /**
     * Unwraps a successful ResultData; any other result fails the test with a ClassCastException.
     */
    private fun <T> ok(result: ResultData<T>): T = (result as ResultData.Success).data

    @Test
    fun eachPartOfTheSyncStateSurvivesTheUpdatesOfTheOthers() = runBlocking {
        // A fresh database already answers getSyncInfo with a record before any update.
        assertEquals("", ok(db.getSyncInfo()).healthConnectNextChangesToken)
        val day = Instant.parse("2024-03-05T00:00:00Z")
        val night = Instant.parse("2024-03-05T23:59:59Z")

        ok(db.updateHealthConnectNextChangesToken("t1"))
        // Both step sync times are written in one call, so start and end are checked separately
        // below.
        ok(db.updateDeviceStepsTime(day, night))
        // Only the current sensor start time is asserted from this update.
        ok(db.updateLastSensorSyncInfo(night, night))
        // Writing the token again after the other updates checks that updating one part does not
        // rewrite the others with older values, and that the last token wins.
        ok(db.updateHealthConnectNextChangesToken("t2"))

        val info = ok(db.getSyncInfo())
        assertEquals("t2", info.healthConnectNextChangesToken)
        assertEquals(day, info.deviceStepsSyncStartTime)
        assertEquals(night, info.deviceStepsSyncEndTime)
        assertEquals(night, info.currentSensorSyncStartTime)
    }

    @Test
    fun deletedRecordsLeaveTheDatabaseAndTheSyncRestartsAtTheDayOfTheEarliest() = runBlocking {
        val device = Device("m", "f", "phone")
        ok(db.insertDailySteps(listOf(DailyStep("2024-03-05", "2024-03-05T23:30:00Z", "2024-03-05T23:59:00Z", "d1",
            10, listOf(10), listOf(), listOf(), listOf(), listOf(), listOf(device), "dev", "user", "UTC", "", ""))))
        ok(db.insertSleeps(listOf(Sleep("2024-03-04", "2024-03-04T22:00:00Z", "2024-03-05T06:00:00Z", "s1", listOf(),
            "", "", "", "", "", device, "dev", "user", "UTC", "", ""))))
        val sync = SyncManager(context).syncHealthConnectFitnessDataController

        // Of the deleted ids, d1 and s1 are the stored step and sleep, while 'gone' matches
        // nothing stored and adds nothing to the result.
        val changes = GetChangesByTokenResult(null, "t", false, listOf("d1", "s1", "gone"))
        // The sleep starts at 22:00 UTC the day before the step record, so it is the earlier of
        // the two. The expected value is the start of that instant's day in the device's default
        // zone, which makes the assertion independent of the zone the test runs in.
        val dayOfSleep = Instant.parse("2024-03-04T22:00:00Z").atZone(ZoneId.systemDefault()).with(LocalTime.MIN).toInstant()
        assertEquals(dayOfSleep, sync.earliestDeletedRecordStartTime(changes))

        // After the call the step list is empty: the same call that computed the time also deleted
        // the records.
        assertEquals(emptyList<DailyStep>(), ok(db.getAllDailySteps()))
        // A second call finds none of the ids stored any more and returns null.
        assertNull(sync.earliestDeletedRecordStartTime(changes))
    }
}
