/*
 * Order states, each with the string that OrderStatusAdapter reads and writes.
 */
package com.galvara.core.model.order

enum class OrderStatus(val status: String) {
    PAID("paid"),

    CONFIRMED("confirmed")
}
