/*
 * Fetches doctor time slots, details and paged doctor lists from the network data source, and
 * passes each raw response to the matching handler to get a result. On each call, the
 * configuration flag chooses between the new discovery API and the older API. For the new API's
 * two paged lists, it keeps page tokens in two maps that are shared across calls on this instance.
 * Pages must therefore be requested from 1 upward in sequence, and a page whose token was never
 * stored returns an empty page.
 */
package doctor

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.doctor.DoctorDiscoveryPage
import com.galvara.core.model.doctor.DoctorPageData
import com.galvara.core.model.doctor.PaginationMeta
import app.doctor.DoctorRepository as DoctorDataSource
import app.doctor.DoctorNetworkRepository
import result.Failure
import result.FunctionalResults
import result.Success
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Every fetch casts the data source to DoctorNetworkRepository, so any other implementation passed
 * here throws ClassCastException on the first call.
 */
class DoctorRepository(
    legacyDoctorDetailResponseHandler: DoctorDetailResponseTransformer,
    doctorFullDetailResponseHandler: LegacyDoctorDetailHandler,
    private val availableTimeSlotResponseHandler: TimeSlotHandler,
    private val doctorAvailableTimeslotResponseHandler: TimeslotTransformer,
    private val getDoctorsResponseHandler: DoctorListHandler,
    private val doctorDetailResponseHandler: DoctorDetailHandler,
    private val doctorDiscoveryListResponseHandler: DoctorDiscoveryListTransformer,
    private val doctorDiscoveryDetailResponseHandler: DoctorDiscoveryDetailTransformer,
    private val doctorDataSource: DoctorDataSource,
    private val configurationManager: ConfigurationManager,
) {

    /**
     * Maps a page index of the instant-doctor list to the token that fetches that page. Page 1 is
     * never stored, so it reads as null and requests the start of the list.
     */
    private val pageTokens = mutableMapOf<Int, String?>()
    /**
     * Uses the same scheme as pageTokens for the scheduled-doctor list. The two maps are kept
     * apart so the two lists page independently.
     */
    private val discoveryPageTokens = mutableMapOf<Int, String?>()

    /**
     * On the new path only doctorId and a computed end time are sent. doctorUsid, startDate and
     * endDate are used only by the old path.
     */
    suspend fun fetchAvailableTimeSlots(
        doctorUsid: Int,
        doctorId: String,
        startDate: String,
        endDate: String
    ) = if (configurationManager.isEnableNewDoctorApp) {
        // Slots are requested up to 30 days from now
        val endTime = Instant.now().plus(30L, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
        // endTime is an ISO-8601 UTC instant cut to whole seconds, so it has no fractional part.
        doctorAvailableTimeslotResponseHandler.deserializeResponse(
            (doctorDataSource as DoctorNetworkRepository)
                .getDoctorAvailableTimeslots(doctorId, endTime)
        )
    } else {
        availableTimeSlotResponseHandler.deserializeResponse(
            (doctorDataSource as DoctorNetworkRepository).getAvailableTimeslot(
                doctorUsid,
                startDate,
                endDate
            )
        )
    }

    suspend fun fetchDoctorDetail(doctorId: String) =
        if (configurationManager.isEnableNewDoctorApp) {
            doctorDiscoveryDetailResponseHandler.deserializeResponse(
                (doctorDataSource as DoctorNetworkRepository).getDoctorDiscoveryDetail(doctorId)
            )
        } else {
            doctorDetailResponseHandler.deserializeResponse(
                (doctorDataSource as DoctorNetworkRepository).getDoctorDetail(doctorId)
            )
        }

    /**
     * Returns a page of instant doctors. On the new path requestItemCount is not sent and 30 are
     * requested per page, so page n can be fetched only after page n-1 succeeded on this instance.
     */
    suspend fun fetchDoctorsPage(pageIndex: Int, requestItemCount: Int): FunctionalResults<*> {
        return if (configurationManager.isEnableNewDoctorApp) {
            // Page 1 restarts paging and drops old tokens, so a fresh traversal cannot reuse them.
            // Any other page without a stored token, such as page 3 before page 2 succeeded,
            // returns an empty page with hasNextPage false and makes no request.
            if (pageIndex == 1) {
                pageTokens.clear()
            } else if (!pageTokens.containsKey(pageIndex)) {
                return Success(DoctorPageData(PaginationMeta(0, pageIndex, 0), emptyList(), false))
            }

            // This is null for page 1, which asks for the list from its start.
            val token = pageTokens[pageIndex]
            val result = (doctorDataSource as DoctorNetworkRepository)
                .getDoctorDiscoveryInstantDoctors(30, token)
            // A Failure is returned unchanged and leaves the token map as it was, so the same page
            // can be requested again.
            when (val parsed = doctorDiscoveryListResponseHandler.deserializeResponse(result)) {
                is Success -> {
                    val page = parsed.value as DoctorDiscoveryPage
                    // Storing the next token allows the following page to be fetched. Removing it
                    // when the response has none ends paging, so a later request for that page
                    // returns the empty page.
                    if (page.nextPageToken != null) {
                        pageTokens[pageIndex + 1] = page.nextPageToken
                    } else {
                        pageTokens.remove(pageIndex + 1)
                    }
                    // total and size both equal this page's doctor count. For example, 30 doctors
                    // on page 2 give PaginationMeta(total=30, page=2, size=30).
                    Success(
                        DoctorPageData(
                            paginationMeta = PaginationMeta(
                                total = page.doctors.size,
                                page = pageIndex,
                                size = page.doctors.size,
                            ),
                            doctors = page.doctors,
                            hasNextPage = page.nextPageToken != null,
                        )
                    )
                }
                is Failure -> parsed
            }
        } else {
            // The old path passes the page index and count straight to the API.
            getDoctorsResponseHandler.deserializeResponse(
                (doctorDataSource as DoctorNetworkRepository).getInstantDoctors(
                    pageIndex,
                    requestItemCount,
                )
            )
        }
    }

    /**
     * Scheduled-doctor counterpart of fetchDoctorsPage, with the same token rules. It uses
     * discoveryPageTokens and the same list transformer.
     */
    suspend fun fetchDoctorDiscoveryPage(pageIndex: Int, requestItemCount: Int): FunctionalResults<*> {
        return if (configurationManager.isEnableNewDoctorApp) {
            if (pageIndex == 1) {
                discoveryPageTokens.clear()
            } else if (!discoveryPageTokens.containsKey(pageIndex)) {
                return Success(DoctorPageData(PaginationMeta(0, pageIndex, 0), emptyList(), false))
            }

            val token = discoveryPageTokens[pageIndex]
            val result = (doctorDataSource as DoctorNetworkRepository)
                .getDoctorDiscoveryScheduledDoctors(30, token)
            when (val parsed = doctorDiscoveryListResponseHandler.deserializeResponse(result)) {
                is Success -> {
                    val page = parsed.value as DoctorDiscoveryPage
                    if (page.nextPageToken != null) {
                        discoveryPageTokens[pageIndex + 1] = page.nextPageToken
                    } else {
                        discoveryPageTokens.remove(pageIndex + 1)
                    }
                    Success(
                        DoctorPageData(
                            paginationMeta = PaginationMeta(
                                total = page.doctors.size,
                                page = pageIndex,
                                size = page.doctors.size,
                            ),
                            doctors = page.doctors,
                            hasNextPage = page.nextPageToken != null,
                        )
                    )
                }
                is Failure -> parsed
            }
        } else {
            // The old path reuses DoctorListHandler, the same handler as the instant list.
            getDoctorsResponseHandler.deserializeResponse(
                (doctorDataSource as DoctorNetworkRepository).getScheduleDoctors(
                    pageIndex,
                    requestItemCount,
                )
            )
        }
    }
}
