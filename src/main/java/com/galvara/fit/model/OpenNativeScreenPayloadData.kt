/*
 * Both fields are nullable, so the JSON may omit either one without parsing failing.
 */
package com.galvara.fit.model

data class OpenNativeScreenPayloadData(
    val programId: String?,
    val orderRef: String?
)
