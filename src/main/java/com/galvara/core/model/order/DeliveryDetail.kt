/*
 * Delivery record for an order, including the contact, address, carrier, fee, and a status decoded
 * through LegacyDeliveryStatus.
 */
package com.galvara.core.model.order

data class DeliveryDetail(
    val id: Int,
    val uuid: String,
    val address: String,
    val addressNote: String,
    val contactName: String,
    val contactPhoneNumber: String,
    val deliveryCompanyName: String,
    val shippingFee: Double,
    val status: LegacyDeliveryStatus
)
