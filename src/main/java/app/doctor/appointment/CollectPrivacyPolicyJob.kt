package app.doctor.appointment

import com.galvara.core.model.Result

internal class CollectPrivacyPolicyJob(
    private val viewModel: HomeViewModel,
    private val onSuccess: (Result.Success<List<AgreementItem>>) -> Unit
) {
    suspend operator fun invoke() {
        // Each invocation builds a fresh AgreementCollector carrying the given onSuccess.
        viewModel.getPrivacyPolicyUseCase.asFlow(Unit).collect(AgreementCollector(viewModel, onSuccess))
    }
}
