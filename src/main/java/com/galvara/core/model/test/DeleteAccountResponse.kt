/*
 * Models an account-deletion JSON reply as either a success or an error with a message; each
 * ResponseType's type string is the "__type" label that DeleteAccountResponseConverter uses to
 * pick the subtype.
 */
package com.galvara.core.model.test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class DeleteAccountResponse(@Json(name = "__type") val responseType: ResponseType) {

    @Keep
    class DeleteAccountSuccess : DeleteAccountResponse(ResponseType.DELETE_ACCOUNT_SUCCESS)

    @Keep
    data class DeleteAccountInvalidAccountError(
        @SerializedName("msg") @Json(name = "msg") val errorMessage: String
    ) : DeleteAccountResponse(ResponseType.DELETE_ACCOUNT_ERROR)

    @Keep
    enum class ResponseType(val type: String) {
        DELETE_ACCOUNT_SUCCESS("InternalDeleteAccount.Result.Success"),
        DELETE_ACCOUNT_ERROR("InternalDeleteAccount.Result.Error")
    }
}
