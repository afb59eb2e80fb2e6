/*
 * Parcelable pair of non-null coverage and final discount amounts.
 */
package com.galvara.core.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoverageTokenData(
    val coverageAmount: Double,
    val finalDiscountAmount: Double
) : Parcelable
