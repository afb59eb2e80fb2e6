/*
 * Fetches GarraNor details for one parameter string through EhrApi and wraps the outcome in a
 * Result2. The request sender's sendRequest runs before a service is created from its apiClient.
 * The configuration flag isEnableNewDoctorApp then picks which of two endpoints is called. A 200
 * with a body becomes Success, while a 200 without a body or a 401 becomes a Failure with an empty
 * message. Any Exception is logged to Firebase Analytics as an http_error event and returned as a
 * Failure carrying a localized generic message.
 */
package app.ehr.usecase

import android.os.Bundle
import result.Failure
import com.weldalia.elrotra.base.MainApplication
import result.Result2
import result.Success
import app.dispatch3.EventHandler
import base.BaseFetcher
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.weldalia.elrotra.R
import com.weldalia.elrotra.network.service.EhrApi
import health.session.ApiRequestSender

class GarraNorDetailsFetcher(
        val ehrRepository: ApiRequestSender
) : BaseFetcher() {

    suspend fun fetchGarraNorDetails(garraNorParams: String): Result2<Any?> {
        return try {
            ehrRepository.sendRequest()
            val api = ehrRepository.apiClient.createService(EhrApi::class.java)
            // The same garraNorParams string goes to both endpoints, so only the flag decides
            // which one is hit.
            val response = if (ehrRepository.configurationManager.isEnableNewDoctorApp) {
                api.getBizGarraNorDetails(garraNorParams)
            } else {
                api.getGarraNorDetails(garraNorParams)
            }
            val statusCode = response?.code()
            when (statusCode) {
                200 -> {
                    val responseResult = response?.body()
                    if (responseResult != null) {
                        Success(responseResult)
                    } else {
                        Failure(Exception(""))
                    }
                }
                401 -> {
                    Failure(Exception(""))
                }
                else -> {
                    // statusCode is an Int? here, so a null response passes the string "null" as
                    // the status text to getErrorMessage.
                    val message = EventHandler(8).getErrorMessage(response?.errorBody(),statusCode.toString())
                    Failure(Exception(message))
                }
            }

        } catch (e: Exception) {
            // Report the failure to analytics and return a generic error
            val analytics = Firebase.analytics
            val message = MainApplication.instance.getString(R.string.something_went_wrong)
            val bundle = Bundle()
            // Caps the logged message at 256 characters: a 300-character message is cut to its
            // first 256, while a 40-character one is logged whole.
            bundle.putString("error_message", if (message.length > 256) message.substring(0, 256) else message)
            bundle.putString("http_status", "")
            analytics.logEvent("http_error", bundle)
            Failure(Exception(message))
        }
    }

}
