/*
 * Holds a required title and description as text, with no default values.
 */
package com.galvara.core.model.payment

data class LongLoadingComponent(
    val title: String,
    val description: String
)
