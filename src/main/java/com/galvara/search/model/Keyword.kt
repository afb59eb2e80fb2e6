/*
 * Pairs a keyword string with the Source it came from.
 */
package com.galvara.search.model

data class Keyword(
    val value: String,
    val source: Source
)
