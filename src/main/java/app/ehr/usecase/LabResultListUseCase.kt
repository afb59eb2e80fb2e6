/*
 * Fetches the lab result list through EhrApi and turns the outcome into a Result2. A 200 with a
 * parsed GetLabResultListResponseModel becomes Success. A missing body or a 401 gives a Failure
 * without a server message. Other statuses, including a null response, get a message from
 * EventHandler. Any exception is logged to Firebase analytics as http_error and becomes a Failure
 * with a localized generic text.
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
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.ehr.GetLabResultListResponseModel
import com.weldalia.elrotra.network.service.EhrApi
import health.session.ApiRequestSender

/**
 * Loads the lab result list, picking the endpoint by the isEnableNewDoctorApp flag; either way the
 * response is mapped to Success or Failure.
 */
class LabResultListUseCase(private val ehrRepository: ApiRequestSender) : BaseFetcher() {

    suspend operator fun invoke(): Result2<Any?> {
        return try {
            // This is called before createService, so an exception here is caught below and no lab
            // request is made.
            ehrRepository.sendRequest()
            val api = ehrRepository.apiClient.createService(EhrApi::class.java)
            val response = if (ehrRepository.configurationManager.isEnableNewDoctorApp) {
                api.getBizLabResultList()
            } else {
                api.getLabResultList()
            }

            // A null response or any status other than 200, such as 204, goes to the else branch.
            if (response != null && response.code() == 200) {
                val responseBody: GetLabResultListResponseModel? = response.body()

                if (responseBody != null) {
                    Success(responseBody)
                } else {
                    Failure(Exception(""))
                }
            } else {
                if (response != null && response.code() == 401) {
                    Failure(Exception(""))
                } else {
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
            // The message comes from string resources, not from the caught exception, so every
            // failure caught here reads the same to the caller.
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
            Failure(Exception(exceptionMessage))
        }
    }
}
