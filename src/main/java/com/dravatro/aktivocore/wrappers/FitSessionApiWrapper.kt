/*
 * Reads fitness sessions written by any app within a time range and turns each one into a
 * FitSession, delivered through an RxJava Single. getSessions first checks for a signed-in Google
 * account and for Fit permission. A missing account, a refused permission or an exception thrown
 * while building the request each becomes a Single that only errors. Otherwise the read runs at
 * subscription, not when getSessions is called. Each session is flattened with its data points and
 * raw JSON, and the list is emitted in reverse of the response order.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import com.dravatro.aktivocore.data.models.googlefit.FitSession
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.SessionReadResponse
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeUnit

class FitSessionApiWrapper(
    context: Context
) : GoogleApiWrapper(context) {

    companion object {
        private const val TAG: String = "FitSessionApiWrapper"
        /**
         * Used with the identifier fragment below to compute the last FitSession argument in the
         * mapping.
         */
        private const val GOOGLE_FIT_APP_PACKAGE_NAME = "com.google.android.apps.fitness"
        private const val GOOGLE_FIT_APP_SESSION_INPUT_BY_TRACKING_IDENTIFIER = "activemode:"
    }

    /**
     * @param startTimeInMillis startTime Of the Fit Session
     * @param endTimeInMillis endTime of the Fit Session
     * reads all the fit sessions from google fit api within the provided time interval
     */
    fun getSessions(
        startTimeInMillis: Long,
        endTimeInMillis: Long
    ): Single<List<FitSession>> {

        return try {
            val googleAccount = GoogleSignIn.getLastSignedInAccount(context)
            googleAccount?.let {
                if (!isGoogleFitPermissionGranted()) {
                    // The non-local return exits getSessions directly, so no read is attempted
                    // without permission.
                    return Single.create { emitter: SingleEmitter<List<FitSession>> ->
                        emitter.onError(
                            Throwable("Google Fit Session Permission not granted")
                        )
                    }
                }

                // Asks, for sessions from all apps in the interval, for activity segments plus
                // step, calorie, distance, move-minute, heart-point, speed and heart-rate data.
                val readRequest: SessionReadRequest =
                    SessionReadRequest.Builder()
                        .setTimeInterval(
                            startTimeInMillis,
                            endTimeInMillis,
                            TimeUnit.MILLISECONDS
                        )
                        .read(DataType.TYPE_ACTIVITY_SEGMENT)
                        .read(DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .read(DataType.AGGREGATE_CALORIES_EXPENDED)
                        .read(DataType.AGGREGATE_DISTANCE_DELTA)
                        .read(DataType.AGGREGATE_MOVE_MINUTES)
                        .read(DataType.TYPE_HEART_POINTS)
                        .read(DataType.TYPE_SPEED)
                        .read(DataType.TYPE_HEART_RATE_BPM)
                        .readSessionsFromAllApps()
                        .includeActivitySessions()

                        .build()


                // Single.create defers the work, so each subscriber starts its own readSession and
                // the Task listeners emit the result. A read failure is emitted as a fixed message
                // without the original exception.
                return Single.create { emitter: SingleEmitter<List<FitSession>> ->

                    val result = Fitness.getSessionsClient(context, it)
                        .readSession(readRequest)
                        .addOnSuccessListener { response: SessionReadResponse ->
                            // Get a list of the sessions that match the criteria to check the result.

                            val sessionList = response.sessions.map { session ->

                                var activeTime = 0
                                // If getActiveTime throws, activeTime stays 0.
                                try {
                                    activeTime =
                                        session.getActiveTime(TimeUnit.SECONDS).toInt()
                                } catch (e: Exception) {
                                }

                                val name = session.name
                                val activity = session.activity
                                val description = session.description
                                val startTime =
                                    session.getStartTime(TimeUnit.MILLISECONDS)
                                val endTime =
                                    session.getEndTime(TimeUnit.MILLISECONDS)

                                // These are the data sets the response matched to this session;
                                // all of them are flattened into one list of points below.
                                val dataSets = response.getDataSet(session)

                                //  dataPoints
                                val dataPoints = ArrayList<FitSession.DataPoint>()
                                dataSets.forEach {
                                    // Each point keeps its data type name, its start and end in
                                    // milliseconds, and every field as a name paired with the
                                    // toString text of its value.
                                    dataPoints.addAll(it.dataPoints.map { dataPoint ->
                                        FitSession.DataPoint(
                                            dataPoint.dataType.name,
                                            dataPoint.getStartTime(
                                                TimeUnit.MILLISECONDS
                                            ),
                                            dataPoint.getEndTime(
                                                TimeUnit.MILLISECONDS
                                            ),
                                            dataPoint.dataType.fields.map { field ->
                                                FitSession.DataPoint.Field(
                                                    field.name,
                                                    dataPoint.getValue(field).toString()
                                                )
                                            }
                                        )
                                    })
                                }

                                // The whole Session is also kept as JSON from a new default Gson
                                // instance.
                                val sessionData = Gson().toJson(session)

                                // The last argument is true only when the package is the Fit app's
                                // and the identifier lacks activemode:. For example, identifier
                                // activemode:123 from that package gives false, and a null package
                                // is passed as an empty string and also gives false.
                                FitSession(
                                    name, activity, description, startTime, endTime,
                                    dataPoints, sessionData,
                                    session.appPackageName ?: "",
                                    activeTime,
                                    (session.appPackageName == GOOGLE_FIT_APP_PACKAGE_NAME
                                            && !session.identifier.contains(
                                        GOOGLE_FIT_APP_SESSION_INPUT_BY_TRACKING_IDENTIFIER,
                                    ))
                                )
                            }.reversed()



                            emitter.onSuccess(
                                sessionList
                            )

                        }
                        .addOnFailureListener { e ->
                            emitter.onError(Throwable("Failed to read fit sessions"))
                        }
                }
            } ?: Single.create {
                // A null account skips the let block and reaches this Single, which errors on
                // subscription.
                it.onError(Throwable("Google account not logged in"))
            }
        } catch (e: Exception) {
            // Exceptions thrown synchronously during setup become an erroring Single instead of
            // being thrown to the caller.
            return Single.create { it.onError(e) }
        }

    }

}
