package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.ActivityGoalTypeController
import com.dravatro.aktivocore.controllers.BaseController
import com.dravatro.aktivocore.data.models.activitygoals.ActivityDailyGoalList
import com.dravatro.aktivocore.data.models.activitygoals.ActivityGoal
import com.dravatro.aktivocore.data.models.activitygoals.UpdateActivityGoalRequest
import com.dravatro.aktivocore.data.models.activitygoals.UpdatedActivityGoal
import com.dravatro.aktivocore.data.repositories.ActivityGoalApiRepositoryImpl
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.sources.ActivityGoalApiSource
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Synchronous wrapper over ActivityGoalTypeController. Each public call blocks the calling thread
 * until the request returns, so calling it on the Android main thread stalls the UI.
 */
class ActivityGoalManager(context: Context) :
    BaseController(context) {
    private val activityGoalTypeController: ActivityGoalTypeController

    init {
        //service initialisations
        val activityGoalApiSource: ActivityGoalApiSource =
            AktivoApiClient.newInstance(context).geActivityGoalApiSourceClient()

        //repositories injections
        val activityGoalApiRepository: ActivityGoalApiRepositoryImpl =
            ActivityGoalApiRepositoryImpl(
                activityGoalApiSource,
                Dispatchers.IO
            )

        // The repository is built here with Dispatchers.IO as its dispatcher, and the controller
        // only sees that repository.
        activityGoalTypeController =
            ActivityGoalTypeController(
                context,
                activityGoalApiRepository
            )
    }

    /*
    * API call to get an activity goal
    *
    * param goalType - goal type name

    * return ActivityGoal
    * */
    fun getActivityGoal(goalType: String): ResultData<ActivityGoal> {
        // runBlocking with an empty context runs the suspend call on the current thread and
        // returns its ResultData directly to a non-coroutine caller.
        return runBlocking(EmptyCoroutineContext) {
            activityGoalTypeController.getActivityGoal(goalType)
        }
    }

    /**
     *API call to get activity daily goal list
     *
     * param fromDate : start date is required
     * param toDate : end date is required
     * param goalType : goal type is required
     * param skip : no of data need to skip, default is 0
     * param limit : no of limit, default is 10
     *
     * return ActivityDailyGoalList
    * */
    fun getListOfDailyGoal(
        fromDate: String,
        toDate: String,
        goalType: String,
        skip: Int = 0,
        limit: Int = 10
    ): ResultData<ActivityDailyGoalList> {
        // skip and limit are passed through unchanged. With the defaults, the first 10 entries are
        // asked for (skip 0, limit 10).
        return runBlocking(EmptyCoroutineContext) {
            activityGoalTypeController.getListOfDailyGoal(fromDate, toDate, goalType, skip, limit)
        }
    }

    /**
     *API call to update activity goal
     *
     * param updateActivityGoalRequest : UpdateActivityGoalRequest object
     * return UpdatedActivityGoal
     */
    fun updateActivityGoal(updateActivityGoalRequest: UpdateActivityGoalRequest): ResultData<UpdatedActivityGoal> =
        runBlocking(EmptyCoroutineContext) {
            // Blocks the caller like the other calls here. The request object goes to the
            // controller as is.
            activityGoalTypeController.updateActivityGoal(updateActivityGoalRequest)
        }
}
