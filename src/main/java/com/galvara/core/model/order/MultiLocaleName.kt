/*
 * A name paired with its locale tag; getWithLanguage compares by language only.
 */
package com.galvara.core.model.order

data class MultiLocaleName(
    val locale: String,
    val name: String
)
