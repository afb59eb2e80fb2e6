/*
 * Fetches the agreement text served at a URL on the io dispatcher handed to BaseUseCase.
 */
package app.activeplans

import app.agreements.AgreementsDataSource
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

/** The text of an agreement (program terms) served at [GetAgreementByUrlRequest.url]. */
class GetAgreementByUrlUseCase(
    dispatcherProvider: DispatcherProvider,
    private val agreementsDataSource: AgreementsDataSource,
) : BaseUseCase<GetAgreementByUrlRequest, String>(dispatcherProvider.io) {
    /**
     * The data source's result is returned unchanged, failure included.
     */
    override suspend fun execute(parameters: GetAgreementByUrlRequest): Result2<String> =
        agreementsDataSource.fetchTermByUrl(parameters.url)
}

data class GetAgreementByUrlRequest(val url: String)
