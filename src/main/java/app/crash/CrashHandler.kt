/*
 * Handles uncaught exceptions. It logs and reports only when some throwable in the cause chain has
 * a frame that CrashStackFilter accepts, then passes the exception to the earlier handler, if
 * there is one.
 */
package app.crash

import crashlog.CrashLogger
import crashlog.CrashStackFilter
import crashlog.ReportType
import reporting.report

class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Walks the cause chain and stops at a cause that refers back to itself
        val shouldReport = generateSequence(e) { throwable -> throwable.cause?.takeIf { it !== throwable } }
            .any { throwable ->
                throwable.stackTrace.any(CrashStackFilter::isAppElement)
            }

        if (shouldReport) {
            CrashLogger.log(e)
            e.report(ReportType.CrashReport).send()
        }

        // Runs after reporting, so logging and sending finish before the earlier handler, which
        // may end the process.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        var instance: CrashHandler? = null
    }
}
