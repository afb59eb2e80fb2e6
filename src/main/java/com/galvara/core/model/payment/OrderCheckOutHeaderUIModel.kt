/*
 * Wraps a single orderRef string as an immutable value.
 */
package com.galvara.core.model.payment

data class OrderCheckOutHeaderUIModel(
    val orderRef: String
)
