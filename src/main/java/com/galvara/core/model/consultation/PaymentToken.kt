/*
 * Parcelable holder pairing a payment summary token with a paid token.
 */
package com.galvara.core.model.consultation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentToken(
    val paymentSummaryToken: String,
    val paidToken: String
) : Parcelable
