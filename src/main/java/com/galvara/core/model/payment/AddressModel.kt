/*
 * Holds a mutable, parcelable address, with isSelected false unless set; Address.toAddressModel
 * builds one.
 */
package com.galvara.core.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressModel(
    var uuid: String,
    var name: String,
    var contactName: String,
    var telephoneNumber: String,
    var address: String,
    var note: String,
    var latitude: Double,
    var longitude: Double,
    var isSelected: Boolean = false
) : Parcelable
