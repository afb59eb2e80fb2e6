/*
 * Member id, retry count and launch payload of one Aktivo sign-in.
 */
package app.activeplans

data class AuthAktivoSDK(val memberId: String, val times: Int, val launchPayload: String) : ActionDialog()
