package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.coroutine2.ConsentDataSource
import result.Result2

/** The HTML text that describes a consent, read from its description URL. */
class GetDescConsentByUrlUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val consentRepository: ConsentDataSource
) : BaseUseCase<DescConsentRequest, String>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: DescConsentRequest): Result2<String> =
        consentRepository.getDescConsentByUrl(parameters.descUrl)
}
