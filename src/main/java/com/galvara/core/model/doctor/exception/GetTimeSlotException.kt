/*
 * Models a failed time-slot fetch as a sealed exception whose exceptionType getter maps each
 * subtype to an enum value.
 */
package com.galvara.core.model.doctor.exception

import com.galvara.core.model.BusinessException

sealed class GetTimeSlotException : BusinessException() {
    class GetTimeSlotExceptionFailure : GetTimeSlotException()

    /**
     * The when is exhaustive over the sealed subtypes, so any new subtype requires a matching
     * branch.
     */
    val exceptionType: ExceptionType
        get() =
            when (this) {
                is GetTimeSlotExceptionFailure -> {
                    ExceptionType.GET_TIME_SLOT_FAILURE
                }
            }

    enum class ExceptionType {
        GET_TIME_SLOT_FAILURE
    }
}
