/*
 * A sealed business error signalling that EKYC is required; its nested EKYCRequiredException
 * carries a session id and URL, tagged EKYC_REQUIRED.
 */
package com.galvara.core.model.ekyc.exception

import com.galvara.core.model.BusinessException

sealed class EKYCException(val exceptionType: ExceptionType) : BusinessException() {

    // General
    data class EKYCRequiredException(val sessionId: String, val sessionUrl: String) : EKYCException(
            ExceptionType.EKYC_REQUIRED
    )

    enum class ExceptionType {
        EKYC_REQUIRED
    }
}
