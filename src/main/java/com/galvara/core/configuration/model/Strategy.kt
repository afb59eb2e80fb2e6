/*
 * Lists the minimum charge strategies, each paired with a lowercase, underscore-separated string
 * value.
 */
package com.galvara.core.configuration.model

enum class Strategy(val strategy: String) {
    ADD_UP_TO_MINIMUM("add_up_to_minimum"),
    DISABLE("disable"),
    DISCOUNT_TO_FREE("discount_to_free"),
}
