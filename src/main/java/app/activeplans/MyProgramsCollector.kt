/*
 * Turns the programs result for one order into the list on MyProgramsViewModel.programsData.
 */
package app.activeplans

import com.galvara.core.model.Icon
import com.galvara.core.model.Result
import com.galvara.core.model.fit.MyProgramsData
import com.galvara.fit.model.ActivePlanUI
import com.galvara.fit.model.AvailableCoupon
import com.galvara.fit.model.ConsultAuthority
import com.galvara.fit.model.CouponPayload
import com.galvara.fit.model.PlanStatus
import kotlinx.coroutines.flow.FlowCollector
import program.ProgramUI
import result.Result2

/**
 * Puts the user's programs for [orderRef] on [MyProgramsViewModel.programsData] (the order's one
 * active plan, with its consultations and coupons); a failure shows the error.
 */
class MyProgramsCollector(private val viewModel: MyProgramsViewModel, private val orderRef: String) : FlowCollector<Result<*>> {
    /**
     * A success posts a list of zero or one programs, and an error shows its message, or "" when
     * the message is null.
     */
    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Result.Success -> {
                val data = value.data
                // The data may come wrapped in a Result2. A wrapped non-Success gives null, and
                // unwrapped data is used as it is.
                val programs = if (data is Result2<*>) (data as? Result2.Success<*>)?.value else data
                // Anything that is not MyProgramsData gives an empty list through listOfNotNull.
                // Valid data gives a one-element list.
                viewModel.programsData.postValue(listOfNotNull((programs as? MyProgramsData)?.toProgramUI()))
            }
            is Result.Error -> viewModel.showGeneralError(value.exception.message.orEmpty())
            // Progress posts nothing, so the last list stays shown.
            Result.Progress -> Unit
        }
    }

    /**
     * The id comes from orderRef, not from the data. The status is always ACTIVE, and tccUrl fills
     * both tncUrl and termUrl.
     */
    private fun MyProgramsData.toProgramUI() = ProgramUI(
        id = orderRef,
        name = programName,
        tncUrl = tccUrl,
        activePlan = ActivePlanUI(
            planName = programName,
            planStatus = PlanStatus.ACTIVE,
            consultAuthorities = consultations.map { ConsultAuthority(it.displayName, it.remaining, it.quota, it.deeplink, it.couponCode) },
            availableCoupons = coupons.map {
                // A coupon whose iconUrl is null gets a null icon.
                AvailableCoupon(it.iconUrl?.let { url -> Icon.IconUrl(url) }, it.displayName, it.description, CouponPayload(it.couponCode, it.deeplink))
            },
            purchaseDate = purchaseDate,
            expiryDate = expiredDate,
            termUrl = tccUrl,
        ),
    )
}
