package app.activeplans

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.usecase.GetAgreementByUrlRequest
import app.usecase.GetAgreementByUrlUseCase

class AgreementByUrlViewModel(
    private val getAgreementByUrlUseCase: GetAgreementByUrlUseCase,
) : BaseViewModel() {

    val agreementData = MutableLiveData<Any>()
    val termsData = MutableLiveData<Any>()

    /**
     * This suspends until the use-case flow completes. Every emitted value goes to one
     * AgreementByUrlCollector bound to this view model.
     */
    suspend fun collectAgreementByUrl(
        agreementUrl: String
    ) = getAgreementByUrlUseCase(
        GetAgreementByUrlRequest(agreementUrl)
    ).collect(
        AgreementByUrlCollector(this)
    )
}
