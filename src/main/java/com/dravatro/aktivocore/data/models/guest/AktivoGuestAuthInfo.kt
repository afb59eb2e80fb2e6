/*
 * Holds a guest user id, access token and expiry value; every field defaults to empty or zero.
 */
package com.dravatro.aktivocore.data.models.guest

data class AktivoGuestAuthInfo(
    val guestUserId: String = "",
    val guestAccessToken: String = "",
    val expiresIn: Long = 0,
)
{
    override fun toString(): String {
        return "AktivoGuestAuthInfo(guestUserId=$guestUserId, guestAccessToken=$guestAccessToken, expiresIn=$expiresIn)"
    }
}
