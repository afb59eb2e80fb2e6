package notification.ui

import com.galvara.core.model.Result
import com.galvara.core.model.tnc.Agreement
import com.galvara.core.model.tnc.exception.AgreementException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Home banners request: ends the loading state once the request has answered. */
internal class BannersCollector(private val viewModel: HomeViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is Result.Progress) return
        viewModel.isLoading.postValue(false)
        if (value is Result.Error) Timber.e(value.exception)
    }
}

/**
 * Result of the check of the signed-in user's agreements: a failure that asks for new acceptance
 * loads the agreement(s) to accept and shows them (AgreementActionHandler kinds 0, 1, 2).
 */
internal class AgreementsUpdatedCollector(private val viewModel: HomeViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value !is Result.Error) return
        when (value.exception) {
            is AgreementException.NewAcceptanceRequiredException ->
                viewModel.launchTask(ObserveTermAndConditionCoroutine(viewModel, AgreementActionHandler(viewModel, 0)))
            is AgreementException.NewTermAndConditionAcceptanceRequiredException ->
                viewModel.launchTask(ObserveTermAndConditionCoroutine(viewModel, AgreementActionHandler(viewModel, 1)))
            is AgreementException.NewPrivacyPolicyAcceptanceRequiredException ->
                viewModel.launchTask(ObservePrivacyPolicyCoroutine(viewModel, AgreementActionHandler(viewModel, 2)))
            else -> Timber.e(value.exception)
        }
    }
}

/** The loaded term and conditions go to [action]. */
internal class TermAndConditionCollector(
    private val viewModel: HomeViewModel,
    private val action: (Agreement) -> Unit,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        emitAgreement(viewModel, value, action)
    }
}

/** The loaded privacy policy goes to [action]. */
internal class PrivacyPolicyCollector(
    private val viewModel: HomeViewModel,
    private val action: (Agreement) -> Unit,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        emitAgreement(viewModel, value, action)
    }
}

private fun emitAgreement(viewModel: HomeViewModel, value: Result<*>, action: (Agreement) -> Unit) {
    when (value) {
        is Result.Success -> {
            val agreement = when (val data = value.data) {
                is Agreement -> data
                is result.Result2.Success<*> -> data.value as? Agreement
                else -> null
            }
            agreement?.let(action)
        }
        is Result.Error -> viewModel.showGeneralError(value.exception.message.orEmpty())
        Result.Progress -> Unit
    }
}
