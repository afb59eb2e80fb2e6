/*
 * Describes one program row: purchaseDate and orderRef may be null, while expiryDate is always
 * present.
 */
package com.galvara.fit.model

data class ProgramSubListItemUI(
    val programId: String,
    val programName: String,
    val programPrice: Float,
    val periodLength: Int,
    val periodUnit: String,
    val purchaseDate: Long?,
    val expiryDate: Long,
    val orderRef: String?,
    val isActivate: Boolean
)
