package program

import androidx.lifecycle.MutableLiveData
import app.activeplans.GetAgreementByUrlRequest
import app.activeplans.GetAgreementByUrlUseCase
import app.coroutines2.BaseViewModel

/**
 * The T&C screen of a program before it is bought: its name and last update come from the extras,
 * and [tncText] receives the terms text loaded from the url by ProgramPurchaseCollector.
 */
class ProgramPurchaseViewModel(
    private val getAgreementByUrlUseCase: GetAgreementByUrlUseCase,
) : BaseViewModel() {
    @JvmField
    val programName = MutableLiveData<String>()

    @JvmField
    val lastUpdate = MutableLiveData<String>()

    @JvmField
    val tncText = MutableLiveData<String>()

    /** Loads the terms at [url]; the text lands in [tncText]. */
    fun loadTnc(url: String) {
        launchWithMessage {
            getAgreementByUrlUseCase.asFlow(GetAgreementByUrlRequest(url)).collect(ProgramPurchaseCollector(this))
        }
    }
}
