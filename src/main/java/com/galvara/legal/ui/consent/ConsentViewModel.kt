package com.galvara.legal.ui.consent

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import usecase.AcceptOrRejectConsentUseCase
import usecase.AgreementsRepository
import usecase.AuthRepository
import usecase.GetConsentListUseCase

class ConsentViewModel(
    val source: ConsentsActivity.Source,
    private val getConsentListUseCase: GetConsentListUseCase,
    private val acceptOrRejectConsentUsecase: AcceptOrRejectConsentUseCase,
    private val getConsentListUserUseCase: AuthRepository,
    private val getDescConsentByUrlUseCase: AgreementsRepository,
) : BaseViewModel() {

    val consentLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Adding to this list never notifies observers of consentLiveData, so anything that changes it
     * must post updates separately.
     */
    val consentItems: ArrayList<Any> = arrayListOf()
}
