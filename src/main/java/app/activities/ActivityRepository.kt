package app.activities

import app.coroutine.RequestQueue
import com.galvara.core.api.MyActivitiesApi
import com.galvara.core.model.activities.EmailActivityDocumentRequest
import com.galvara.core.model.exception.NetworkException
import app.ResponseMapper
import result.Failure
import java.io.IOException
import java.util.concurrent.CancellationException

class ActivityRepository (
    private val api: MyActivitiesApi,
    private val networkQueue: RequestQueue
):AuthResultViewModel {


    /**
     * CancellationException and IOException both become a NetworkTimeOutException Failure, so
     * coroutine cancellation is returned rather than rethrown. Other exceptions propagate to the
     * caller.
     */
    suspend fun fetchActivityList(
        ownerId: Int?,
        orderType: String?
    ) = try {
            ResponseMapper.toResult(
                networkQueue.submit {
                    api.getMyActivityList(1, ownerId, 10, orderType)
                }
            )
        }catch (e:CancellationException){
            Failure(NetworkException.NetworkTimeOutException())
        }catch (e:IOException){
            Failure(NetworkException.NetworkTimeOutException())
        }

    /**
     * Errors are mapped the same way as in fetchActivityList, and a null activityId is passed to
     * the api as is.
     */
    suspend fun fetchActivityItem(activityId:String?) = try {
            ResponseMapper.toResult(
                networkQueue.submit{
                    api.getMyActivityItem(1,activityId)
                }
            )
        }catch (e : CancellationException){
            Failure(NetworkException.NetworkTimeOutException())
        }catch (e : IOException){
            Failure(NetworkException.NetworkTimeOutException())
        }


    /**
     * Null arguments go into the request unchanged, and errors map to the same timeout Failure.
     */
    suspend fun emailActivityDocument(
        activityId: String?,
        documentKey: String?,
        name: String?
    ) = try {
            ResponseMapper.toResult(
                networkQueue.submit {
                    val requestBody =
                        EmailActivityDocumentRequest(activityId, documentKey, name)
                    api.emailActivityDocument(requestBody)
                }
            )
        }catch (e :CancellationException){
            Failure(NetworkException.NetworkTimeOutException())
        }catch (e :IOException){
            Failure(NetworkException.NetworkTimeOutException())
        }

}
