/*
 * Turns a location campaign coverage response into a Result2 of EligibleCoverage. Only
 * LocationCampaignCoverage succeeds, and it becomes an EligibleCoverage.Campaign with its token
 * and coverage amount. Each of the eight rejection variants maps to its own
 * GetLocationCampaignCoverageException object, so callers can tell the cases apart by type:
 * expired, limit reached, not yet effective, not found, quota limit, per-user quota limit, clinic
 * not eligible and location not eligible.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.core.model.payment.campaign.GetLocationCampaignCoverageResponse
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException
import result.Failure
import result.Result2
import result.Success

class GetLocationCampaignCoverageMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<GetLocationCampaignCoverageResponse, EligibleCoverage>(
  jsonSerializer,
) {
  /**
   * There is no else branch, so a new response subtype fails compilation until it gets its own
   * exception here.
   */
  override fun convertResponse(data: GetLocationCampaignCoverageResponse): Result2<EligibleCoverage> {
    return when (data) {
      is GetLocationCampaignCoverageResponse.LocationCampaignCoverage -> {
        Success(
          EligibleCoverage.Campaign(
            token = data.token,
            coverageAmount = data.coverageAmount,
          ),
        )
      }
      is GetLocationCampaignCoverageResponse.CampaignExpired -> {
        Failure(GetLocationCampaignCoverageException.CampaignExpiredException)
      }
      is GetLocationCampaignCoverageResponse.CampaignLimitReach -> {
        Failure(GetLocationCampaignCoverageException.CampaignLimitReachException)
      }
      is GetLocationCampaignCoverageResponse.CampaignNotEffectiveYet -> {
        Failure(GetLocationCampaignCoverageException.CampaignNotEffectiveYetException)
      }
      is GetLocationCampaignCoverageResponse.CampaignNotFound -> {
        Failure(GetLocationCampaignCoverageException.CampaignNotFoundException)
      }
      is GetLocationCampaignCoverageResponse.CampaignQuotaLimitReach -> {
        // The names shift here: CampaignQuotaLimitReach maps to CampaignQuotaLimitException, which
        // is distinct from the CampaignLimitReachException used for CampaignLimitReach.
        Failure(GetLocationCampaignCoverageException.CampaignQuotaLimitException)
      }
      is GetLocationCampaignCoverageResponse.CampaignUserQuotaLimitReach -> {
        Failure(GetLocationCampaignCoverageException.CampaignUserQuotaLimitException)
      }
      is GetLocationCampaignCoverageResponse.ClinicNotEligible -> {
        Failure(GetLocationCampaignCoverageException.ClinicNotEligibleException)
      }
      is GetLocationCampaignCoverageResponse.LocationNotEligible -> {
        Failure(GetLocationCampaignCoverageException.LocationNotEligibleException)
      }
    }
  }
}
