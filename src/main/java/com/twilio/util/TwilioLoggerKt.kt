@file:JvmName("TwilioLoggerKt")

package com.twilio.util

/** The logger implementation. Override this if you prefer the output to go elsewhere. */
var logWriter: LogWriter = LogWriterImpl

/**
 * A logger, for normal logging output by a class.
 */
val Any.logger: TwilioLogger
  get() = TwilioLogger.getLogger(this::class)
