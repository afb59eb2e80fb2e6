/*
 * Turns the fused location client's last-location Task into a suspending call. The coroutine waits
 * until LastLocationListener resumes it, or it resumes at once with Failure when starting the
 * request throws SecurityException or NullPointerException.
 */
package app.location2

import android.location.Location
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import result.Result2

class LastLocationFetcher(private val client: LocationClients) {

    suspend fun fetch(): Result2<Location> = suspendCoroutine { continuation ->

        try {
            val task: Task<Location> = client.fusedLocationClient.lastLocation

            task.addOnCompleteListener(LastLocationListener(continuation))

        } catch (e: SecurityException) {
            continuation.resume(Result2.Failure(e))
        } catch (e: NullPointerException) {
            continuation.resume(Result2.Failure(e))
        }
    }
}
