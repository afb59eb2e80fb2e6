/*
 * Persists and reads guest login state through a local repository: an access token, a guest user
 * id and an absolute expiry time in milliseconds. setGuestAuthInfo writes all three,
 * getGuestAuthInfo reads them back as one AktivoGuestAuthInfo, and the validity check compares the
 * stored expiry with the current clock.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import com.dravatro.aktivocore.data.models.guest.AktivoGuestAuthInfo
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import java.util.Date

class GuestLoginController(context: Context) {
    private val localRepository: LocalRepository = LocalRepositoryImpl(context)

    fun clearGuestAuthInfo() {
        localRepository.clearKey("GUEST_ACCESS_TOKEN")
        // An expiry of 0 lies before any current time, so isValidGuestAccessToken reports false
        // after clearing.
        localRepository.putGuestTokenExpiresIn(0)
        localRepository.putGuestUserId("")
    }

    fun getGuestAuthInfo(): AktivoGuestAuthInfo {
        val guestAccessToken: String = localRepository.getGuestAccessToken()
        val guestTokenExpiresIn: Long = localRepository.getGuestTokenExpiresIn()
        val guestUserId: String = localRepository.getGuestUserId()
        return AktivoGuestAuthInfo(guestUserId, guestAccessToken, guestTokenExpiresIn)
    }

    val isGuestAccessTokenExists: Boolean
        get() = localRepository.getGuestAccessToken().isNotEmpty()
    /**
     * True only while the stored absolute expiry is later than now, both in epoch milliseconds.
     */
    val isValidGuestAccessToken: Boolean
        get() {
            val expiresIn: Long = localRepository.getGuestTokenExpiresIn()
            val now: Long = Date().time
            return localRepository.getGuestTokenExpiresIn() > Date().time
        }

    fun setGuestAuthInfo(aktivoGuestAuthInfo: AktivoGuestAuthInfo?) {
        // A null argument leaves every stored value unchanged.
        if (aktivoGuestAuthInfo != null) {
            // Example: with expiresIn 3600, the stored expiry becomes the current time plus
            // 3,600,000 ms.
            localRepository.putGuestAccessToken(aktivoGuestAuthInfo.guestAccessToken)
            // expiresIn is given in seconds; store the absolute expiry time in milliseconds
            localRepository.putGuestTokenExpiresIn(
                Date().time + (aktivoGuestAuthInfo.expiresIn * 1000)
            )
            localRepository.putGuestUserId(aktivoGuestAuthInfo.guestUserId)

        }

    }
}
