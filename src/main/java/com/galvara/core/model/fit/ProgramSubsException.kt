/*
 * Sealed business errors, each subtype passing an enum tag that names its failure.
 */
package com.galvara.core.model.fit

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

sealed class ProgramSubsException(val exception: ExceptionType) : BusinessException() {

    @Keep
    enum class ExceptionType {
        PROGRAM_SUBS_NOT_FOUND,
    }

    /**
     * Singleton, so every throw reuses one instance.
     */
    @Keep
    object ProgramSubsNotFoundException : ProgramSubsException(ExceptionType.PROGRAM_SUBS_NOT_FOUND)

}
