/*
 * Lists the four delivery stages a screen can show, ending in delivered or failed.
 */
package com.galvara.core.model.delivery

enum class DeliveryUIStatus {
    PACKING, SHIPPING, DELIVERED, FAILED
}
