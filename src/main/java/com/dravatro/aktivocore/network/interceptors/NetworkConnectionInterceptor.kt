package com.dravatro.aktivocore.network.interceptors

import Vc.C_2
import Vc.D_2
import Vc.L_2
import Vc.M_2
import Vc.N_2
import Vc.U_2
import Vc.Y_2
import Vc.y
import ad.g
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.NonNull
import java.io.IOException

/* Basic Interceptor to check if the phone has internet connectivity and then allows user to proceed or returns a 503 response
*  informing the user that he/she needs to connect to the internet to continue
* */
class NetworkConnectionInterceptor(private val mContext: Context) : D_2 {
    private val isOnline: Boolean
        get() {
            val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            // activeNetworkInfo is null when there is no active network, and that counts as
            // offline.
            return netInfo != null && netInfo.isConnected
        }

    @Throws(IOException::class)
    override fun intercept(@NonNull chain: C_2): U_2 {
        // When offline, a 503 response is built locally and the chain is never called. Callers get
        // an HTTP error instead of an IOException, with a body and message of "Please connect…".
        if (!isOnline) {

            val responseString = "Please connect to the internet to continue."
            val request = ((chain) as g).e
            val body = Y_2.create(null, responseString)
            return U_2(
                request, L_2.HTTP_1_1, responseString, 503, null, y().d(), body,
                null, null, null, 0L, 0L, null
            )
        }

        val builder: M_2 = (chain as g).e.a()
        val newRequest: N_2 = builder.b()

        return chain.b(newRequest)
    }
}
