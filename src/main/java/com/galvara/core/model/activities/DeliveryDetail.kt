/*
 * Pairs a delivery's uuid with its current Status.
 */
package com.galvara.core.model.activities

data class DeliveryDetail(
    val uuid: String,
    val status: Status
)
