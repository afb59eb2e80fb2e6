/*
 * Gives callers the member's auth info through an AktivoAuthController built once from the
 * context.
 */
package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.AktivoAuthController
import com.dravatro.aktivocore.data.models.auth.AktivoUserAuthInfo

/**
 * Hands the host app the member's stored credentials.
 */
class AktivoAuthManager(context: Context) {
    private val aktivoAuthController = AktivoAuthController(context)

    /**
     * Keeps no copy of the info; each call reads the controller's property.
     */
    fun getAktivoUserAuthInfo(): AktivoUserAuthInfo = aktivoAuthController.aktivoUserAuthInfo
}
