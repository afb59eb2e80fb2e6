/*
 * Saves a garraNor string through EhrApi and turns the HTTP result into a Result2. A configuration
 * flag picks between an endpoint that takes a JSON body and one that takes the raw string, and
 * both share the same status handling. A 200 with a body becomes Success. A missing body or a 401
 * becomes a Failure without a server message. Other statuses get a message from EventHandler. Any
 * thrown exception is logged to Firebase analytics as http_error and returned as a Failure with a
 * localized generic text.
 */
package app.ehr.usecase

import base.BaseFetcher
import result.Failure
import result.Result2
import result.Success
import app.dispatch3.EventHandler
import com.weldalia.elrotra.base.MainApplication
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.gson.JsonObject
import com.weldalia.elrotra.R
import com.weldalia.elrotra.network.service.EhrApi
import health.session.ApiRequestSender

class GarraNorSaveUseCase(private val ehrRepository: ApiRequestSender) : BaseFetcher() {

    suspend operator fun invoke(garraNor: String): Result2<Any?> {
        return try {
            // This runs before the service is created, so an exception thrown here skips the
            // request and goes straight to the catch block.
            ehrRepository.sendRequest()
            val api = ehrRepository.apiClient.createService(EhrApi::class.java)
            val response = if (ehrRepository.configurationManager.isEnableNewDoctorApp) {
                // For example, "abc" is sent as {"garraNorData":"abc"}.
                val body =  JsonObject().apply {
                    addProperty("garraNorData", garraNor)
                }

                api.saveBizBodyAnalyzersJson(body)
            } else {
                api.saveBodyAnalyzers(garraNor)
            }
            // Only exactly 200 counts as success. A 201 or 204 falls to the error branch and is
            // reported through EventHandler.
            if (response != null && response.code() == 200) {
                val responseBody: JsonObject? = response.body()

                if (responseBody != null) {
                    Success(responseBody)
                } else {
                    Failure(Exception(""))
                }
            } else {
                if (response != null && response.code() == 401) {
                    Failure(Exception(""))
                } else {
                    // When response is null, code() is not called and toString() on the null gives
                    // the text "null" as the status.
                    Failure(
                        Exception(
                            EventHandler(8).getErrorMessage(
                                response?.errorBody(), response?.code().toString()
                            )
                        )
                    )
                }
            }

        } catch (e: Exception) {
            val exceptionMessage: String = MainApplication.instance.getString(R.string.errorMessage)
            // the logged message is limited to 256 characters
            val message: String = if (exceptionMessage.length > 256) {
                exceptionMessage.substring(0, 256)
            } else {
                exceptionMessage
            }
            Firebase.analytics.logEvent("http_error"){
                param("error_message", message)
                param("http_status", "")
            }
            // The returned Failure keeps the full localized message while the log keeps at most
            // 256 characters. For a 300-character text, the log gets only the first 256.
            Failure(Exception(exceptionMessage))
        }
    }
}
