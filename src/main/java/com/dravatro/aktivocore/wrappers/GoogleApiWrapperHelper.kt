/*
 * Checks whether the app can read Google Fit data for the last signed-in Google account, either by
 * comparing granted scopes or by issuing a real step history read. The set of requested data types
 * is built from personalizations stored locally, so heart rate joins it only when enabled there. A
 * successful read emits GRANTED to the RxJava SingleEmitter. Every failure goes to onError as a
 * GoogleFitPermissionException whose status and flag tell callers whether access still counts as
 * granted.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.exceptions.GoogleFitPermissionException
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.GsonFactory
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate

class GoogleApiWrapperHelper(private val context: Context) {




    /**
     * Source of the stored personalizations JSON, which is read each time the fitness options are
     * built.
     */
    private val localRepository : LocalRepositoryImpl = LocalRepositoryImpl(context)
    val tag = "GoogleApiWrapperHelper"
    /**
     * Assigned in init and also used by the companion's error handler, which reaches it through
     * the helper passed in.
     */
    private val logger: AktivoLoggerImpl

    init {
        logger = AktivoLoggerImpl(context)
    }


    private fun getActivityFitnessOptionBuilder() :  FitnessOptions.Builder{
        // Parsed on every call, so a change to the stored personalizations alters the next
        // permission check without recreating this helper.
        val personalizations: Personalizations = GsonFactory.getGson().fromJson(localRepository.getPersonalizations(), Personalizations::class.java)

        // Access mode 0 is read access in FitnessOptions; activity segments, step deltas and
        // aggregated step deltas are requested in every case.
        val builder = FitnessOptions.builder()
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 0)
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 0)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 0)

        // Heart rate access is only requested when enabled in the personalizations
        if(personalizations.androidFilter.googleFitConfigs.isHeartRateEnabled){
            builder.addDataType(DataType.TYPE_HEART_RATE_BPM, 0)
        }

        return builder
    }

    private fun getActivityFitnessOptions(): FitnessOptions {
        return getActivityFitnessOptionBuilder()
            .build()
    }

    /**
     * Returns null and issues no request when the range is empty; otherwise it reads history for
     * the last signed-in account, where requireNonNull throws if there is none, and queryStepsData
     * reports that as code 101.
     */
    private fun getStepDataResponse(startTime: Long, endTime: Long): Task<DataReadResponse>? {
        val readRequest = queryStepData(startTime, endTime)
        if (readRequest != null) {
            val account = GoogleSignIn.getLastSignedInAccount(context)
            Objects.requireNonNull(account)
            val client = Fitness.getHistoryClient(context, account!!)
            return client.readData(readRequest)
        }
        return null
    }

    /**
     * Return the data source for the estimated steps provided by Google Fit.
     */
    private fun getStepsFromGoogleFit(): DataSource {
        // Reads the derived estimated_steps stream published by the Google Play services package
        // rather than a raw sensor source.
        return DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_DERIVED).setStreamName("estimated_steps")
            .setAppPackageName("com.google.android.gms").build()
    }

    private fun queryStepData(startTime: Long, endTime: Long): DataReadRequest? {

        // no request unless startTime is before endTime
        return if (startTime < endTime) {
            // One bucket per day: start of day 1 to end of day 3 gives three buckets, and equal
            // dates still give one because the start of the day precedes its end.
            DataReadRequest.Builder().aggregate(getStepsFromGoogleFit())
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS).build()
        } else {
            null
        }
    }

    /**
     * Uses the same option set as the reads, so enabling heart rate in the personalizations can
     * turn a previously true result false.
     */
    fun isGoogleFitActivityPermissionGranted(): Boolean {
        val fitnessOptions = getActivityFitnessOptions()
        return GoogleSignIn.hasPermissions(
            GoogleSignIn.getLastSignedInAccount(context),
            fitnessOptions
        )
    }

    /**
     *
     * Check all gFit permissions by reading the step data between the given dates
     * @param startDate
     * @param endDate
     * @param emitter
     */
    fun queryStepsData(startDate : LocalDate?, endDate : LocalDate?, emitter: SingleEmitter<GFitPermissionDetails>) {

        try{
            // The range widens to whole days, from the start of startDate to the end of endDate.
            val endOfDayInMillis = DateTimeUtilities.getEndOfDayInMillis(endDate)
            val stepDataResponse = getStepDataResponse(DateTimeUtilities.getStartOfDayInMillis(startDate),endOfDayInMillis)
            // Any successful read counts as proof of access; the returned step values are not
            // inspected.
            stepDataResponse?.addOnSuccessListener {
                logger.logE(tag,"google fit permission check, query steps data is successful, googleFitGranted return true")

                // If all gFit permissions return the result as true
                val details = GFitPermissionDetails(true,GFitPermissionStatusCode.GRANTED,"All gFit Permissions are granted")
                emitter.onSuccess(details)
            }?.addOnFailureListener { e ->
                handleQueryError(this, emitter, e)
            }

        }catch(e : Exception){
            // A synchronous failure, such as no signed-in account, is reported with code 101 as
            // not granted: nothing was read, so nothing was confirmed.
            emitter.onError(
                GoogleFitPermissionException(
                    Throwable(e),
                    101,
                    e.message ?: "",
                    false,
                    GFitPermissionStatusCode.NOT_GRANTED
                )
            )
        }
    }
    /**
     * Lives in a private companion, so it takes the helper explicitly to reach its logger and tag.
     */
    private companion object{
        fun handleQueryError(helper: GoogleApiWrapperHelper, emitter : SingleEmitter<GFitPermissionDetails>, e: Exception?) {

            // Failures reach onError even when access is treated as granted, so subscribers must
            // read the status code and flag carried by the exception.
            if (e is ApiException) {
                // Only SIGN_IN_REQUIRED is treated as missing access; it keeps the API status code
                // and reports NOT_GRANTED.
                if (e.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED) {

                    helper.logger.logE(helper.tag, "Google fit permission granted with an unexpected error, ApiException StatusCode = ${e.statusCode}, Msg = ${e.message}")

                    emitter.onError(GoogleFitPermissionException(
                        e,
                        e.statusCode,
                        "Google fit permission granted with an unexpected error",
                        false,
                        GFitPermissionStatusCode.NOT_GRANTED
                    ))
                } else {
                    // Any other API status counts as a problem unrelated to consent, so it is
                    // reported as GRANTED with flag true and keeps the API code.
                    helper.logger.logE(helper.tag, "Google fit permission granted with an unexpected and unknown error, error.msg = ${e.message}, errorCode = ${e.statusCode}")

                    emitter.onError(GoogleFitPermissionException(
                        e,
                        e.statusCode,
                        "Google fit permission granted",
                        true,
                        GFitPermissionStatusCode.GRANTED
                    ))
                }
            } else {

                // Non-API failures, including a null exception replaced by an empty Throwable, use
                // code 101 and are still reported as GRANTED.
                helper.logger.logE(helper.tag, "Google fit permission granted with an unexpected and unknown error, not an ApiException error.msg = ${e?.message}, error = ${e?.cause}")
                emitter.onError(
                    GoogleFitPermissionException(e ?: Throwable(),
                        101,
                        "Google fit permission granted",
                        true,
                        GFitPermissionStatusCode.GRANTED
                    ))

            }
        }
    }

}
