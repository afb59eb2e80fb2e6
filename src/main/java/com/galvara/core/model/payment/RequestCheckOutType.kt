/*
 * Lists checkout request kinds, each carrying a string identifier.
 */
package com.galvara.core.model.payment

enum class RequestCheckOutType(val type: String) {
    ORDER("order"),
    PROGRAM("program"),
    FOLLOW_UP_SELF_PAY("followUpSelfPay"),
    FOLLOW_UP_ALL_CHANNEL("followUpAllChannel")
}
