/*
 * Holds the reference code and privilege id used to resend an email verification.
 */
package app.privilege.resend

data class Params(
    val refCode: String,
    val privilegeId: Int
)
