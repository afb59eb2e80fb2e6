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
        // The flag picks both the base URL and the header: the access token when enabled,
        // otherwise the stored short-lived session token.
        if (configurationManager.isEnableNewDoctorApp) {
            apiClient.buildRetrofit(
                headerModel = NetworkHeaderModel(xAccessToken = SessionUtils.getAccessToken()),
                baseUrl = "https://ehr.api.prod.service.example"
            )
        } else {
            // The key is the SHA-256 of the name. A missing entry yields null, which is passed on
            // as sessionToken.
            val sessionToken = Hawk.get<String>(
                SessionUtils.sha256("PREF_KEY_SHORT_LIVE_TOKEN"),
                null
            )
            apiClient.buildRetrofit(
                headerModel = NetworkHeaderModel(sessionToken = sessionToken),
                baseUrl = "https://api.service.example"
            )
        }
    }
}
