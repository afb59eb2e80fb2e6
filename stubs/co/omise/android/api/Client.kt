// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android.api

import android.os.Handler
import android.os.Looper
import co.omise.android.models.Model
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs requests off the main thread with the given public key; listeners are called on the main thread. */
class Client(val publicKey: String) {

    fun <T : Model> send(request: Request<T>, listener: RequestListener<T>) {
        executor.execute {
            val result = runCatching { request.execute(publicKey) }
            Handler(Looper.getMainLooper()).post {
                result.fold({ listener.onRequestSucceed(it) }, { listener.onRequestFailed(it) })
            }
        }
    }

    suspend fun <T : Model> send(request: Request<T>): T =
        withContext(Dispatchers.IO) { request.execute(publicKey) }

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
