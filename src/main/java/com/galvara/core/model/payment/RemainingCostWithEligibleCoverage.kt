/*
 * Pairs a remaining cost with an eligible coverage in one result.
 */
package com.galvara.core.model.payment

data class RemainingCostWithEligibleCoverage(
    val remainCost: Double,
    val eligibleCoverage: EligibleCoverage
)
