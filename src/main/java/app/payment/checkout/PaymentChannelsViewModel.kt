/*
 * Backs a checkout screen's list of payment channels: it holds the loaded channel groups in
 * paymentChannelGroups and turns the user's picks into one-shot events that the screen observes.
 * Loading and the eligibility checks run through launchWithMessage, with helper objects such as
 * ChannelCollector that receive this view model. When a child channel is picked,
 * emitSelectedChannelDetail finds it and posts an insurance, employee-benefit or campaign-location
 * event. Once coverage is known, postSelectedPaymentChannel builds the final selection from the
 * same group list, and calculateRemainingCost gives what is left to pay. The companion functions
 * mutate a group list in place, marking the earlier choice and choosing which group opens by
 * default, and they return a copy of the list with expired cards filtered out.
 */
package app.payment.checkout

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.location.LocationSaveUseCase
import app.payment2.CheckCoverageUseCase
import app.payment2.CheckEmployeeBenefitEligibilityUseCase
import app.payment2.CheckInsuranceEligibilityUseCase
import app.payment2.PaymentStatusUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.payment.CampaignGatewayData
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.ChannelModel.EmployeeBenefit
import com.galvara.core.model.payment.ChannelModel.Insurance
import com.galvara.core.model.payment.ChannelModelType
import com.galvara.core.model.payment.ChannelType
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentChannelGroupType
import com.galvara.core.model.payment.PreviouslySelectedPaymentChannelModel
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.payment.model.SelectPaymentChannelModel
import com.galvara.payment.model.SelectedInsuranceDetail
import java.util.Calendar

/**
 * The use cases are injected, and configurationManager is read only for isEnablePluggableEB. That
 * flag decides whether an employee benefit is matched and routed by its bindingId and through the
 * insurance detail path.
 */
class PaymentChannelsViewModel(
    @JvmField val selectedPaymentChannelModel: SelectPaymentChannelModel,
    val getPaymentChannelsUseCase: PaymentStatusUseCase,
    val checkInsuranceEligibilityUseCase: CheckInsuranceEligibilityUseCase,
    val checkEmployeeBenefitEligibilityUseCase: CheckEmployeeBenefitEligibilityUseCase,
    val getCurrentLocationUseCase: LocationSaveUseCase,
    val getCoverageAmountFromLocationCampaignUseCase: CheckCoverageUseCase,
    private val configurationManager: ConfigurationManager,
) : BaseViewModel() {

    /**
     * Every lookup in this class reads the current value. While it is null (nothing loaded yet),
     * buildSelectedPaymentChannel returns null and emitSelectedChannelDetail posts nothing.
     */
    @JvmField internal val paymentChannelGroups = MutableLiveData<MutableList<PaymentChannelGroup>>()

    /**
     * Posted with the group's channelId when the picked campaign carries Location gateway data.
     */
    internal val campaignLocationResult =
        SingleLiveEvent<Pair<Int, ChannelModel.Campaign>>()

    internal val pendingEvent0 = SingleLiveEvent<Any?>()

    @JvmField internal val insuranceCoverage = SingleLiveEvent<Any?>()

    @JvmField internal val insuranceNotEligibleEvent = SingleLiveEvent<Any?>()

    internal val pendingEvent3 = SingleLiveEvent<Any?>()

    @JvmField internal val eligibilityServiceUnavailableEvent = SingleLiveEvent<Any?>()

    @JvmField internal val healthPackageNotEligibleEvent = SingleLiveEvent<Any?>()

    @JvmField internal val employeeBenefitCoverage = SingleLiveEvent<Any?>()

    internal val pendingEvent7 = SingleLiveEvent<Any?>()

    @JvmField internal val benefitConditionNotMetEvent = SingleLiveEvent<Any?>()

    @JvmField internal val benefitNotEffectiveYetEvent = SingleLiveEvent<Any?>()

    @JvmField internal val benefitExpiredEvent = SingleLiveEvent<Any?>()

    @JvmField internal val benefitLimitExceededEvent = SingleLiveEvent<Any?>()

    @JvmField internal val benefitDepartmentNotEligibleEvent = SingleLiveEvent<Any?>()

    @JvmField internal val insuranceLoadingEvent = SingleLiveEvent<Any?>()

    internal val pendingEvent14 = SingleLiveEvent<Any?>()

    internal val pendingEvent15 = SingleLiveEvent<Any?>()

    /**
     * Carries the result of postSelectedPaymentChannel, which is null when the channel id is not
     * among the loaded groups.
     */
    internal val selectedPaymentChannelResult =
        SingleLiveEvent<SelectedPaymentChannel?>()

    /**
     * Posted for an insurance pick. It is also posted for an employee benefit when the pluggable
     * flag is on or its benefitName is one of the two listed values. The first half of the pair is
     * the group's channelId.
     */
    internal val insuranceDetailResult =
        SingleLiveEvent<Pair<Int, SelectedInsuranceDetail>>()

    /** Loading flag of the eligibility checks the screen waits on. */
    val isLoadingEventLiveData = MutableLiveData<Boolean>()

    /** The user's location could not be read for a location campaign. */
    val locationErrorEvent = SingleLiveEvent<Any?>()

    /** Location permission refused for the campaign with this coverage URL. */
    val permissionDeniedEvent = SingleLiveEvent<String>()

    /** Location permission refused for good ("don't ask again"). */
    val permissionDismissedEvent = SingleLiveEvent<Unit>()

    /**
     * The benefit half is nullable because one branch of emitSelectedChannelDetail posts it
     * without checking that a benefit matched.
     */
    internal val employeeBenefitResult =
        SingleLiveEvent<Pair<Int, EmployeeBenefit?>>()

    /** Coverage of a location campaign, or why the campaign can't cover (CampaignCoverageCollector). */
    @JvmField val campaignCoverage = SingleLiveEvent<EligibleCoverage.Campaign>()
    @JvmField val campaignCoverageError = SingleLiveEvent<GetLocationCampaignCoverageException>()

    /** A location campaign needs the device's location: the screen asks for it, then looks up coverage at this URL. */
    val campaignLocationRequest = SingleLiveEvent<String>()

    /** Loads the channels the summary can be paid with (PaymentChannelCollector). */
    fun fetchPaymentChannels() {
        launchWithMessage { fetchPaymentSummaryToken() }
    }

    /** Checks the chosen insurance's eligibility (InsuranceDetailLoader). */
    fun retrieveInsuranceDetail() {
        launchWithMessage { InsuranceDetailLoader(this).invoke(viewModelScope) }
    }

    /** Checks the chosen employee benefit's eligibility (ChannelCollector). */
    fun retrieveEmployeeBenefitDetail() {
        // The collector is built with this view model, so it can reach the events and use cases
        // above.
        launchWithMessage(ChannelCollector(this))
    }

    /** A location campaign was chosen: its coverage needs the device's location. */
    fun setupAndRequestCampaignLocation(url: String) {
        campaignLocationRequest.postValue(url)
    }

    /** The insurance asks for an identity check first: the screen starts it. */
    fun navigateToKyc(action: RequestPermissionForEKYC) {
        dispatchAction(action)
    }

    /** The identity check ended; when it passed, the insurance is checked again. */
    fun onEkycResult(resultCode: Int) {
        // Any other result code, including a cancelled check, posts nothing and leaves the
        // insurance unchecked.
        if (resultCode == Activity.RESULT_OK) retrieveInsuranceDetail()
    }

    /** An eligibility error without its own dialog: the benefit's conditions are not met. */
    fun showEligibilityError() {
        benefitConditionNotMetEvent.postValue(Unit)
    }

    /**
     * Finds the group by channelId, then looks for the sub channel only inside a GroupedChannel.
     * For an employee benefit that meets the flag-or-name rule, the id compared is its bindingId;
     * for every other child it is id. So subPaymentChId 7 matches such a benefit with bindingId 7
     * even if its id is 3. An unknown group gives null. A grouped channel with no matching child
     * still yields a selection whose sub channel is null.
     */
    fun buildSelectedPaymentChannel(
        paymentChId: Int,
        subPaymentChId: Int?,
        eligibleCoverage: EligibleCoverage?
    ): SelectedPaymentChannel? {
        val selectedPaymentChannelGroup =
            paymentChannelGroups.value?.firstOrNull { it.channelId == paymentChId }
        val selectedSubPaymentChannel = subPaymentChId?.let { id ->
            when (selectedPaymentChannelGroup) {
                null -> null
                is PaymentChannelGroup.GroupedChannel ->  {
                    selectedPaymentChannelGroup.paymentChannelList.firstOrNull {
                        // The whole if expression picks which id to compare, and its result is
                        // what gets compared with id.
                        if (it is EmployeeBenefit && (configurationManager.isEnablePluggableEB || it.benefitName == "CPF" || it.benefitName == "BOT")) {
                            it.bindingId
                        } else {
                            it.id
                        } == id
                    }
                }
                is PaymentChannelGroup.SingleChannel -> null
            }
        }

        // A SingleChannel never carries a sub channel, so that slot is null and only the coverage
        // is attached.
        return when (selectedPaymentChannelGroup) {
            null -> null
            is PaymentChannelGroup.SingleChannel -> SelectedPaymentChannel(
                selectedPaymentChannelGroup.channelId,
                selectedPaymentChannelGroup.paymentType,
                selectedPaymentChannelGroup.channelType,
                selectedPaymentChannelGroup.paymentChannelType,
                selectedPaymentChannelGroup.channelName,
                selectedPaymentChannelGroup.channelIconUri,
                selectedPaymentChannelGroup.minAmount,
                null,
                eligibleCoverage
            )

            is PaymentChannelGroup.GroupedChannel -> SelectedPaymentChannel(
                selectedPaymentChannelGroup.channelId,
                selectedPaymentChannelGroup.paymentType,
                selectedPaymentChannelGroup.channelType,
                selectedPaymentChannelGroup.paymentChannelType,
                selectedPaymentChannelGroup.channelName,
                selectedPaymentChannelGroup.channelIconUri,
                selectedPaymentChannelGroup.minAmount,
                selectedSubPaymentChannel?.let {
                    // The coverage token is copied onto the chosen insurance or benefit so that
                    // the selection carries it. A null coverage or null token becomes an empty
                    // string, and other child kinds pass through unchanged.
                    when (it) {
                        is Insurance -> it.copy(insuranceToken = eligibleCoverage?.coverageToken ?: "")
                        is EmployeeBenefit -> it.copy(benefitToken = eligibleCoverage?.coverageToken ?: "")
                        else -> it
                    }
                },
                eligibleCoverage
            )
        }
    }

    /**
     * A campaign subtracts only its coverage amount. A benefit or an insurance subtracts its
     * coverage and then its final discount: with an itemCost of 1000, coverage of 600 and a
     * discount of 100, the result is 300. The result is not clamped, so coverage above the cost
     * gives a negative value.
     */
    fun calculateRemainingCost(eligibleCoverage: EligibleCoverage) =
        when (eligibleCoverage) {
            is EligibleCoverage.Campaign ->
                selectedPaymentChannelModel.itemCost -
                        eligibleCoverage.coverageAmount

            is EligibleCoverage.EmployeeBenefit ->
                (selectedPaymentChannelModel.itemCost -
                        eligibleCoverage.data.coverageAmount) -
                        eligibleCoverage.data.finalDiscountAmount

            is EligibleCoverage.Insurance ->
                (selectedPaymentChannelModel.itemCost -
                        eligibleCoverage.data.coverageAmount) -
                        eligibleCoverage.data.finalDiscountAmount
        }

    /**
     * Takes the first GroupedChannel whose channelType equals paymentChType, then branches on that
     * type. Insurance is looked up by bindingId, an employee benefit by benefitId and a campaign
     * by campaignId, so selectedChild must be the id kind that fits the group's type. When the
     * group or the child is not found, nothing is posted except in the benefit else branch.
     */
    fun emitSelectedChannelDetail(selectedChild: Int, paymentChType: String) {
        paymentChannelGroups.value?.find {
            when (it) {
                is PaymentChannelGroup.GroupedChannel -> it.channelType == paymentChType
                is PaymentChannelGroup.SingleChannel -> false
            }
        }?.let { paymentChannelGroup ->
            val groupedChannel =
                paymentChannelGroup as PaymentChannelGroup.GroupedChannel
            when (groupedChannel.channelType == ChannelType.INSURANCE.type) {
                true -> {
                    val insurance =
                        groupedChannel.paymentChannelList
                            .filterIsInstance<Insurance>()
                            .find {
                                it.bindingId == selectedChild
                            }
                    if (insurance != null) {
                        // The detail carries the insurance's coverageToken, its bindingId and both
                        // of its loading messages.
                        insuranceDetailResult.postValue(
                            paymentChannelGroup.channelId to
                                    SelectedInsuranceDetail(
                                        insurance.coverageToken,
                                        groupChannelId = paymentChannelGroup.channelId,
                                        bindingId = insurance.bindingId,
                                        insurance.loadingMessage,
                                        insurance.subLoadingMessage
                                    )
                        )
                    }
                }

                false -> {
                    when (groupedChannel.channelType == ChannelType.EMPLOYEE_BENEFIT.type) {
                        true -> {
                            val benefit =
                                groupedChannel.paymentChannelList
                                    .filterIsInstance<EmployeeBenefit>()
                                    .find {
                                        it.benefitId == selectedChild
                                    }
                            // We are already in the branch where channelType equals
                            // ChannelType.EMPLOYEE_BENEFIT.type, so the else branch is taken only
                            // when that type string differs from the literal "EMPLOYEE_BENEFIT".
                            // In that case a null benefit is posted when nothing matched.
                            when (groupedChannel.channelType) {
                                "EMPLOYEE_BENEFIT" -> {
                                    benefit?.apply {
                                        // Uses the same flag-or-name rule as
                                        // buildSelectedPaymentChannel. Such a benefit goes down
                                        // the insurance detail path with its coverageToken and
                                        // bindingId and no loading messages, while any other
                                        // benefit goes to employeeBenefitResult. A null benefit
                                        // posts nothing here.
                                        if (configurationManager.isEnablePluggableEB || benefitName == "CPF" || benefitName == "BOT") {
                                            insuranceDetailResult.postValue(
                                                paymentChannelGroup.channelId to
                                                        SelectedInsuranceDetail(
                                                            coverageToken,
                                                            groupChannelId = paymentChannelGroup.channelId,
                                                            bindingId = bindingId,
                                                            null,
                                                            null
                                                        )
                                            )
                                        } else {
                                            employeeBenefitResult.postValue(paymentChannelGroup.channelId to this)
                                        }
                                    }
                                }

                                else -> {
                                    employeeBenefitResult.postValue(paymentChannelGroup.channelId to benefit)
                                }
                            }
                        }

                        false -> {
                            if (groupedChannel.channelType == ChannelType.CAMPAIGN.type) {
                                val campaign =
                                    groupedChannel.paymentChannelList
                                        .filterIsInstance<ChannelModel.Campaign>()
                                        .find {
                                            it.campaignId == selectedChild
                                        }
                                // The value is null when no campaign matched or the campaign has
                                // no gateway data. That case, and any other gateway data kind,
                                // posts nothing.
                                when (campaign?.gatewayData) {
                                    is CampaignGatewayData.Location -> {
                                        campaignLocationResult.postValue(paymentChannelGroup.channelId to campaign)
                                    }

                                    null -> {
                                        // do nothing
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun postSelectedPaymentChannel(
        paymentChType: String,
        paymentChannelId: Int,
        selectedChild: Int?,
        eligibleCoverage: EligibleCoverage
    ) {
        // The result is posted even when it is null, so observers must handle a missing selection.
        selectedPaymentChannelResult.postValue(buildSelectedPaymentChannel(paymentChannelId, selectedChild, eligibleCoverage))
    }

    companion object {
        /**
         * Returns without touching the list when the earlier channel is not present. Otherwise it
         * marks that group selected and opens it if it is grouped, and collapses every other
         * group. It also marks the matching child inside the chosen group only. It only ever sets
         * isSelected to true, so flags already set on other items stay as they are.
         */
        fun selectPreviouslyChosenChannel(
            list: MutableList<PaymentChannelGroup>,
            previousChannel: PreviouslySelectedPaymentChannelModel,
        ) {
            val selectedPaymentChannel = list.find { it.channelId == previousChannel.channelId }

            if (selectedPaymentChannel == null) {
                return
            }

            list.forEach {
                if (it.channelId == previousChannel.channelId) {
                    it.isSelected = true
                    if (it.type == PaymentChannelGroupType.GROUPED_CHANNEL && !it.isExpanded) {
                        it.isExpanded = true
                    }
                } else {
                    it.isExpanded = false
                }

                previousChannel.subChannelId?.let { subId ->
                    if (it is PaymentChannelGroup.GroupedChannel && it == selectedPaymentChannel) {
                        // Children are matched on id here, not on bindingId as in
                        // buildSelectedPaymentChannel.
                        it.paymentChannelList.forEach { pc ->
                            if (pc.id == previousChannel.subChannelId) {
                                pc.isSelected = true
                            }
                        }
                    }
                }
            }
        }

        /**
         * Picks one tier to open by priority. First comes an insurance group that has at least one
         * child, then an employee benefit group with at least one child, then any card group,
         * empty or not. When a tier wins, every group of that paymentChannelType is expanded,
         * including empty ones, and no group is collapsed. For example, an empty insurance group
         * next to a non-empty benefit group opens the benefit groups.
         */
        fun expandDefaultGroup(
            pcgList: MutableList<PaymentChannelGroup>
        ) {
            val insuranceGroup = pcgList.find {
                when (it.paymentChannelType) {
                    ChannelModelType.INSURANCE.type -> {
                        when (it) {
                            is PaymentChannelGroup.GroupedChannel -> it.paymentChannelList.isNotEmpty()
                            is PaymentChannelGroup.SingleChannel -> false
                        }
                    }

                    else -> false
                }
            }

            if (insuranceGroup == null) {
                val benefitGroup = pcgList.find {
                    when (it.paymentChannelType) {
                        ChannelModelType.EMPLOYEE_BENEFIT.type -> {
                            when (it) {
                                is PaymentChannelGroup.GroupedChannel -> it.paymentChannelList.isNotEmpty()
                                is PaymentChannelGroup.SingleChannel -> false
                            }
                        }

                        else -> false
                    }
                }

                if (benefitGroup != null) {
                    pcgList.map { item ->
                        if (item.paymentChannelType == ChannelModelType.EMPLOYEE_BENEFIT.type) {
                            item.isExpanded = true
                        }
                    }
                    return
                }

                val cardGroup = pcgList.find {
                    it.paymentChannelType == ChannelModelType.CARD.type
                }
                if (cardGroup != null) {
                    pcgList.map { item ->
                        if (item.paymentChannelType == ChannelModelType.CARD.type) {
                            item.isExpanded = true
                        }
                    }
                    return
                }

                // No qualifying group was found, so no expansion flag changes.
                return
            }

            pcgList.map { item ->
                if (item.paymentChannelType == ChannelModelType.INSURANCE.type) {
                    item.isExpanded = true
                }
            }
        }

        /**
         * Returns a new list. Non-card groups and card groups without expired cards are kept as
         * the same instances. A card is expired when its year is before the current year, or it is
         * the same year and its month is earlier. Calendar.MONTH counts from zero, hence the +1:
         * in March (MONTH 2, compared as 3) a card with month 2 of this year is dropped and month
         * 3 is kept.
         */
        fun removeExpiredCards(pcgList: List<PaymentChannelGroup>): List<PaymentChannelGroup> {
            return pcgList.map {
                if (it.paymentChannelType != ChannelModelType.CARD.type) {
                    return@map it
                }
                val channel = it as? PaymentChannelGroup.GroupedChannel
                // A card group that is not grouped, or whose list is empty, passes through
                // unchanged.
                if (channel?.paymentChannelList.isNullOrEmpty()) {
                    return@map it
                }
                val isExpiredExist = channel?.paymentChannelList?.any {
                    it.expirationYear < Calendar.getInstance().get(Calendar.YEAR) ||
                            (it.expirationYear == Calendar.getInstance().get(Calendar.YEAR) && (it.expirationMonth < (Calendar.getInstance().get(
                                Calendar.MONTH
                            ) + 1)))
                }
                if (isExpiredExist == true && channel != null) {
                    val validCards = channel.paymentChannelList.filterNot {
                        it.expirationYear < Calendar.getInstance().get(Calendar.YEAR) ||
                                (it.expirationYear == Calendar.getInstance().get(Calendar.YEAR) && (it.expirationMonth < (Calendar.getInstance()
                                    .get(
                                        Calendar.MONTH
                                    ) + 1)))
                    }
                    // A copy is made only when something expired. A group whose cards all expired
                    // stays in the list with an empty child list.
                    return@map channel.copy(paymentChannelList = validCards)
                }
                return@map it
            }
        }
    }
}
