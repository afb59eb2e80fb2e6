/*
 * Delivery stages with the integer ids they carry in JSON.
 */
package com.galvara.core.model.order

enum class DeliveryStatus(val id: Int) {
    PACKING(1),
    DELIVERY(2),
    DELIVERED(3),
    CANCELED(4)
}
