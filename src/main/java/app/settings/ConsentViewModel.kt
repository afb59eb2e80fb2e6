package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.ConsentListRequest
import app.consent.GetConsentListUserUseCase
import app.coroutines2.BaseViewModel
import com.galvara.legal.model.consent.ConsentDataUserUIModel
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/** The privacy settings screen: the signed-in user's consents, each row opening its detail. */
class ConsentViewModel(
    val getConsentListUserUseCase: GetConsentListUserUseCase,
) : BaseViewModel() {

    /** The user's consents; ConsentListCollector posts them (an empty answer posts nothing). */
    @JvmField
    val consents = MutableLiveData<List<ConsentDataUserUIModel>>()

    /** Any emission closes the screen. */
    val isSaved = SingleLiveEvent<Unit>()

    suspend fun loadConsents() {
        getConsentListUserUseCase.asFlow(ConsentListRequest()).collect(ConsentListCollector(this))
    }

    /** Retry of a failed load: runs the load again in viewModelScope. */
    fun reloadConsents() {
        viewModelScope.launch { loadConsents() }
    }

    fun showError(message: String, retry: () -> Unit) {
        showRetryableError(message, retry)
    }
}
