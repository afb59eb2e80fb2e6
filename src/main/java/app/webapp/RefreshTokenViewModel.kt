/*
 * Holds the session use case and message queue that BearerTokenCollector and WebViewDialogFragment
 * reach.
 */
package app.webapp

import app.coroutines2.BaseViewModel
import auth.ClearSessionUseCase
import com.galvara.core.configuration.AppMessageQueue

class RefreshTokenViewModel(
    val refreshIAMBearerTokenUseCase: ClearSessionUseCase,
    val appMessageQueue: AppMessageQueue
) : BaseViewModel()
