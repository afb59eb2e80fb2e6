/*
 * Pairs one screen code with its data object in a screen-info response.
 */
package com.galvara.fit.model

data class GetNativeScreenInfoResponsePayload(
    val screenCode: String,
    val data: GetNativeScreenInfoResponsePayloadData
)
