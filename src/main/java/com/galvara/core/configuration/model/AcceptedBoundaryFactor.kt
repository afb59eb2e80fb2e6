/*
 * Holds an inner and an outer float as one immutable value pair.
 */
package com.galvara.core.configuration.model

data class AcceptedBoundaryFactor(
    val inner: Float,
    val outer: Float
)
