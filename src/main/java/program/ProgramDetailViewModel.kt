package program

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import com.galvara.fit.model.ProgramDetailUI
import health.usecase.GetProgramHealthUseCase
import health.usecase.GetProgramIdHealthUseCase

/**
 * setData keeps the program and loads it; the fetch extension functions read its public use cases
 * and hand this view model to their collectors.
 */
class ProgramDetailViewModel(
    val programDetailUseCase: GetProgramHealthUseCase,
    val refCodeUseCase: GetProgramIdHealthUseCase,
) : BaseViewModel() {
    @JvmField
    val detailLiveData = MutableLiveData<ProgramDetailUI>()

    @JvmField
    val refCodeLiveData = MutableLiveData<String>()

    var refCode: String = ""

    @JvmField
    var selectedId: String? = null

    var promoCode: String? = null

    var programUrl: String = ""

    var initialScreen: String? = null

    /** Keeps the program from the extras and loads its detail and order reference. */
    fun setData(programId: String?, programUrl: String, initialScreen: String?) {
        selectedId = programId
        this.programUrl = programUrl
        this.initialScreen = initialScreen
        reload()
    }

    /** Loads the detail and the order reference of the selected program; without an id nothing loads. */
    fun reload() {
        val programId = selectedId ?: return
        launchWithMessage { fetchProgramDetail(programId) }
        launchWithMessage { fetchRefCode(programId) }
    }
}
