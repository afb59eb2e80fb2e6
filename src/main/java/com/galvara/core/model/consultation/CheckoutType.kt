/*
 * Parcelable choice of what is being checked out: a consultation marked scheduled or instant, or
 * the single prescription object.
 */
package com.galvara.core.model.consultation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class CheckoutType : Parcelable {
    @Parcelize
    data class Consultation(val type: ConsultationType) : CheckoutType()

    enum class ConsultationType {
        SCHEDULED,
        INSTANT
    }

    @Parcelize
    object Prescription : CheckoutType()
}
