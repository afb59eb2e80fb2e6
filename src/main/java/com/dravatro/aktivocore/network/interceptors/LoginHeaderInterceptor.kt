/*
 * Adds a form-encoded content type, a fixed Accept media type, an app version header and the
 * configured client id to each request, then passes it on. Unlike the guest interceptor, it
 * neither sets nor removes any Authorization header.
 */
package com.dravatro.aktivocore.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import android.content.Context
import com.dravatro.aktivocore.utils.config.ConfigUtils
import java.io.IOException

open class LoginHeaderInterceptor(context: Context) : Interceptor {
    var configUtils = ConfigUtils(context)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded")
        builder.addHeader("Accept", "application/vnd.dravatro.v12.0.0+json")
        builder.addHeader("Aktivo-App-Version", "com.dravatro.aktivocore/8.2.2")
        builder.addHeader("aktivo-client-id", configUtils.getConfigData().oauthClientConfigData.clientId)
        return chain.proceed(builder.build())
    }
}
