package app.http

/**
 * Sends a request through the client's send pipeline, counting the sends and
 * cancelling the previous call before each new one.
 */
public class SendCountInterceptor(
    @JvmField public val client: X9.e_2
) : CallSender {
    @JvmField
    var sendCount: Int = 0

    @JvmField
    var lastCall: Y9.c_2? = null

    override suspend fun execute(request: ja.c_2): Any {
        // Any previous call is passed to rc.E_2.f with null before the next send starts.
        val localCall = lastCall
        if (localCall != null) {
            rc.E_2.f(localCall, null)
        }

        // The count is never reset here, so one instance allows 20 sends and the 21st throws.
        if (sendCount >= 20) {
            throw aa.a_2(
                "Max send count 20 exceeded. " +
                        "Consider increasing the property maxSendCount if more is required.",
                1
            )
        }

        sendCount++

        val finalCall = client.g.a(request, request.d)
        // A pipeline result that is not a Y9.c_2 throws IllegalStateException and leaves lastCall
        // unchanged.
        check(finalCall is Y9.c_2) {
            "Failed to execute send pipeline. " +
                    "Expected [HttpClientCall], but received $finalCall"
        }

        lastCall = finalCall

        return finalCall
    }
}
