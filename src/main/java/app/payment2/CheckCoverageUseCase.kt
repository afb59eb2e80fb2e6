/*
 * Asks the payment repository what coverage a location campaign gives at a point. It sends the
 * payment summary token and the coordinates to the caller-supplied URL.
 */
package app.payment2

import com.galvara.core.model.payment.EligibleCoverage

import result.Result2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.payment.PayParams
import com.galvara.core.model.payment.campaign.CheckCoverageOfLocationCampaignRequest
import com.galvara.core.model.payment.campaign.LocationCampaignRequestPayload

class CheckCoverageUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository,
) : BaseUseCase<LocationCoverageParams, EligibleCoverage>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    /**
     * Coverage is looked up by coordinates alone.
     */
    override suspend fun execute(params: LocationCoverageParams): Result2<EligibleCoverage> {
        // Coordinates are sent as text from Double.toString, e.g. 13.75 becomes "13.75"; the URL
        // is passed through unchanged as the endpoint.
        return paymentRepository.getLocationCampaignCoverageAmount(
            params.url,
            CheckCoverageOfLocationCampaignRequest(
                paymentSummary = PayParams(params.paymentSummaryToken),
                payload = LocationCampaignRequestPayload(
                    latitude = params.lat.toString(),
                    longitude = params.lng.toString(),
                )
            ))
    }
}
