/*
 * Parcelable medicine line with unit price and quantity; unlike `PharmaItem`, its instruction is
 * required and never null.
 */
package com.galvara.core.model.activities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Prescription(
    val medicineNo: Int,
    val medicineName: String,
    val medicineImageUrl: String?,
    val medicineUnitPrice: Double,
    val medicineQuantity: Int,
    val medicineInstruction: String
) : Parcelable
