/*
 * Wraps a list of keyword strings listing popular searches, in list order.
 */
package com.galvara.core.model.search

data class PopularSearchListResponse(
    val keywords: List<String>,
)
