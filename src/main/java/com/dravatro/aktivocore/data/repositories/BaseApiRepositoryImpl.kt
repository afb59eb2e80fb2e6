/*
 * Wraps the backend client's job, personalization, score-query, tracker, device-details and
 * health-wallet endpoints in suspend functions that return ResultData instead of throwing. Every
 * method shares one client, built from the Context when the repository is created. Several methods
 * map app-side forms or models into request DTOs, or response DTOs back into models. They run the
 * call on Dispatchers.IO and turn a non-2xx status, a missing body or a thrown exception into
 * ResultData.Error. The personalization and score-query methods instead hand the call to
 * safeApiCall and return its wrapped ApiResponse unchanged.
 */
package com.dravatro.aktivocore.data.repositories

import android.content.Context
import com.dravatro.aktivocore.data.models.DeviceDetails
import com.dravatro.aktivocore.data.models.TrackerStatus
import com.dravatro.aktivocore.data.models.bulkquery.schemas.ScoreBulkQueryDataSchema
import com.dravatro.aktivocore.data.models.forms.SyncHealthWalletDataForm
import com.dravatro.aktivocore.data.models.forms.UpdateTrackerStatusForm
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.dto.WeightDTO
import com.dravatro.aktivocore.network.data.request.SendDeviceDetailsRequest
import com.dravatro.aktivocore.network.data.request.SyncHealthWalletDataRequest
import com.dravatro.aktivocore.network.data.request.UpdateTrackerStatusRequest
import com.dravatro.aktivocore.network.data.response.JobProcessorResponse
import com.dravatro.aktivocore.network.data.response.SyncHealthWalletDataResponse
import com.dravatro.aktivocore.network.safeApiCall
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Context is used only to build the client below and is not stored as a property.
 */
internal class BaseApiRepositoryImpl(context: Context) : BaseApiRepository {

    /**
     * Created once per repository instance, so all methods here share the same client object.
     */
    private val baseApiSource = AktivoApiClient.newInstance(context).getBaseApiSourceClient()

    override suspend fun getJobStatus(
        memberId: String,
        jobId: String,
    ): ResultData<JobProcessorResponse> {
        // The blocking Retrofit-style call runs on the IO dispatcher, and each return@withContext
        // leaves the lambda, whose value becomes the function's result.
        return withContext(Dispatchers.IO) {
            try {
                val response = baseApiSource.getJobStatus(memberId, jobId)
                val responseBody = response.body()
                // A 2xx response with a null body is treated like an HTTP failure, so callers of
                // Success always get a non-null JobProcessorResponse; the message is the
                // response's status message, which can be empty.
                if (!response.isSuccessful || responseBody == null) {
                    return@withContext ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.SERVER_ERROR,
                            throwable = Exception(response.message()),
                            message = response.message()
                        )
                    )
                }
                return@withContext ResultData.Success(data = responseBody)

            } catch (exception: Exception) {
                // Any exception thrown by the call or body parsing is reported as UNKNOWN, with
                // the fixed text used only when the exception carries no message.
                return@withContext ResultData.Error(
                    errorData = ErrorData(
                        errorEnum = ErrorEnum.UNKNOWN,
                        throwable = exception,
                        message = exception.message
                            ?: "Something went wrong when fetching job status. Please try again later."
                    )
                )
            }
        }
    }

    override suspend fun getPersonalizeData(codeJson: JsonObject): ResultData<ApiResponse<PersonalizeSchema>> {
        // Dispatching and error mapping are left to safeApiCall, and the result keeps the
        // ApiResponse wrapper rather than extracting its data as getJobStatus does.
        return safeApiCall(Dispatchers.IO) {
            baseApiSource.personalize(
                codeJson,
            )
        }
    }

    override suspend fun getScoreBulkQuery(
        userId: String,
        bodyObject: JsonObject,
    ): ResultData<ApiResponse<ScoreBulkQueryDataSchema?>> {
        // The user id is passed as a named argument while the JSON body is passed positionally
        // after it, in the order the client method declares.
        return safeApiCall(Dispatchers.IO) {
            baseApiSource.getScoreBulkQuery(
                userId = userId,
                bodyObject,
            )
        }
    }

    override suspend fun getTrackerStatus(): ResultData<List<TrackerStatus>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = baseApiSource.getTrackerStatus()
                // Only the HTTP status is checked here; unlike getJobStatus, a missing body does
                // not count as an error.
                if (!response.isSuccessful) {
                    return@withContext ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.SERVER_ERROR,
                            throwable = Exception(response.message()),
                            message = response.message()
                        )
                    )
                }

                // A null body or null data list yields Success with an empty list, and each null
                // string becomes "". For example, a DTO with type null, status "connected" and
                // permissions null maps to TrackerStatus(type = "", status = "connected",
                // permissions = []).
                val trackerStatuses = response.body()?.data?.map { dto ->
                    TrackerStatus(
                        type = dto.type.orEmpty(),
                        deviceUserId = dto.deviceUserId.orEmpty(),
                        deviceId = dto.deviceId.orEmpty(),
                        status = dto.status.orEmpty(),
                        permissions = dto.permissions?.map { permissionDto ->
                            com.dravatro.aktivocore.data.models.TrackerStatus.Permission(
                                permission = permissionDto.permission.orEmpty(),
                                status = permissionDto.status.orEmpty()
                            )
                        }.orEmpty()
                    )
                }.orEmpty()

                return@withContext ResultData.Success(trackerStatuses)
            } catch (exception: Exception) {
                return@withContext ResultData.Error(
                    errorData = ErrorData(
                        errorEnum = ErrorEnum.UNKNOWN,
                        throwable = exception,
                        message = exception.message
                            ?: "Something went wrong when fetching tracker status. Please try again later."
                    )
                )
            }
        }
    }

    override suspend fun sendDeviceDetails(deviceDetails: DeviceDetails): ResultData<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // The flat DeviceDetails fields are split into a nested device part and a battery
                // part, which then sit next to the top-level deviceId in the request.
                val device = SendDeviceDetailsRequest.Device(
                    model = deviceDetails.deviceModel,
                    os = deviceDetails.deviceOs,
                    manufacturer = deviceDetails.deviceManufacturer,
                    sdkVersion = deviceDetails.aktivoCoreSdkVersion,
                    type = deviceDetails.deviceType,
                    name = deviceDetails.deviceName,
                    clientAppVersion = deviceDetails.appVersion
                )

                val battery = SendDeviceDetailsRequest.Battery(
                    batteryPercentage = deviceDetails.batteryPercentage,
                    isBatteryOptimizationIgnored = deviceDetails.isBatteryOptimizationIgnored,
                    isBackgroundRestricted = deviceDetails.isBackgroundRestricted,
                    isBatterySaverOn = deviceDetails.isBatterySaverOn
                )
                val request = SendDeviceDetailsRequest(
                    deviceId = deviceDetails.deviceId,
                    deviceDetails = device,
                    batteryDetails = battery
                )
                val response = baseApiSource.sendDeviceDetails(request)

                // The response body is ignored, so success means only that the server returned a
                // 2xx status.
                if (response.isSuccessful) {
                    return@withContext ResultData.Success(Unit)
                } else {
                    return@withContext ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.SERVER_ERROR,
                            throwable = Exception(response.message()),
                            message = response.message()
                        )
                    )
                }
            } catch (exception: Exception) {
                // Unlike the other methods, a message-less exception falls back to an empty string
                // rather than a readable sentence.
                return@withContext ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.UNKNOWN,
                        throwable = exception,
                        message = exception.message ?: ""
                    )
                )
            }

        }

    }

    override suspend fun syncHealthWalletData(
        syncHealthWalletDataForm: SyncHealthWalletDataForm
    ): ResultData<SyncHealthWalletDataResponse> {
        return withContext(Dispatchers.IO) {
            try {
                // The form-level channel is copied onto every weight entry. An empty weightList
                // still sends a request with an empty weight list.
                val weightRequest = syncHealthWalletDataForm.weightList.map {
                    WeightDTO(
                        measurementTime = it.time,
                        value = it.weight,
                        unit = it.unit,
                        isManual = it.isManual,
                        sourceRecId = it.recordId,
                        channel = syncHealthWalletDataForm.channel
                    )
                }
                val request = SyncHealthWalletDataRequest(
                    weight = weightRequest,
                    tz = syncHealthWalletDataForm.timezone,
                    deviceId = syncHealthWalletDataForm.deviceId,
                    source = syncHealthWalletDataForm.source
                )
                // The member id is passed to the client separately from the request body, which
                // carries only the weights, timezone, device id and source.
                val response = baseApiSource.syncHealthWalletData(syncHealthWalletDataForm.memberId, request)
                val isSuccessful = response.isSuccessful
                val body = response.body()

                // As in getJobStatus, a 2xx response without a body becomes SERVER_ERROR, so
                // Success always holds a non-null response.
                if (!isSuccessful || body == null) {
                    return@withContext ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.SERVER_ERROR,
                            throwable = Exception(response.message()),
                            message = response.message()
                        )
                    )
                } else {
                    return@withContext ResultData.Success(body)
                }
            } catch (exception: Exception) {
                return@withContext ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.UNKNOWN,
                        throwable = exception,
                        message = exception.message
                            ?: "Something went wrong when syncing health wallet data. Please try again later."
                    )
                )
            }
        }

    }

    override suspend fun updateTrackerStatus(
        updateTrackerStatusForm: UpdateTrackerStatusForm
    ): ResultData<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Permissions are mapped one to one, keeping their order, from form entries to
                // request entries.
                val permissionRequest = updateTrackerStatusForm.permissions.map { permission ->
                    UpdateTrackerStatusRequest.Permission(
                        permission = permission.permission,
                        status = permission.status
                    )
                }
                val request = UpdateTrackerStatusRequest(
                    type = updateTrackerStatusForm.type,
                    deviceUserId = updateTrackerStatusForm.deviceUserId,
                    deviceId = updateTrackerStatusForm.deviceId,
                    status = updateTrackerStatusForm.status,
                    permissions = permissionRequest
                )

                val response = baseApiSource.updateTrackerStatus(request)
                // The HTTP status is checked first, so body-level errors are inspected only for
                // 2xx responses.
                if (!response.isSuccessful) {
                    return@withContext ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.SERVER_ERROR,
                            throwable = Exception(response.message()),
                            message = response.message()
                        )
                    )
                }

                // A successful response may still carry errors in its body.
                val errorBody = response.body()
                // A null body, or one whose errors list is null or empty, passes this check and
                // leads to Success. Only the first error is reported: with errors [A, B], the
                // resulting message is A's message, or the fallback text if A has no message.
                if (!errorBody?.errors.isNullOrEmpty()) {
                    val firstError = errorBody?.errors?.firstOrNull()
                    return@withContext ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.SERVER_ERROR,
                            throwable = Exception(firstError?.message),
                            message = firstError?.message
                                ?: "Something went wrong when updating tracker status. Please try again later."
                        )
                    )
                }

                // Reached only for a 2xx response whose body is absent or has no errors; the
                // body's other content is not returned.
                return@withContext ResultData.Success(Unit)
            } catch (exception: Exception) {
                // Exceptions from building the request, from the call or from reading the body all
                // end up here as UNKNOWN.
                return@withContext ResultData.Error(
                    errorData = ErrorData(
                        errorEnum = ErrorEnum.UNKNOWN,
                        throwable = exception,
                        message = exception.message
                            ?: "Something went wrong when updating tracker status. Please try again later."
                    )
                )
            }
        }
    }

}
