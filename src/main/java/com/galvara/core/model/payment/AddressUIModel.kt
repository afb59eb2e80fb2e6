/*
 * Holds one address entry for the UI, with contact details, coordinates and a mutable selection
 * flag, and is Parcelable through the parcelize plugin.
 */
package com.galvara.core.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressUIModel(
    var uuid: String,
    var name: String,
    var contactName: String,
    var telephoneNumber: String,
    var address: String,
    var note: String,
    var latitude: Double,
    var longitude: Double,
    var isSelected: Boolean
) : Parcelable
