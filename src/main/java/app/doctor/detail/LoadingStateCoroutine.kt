/*
 * Posts true to symptomLiveData, then collects the allergies use-case flow into
 * LoadingStateCollector.
 */
package app.doctor.detail

internal class LoadingStateCoroutine(val viewModel: SymptomGatheringViewModel) {
    suspend operator fun invoke() {

        viewModel.symptomLiveData.postValue(true)
        viewModel.allergiesUseCase.asFlow(Unit).collect(
            LoadingStateCollector(viewModel)
        )


    }

}
