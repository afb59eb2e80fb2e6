/*
 * View model that exposes the token refresh use case and the message queue;
 * RefreshTokenFlowCollector calls the use case through it.
 */
package app.binding

import app.base.BaseViewModel
import app.usecase.RefreshIamBearerTokenUseCase
import com.galvara.core.configuration.AppMessageQueue

class RefreshTokenViewModel(
    val refreshIAMBearerTokenUseCase: RefreshIamBearerTokenUseCase,
    val appMessageQueue: AppMessageQueue,
) : BaseViewModel()
