/*
 * Dialogue-facing state holding the error code copied from an ErrorCode.
 */
package com.galvara.core.model.payment

data class ErrorDialogueUI(val errorCode: String)
