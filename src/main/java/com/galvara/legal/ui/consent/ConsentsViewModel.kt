/*
 * Holds state for a consent screen: navigation actions go out through LiveData that the screen can
 * observe, and consent UI models sit in a plain list. The screen's Source and four use cases are
 * supplied by the caller at construction.
 */
package com.galvara.legal.ui.consent

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import com.galvara.legal.model.consent.ConsentDataUIModel
import app.core.NavigationAction
import usecase.AcceptOrRejectByConsentIdUseCase
import usecase.GetConsentsUseCase
import usecase.GetDescConsentByUrlUseCase
import usecase.GetUserConsentsUseCase

/**
 * Every dependency is a public val, so callers can read the source and the use cases directly. The
 * consents list is a plain ArrayList, not LiveData, so changing it notifies no observer.
 */
class ConsentsViewModel(
    val source: ConsentsActivity.Source,
    val getConsentListUseCase: GetConsentsUseCase,
    val acceptOrRejectConsentUsecase: AcceptOrRejectByConsentIdUseCase,
    val getConsentListUserUseCase: GetUserConsentsUseCase,
    val getDescConsentByUrlUseCase: GetDescConsentByUrlUseCase
): BaseViewModel() {

    /**
     * Actions dispatched to the screen
     */
    val actions = MutableLiveData<NavigationAction>()

    /**
     * Consents held by this screen
     */
    val consents = ArrayList<ConsentDataUIModel>()
}
