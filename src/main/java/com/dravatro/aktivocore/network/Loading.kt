/*
 * Describes a loading state for one ApiEnum, with optional flags for a shimmer and a pagination
 * progress bar.
 */
package com.dravatro.aktivocore.network

data class Loading(
    val status: Boolean,
    val apiEnum: ApiEnum,
    val showShimmer: Boolean = false,
    val showPaginationProgressBar: Boolean = false,
)
