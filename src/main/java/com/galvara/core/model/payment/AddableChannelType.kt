/*
 * Payment channel kinds that can be added; each type string equals its constant's name.
 */
package com.galvara.core.model.payment

enum class AddableChannelType(
    val type: String
) {
    CARD(type = "CARD"),
    TRUE_MONEY(type = "TRUE_MONEY"),
}
