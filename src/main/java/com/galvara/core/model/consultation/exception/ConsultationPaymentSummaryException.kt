/*
 * A business error for a consultation payment summary. Its single case, a missing ref code,
 * carries REF_CODE_NOT_FOUND as its exceptionType.
 */
package com.galvara.core.model.consultation.exception

import com.galvara.core.model.BusinessException

sealed class ConsultationPaymentSummaryException(
    val exceptionType: ExceptionType
) : BusinessException() {
    object ConsultationPaymentSummaryRefCodeNotFoundException : ConsultationPaymentSummaryException(
        ExceptionType.REF_CODE_NOT_FOUND
    )

    enum class ExceptionType {
        REF_CODE_NOT_FOUND
    }
}
