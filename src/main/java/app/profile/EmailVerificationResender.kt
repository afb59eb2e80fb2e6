package app.profile

/**
 * Asks again for the verification e-mail of the privilege [id] with its reference code; the
 * result reaches the profile screen through [ProfileViewModel.resendVerificationEmail]'s collector.
 */
internal suspend fun emailVerificationResender(viewModel: ProfileViewModel, refCode: String, id: Int) =
    viewModel.resendVerificationEmail(refCode, id)
