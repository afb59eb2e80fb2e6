/*
 * Exception raised when the reminder list cannot be fetched; because the constructor is private,
 * only nested subclasses can extend it.
 */
package com.galvara.core.model.notification.exception

import com.galvara.core.model.BusinessException

abstract class GetReminderListException private constructor(val exceptionType: ExceptionType) : BusinessException() {

  class GetReminderListFailure : GetReminderListException(ExceptionType.GET_REMINDER_FAILURE)

  /**
   * Each subclass fixes one of these values as its exceptionType.
   */
  enum class ExceptionType {
    GET_REMINDER_FAILURE
  }
}
