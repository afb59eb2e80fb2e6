package com.dravatro.aktivocore.network.interceptors

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.NonNull
import java.io.IOException

/* Basic Interceptor to check if the phone has internet connectivity and then allows user to proceed or returns a 503 response
*  informing the user that he/she needs to connect to the internet to continue
* */
class NetworkConnectionInterceptor(private val mContext: Context) : Interceptor {
    private val isOnline: Boolean
        get() {
            val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            // activeNetworkInfo is null when there is no active network, and that counts as
            // offline.
            return netInfo != null && netInfo.isConnected
        }

    @Throws(IOException::class)
    override fun intercept(@NonNull chain: Interceptor.Chain): Response {
        // When offline, a 503 response is built locally and the chain is never called. Callers get
        // an HTTP error instead of an IOException, with a body and message of "Please connect…".
        if (!isOnline) {

            val responseString = "Please connect to the internet to continue."
            val request = chain.request()
            val body = responseString.toResponseBody(null)
            return Response.Builder()
                .request(request).protocol(Protocol.HTTP_1_1).message(responseString).code(503).body(body)
                .build()
        }

        val builder: Request.Builder = chain.request().newBuilder()
        val newRequest: Request = builder.build()

        return chain.proceed(newRequest)
    }
}
