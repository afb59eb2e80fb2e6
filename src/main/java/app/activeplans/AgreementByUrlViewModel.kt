/*
 * Holds LiveData for agreement and terms text. It fills them by collecting the use case's flow for
 * a URL into an AgreementByUrlCollector, which is handed this view model.
 */
package app.activeplans

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AgreementByUrlViewModel(
    private val getAgreementByUrlUseCase: GetAgreementByUrlUseCase,
) : BaseViewModel() {

    val agreementData = MutableLiveData<CharSequence>()
    val termsData = MutableLiveData<CharSequence>()

    /**
     * Suspends until the flow completes; each emission goes to the collector.
     */
    suspend fun collectAgreementByUrl(
        agreementUrl: String
    ) = getAgreementByUrlUseCase.asFlow(
        GetAgreementByUrlRequest(agreementUrl)
    ).collect(
        AgreementByUrlCollector(this)
    )

    /** Loads the terms at [agreementUrl] into [termsData]. */
    fun loadTerms(agreementUrl: String) {
        viewModelScope.launch { collectAgreementByUrl(agreementUrl) }
    }
}
