/*
 * Uploads per-day step totals to the GraphQL backend through the updateDailystepsPreMaster
 * mutation and maps the outcome to ResultData<Unit>. Each form entry becomes a FitDailyStep, and
 * the list and the form's scalar fields are added as query variables. Gson then serializes the
 * container into a JSON body for graphQLSource. Success needs a successful HTTP status and an
 * empty or absent GraphQL errors list; other outcomes become SERVER_ERROR, and thrown exceptions
 * become SERVER_REQUEST_ERROR without being logged.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.forms.UpdateDailyStepsDataForm
import com.dravatro.aktivocore.data.models.googlefit.FitDailyStep
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * An extension on GraphQLRepositoryImpl for access to its logger and graphQLSource; the value of
 * the try expression is the returned result.
 */
internal suspend fun GraphQLRepositoryImpl.updateDailyStepsDataRequest(
    form: UpdateDailyStepsDataForm
): ResultData<Unit> =
    try {
        // create query body
        val bodyQueryObject = QueryContainerBuilder()
        val dailySteps = form.dailySteps.map {
            FitDailyStep().apply {
                refDate = it.refDate
                // Start and end timezone both take the entry's single userTimezone, so each day is
                // sent as starting and ending in one zone.
                startTz = it.userTimezone
                endTz = it.userTimezone
                value = it.steps
            }
        }
        bodyQueryObject.addVariable("dailySteps", dailySteps)
        bodyQueryObject.addVariable("currTime", form.currentTime)
        bodyQueryObject.addVariable("timezone", form.timezone)
        // The mutation requires a non-null dataAnnotations list, so an empty list is sent rather
        // than leaving the variable out.
        bodyQueryObject.addVariable("dataAnnotations", arrayListOf<String>())
        bodyQueryObject.addVariable("syncSource", form.syncSource)
        // The aggregation type is fixed to daily for every call.
        bodyQueryObject.addVariable("aggregationType", "daily")
        bodyQueryObject.addVariable("deviceId", form.userDeviceId)
        // deviceDetails is declared nullable in the mutation and no variable is added for it;
        // every other declared variable must have a matching key above.
        val bodyQuery =
            bodyQueryObject.setQuery("mutation updateDailystepsPreMaster(\n  \$dataAnnotations: [MemberAnnotation!]!\n  \$dailySteps: [SerialDayValue!]!\n  \$syncSource: SyncSource!\n  \$aggregationType: String!\n  \$deviceId: String!\n  \$deviceDetails: DeviceDetails\n  \$currTime: DateTimeUtc!\n  \$timezone: String!\n) {\n  updateDailystepsPreMaster(\n    dataAnnotations: \$dataAnnotations\n    dailySteps: \$dailySteps\n    syncSource: \$syncSource\n    aggregationType: \$aggregationType\n    deviceId: \$deviceId\n    deviceDetails: \$deviceDetails\n    currTime: \$currTime\n    timezone: \$timezone\n  ) {\n    ok\n  }\n}").build()
        val queryBody =
            GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(bodyQuery)
        aktivoLogger.logI("GraphQLRepository", "Update Daily Steps Data Query: $queryBody")
        val requestBody = RequestBody.create("application/json; charset=UTF-8".toMediaType(), queryBody.toByteArray())
        val response = graphQLSource.updateDailyStepsData(form.userId, requestBody)
        if (response.isSuccessful) {
            // A null body passes this check too, because a null errors list counts as empty.
            if (response.body()?.errors.isNullOrEmpty()) {
                ResultData.Success(Unit)
            } else {
                aktivoLogger.logE(
                    "GraphQLRepository",
                    "Error updating Daily Steps Data: ${response.body()?.errors?.firstOrNull()?.message}"
                )
                ResultData.Error(
                    errorData = ErrorData(
                        errorEnum = ErrorEnum.SERVER_ERROR,
                        throwable = Exception(response.body()?.errors?.firstOrNull()?.message),
                        message = response.body()?.errors?.firstOrNull()?.message
                            ?: "Something went wrong when updating daily steps data. Please try again later."
                    )
                )
            }
        } else {
            aktivoLogger.logE("GraphQLRepository", "Error updating Daily Steps Data: ${response.message()}")
            ResultData.Error(
                errorData = ErrorData(
                    errorEnum = ErrorEnum.SERVER_ERROR,
                    throwable = Exception(response.message()),
                    message = response.message()
                )
            )
        }
    } catch (e: Exception) {
        // Unlike the HTTP and GraphQL error paths, this branch writes no log entry before
        // returning.
        ResultData.Error(
            errorData = ErrorData(
                errorEnum = ErrorEnum.SERVER_REQUEST_ERROR,
                throwable = e,
                message = e.message
                    ?: "Something went wrong when updating daily steps data. Please try again later."
            )
        )
    }
