package com.galvara.legal.ui.consent

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.consent.AcceptOrRejectConsentUseCase
import app.consent.GetDescConsentByUrlUseCase
import app.consent.GetConsentListUserUseCase
import app.consent.GetConsentListUseCase
import com.galvara.legal.model.consent.ConsentDataUIModel
import consent.SendBackToMainTermPage
import consent.fetchConsents
import consent.fetchUserConsents
import consent.sendConsentChoices

class ConsentViewModel(
    val source: ConsentsActivity.Source,
    val getConsentListUseCase: GetConsentListUseCase,
    val acceptOrRejectConsentUseCase: AcceptOrRejectConsentUseCase,
    val getConsentListUserUseCase: GetConsentListUserUseCase,
    val getDescConsentByUrlUseCase: GetDescConsentByUrlUseCase,
) : BaseViewModel() {

    val consentLiveData: MutableLiveData<List<ConsentDataUIModel>> = MutableLiveData()
    /**
     * Adding to this list never notifies observers of consentLiveData, so anything that changes it
     * must post updates separately.
     */
    @JvmField
    val consentItems: ArrayList<ConsentDataUIModel> = arrayListOf()

    /** The consents a new user is asked to give (registration). */
    fun getConsents() {
        consentItems.clear()
        launchWithMessage { fetchConsents() }
    }

    /** The signed-in user's consents that are still unanswered (landing). */
    fun getUserData() {
        consentItems.clear()
        launchWithMessage { fetchUserConsents() }
    }

    /**
     * The choice made in each consent row, by consent id: true to consent, false not to; a row
     * still undecided is absent. The rows report every change.
     */
    val choices = LinkedHashMap<Int, Boolean>()

    /**
     * Registration: hands the current choices back to the terms page, which sends them with the
     * registration; a consent still undecided is in neither list.
     */
    fun sendBackToMainTermPage() {
        dispatchAction(SendBackToMainTermPage(
            choices.filterValues { it }.keys.toList(), choices.filterValues { !it }.keys.toList()))
    }

    /** Accepts every listed consent; with nothing listed there is nothing to send. */
    fun agreeConsent() {
        val consents = consentItems
        if (consents.isEmpty()) return
        submitConsents(ArrayList(consents.map { it.consentId }), arrayListOf(), true)
    }

    /** Sends the accepted and rejected consent ids; [retryable] picks the error dialog offered. */
    fun submitConsents(accepted: ArrayList<Int>, rejected: ArrayList<Int>, retryable: Boolean) {
        launchWithMessage { sendConsentChoices(accepted, rejected, retryable) }
    }
}
