package app.activeplans

import app.coroutines2.BaseViewModel
import health.usecase.ClearHealthCacheUseCase

/**
 * This holds the use case that AuthAktivoObserver runs on each authentication retry.
 */
class AuthAktivoViewModel(
    val authAktivoUseCase: ClearHealthCacheUseCase,
) : BaseViewModel()
