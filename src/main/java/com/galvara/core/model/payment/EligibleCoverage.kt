/*
 * Models the payment coverages a user can apply, as a sealed Parcelable hierarchy. Each variant
 * fixes its ChannelModelType in its constructor.
 */
package com.galvara.core.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EligibleCoverage(open val coverageToken: String, val type: ChannelModelType) : Parcelable {

    @Parcelize
    data class Insurance(
        override val coverageToken: String,
        val data: CoverageTokenData
    ) : EligibleCoverage(coverageToken, ChannelModelType.INSURANCE)

    @Parcelize
    data class EmployeeBenefit(
        override val coverageToken: String,
        val data: CoverageTokenData
    ) : EligibleCoverage(coverageToken, ChannelModelType.EMPLOYEE_BENEFIT)

    /**
     * Campaign does not override coverageToken, so its coverageToken returns the value passed as
     * token.
     */
    @Parcelize
    data class Campaign(
        val token: String,
        val coverageAmount : Double,
    ) : EligibleCoverage(token, ChannelModelType.CAMPAIGN)
}
