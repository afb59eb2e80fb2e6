/*
 * Models a failed doctor-detail fetch as a sealed exception whose exceptionType getter maps each
 * subtype to an enum value.
 */
package com.galvara.core.model.doctor.exception

import com.galvara.core.model.BusinessException

sealed class GetDoctorDetailException : BusinessException() {
    class GetDoctorDetailExceptionFailure : GetDoctorDetailException()

    /**
     * The when needs no else branch because the sealed class is exhaustive, so adding a subtype
     * forces a new branch.
     */
    val exceptionType: ExceptionType
        get() =
            when (this) {
                is GetDoctorDetailExceptionFailure -> {
                    ExceptionType.GET_DOCTOR_DETAIL_FAILURE
                }
            }

    enum class ExceptionType {
        GET_DOCTOR_DETAIL_FAILURE
    }
}
