package com.dravatro.aktivocore.network.interceptors

import Vc.C_2
import Vc.D_2
import Vc.U_2
import ad.g
import android.content.Context
import com.dravatro.aktivocore.utils.config.ConfigUtils
import java.io.IOException

/**
 * Unlike the guest interceptor, Accept and the app version are fixed strings here rather than
 * config values. The class is open so subclasses can override intercept.
 */
open class LoginHeaderInterceptor(context: Context) : D_2 {
    var configUtils = ConfigUtils(context)

    @Throws(IOException::class)
    override fun intercept(chain: C_2): U_2 {
        val original = (chain as g).e
        val builder = original.a()
        builder.a("Content-Type", "application/x-www-form-urlencoded")
        builder.a("Accept", "application/vnd.dravatro.v12.0.0+json")
        builder.a("Aktivo-App-Version", "com.dravatro.aktivocore/8.2.2")
        builder.a("aktivo-client-id", configUtils.configData.oauthClientConfigData.clientId)
        return chain.b(builder.b())
    }
}
