/*
 * Gson request parameters naming which coverage channel pays, each variant putting its token under
 * "data" and a fixed discriminator under "__type" taken from ChannelModelType.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

/**
 * The discriminator is set only by the subclass constructors, so each variant always carries its
 * own channel's type string.
 */
sealed class CoverageChannelModelParams(@SerializedName("__type") val type: String) {
    data class Insurance(@SerializedName("data") val insuranceToken: String) :
        CoverageChannelModelParams(ChannelModelType.INSURANCE.type)

    data class EmployeeBenefit(@SerializedName("data") val employeeBenefitToken: String) :
        CoverageChannelModelParams(ChannelModelType.EMPLOYEE_BENEFIT.type)

    data class Campaign(@SerializedName("data") val campaignToken: String) :
        CoverageChannelModelParams(ChannelModelType.CAMPAIGN.type)
}
