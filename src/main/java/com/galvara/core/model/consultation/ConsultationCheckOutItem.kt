/*
 * Parcelable name and price pair for one checkout line.
 */
package com.galvara.core.model.consultation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsultationCheckOutItem(
    val name: String,
    val price: Double,
) : Parcelable
