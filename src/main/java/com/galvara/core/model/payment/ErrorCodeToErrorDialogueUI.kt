/*
 * Builds an ErrorDialogueUI from an ErrorCode, copying the code string unchanged.
 */
package com.galvara.core.model.payment

object ErrorCodeToErrorDialogueUI {
    fun map(from: ErrorCode): ErrorDialogueUI {
        return ErrorDialogueUI(errorCode = from.errorCode)
    }
}
