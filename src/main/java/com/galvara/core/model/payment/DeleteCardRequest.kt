/*
 * Gson request body holding the card id and a type label sent under "__type".
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class DeleteCardRequest(
    @SerializedName("cardId")
    val cardId: Int,
    @SerializedName("__type")
    val channelModelType: String
)
