package app.http

/**
 * Sender that passes each request to [interceptor] together with the [next] sender.
 */
class InterceptorAdapter(
    @JvmField val interceptor: suspend (CallSender, ja.c_2) -> Any,
    @JvmField val next: CallSender
) : CallSender {

    /**
     * The interceptor receives next so it can pass the request onward.
     */
    override suspend fun execute(request: ja.c_2): Any {
        return interceptor(next, request)
    }
}
