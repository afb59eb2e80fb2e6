package com.galvara.core.model.doctor

/**
 * Describes one consultation channel with its duration and a price in a named currency.
 */
data class Channel(
    val type: String,
    val duration: Int,
    val price: Double,
    val currency: String
)
