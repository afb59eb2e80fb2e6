/*
 * Sends raw Android activity and step-sensor readings to the GraphQL backend as one mutation and
 * maps the outcome to ResultData<Unit>. The form's activities and steps are copied into DTOs and
 * added, with the scalar fields, as query variables. Gson then serializes the container into a
 * JSON body for graphQLSource. The result is Success only when the HTTP call succeeds and the body
 * carries no GraphQL errors; a failed status or a reported error becomes SERVER_ERROR, and a
 * thrown exception becomes SERVER_REQUEST_ERROR.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.forms.UpdateAndroidSensorDataForm
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.dto.SensorActivityDTO
import com.dravatro.aktivocore.network.data.dto.SensorStepDTO
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * An extension on GraphQLRepositoryImpl, so it can use that class's aktivoLogger and
 * graphQLSource; the whole body is one try expression whose value is the returned ResultData.
 */
internal suspend fun GraphQLRepositoryImpl.updateAndroidSensorDataRequest(
    form: UpdateAndroidSensorDataForm
): ResultData<Unit> = try {
    val bodyQueryObject = QueryContainerBuilder()
    val sensorActivityDTOS = form.activities.map {
        SensorActivityDTO(it.type, it.transitionType, it.refDate, it.timezone)
    }
    // Variable keys must match the $-names declared in the mutation string below, or the server
    // cannot bind them.
    bodyQueryObject.addVariable("activities", sensorActivityDTOS)
    val sensorStepDtos = form.steps.map {
        SensorStepDTO(it.accuracy, it.sensorType, it.refDate, it.timezone, it.step)
    }
    bodyQueryObject.addVariable("steps", sensorStepDtos)
    bodyQueryObject.addVariable("currTime", form.currentTime)
    bodyQueryObject.addVariable("tz", form.timeZone)
    // src is declared without ! in the mutation, so it is the only optional variable here.
    bodyQueryObject.addVariable("src", form.src)
    bodyQueryObject.addVariable("dId", form.userDeviceId)
    val bodyQuery = bodyQueryObject.setQuery("mutation updateAndroidSensorData(\n    \$activities: [RawAndroidSensorActivity!]!,\n    \$steps: [RawAndroidSensorStep!]!,\n    \$currTime: DateTimeUtc!,\n    \$tz: String!,\n    \$dId: String!,\n    \$src: SyncSource\n){\n    updateAndroidSensorData\n    (   activities: \$activities,\n        steps: \$steps,\n        currTime: \$currTime,\n        tz: \$tz,\n        dId: \$dId,\n        src: \$src\n    ){\n        ok\n    }\n}")
        .build()
    // Gson with complex map key serialization turns the built container (query plus variables)
    // into the JSON text posted as the body.
    val queryBody = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(bodyQuery)
    aktivoLogger.logI("GraphQLRepository", "Update Android Sensor Data Query: $queryBody")
    val requestBody = queryBody.toByteArray().toRequestBody("application/json; charset=UTF-8".toMediaType())
    val response = graphQLSource.updateAndroidSensorData(form.userId, requestBody)
    if (response.isSuccessful) {
        // A null body also counts as success here, because a null errors list passes
        // isNullOrEmpty; only the first GraphQL error's message is reported.
        if (response.body()?.errors.isNullOrEmpty()) {
            ResultData.Success(Unit)
        } else {
            aktivoLogger.logE(
                "GraphQLRepository",
                "Error updating Android Sensor Data: ${response.body()?.errors?.firstOrNull()?.message}"
            )
            ResultData.Error(
                errorData = ErrorData(
                    errorEnum = ErrorEnum.SERVER_ERROR,
                    throwable = Exception(response.body()?.errors?.firstOrNull()?.message),
                    message = response.body()?.errors?.firstOrNull()?.message
                        ?: "Something went wrong when updating android sensor data. Please try again later."
                )
            )
        }
    } else {
        aktivoLogger.logE("GraphQLRepository", "Error updating Android Sensor Data: ${response.message()}")
        // On HTTP failure the status message is used as it is, with no fallback text.
        ResultData.Error(
            errorData = ErrorData(
                errorEnum = ErrorEnum.SERVER_ERROR,
                throwable = Exception(response.message()),
                message = response.message()
            )
        )
    }
} catch (e: Exception) {
    aktivoLogger.logE(
        "GraphQLRepository",
        "Error updating Android Sensor Data: ${e.message}"
    )
    ResultData.Error(
        errorData = ErrorData(
            errorEnum = ErrorEnum.SERVER_REQUEST_ERROR,
            throwable = e,
            message = e.message
                ?: "Something went wrong when updating android sensor data. Please try again later."
        )
    )
}
