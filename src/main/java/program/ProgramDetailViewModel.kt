package program

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import health.usecase.GetProgramHealthUseCase
import health.usecase.GetProgramIdHealthUseCase

/**
 * Loads nothing by itself; the fetch extension functions read its public use cases and hand this
 * view model to their collectors.
 */
class ProgramDetailViewModel(
    val programDetailUseCase: GetProgramHealthUseCase,
    val refCodeUseCase: GetProgramIdHealthUseCase,
) : BaseViewModel() {
    val detailLiveData = MutableLiveData<Any>()

    val refCodeLiveData = MutableLiveData<Any>()

    var refCode: String = ""

    var selectedId: String? = null

    var promoCode: String? = null
}
