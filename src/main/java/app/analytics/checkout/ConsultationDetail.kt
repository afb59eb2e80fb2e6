/*
 * Doctor identity, fee and channel for one consultation checkout; only isInstant is nullable.
 */
package app.analytics.checkout

data class ConsultationDetail(
    val doctorId: Int,
    val doctorSpecialtyId: Int,
    val doctorFee: Double,
    val doctorName: String,
    val consultationChannel: String,
    val isInstant: Boolean?
)
