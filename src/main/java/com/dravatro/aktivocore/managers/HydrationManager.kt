package com.dravatro.aktivocore.managers

import android.content.Context
import androidx.lifecycle.LiveData
import com.dravatro.aktivocore.controllers.HydrationMangerController
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeHistorySchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeRecommendationDataSchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeSchema
import com.dravatro.aktivocore.data.repositories.HydrationApiRepositoryImpl
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.SuccessData
import com.dravatro.aktivocore.network.sources.HydrationApiSource
import com.dravatro.aktivocore.utils.LiveDataEventFactory
import kotlinx.coroutines.Dispatchers

/**
 * Manager class for controlling and managing Hydration related activities
 *
 * @property context the [Context]
 */
class HydrationManager(private val context: Context) {
    /**
     * Set once in init; every public call and LiveData getter goes through it.
     */
    private val controller: HydrationMangerController

    init {
        // A new AktivoApiClient instance is created for each HydrationManager.
        val hydrationApiSourceClient: HydrationApiSource =
            AktivoApiClient.newInstance(context).getHydrationApiSourceClient()
        // The repository is handed Dispatchers.IO together with the hydration API source.
        controller = HydrationMangerController(
                context, HydrationApiRepositoryImpl(
                hydrationApiSourceClient, Dispatchers.IO
        )
        )
    }

    /**
     * add Water Intake
     *
     * @param schemaList list of waterIntakeSchema
     */
    fun addWaterIntake(schemaList: ArrayList<WaterIntakeSchema>) {
        // Returns nothing. Watch addWaterIntakeMutableLiveData for success, and errorLiveData and
        // loadingLiveData for failure and progress.
        controller.addWaterIntake(schemaList)
    }

    /**
     * add Water Intake Mutable Live Data
     *
     * @return the [MutableLiveData] of [SuccessData]
     */
    val addWaterIntakeMutableLiveData: LiveData<LiveDataEventFactory<SuccessData>>
        get() = controller.addWaterIntakeMutableLiveData

    /**
     * get & return the [Context]
     *
     * @return the [Context]
     * */
    fun getContext(): Context {
        // Returns the context given at construction, which this manager holds for its whole
        // lifetime.
        return context
    }

    /**
     * error Mutable Live data
     *
     * @return the [MutableLiveData] of [LiveDataEventFactory] of [ErrorData]
     */
    val errorLiveData: LiveData<LiveDataEventFactory<ErrorData>>
        get() = controller.errorMutableLiveData

    /**
     * loading Mutable Live data
     * @return the [MutableLiveData] of [LiveDataEventFactory] of boolean
     */
    val loadingLiveData: LiveData<LiveDataEventFactory<Boolean>>
        get() = controller.loading

    /**
     * get Water Intake History From Server
     *
     * @param limit of items per page
     * @param skip pages to skip
     * @param startDate date
     * @param endDate date
     */
    fun getWaterIntakeHistory(limit: Int, skip: Int, startDate: String, endDate: String) {
        // Returns nothing; results arrive through waterIntakeHistoryMutableLiveData, and errors
        // through errorLiveData.
        controller.getWaterIntakeHistory(limit, skip, startDate, endDate)
    }

    /**
     * get Water Intake History Mutable Live Data
     *
     * @return the [MutableLiveData] of [LiveDataEventFactory] containing [ArrayList] of [WaterIntakeHistorySchema]
     */
    val waterIntakeHistoryMutableLiveData: LiveData<LiveDataEventFactory<ArrayList<WaterIntakeHistorySchema>>>
        get() = controller.waterIntakeHistoryMutableLiveData

    /**
     * get Water Intake Recommendations From Server
     */
    fun getWaterIntakeRecommendations() {
        // Returns nothing; results arrive through waterIntakeRecommendationsMutableLiveData.
        controller.getWaterIntakeRecommendations()
    }

    /**
     * get Water Intake Recommendations Mutable Live Data
     *
     * @return the [MutableLiveData] of [LiveDataEventFactory] containing [ArrayList] of [WaterIntakeRecommendationDataSchema]
     */
    val waterIntakeRecommendationsMutableLiveData: LiveData<LiveDataEventFactory<ArrayList<WaterIntakeRecommendationDataSchema>>>
        get() = controller.waterIntakeRecommendationMutableLiveData
}
