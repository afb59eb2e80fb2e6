package com.galvara.core.model.payment

/**
 * Lists the two product kinds, each carrying its name as a string.
 */
enum class ProductType(val type: String) {
    DIGITAL("DIGITAL"),
    PHYSICAL("PHYSICAL")
}
