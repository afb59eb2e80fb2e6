/*
 * Runs the consent use case with ConsentParams built from code and passes its results to
 * ConsentResultCollector for viewModel.
 */
package app.account

import app.consent.ConsentParams

suspend fun loadProfile(
    viewModel: AccountViewModel,
    code: Int
) {
    viewModel.consentUseCase
        .execute(
                ConsentParams(
                    code
                )
        )
        .collect(
            ConsentResultCollector(viewModel)
        )
}
