/*
 * Title and content text, tagged with the locale they belong to.
 */
package com.galvara.core.model.home

data class MultiLocaleContent (
    val locale: String,
    val title: String,
    val content: String
)
