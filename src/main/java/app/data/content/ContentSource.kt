package app.data.content

import java.util.concurrent.CancellationException

class ContentSource(val source: ApiSource) {
    /**
     * Wraps any Exception from block in Failure. Cancellation and Errors still propagate.
     */
    suspend fun <T> execute(block: suspend () -> T): CallResult<T> {
        return try {
            CallResult.Success(block())
        } catch (cancelled: CancellationException) {
            // Rethrown so coroutine cancellation is not reported as a Failure.
            throw cancelled
        } catch (failure: Exception) {
            CallResult.Failure(failure)
        }
    }
}
