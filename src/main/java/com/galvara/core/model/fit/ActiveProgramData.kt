/*
 * Describes one purchased program: its identity, order reference, price, billing period, and
 * purchase and expiry times.
 */
package com.galvara.core.model.fit

data class ActiveProgramData(
    val programId: String,
    val programName: String,
    val orderRef: String,
    val price: Float,
    val periodLength: Int,
    val periodUnit: String,
    val purchaseAt: Long,
    val expiredAt: Long,
)
