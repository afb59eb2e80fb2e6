/*
 * Holds what is shown for one active plan: name, status, consult allowances, coupons, dates and
 * terms link.
 */
package com.galvara.fit.model

data class ActivePlanUI(
    val planName: String,
    val planStatus: PlanStatus,
    val consultAuthorities: List<ConsultAuthority>,
    val availableCoupons: List<AvailableCoupon>,
    val purchaseDate: String,
    val expiryDate: String,
    val termUrl: String
)
