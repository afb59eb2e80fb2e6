/*
 * Summary of a purchased program with its dates, terms link, consultations and coupons.
 */
package com.galvara.core.model.fit

data class MyProgramsData(
    val programName: String,
    val expiredDate: String,
    val purchaseDate: String,
    val tccUrl: String,
    val consultations: List<Consultation>,
    val coupons: List<Coupon>
)
