/*
 * Exposes hydration API calls to observers as LiveData: each public method raises the loading
 * flag, launches a coroutine on GlobalScope that calls the repository, then lowers the flag and
 * posts either the result to its own stream or the error to the shared error stream. Results go
 * out with postValue because the coroutine runs off the main thread. Callers observe the read-only
 * LiveData properties and start work with the three request methods.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeHistorySchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeRecommendationDataSchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeSchema
import com.dravatro.aktivocore.data.repositories.HydrationApiRepositoryImpl
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.SuccessData
import com.dravatro.aktivocore.utils.LiveDataEventFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HydrationMangerController internal constructor(
    val context: Context,
    private val hydrationApiRepositoryImpl: HydrationApiRepositoryImpl?
) : BaseController(context) {

    /**
     * The mutable streams stay private and only their read-only LiveData views are exposed, so
     * observers cannot post values themselves.
     */
    private val _addWaterIntakeMutableLiveData: MutableLiveData<LiveDataEventFactory<SuccessData>> =
        MutableLiveData()
    val addWaterIntakeMutableLiveData: LiveData<LiveDataEventFactory<SuccessData>> get() = _addWaterIntakeMutableLiveData

    private val _waterIntakeHistoryMutableLiveData = MutableLiveData<LiveDataEventFactory<ArrayList<WaterIntakeHistorySchema>>>()
    val waterIntakeHistoryMutableLiveData: LiveData<LiveDataEventFactory<ArrayList<WaterIntakeHistorySchema>>> get() = _waterIntakeHistoryMutableLiveData

    private val _waterIntakeRecommendationMutableLiveData =
        MutableLiveData<LiveDataEventFactory<ArrayList<WaterIntakeRecommendationDataSchema>>>()
    val waterIntakeRecommendationMutableLiveData: LiveData<LiveDataEventFactory<ArrayList<WaterIntakeRecommendationDataSchema>>> get() = _waterIntakeRecommendationMutableLiveData

    /**
     * All three requests report failures on this one stream and share the loading stream below.
     */
    val errorLiveData: LiveData<LiveDataEventFactory<ErrorData>> get() = errorMutableLiveData

    val loadingLiveData: LiveData<LiveDataEventFactory<Boolean>> get() = loading

    fun addWaterIntake(waterIntakeSchemaList: ArrayList<WaterIntakeSchema>) {
        // Raised before the coroutine starts, so observers see loading while the request is still
        // pending.
        loading.postValue(LiveDataEventFactory(true))
        GlobalScope.launch {
            // With a null repository, the safe call yields null, neither branch matches, and
            // nothing more is posted, the loading flag included.
            val response = hydrationApiRepositoryImpl?.addWaterIntake(waterIntakeSchemaList)
            // The loading flag is lowered in both branches before the result or the error is
            // posted.
            if (response is ResultData.Success) {
                loading.postValue(LiveDataEventFactory(false))
                _addWaterIntakeMutableLiveData.postValue(
                    LiveDataEventFactory(
                        (response.data as ApiResponse<SuccessData>).data
                    )
                )
            } else if (response is ResultData.Error) {
                loading.postValue(LiveDataEventFactory(false))
                errorMutableLiveData.postValue(LiveDataEventFactory(response.errorData))
            }
        }
    }

    /**
     * limit and skip are handed straight to the repository for paging, together with the start and
     * end date strings.
     */
    fun getWaterIntakeHistory(
        limit: Int,
        skip: Int,
        startDate: String,
        endDate: String
    ) {
        loading.postValue(LiveDataEventFactory(true))
        GlobalScope.launch {
            val response = hydrationApiRepositoryImpl?.getWaterIntakeHistory(
                limit,
                skip,
                startDate,
                endDate
            )
            if (response is ResultData.Success) {
                loading.postValue(LiveDataEventFactory(false))
                // Posts the list carried inside the API response, not the response wrapper itself.
                _waterIntakeHistoryMutableLiveData.postValue(
                    LiveDataEventFactory(
                        response.data.data
                    )
                )
            } else if (response is ResultData.Error) {
                loading.postValue(LiveDataEventFactory(false))
                errorMutableLiveData.postValue(LiveDataEventFactory(response.errorData))
            }
        }
    }

    /**
     * Follows the same flow as the other requests, with no arguments, posting the recommendation
     * list on success.
     */
    fun getWaterIntakeRecommendations() {
        loading.postValue(LiveDataEventFactory(true))
        GlobalScope.launch {
            // This result's data is posted as-is, with no cast to ApiResponse as in addWaterIntake.
            val response = hydrationApiRepositoryImpl?.getWaterRecommendations()
            if (response is ResultData.Success) {
                loading.postValue(LiveDataEventFactory(false))
                // The recommendation list goes to its own stream so observers of history or added
                // intake are not triggered.
                _waterIntakeRecommendationMutableLiveData.postValue(
                    LiveDataEventFactory(
                        response.data.data
                    )
                )
            } else if (response is ResultData.Error) {
                loading.postValue(LiveDataEventFactory(false))
                errorMutableLiveData.postValue(LiveDataEventFactory(response.errorData))
            }
        }
    }

}
