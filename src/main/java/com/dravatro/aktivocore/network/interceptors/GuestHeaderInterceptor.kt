package com.dravatro.aktivocore.network.interceptors

import Vc.C_2
import Vc.D_2
import Vc.U_2
import ad.g
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.utils.config.ConfigUtils
import android.content.Context

class GuestHeaderInterceptor(context: Context) : D_2 {

    val localRepository: LocalRepository = LocalRepositoryImpl(context)
    val configUtils = ConfigUtils(context)

    /**
     * The guest token and language are read on every request, so values stored later apply without
     * rebuilding this interceptor.
     */
    override fun intercept(chain: C_2): U_2 {
        val guestAccessToken = localRepository.getGuestAccessToken()

        // This cast throws ClassCastException if the chain is any other implementation.
        val original = (chain as g).e
        val builder = original.a()
        with(builder) {
            // Remove any existing authorization header.
            c.f("Authorization")
            a(
                "Content-Type",
                "application/x-www-form-urlencoded"
            )
            a(
                "Accept",
                configUtils.configData.apiConfigData.acceptHeader
            )
            a(
                "Cache-Control",
                "no-cache"
            )
            // This is added after the removal above, so the guest Bearer token replaces any
            // Authorization the caller set.
            a(
                "Authorization",
                "Bearer $guestAccessToken"
            )
            a(
                "aktivo-client-id", configUtils.configData.oauthClientConfigData.clientId
            )
            a("Accept-Language", localRepository.getUserLanguage())
        }

        return chain.b(builder.b())
    }
}
