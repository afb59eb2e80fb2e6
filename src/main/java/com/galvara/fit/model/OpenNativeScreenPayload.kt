/*
 * Pairs a screen code with its data, and is parsed by OpenNativeScreenPayloadConverter.
 */
package com.galvara.fit.model

data class OpenNativeScreenPayload(
    val screenCode: String,
    val data: OpenNativeScreenPayloadData
)
