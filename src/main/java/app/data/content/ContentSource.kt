/*
 * Runs a suspending block, returning its value as Success or any thrown Exception as Failure.
 */
package app.data.content

import java.util.concurrent.CancellationException
import result.Failure
import result.Result2
import result.Success

class ContentSource(val source: ApiSource) {
    suspend fun <T> execute(block: suspend () -> T): Result2<T> {
        return try {
            Success(block())
        } catch (cancelled: CancellationException) {
            // Rethrown first, because the Exception clause below would otherwise swallow coroutine
            // cancellation.
            throw cancelled
        } catch (failure: Exception) {
            Failure(failure)
        }
    }
}
