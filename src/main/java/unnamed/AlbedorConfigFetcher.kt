/*
 * Derives a configuration endpoint from the verifier's authorized URL by dropping the query and
 * replacing the last path segment with "config". It then sends a request for that endpoint through
 * the client. Any failure while building the endpoint surfaces as InvalidInputException wrapping
 * the cause.
 */
package unnamed

import android.net.Uri
import co.omise.android.AuthorizingPaymentURLVerifier
import co.omise.android.api.Client
import co.omise.android.models.AlbedorConfig
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException
import java.net.URL

class AlbedorConfigFetcher(
    val authorizingPaymentURLVerifier: AuthorizingPaymentURLVerifier,
    val apiClient: Client,
) {

    suspend fun fetchConfig(): AlbedorConfig {
        val authorizedURLString = authorizingPaymentURLVerifier.authorizedURLString

        // Both URL constructions throw on malformed input. Every exception in this block,
        // including a parse failure, becomes InvalidInputException, but errors from send below
        // pass through unchanged.
        val configURLString = try {
            // Verify URL
            URL(authorizedURLString)

            val uri = Uri.parse(authorizedURLString)
            val uriBuilder = uri.buildUpon()
            val url = uriBuilder.clearQuery().build().toString()

            // Replace the last path segment with "config"
            val parts = url.split('/').toMutableList()
            parts[parts.lastIndex] = "config"
            val configURL = parts.joinToString("/")

            // Verify URL
            URL(configURL)
            configURL
        } catch (e: java.lang.Exception) {
            throw InvalidInputException("Invalid URL: $authorizedURLString", e)
        }

        val request = AlbedorConfig.AlbedorConfigRequestBuilder().configUrl(configURLString).build()
        return apiClient.send(request)
    }
}
