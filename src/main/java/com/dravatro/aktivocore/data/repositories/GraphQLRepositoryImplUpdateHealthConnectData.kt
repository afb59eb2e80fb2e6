/*
 * Uploads one batch of Health Connect records (activities, steps, daily steps, sleeps, calorie
 * totals and per-device steps) to the server as a single GraphQL mutation. Data origins and
 * devices are first gathered from every record into two deduplicated lookup tables, and each
 * record then refers to entries in those tables by index. The function sends the tables, the
 * converted records and the sync window values as mutation variables in a JSON POST. It folds the
 * HTTP status, GraphQL errors and any thrown exception into a ResultData.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.forms.UpdateHealthConnectDataForm
import com.dravatro.aktivocore.data.models.sync.Device
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.dto.ActiveBurnedCaloriesDTO
import com.dravatro.aktivocore.network.data.dto.ActivityDTO
import com.dravatro.aktivocore.network.data.dto.DailyStepDTO
import com.dravatro.aktivocore.network.data.dto.DeviceDTO
import com.dravatro.aktivocore.network.data.dto.DeviceStepsDTO
import com.dravatro.aktivocore.network.data.dto.PackageDTO
import com.dravatro.aktivocore.network.data.dto.SleepDTO
import com.dravatro.aktivocore.network.data.dto.StepDTO
import com.dravatro.aktivocore.network.data.dto.TotalBurnedCaloriesDTO
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Returns Success(Unit) only when the call succeeds at HTTP level and the body carries no GraphQL
 * errors. Every other outcome becomes an Error, so the caller never sees an exception from this
 * function.
 */
internal suspend fun GraphQLRepositoryImpl.updateHealthConnectDataRequest(updateHealthConnectDataForm: UpdateHealthConnectDataForm): ResultData<Unit> {
    return try {
        val activities = updateHealthConnectDataForm.activities
        val dailySteps = updateHealthConnectDataForm.dailySteps
        val steps = updateHealthConnectDataForm.steps
        val sleeps = updateHealthConnectDataForm.sleeps
        val deviceSteps = updateHealthConnectDataForm.deviceSteps
        val activeBurnedCalories = updateHealthConnectDataForm.activeBurnedCalories
        val totalBurnedCalories = updateHealthConnectDataForm.totalBurnedCalories
        // Builds the package table from every record type except deviceSteps. Duplicates are
        // dropped, keeping the first occurrence, and each package gets its position as its index.
        // For example, origins [a, b, a, c] become PackageDTO(0, a), PackageDTO(1, b),
        // PackageDTO(2, c). Records point to packages by this number, so the index must stay equal
        // to the list position.
        val packagesList = (
                activities.map { it.dataOrigin } +
                        dailySteps.flatMap { it.dataOrigins } +
                        steps.flatMap { it.dataOrigins } +
                        sleeps.map { it.dataOrigin } +
                        activeBurnedCalories.flatMap { it.dataOrigins } +
                        totalBurnedCalories.flatMap { it.dataOrigins }
                ).distinct().mapIndexed { index, s -> PackageDTO(
            index, s)
        }
        // Builds the device table from the same record types and indexes it by position, in the
        // same way as the package table. Only model, manufacturer and the type's string form are
        // taken from each Device, and the remaining DeviceDTO fields are filled with constant
        // empty or null values.
        val devices = (
                activities.map { it.device } +
                        dailySteps.flatMap { it.devices } +
                        steps.flatMap { it.devices } +
                        sleeps.map { it.device } +
                        activeBurnedCalories.flatMap { it.devices } +
                        totalBurnedCalories.flatMap { it.devices }
                ).distinctBy {
                    // Two devices count as the same when this concatenated string is equal, and
                    // only the first one seen is kept.
                    it.model + it.manufacturer + it.type
        }.mapIndexed { index, device ->
            DeviceDTO(
                index, device.model,
                device.manufacturer,
                device.type.toString(),
                "",
                null,
                null,
                "",
                "",
                null,
                "",
                null
            )
        }
        // Does a linear search for the first package whose pkg equals the origin, and returns -1
        // when none matches. Every origin passed in below comes from the same collections that
        // built packagesList, so a match is expected.
        fun getPackageIdx(pkg: String?): Int {
            return packagesList.indexOfFirst { it.pkg == pkg }
        }

        // Matches on the same three fields that deduplicated the table, comparing the type by
        // toString to match how DeviceDTO stores it. If several input devices collapsed into one
        // entry, they all resolve to that entry's index. The search returns -1 when nothing
        // matches, and each call scans the whole table.
        fun getDeviceIdx(device: Device): Int {
            return devices.indexOfFirst {
                it.model == device.model &&
                        it.type == device.type.toString() &&
                        it.manufacturer == device.manufacturer
            }
        }
        // Each addVariable name must match a $-variable declared in the mutation text below, or
        // that value never reaches the server. Packages and devices go in as tables, and the
        // record DTOs carry only indexes into them, resolved through the two local helpers. The
        // mutation declares deviceSteps and src as nullable and every other variable as required.
        // The server reply requests only the ok field, and the response handling below never reads
        // it.
        val variables = QueryContainerBuilder()
            .addVariable("packages", packagesList)
            .addVariable("devices", devices)
            .addVariable("activities", activities.map { activity ->
                ActivityDTO(
                    activity.startTime,
                    activity.startZoneOffset,
                    activity.endTime,
                    activity.endZoneOffset,
                    activity.exerciseType,
                    getPackageIdx(activity.dataOrigin),
                    getDeviceIdx(activity.device),
                    activity.recordingMethod
                )
            })
            .addVariable("steps", steps.map { step ->
                StepDTO(
                    step.startTime,
                    step.zoneOffset,
                    step.endTime,
                    step.steps,
                    step.dataOrigins.map { origin -> getPackageIdx(origin) },
                    step.devices.map { device -> getDeviceIdx(device) },
                    step.recordingMethods,
                    step.stepsValues
                )
            })
            .addVariable("dailySteps",
                dailySteps.map { dailyStep ->
                    DailyStepDTO(
                        dailyStep.refDate,
                        dailyStep.startZoneOffsets,
                        dailyStep.endZoneOffsets,
                        dailyStep.steps,
                        dailyStep.dataOrigins.map { origin -> getPackageIdx(origin) },
                        dailyStep.devices.map { device -> getDeviceIdx(device) },
                        dailyStep.recordingMethods,
                        dailyStep.stepsValues
                    )
                }
            )
            .addVariable("sleeps", sleeps.map {sleep ->
                SleepDTO(
                    sleep.startTime,
                    sleep.startZoneOffset,
                    sleep.endTime,
                    sleep.endZoneOffset,
                    sleep.stages.map {
                            // The stage value is sent in its string form, not as its original
                            // type.
                            stage ->
                        SleepDTO.Stage(
                            stage.startTime,
                            stage.endTime,
                            stage.stage.toString()
                        )
                    },
                    getPackageIdx(sleep.dataOrigin),
                    getDeviceIdx(sleep.device),
                    sleep.recordingMethod
                )
            })
            .addVariable("activeBurnedCalories", activeBurnedCalories.map {calories ->
                ActiveBurnedCaloriesDTO(
                    calories.refDate,
                    calories.startZoneOffsets,
                    calories.endZoneOffsets,
                    calories.calories,
                    calories.dataOrigins.map {
                            // Each calorie origin is resolved separately, so the index list keeps
                            // the same length and order as dataOrigins.
                            origin ->
                        getPackageIdx(origin)
                    },
                    calories.devices.map {
                        // Each calorie device is resolved separately, so the index list lines up
                        // with devices and with recordingMethods.
                        device ->
                            getDeviceIdx(device)
                    },
                    calories.recordingMethods,
                    calories.caloriesValues
                )
            })
            .addVariable("totalBurnedCalories", totalBurnedCalories.map {calories ->
                TotalBurnedCaloriesDTO(
                    calories.refDate,
                    calories.startZoneOffsets,
                    calories.endZoneOffsets,
                    calories.calories,
                    calories.dataOrigins.map {
                            // Works the same way as for the active calories, against the same
                            // shared package table.
                            origin ->
                        getPackageIdx(origin)
                    },
                    calories.devices.map {
                            // Works the same way as for the active calories, against the same
                            // shared device table.
                            device ->
                        getDeviceIdx(device)
                    },
                    calories.recordingMethods,
                    calories.caloriesValues
                )
            })
            .addVariable("deviceSteps", deviceSteps.map { steps ->
                DeviceStepsDTO(
                    steps.startTime,
                    steps.stepsList
                )
            })
            .addVariable("tss", updateHealthConnectDataForm.startTime)
            .addVariable("tse", updateHealthConnectDataForm.endTime)
            .addVariable("currTime",updateHealthConnectDataForm.currTime)
            .addVariable("tz", updateHealthConnectDataForm.timeZone)
            .addVariable("src", updateHealthConnectDataForm.src)
            .addVariable("dId", updateHealthConnectDataForm.userDeviceId)
            .setQuery(
                """
                    mutation updateHealthConnectData(
                        ${'$'}packages: [Package!]!,
                        ${'$'}devices: [Device!]!,
                        ${'$'}activities: [HealthConnectActivity!]!,
                        ${'$'}steps: [HealthConnectStep!]!,
                        ${'$'}deviceSteps: [Steps!],
                        ${'$'}dailySteps: [HealthConnectDailyStep!]!,
                        ${'$'}sleeps: [HealthConnectSleep!]!,
                        ${'$'}activeBurnedCalories: [HealthConnectCalorie!]!,
                        ${'$'}totalBurnedCalories: [HealthConnectCalorie!]!,
                        ${'$'}tss: DateTimeUtc!,
                        ${'$'}tse: DateTimeUtc!,
                        ${'$'}currTime: DateTimeUtc!,
                        ${'$'}tz: String!,
                        ${'$'}dId: String!,
                        ${'$'}src: SyncSource
                    ){
                        updateHealthConnectData(
                            packages: ${'$'}packages,
                            devices: ${'$'}devices,
                            activities: ${'$'}activities,
                            steps: ${'$'}steps,
                            deviceSteps: ${'$'}deviceSteps,
                            dailySteps: ${'$'}dailySteps,
                            sleeps: ${'$'}sleeps,
                            activeBurnedCalories: ${'$'}activeBurnedCalories,
                            totalBurnedCalories: ${'$'}totalBurnedCalories,
                            tss: ${'$'}tss,
                            tse: ${'$'}tse,
                            currTime: ${'$'}currTime,
                            tz: ${'$'}tz,
                            dId: ${'$'}dId,
                            src: ${'$'}src
                        ){
                            ok
                        }
                    }
                    """.trimIndent()
            )
            .build()
        // Serializes the finished query container to JSON with a Gson instance from GsonFactory
        // that has complex map key serialization turned on.
        val variablesJson = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(variables)
        // Sends the JSON as the raw POST body with an explicit UTF-8 JSON content type.
        val requestBody = variablesJson.toRequestBody("application/json; charset=UTF-8".toMediaType())
        // The user id travels as a separate argument to the source method, outside the GraphQL
        // variables.
        val response = graphQLSource.updateHealthConnectData(updateHealthConnectDataForm.userId, requestBody)
        // A 2xx status alone is not enough, because a GraphQL server can report failures inside a
        // successful HTTP response.
        if (response.isSuccessful) {
            val body = response.body()
            // Only the first GraphQL error's message is used, both as the exception text and as
            // the user-facing message. A fixed fallback text applies when that message is null.
            if (body != null && body.errors.isNullOrEmpty().not()){
                ResultData.Error(ErrorData(ErrorEnum.SERVER_ERROR, Exception(body.errors?.firstOrNull()?.message), body.errors?.firstOrNull()?.message
                    ?: "Something went wrong when updating health connect data. Please try again later."))
            } else {
                // This branch is also reached when the body is null or its errors list is null or
                // empty, and all of these count as success.
                ResultData.Success(Unit)
            }
        } else {
            // A non-2xx status becomes SERVER_ERROR carrying the HTTP status message.
            ResultData.Error(ErrorData(ErrorEnum.SERVER_ERROR, Exception(response.message()), response.message()))
        }
    } catch (e: Exception) {
        // Anything thrown while building, serializing or sending the request is reported as
        // SERVER_REQUEST_ERROR, as opposed to the SERVER_ERROR used for a server response. The
        // fixed fallback text is used when the exception has no message.
        ResultData.Error(ErrorData(ErrorEnum.SERVER_REQUEST_ERROR, e, e.message
            ?: "Something went wrong when updating health connect data. Please try again later."))
    }
}
