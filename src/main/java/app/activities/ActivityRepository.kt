package app.activities

import app.coroutine.RequestQueue
import com.galvara.core.api.MyActivitiesApi
import com.galvara.core.model.activities.EmailActivityDocumentRequest
import com.galvara.core.model.exception.NetworkException
import app.toResult
import result.Failure
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class ActivityRepository (
    private val api: MyActivitiesApi,
    private val networkQueue: RequestQueue
){


    /**
     * CancellationException and IOException both become a NetworkTimeOutException Failure, but
     * cancellation of the calling coroutine is rethrown. Other exceptions propagate to the
     * caller.
     */
    suspend fun fetchActivityList(
        ownerId: Int?,
        orderType: String
    ) = try {
            networkQueue.submit {
                    api.getMyActivityList(1, ownerId, 10, orderType)
                }.toResult()
        }catch (e:CancellationException){
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }catch (e:IOException){
            Failure(NetworkException.NetworkTimeOutException())
        }

    /**
     * Errors are mapped the same way as in fetchActivityList.
     */
    suspend fun fetchActivityItem(activityId:String) = try {
            networkQueue.submit{
                    api.getMyActivityItem(1,activityId)
                }.toResult()
        }catch (e : CancellationException){
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }catch (e : IOException){
            Failure(NetworkException.NetworkTimeOutException())
        }


    /**
     * Null arguments go into the request as empty strings, and errors map to the same timeout Failure.
     */
    suspend fun emailActivityDocument(
        activityId: String?,
        documentKey: String?,
        name: String?
    ) = try {
            networkQueue.submit {
                    val requestBody =
                        EmailActivityDocumentRequest(activityId.orEmpty(), documentKey.orEmpty(), name.orEmpty())
                    api.emailActivityDocument(requestBody)
                }.toResult()
        }catch (e :CancellationException){
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }catch (e :IOException){
            Failure(NetworkException.NetworkTimeOutException())
        }

}
