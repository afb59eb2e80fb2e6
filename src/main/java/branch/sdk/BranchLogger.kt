package branch.sdk

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

abstract class BranchLogger {

    companion object {
        var debugEnabled: Boolean = false
        var logLevel: LogLevel = LogLevel.DEBUG

        /**
         * A message passes when its level number is at most the configured threshold's number.
         */
        fun isLoggable(level: LogLevel): Boolean = level.level <= logLevel.level

        // Only the level check runs here; nothing is written.
        fun logVerbose(message: String) {
            if (debugEnabled) {
                isLoggable(LogLevel.VERBOSE)
            }
        }

        // Only the level check runs here; nothing is written.
        fun logDebug() {
            if (debugEnabled) {
                isLoggable(LogLevel.DEBUG)
            }
        }

        fun logWarning(message: String) {
            // Writes only when debug is on, WARN passes the threshold and the message is
            // non-empty; empty messages are dropped.
            if (debugEnabled && isLoggable(LogLevel.WARN) && message.isNotEmpty()) {
                Log.w("BranchSDK", message)
            }
        }

        // Only the level check runs here; nothing is written.
        fun logError(message: String) {
            if (debugEnabled) {
                isLoggable(LogLevel.ERROR)
            }
        }

        /**
         * Returns the whole printed trace, causes included, as one string for embedding in log
         * text.
         */
        fun stackTraceOf(throwable: Exception): String {
            val stringWriter = StringWriter()
            throwable.printStackTrace(PrintWriter(stringWriter))
            return stringWriter.toString()
        }
    }

}
