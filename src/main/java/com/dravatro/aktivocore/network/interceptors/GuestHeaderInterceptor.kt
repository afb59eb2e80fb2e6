/*
 * Rewrites each outgoing request so it carries the stored guest access token as a bearer token,
 * along with a fixed set of headers. On every call it reads the token and the user language from
 * the local repository and the accept header and client id from the config helper, then sends the
 * rebuilt request down the chain.
 */
package com.dravatro.aktivocore.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.utils.config.ConfigUtils
import android.content.Context

class GuestHeaderInterceptor(context: Context) : Interceptor {

    val localRepository: LocalRepository = LocalRepositoryImpl(context)
    val configUtils = ConfigUtils(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val guestAccessToken = localRepository.getGuestAccessToken()

        val original = chain.request()
        val builder = original.newBuilder()
        with(builder) {
            // Remove any existing authorization header.
            removeHeader("Authorization")
            addHeader(
                "Content-Type",
                "application/x-www-form-urlencoded"
            )
            addHeader(
                "Accept",
                configUtils.getConfigData().apiConfigData.acceptHeader
            )
            addHeader(
                "Cache-Control",
                "no-cache"
            )
            addHeader(
                "Authorization",
                "Bearer $guestAccessToken"
            )
            addHeader(
                "aktivo-client-id", configUtils.getConfigData().oauthClientConfigData.clientId
            )
            addHeader("Accept-Language", localRepository.getUserLanguage())
        }

        return chain.proceed(builder.build())
    }
}
