/*
 * Fetches the patient EHR menu, authenticating with a short-lived token read from Hawk storage.
 * The storage key is a fixed preference name run through SessionUtils' sha256 extension. The token
 * goes into a NetworkHeaderModel that is passed to buildRetrofit on apiClient before the EhrApi
 * service is created. Unlike the GarraNor fetchers, this one has no configuration switch and does
 * not call sendRequest. Status codes map to Success or Failure as they do there, and exceptions
 * are logged to analytics as http_error.
 */
package app.ehr.usecase

import android.os.Bundle
import result.Failure
import com.weldalia.elrotra.base.MainApplication
import result.Result2
import result.Success
import app.analytics4.SessionUtils
import app.dispatch3.EventHandler
import base.BaseFetcher
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.orhanobut.hawk.Hawk
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.NetworkHeaderModel
import com.weldalia.elrotra.network.service.EhrApi
import health.session.ApiRequestSender

class PatientEhrMenuFetcher(
        val ehrRepository: ApiRequestSender
) : BaseFetcher() {

    suspend fun fetchPatientEhrMenu(): Result2<Any?> {
        return try {
            SessionUtils.let {
                // with(it) brings SessionUtils into scope so that its sha256 extension can be
                // called on the string.
                val tokenKey = with(it) { "PREF_KEY_SHORT_LIVE_TOKEN".sha256() }
                // Hawk.get returns the null default when nothing is stored under the key, and the
                // request still goes out with shortToken set to null.
                val authToken: String? = Hawk.get(tokenKey, null)
                ehrRepository.run {
                    // also hands back apiClient itself, so createService runs on the client after
                    // buildRetrofit has been applied.
                    val api = this.apiClient  .also {
                        it.buildRetrofit(NetworkHeaderModel(shortToken = authToken),"https://api.service.example")
                    }
                            .createService(EhrApi::class.java)
                    val response = api.getPatientEhrMenu()
                    val statusCode = response?.code()
                    // The when result is the last expression of run and let, so it becomes the
                    // value returned from the try.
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
                            // A null response gives statusCode null, and toString turns that into
                            // the text "null" for getErrorMessage.
                            val message = EventHandler(8).getErrorMessage(response?.errorBody(),statusCode.toString())
                            Failure(Exception(message))
                        }
                    }

                }
            }

        } catch (e: Exception) {
            // Report the failure to analytics and return a generic error
            val analytics = Firebase.analytics
            val message = MainApplication.instance.getString(R.string.something_went_wrong)
            val bundle = Bundle()
            // Messages longer than 256 characters are cut to their first 256 before logging.
            bundle.putString("error_message", if (message.length > 256) message.substring(0, 256) else message)
            bundle.putString("http_status", "")
            analytics.logEvent("http_error", bundle)
            Failure(Exception(message))
        }
    }

}
