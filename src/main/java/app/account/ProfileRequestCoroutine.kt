/*
 * Runs the resend use case with value and code and passes its results to ResendResultCollector for
 * viewModel.
 */
package app.account

import app.privilege.resend.ResendParams

suspend fun requestProfile(
    viewModel: AccountViewModel,
    value: String,
    code: Int
) {
    viewModel.resendUseCase
        .execute(
            ResendParams(
                value,
                code
            )
        )
        .collect(
            ResendResultCollector(viewModel)
        )
}
