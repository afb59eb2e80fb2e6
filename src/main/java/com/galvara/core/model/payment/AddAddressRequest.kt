/*
 * Mutable request body for adding a delivery address, including its coordinates and a note.
 */
package com.galvara.core.model.payment

data class AddAddressRequest(
    var name: String,
    var contactName: String,
    var telephoneNumber: String,
    var address: String,
    var latitude: Double,
    var longitude: Double,
    var note: String
)
