package app.http

import io.ktor.client.call.DelegatedCall
import io.ktor.client.content.ProgressListener
import io.ktor.client.content.observable
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentLength

/**
 * Wraps the response body so that reading it reports download progress,
 * when a download listener was attached to the request.
 */
class ProgressInterceptorLambda : suspend (HttpResponse) -> HttpResponse? {
    override suspend fun invoke(response: HttpResponse): HttpResponse? {
        // Without a download listener on the request, nothing is wrapped and null is returned.
        val listener: ProgressListener =
            response.call.request.attributes.getOrNull(ProgressAttributes.downloadProgressKey)
                ?: return null
        // When the response carries no Content-Length, the total passed to the listener is
        // unknown.
        val channel = response.rawContent.observable(response.coroutineContext, response.contentLength(), listener)
        val call = response.call
        val headers = call.response.headers
        val client = call.client
        // The new call keeps the original headers and client, and only its body channel is
        // replaced. Every read returns that same channel, so the body can be consumed once.
        return DelegatedCall(client, { channel }, call, headers).response
    }
}
