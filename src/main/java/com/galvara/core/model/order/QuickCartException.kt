/*
 * Defines the quick cart business errors. A single object signals that pharmacist approval is
 * required.
 */
package com.galvara.core.model.order

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class QuickCartException(
    exceptionType: ExceptionType,
) : BusinessException() {
    enum class ExceptionType {
        REQUIRED_PHARMACIST_APPROVAL,
        ;
    }

    @Keep
    object RequiredPharmacistApprovalException : QuickCartException(
        exceptionType = QuickCartException.ExceptionType.REQUIRED_PHARMACIST_APPROVAL,
    )
}
