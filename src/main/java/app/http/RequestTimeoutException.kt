package app.http

import java.io.IOException

/**
 * A timeout exception.
 *
 * @param url: the url that was being requested when the timeout occurred.
 * @param requestTimeoutMs: the timeout value that was exceeded, or `null` if unknown.
 * @param cause: the exception that caused this exception to be thrown.
 */
public class RequestTimeoutException(
    public val url: String,
    public val requestTimeoutMs: Long?,
    cause: Throwable?
) : IOException(
    "Request timeout has expired [url=$url, request_timeout=${requestTimeoutMs ?: "unknown"} ms]",
    cause
), rc.v {
    /**
     * Returns a new exception with the same url, timeout and cause, not this instance.
     */
    public override fun a(): Throwable =
        RequestTimeoutException(url, requestTimeoutMs, cause)
}
