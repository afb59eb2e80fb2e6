/*
 * Groups a list of keyword configurations under a single icon string.
 */
package com.galvara.core.configuration.model

data class CategoryKeyword(
    val keyword: List<KeywordConfig>,
    val icon: String
)
