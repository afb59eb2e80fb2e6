package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.GuestLoginController
import com.dravatro.aktivocore.data.models.guest.AktivoGuestAuthInfo

/**
 * Manager class for controlling and managing guest user related activities
 *
 */

class GuestLoginManager(context: Context) {

    /**
     * Each GuestLoginManager builds its own controller, so every instance works on the guest token
     * store through a separate controller.
     */
    private val guestLoginController = GuestLoginController(context)

    /**
     * clear all cache for guest login
     * */
    fun clearGuestAuthInfo() {
        guestLoginController.clearGuestAuthInfo()
    }

    /**
     * get the guest auth token info
     * @return AktivoGuestAuthInfo
     */
    fun getGuestAuthInfo(): AktivoGuestAuthInfo {
        return guestLoginController.getGuestAuthInfo()
    }

    /**
     * check if guest access token info exists
     */
    fun isGuestAccessTokenExists(): Boolean {
        // Checks only that token info is present, not whether it has expired;
        // isValidGuestAccessToken is the expiry check.
        return guestLoginController.isGuestAccessTokenExists
    }

    /**
     * if guest access token is not expired
     * @return isNotExpired Boolean
     */
    fun isValidGuestAccessToken(): Boolean {
        return guestLoginController.isValidGuestAccessToken
    }

    /**
     *
     * save guest auth token info to cache
     * @param aktivoGuestAuthInfo is the [AktivoGuestAuthInfo] that has to be saved to cache
     */
    fun setGuestAuthInfo(aktivoGuestAuthInfo: AktivoGuestAuthInfo?) {
        // Null is accepted and passed on to the controller unchanged.
        guestLoginController.setGuestAuthInfo(aktivoGuestAuthInfo)
    }
}
