/*
 * Bundles address fields and coordinates, all declared var so they stay editable after
 * construction.
 */
package com.galvara.core.model.payment

data class UpdateAddressRequest(
    var name: String,
    var contactName: String,
    var telephoneNumber: String,
    var address: String,
    var latitude: Double,
    var longitude: Double,
    var note: String
)
