/*
 * Describes an expired program's price, billing period and expiry time.
 */
package com.galvara.core.model.fit

data class InactiveProgramData(
    val programId: String,
    val programName: String,
    val price: Float,
    val periodLength: Int,
    val periodUnit: String,
    val expiredAt: Long
)
