// Part of the backend stand-in (stubs/backend), not of the app: the app's API hosts can't be reached here,
// so when the system property "backend.url" is set this sends their requests to the local BackendServer.
package backend

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A request to a `*.example` host (every API host the app names, the Aktivo SDK's base URLs among them)
 * goes to the scheme, host and port of `backend.url`, with its path and query kept and the original host
 * in the [BackendServer.HOST_HEADER] header, by which the server routes it. Without `backend.url` every
 * request passes unchanged.
 */
class BackendRedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty("backend.url")?.toHttpUrlOrNull()
        val host = request.url.host
        if (target == null || !(host == "example" || host.endsWith(".example"))) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).header(BackendServer.HOST_HEADER, host).build())
    }

    companion object {
        /** [url] where the interceptor would send it, for a client that is handed only an address (the PDF viewer's own download). */
        @JvmStatic
        fun redirect(url: String): String {
            val target = System.getProperty("backend.url")?.toHttpUrlOrNull()
            val parsed = url.toHttpUrlOrNull() ?: return url
            if (target == null || !(parsed.host == "example" || parsed.host.endsWith(".example"))) return url
            return parsed.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
        }
    }
}
