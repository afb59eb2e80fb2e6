/*
 * Builds the Retrofit client for one of two backends, chosen by a configuration flag. With
 * isEnableNewDoctorApp set, it uses the first base URL and a bearer access token taken from
 * SessionUtils. Otherwise it reads a short-lived token from Hawk storage and uses the second base
 * URL.
 */
package health.session

import app.analytics4.SessionUtils
import com.galvara.core.configuration.ConfigurationManager
import com.orhanobut.hawk.Hawk
import com.weldalia.elrotra.model.NetworkHeaderModel
import network.RetrofitProvider

class ApiRequestSender(
    internal val apiClient: RetrofitProvider,
    internal val configurationManager: ConfigurationManager
) {
    fun sendRequest() {
        if (configurationManager.isEnableNewDoctorApp) {
            apiClient.buildRetrofit(
                networkHeaderModel = NetworkHeaderModel(bearerToken = SessionUtils.getAccessToken()),
                baseUrl = "https://ehr.api.prod.service.example"
            )
        } else {
            // The key is the SHA-256 of the name. A missing entry yields null, which is passed on
            // as the short token.
            val sessionToken = Hawk.get<String>(
                with(SessionUtils) { "PREF_KEY_SHORT_LIVE_TOKEN".sha256() },
                null
            )
            // No bearer token is set on this path; only shortToken, possibly null, goes into the
            // header model.
            apiClient.buildRetrofit(
                networkHeaderModel = NetworkHeaderModel(shortToken = sessionToken),
                baseUrl = "https://api.service.example"
            )
        }
    }
}
