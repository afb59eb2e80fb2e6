/*
 * Fetches the GarraNor list through EhrApi, with no parameters, and returns it as a Result2.
 * sendRequest is called on the sender before apiClient builds the service. isEnableNewDoctorApp
 * chooses between the two list endpoints. Status codes map to Success or Failure in the same way
 * as the details fetcher, and any Exception is logged to analytics before a generic Failure is
 * returned.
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

class GarraNorListFetcher(
        val ehrRepository: ApiRequestSender
) : BaseFetcher() {

    suspend fun fetchGarraNorList(): Result2<Any?> {
        return try {
            ehrRepository.sendRequest()
            val api = ehrRepository.apiClient.createService(EhrApi::class.java)
            val response = if (ehrRepository.configurationManager.isEnableNewDoctorApp) {
                api.getBizGarraNorList()
            } else {
                api.getGarraNorList()
            }
            val statusCode = response?.code()
            when (statusCode) {
                200 -> {
                    // Success needs both a 200 and a non-null body, so an empty 200 response ends
                    // in Failure.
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
                    // Codes other than 200 and 401, such as 500, get their message from the error
                    // body through getErrorMessage.
                    val message = EventHandler(8).getErrorMessage(response?.errorBody(),statusCode.toString())
                    Failure(Exception(message))
                }
            }

        } catch (e: Exception) {
            // Report the failure to analytics and return a generic error
            val analytics = Firebase.analytics
            val message = MainApplication.instance.getString(R.string.something_went_wrong)
            val bundle = Bundle()
            // Truncation to 256 characters keeps the parameter short; shorter messages pass
            // unchanged.
            bundle.putString("error_message", if (message.length > 256) message.substring(0, 256) else message)
            bundle.putString("http_status", "")
            analytics.logEvent("http_error", bundle)
            Failure(Exception(message))
        }
    }

}
