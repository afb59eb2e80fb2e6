/*
 * Models a PIN-count reset JSON reply as either a success or an error with a message; each
 * ResponseType's type string is the "__type" label that ResetIncorrectPinCountResponseConverter
 * uses to pick the subtype.
 */
package com.galvara.core.model.test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class ResetIncorrectPinCountResponse(@Json(name = "__type") val responseType: ResponseType) {
    @Keep
    class ResetIncorrectPinCountSuccess : ResetIncorrectPinCountResponse(ResponseType.RESET_INCORRECT_PIN_COUNT_SUCCESS)

    /**
     * Gson and Moshi both map errorMessage to the "msg" key.
     */
    @Keep
    data class ResetIncorrectPinCountInvalidAccountError(
        @SerializedName("msg") @Json(name = "msg") val errorMessage: String
    ) : ResetIncorrectPinCountResponse(ResponseType.RESET_INCORRECT_PIN_COUNT_ERROR)

    @Keep
    enum class ResponseType(val type: String) {
        RESET_INCORRECT_PIN_COUNT_SUCCESS("InternalResetPinCount.Result.Success"),
        RESET_INCORRECT_PIN_COUNT_ERROR("InternalResetPinCount.Result.Error")
    }
}
