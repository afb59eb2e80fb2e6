/*
 * Pairs a list of summary labels with the strategy used for a minimum charge.
 */
package com.galvara.core.configuration.model

data class MinimumChargeStrategy(
    val label: List<SummaryLabel>,
    val strategy: Strategy,
)
