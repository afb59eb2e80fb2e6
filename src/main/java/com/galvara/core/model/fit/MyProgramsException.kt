/*
 * Business error for the my-programs feature; each case carries an ExceptionType tag so callers
 * can branch on the kind.
 */
package com.galvara.core.model.fit

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

sealed class MyProgramsException(val exception: ExceptionType): BusinessException() {
    @Keep
    enum class ExceptionType {
        MY_PROGRAMS_NOT_FOUND
    }

    @Keep
    object MyProgramsNotFoundException: MyProgramsException(exception = ExceptionType.MY_PROGRAMS_NOT_FOUND)
}
