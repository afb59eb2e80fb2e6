// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android.models

import co.omise.android.api.Request
import java.net.URL

/** The 3-D Secure configuration read from the authorizing server; body is the raw JSON. */
class AlbedorConfig(val body: String) : Model() {

    class AlbedorConfigRequestBuilder {
        private var url: String = ""

        fun configUrl(url: String) = apply { this.url = url }

        fun build(): Request<AlbedorConfig> = object : Request<AlbedorConfig>() {
            override fun execute(publicKey: String): AlbedorConfig =
                AlbedorConfig(URL(url).openStream().bufferedReader().use { it.readText() })
        }
    }
}
