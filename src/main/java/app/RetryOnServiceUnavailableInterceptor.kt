package app

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response

class RetryOnServiceUnavailableInterceptor : Interceptor {
    companion object {
        @JvmField
        val retryStatusCodes = setOf(HttpURLConnection.HTTP_UNAVAILABLE)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        var response = chain.proceed(request)
        // Removing the scheme and any path leaves only the host,
        // "backend.api.prod.clinic.example".
        val baseUrl = "https://backend.api.prod.clinic.example"
            .substringAfter("://", "https://backend.api.prod.clinic.example")
            .substringBefore('/')

        // Only requests to the API host are retried
        if (request.url.host == baseUrl) {
            var tryCount = 0
            // Retries 503 at most 3 times, giving up to 4 calls and about 3 s of blocking
            // sleep. The last response is returned even if it still failed.
            while (retryStatusCodes.contains(response.code) && tryCount < 3) {
                // The earlier response is closed before proceeding again so its connection is
                // released.
                response.close()
                Thread.sleep(1000)
                response = chain.proceed(request)
                tryCount++
            }
        }

        return response
    }
}
