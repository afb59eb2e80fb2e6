package app.payment.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.checkout.CheckOutEventCollector
import app.consultation.GetBookingUseCase
import app.consultation.GetConsultationUseCase
import app.consultation.GetFollowUpUseCase
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.order.OrderPaymentSummaryUseCase
import app.payment2.GetDeliveryOptionsUseCase
import app.payment2.PayUseCase
import app.payment2.VerifyCheckoutInfoUseCase
import app.service.PrescriptionSummaryUseCase
import com.galvara.core.model.analytics.PageEvent
import com.galvara.core.model.coupon.CouponData
import com.galvara.core.model.coupon.CouponDetail
import com.galvara.core.model.coupon.CouponUIData
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.CheckoutInfo
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.OrderItemsToSummaryOrderItemsMapper
import com.galvara.core.model.payment.PaymentType
import com.galvara.core.model.payment.PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper
import com.galvara.core.model.payment.PreviouslySelectedPaymentChannelModel
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.core.model.payment.SelectedPaymentChannelGroup
import com.galvara.core.model.payment.SelectorIndex
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.payment.model.SelectPaymentChannelModel
import kotlinx.coroutines.launch

/**
 * Holds checkout state for one payload. The summary, token and delivery data are loaded once in
 * init, and every change to channel, coupon, address or delivery is re-verified through
 * refreshSummary.
 */
class CheckOutViewModel(
    val payload: CheckOutPayload,
    val getConsultationPaymentSummaryUseCase: GetConsultationUseCase,
    val getPrescriptionPaymentSummaryUseCase: PrescriptionSummaryUseCase,
    val getOrderPaymentSummaryUseCase: OrderPaymentSummaryUseCase,
    val getFollowUpDueDatePaymentSummaryUseCase: GetBookingUseCase,
    val getFollowUpSelfPaymentSummaryUseCase: GetFollowUpUseCase,
    val payUseCase: PayUseCase,
    val prescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper: PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper,
    val orderItemsToSummaryOrderItemsMapper: OrderItemsToSummaryOrderItemsMapper,
    val analyticMessageQueue: CheckOutEventCollector,
    val verifyCheckoutInfoUseCase: VerifyCheckoutInfoUseCase,
    val getDeliveryServiceListUseCase: GetDeliveryOptionsUseCase
) : BaseViewModel() {

    val selectedSummary = MediatorLiveData<SummaryUIModel>()

    val selectedChannelGroup = MediatorLiveData<SelectedPaymentChannelGroup>()
    val primaryChannel = MutableLiveData<SelectedPaymentChannel>()
    val secondaryChannel = MutableLiveData<SelectedPaymentChannel>()
    val isCoverageChannel = MutableLiveData<Boolean>()
    val zeroCostState = MutableLiveData<Boolean>()
    val address = MutableLiveData<Address>()
    val deliveryService = MutableLiveData<DeliveryService?>()
    lateinit var paymentSummaryToken: String
    private val _msg = SingleLiveEvent<Any>()
    val messageEvent: LiveData<Any>
        get() = _msg
    val couponState = MutableLiveData<CouponUIData>()

    val navigationEvent = SingleLiveEvent<Any?>()
    val errorEvent = SingleLiveEvent<Any?>()
    val successEvent = SingleLiveEvent<Any?>()
    val resultEvent = SingleLiveEvent<Any?>()
    val dismissEvent = SingleLiveEvent<Any?>()

    val appointmentInfo = MediatorLiveData<AppointmentPayload2?>()

    init {
        // Each source re-derives the channel group with its own handler, so a change to primary,
        // secondary or the coverage flag updates selectedChannelGroup.
        selectedChannelGroup.addSource(
            primaryChannel,
            PaymentChannelSelectionHandler(this, 0)
        )
        selectedChannelGroup.addSource(
            secondaryChannel,
            PaymentChannelSelectionHandler(this, 1)
        )
        // Coverage flag changes go to the handler's coverage branch (kind 2).
        selectedChannelGroup.addSource(
            isCoverageChannel,
            PaymentChannelSelectionHandler(this, 2)
        )
        // paymentSummaryToken is assigned only for Appointment, FollowUp and Prescription
        // payloads, and only after the use case returns. Reading it earlier, or for any other
        // payload, throws UninitializedPropertyAccessException.
        launchWithMessage {
            when (payload) {
                is CheckOutPayload.Appointment -> {
                    paymentSummaryToken =
                        getConsultationPaymentSummaryUseCase(payload.appointmentToken).paymentToken
                    selectedSummary.value =
                        orderItemsToSummaryOrderItemsMapper.mapToOrderUIModelItem(payload.billingOrder)
                }

                is CheckOutPayload.FollowUp -> {
                    paymentSummaryToken =
                        if (payload is CheckOutPayload.FollowUp.AssignedProvider) {
                            getFollowUpDueDatePaymentSummaryUseCase(payload.followUpToken).paymentToken

                        } else {
                            getFollowUpSelfPaymentSummaryUseCase(payload.followUpToken).paymentToken
                        }
                    selectedSummary.value =
                        orderItemsToSummaryOrderItemsMapper.mapToOrderUIModelItem(payload.billingOrder)
                }

                is CheckOutPayload.Prescription -> {
                    // result.first is the prescription checkout data and result.second the payment
                    // summary token. Address and delivery service are seeded here, so later
                    // refreshes send them.
                    getPrescriptionPaymentSummaryUseCase(payload.prescriptionToken).let { result ->
                        paymentSummaryToken = result.second
                        selectedSummary.value =
                            prescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper.mapToOrderUIModelItem(result.first)
                        address.value = result.first.address
                        deliveryService.value =
                            DeliveryService.fromDeliveryOption(result.first.deliveryOption)
                    }
                }

                else -> {}
            }
        }

        // Runs synchronously in init, independent of the summary load. Only Appointment payloads
        // fill appointmentInfo.
        when (payload) {
            is CheckOutPayload.Appointment -> {
                appointmentInfo.value = AppointmentPayload2(
                    payload.appointmentType,
                    payload.date,
                    payload.consultationTime,
                    payload.consultationChannel,
                    payload.doctorName,
                    payload.doctorPhoto,
                    payload.doctorRating,
                )
            }
            is CheckOutPayload.FollowUp -> {}
            is CheckOutPayload.Order -> {}
            is CheckOutPayload.Prescription -> {}

            is CheckOutPayload.QuickOrder -> {}
            is CheckOutPayload.Program -> {}
        }
    }

    /**
     * Reads paymentSummaryToken at call time, so this must run after the summary load in init has
     * finished.
     */
    fun startPaymentFlow() {
        when (payload) {
            is CheckOutPayload.Appointment -> {
                viewModelScope.launch {
                    ConsultationCheckOutLandedLogger(payload, paymentSummaryToken)
                }
            }
            is CheckOutPayload.FollowUp -> {}
            is CheckOutPayload.Order -> {}
            is CheckOutPayload.Prescription -> {
                viewModelScope.launch {
                    PrescriptionCheckOutLandedLogger(payload, paymentSummaryToken)
                }
            }
            is CheckOutPayload.QuickOrder -> {}
            is CheckOutPayload.Program -> {}
        }
    }

    fun onOrderPaymentSummary(data: OrderPaymentSummaryResponse.OrderPaymentSummaryData) {
        analyticsTracker.trackPage(PageEvent.CHECKOUT)
        when (payload) {
            is CheckOutPayload.Appointment, is CheckOutPayload.FollowUp, is CheckOutPayload.Prescription -> {}
            is CheckOutPayload.Order -> {
                viewModelScope.launch {
                    OrderCheckOutLogger(payload, data)
                }
            }

            is CheckOutPayload.QuickOrder -> {
                viewModelScope.launch {
                    QuickOrderDetailUpdater(payload, data)
                }
            }

            is CheckOutPayload.Program -> {}
        }
    }

    /**
     * couponCode defaults to the applied code, so re-verifying keeps the coupon unless a caller
     * passes another. onDone runs after the new info is applied, in the same coroutine.
     */
    fun refreshSummary(
        couponCode: String? = couponState.value?.couponCode,
        onDone: () -> Unit = {}
    ) {
        // Both values are captured before launching, so the request and applyCheckoutInfo use the
        // same delivery service even if it changes while the call runs.
        val deliveryService = deliveryService.value
        val address = address.value

        launchWithMessage {
            verifyCheckoutInfoUseCase(
                summaryToken = paymentSummaryToken,
                couponCode = couponCode,
                deliveryService = deliveryService,
                address = address,
                previousPayment = primaryChannel.value?.let {
                    PreviouslySelectedPayment(
                        it.channelId,
                        it.subChannel?.id
                    )
                }
            ).let { checkoutSummary ->
                applyCheckoutInfo(
                    info = checkoutSummary,
                    service = deliveryService,
                    couponCode = couponCode
                )
            }
            onDone()
        }
    }

    private fun applyCheckoutInfo(
        info: CheckoutInfo, service: DeliveryService?,
        couponCode: String?,
    ) {
        // The summary is always rebuilt from originalItems, never from the last shown summary, so
        // repeated refreshes replace the checkout lines instead of stacking them. Example: an
        // original total of 500 with checkout lines of 40 and -50 gives 490.
        val previousSummary = originalItems
        val summary = SummaryUIModel(
            items = previousSummary.items + info.checkoutSummary,
            totalCost = previousSummary.totalCost + info.checkoutSummary.sumOf { it.cost }
        )
        // Replaced on every refresh; the same token is stored as the coupon data below.
        checkoutToken = info.checkoutToken
        // Posted, not set, so selectedSummary.value can still hold the previous summary right
        // after this call.
        selectedSummary.postValue(summary)
        // Merges the chosen service with the server's option. Id, fee, token and isDefault come
        // from the selection; name, description and finalFee come from the response. Skipped when
        // either is null.
        info.deliveryOption?.let { option ->
            service?.let {
                deliveryService.value = DeliveryService(
                    id = it.id,
                    name = option.name,
                    description = option.description,
                    fee = it.fee,
                    finalFee = option.finalFee,
                    token = it.token,
                    isDefault = it.isDefault
                )
            }

        }

        // The coupon event and couponState change only when a code was sent. The zero-cost
        // handling below also runs only when the response carries a coupon.
        info.coupon?.let { coupon ->
            if (couponCode != null) {
                viewModelScope.launch {
                    ApplyCouponEventLogger(
                        payload = payload,
                        coupon = CouponDetail(
                            name = coupon.campaignName,
                            currency = "THB",
                            finalDiscountAmount = coupon.finalDiscountAmount
                        )
                    )
                }
                couponState.value = CouponUIData(
                    couponData = CouponData(
                        data = info.checkoutToken,
                        detail = CouponDetail(
                            name = coupon.campaignName,
                            currency = "THB",
                            finalDiscountAmount = coupon.finalDiscountAmount
                        )
                    ),
                    couponCode = couponCode
                )
            }
            // When the total is zero or below, the primary channel is dropped and the summary is
            // re-verified without a previous payment. The null check stops this from repeating: on
            // the second pass the primary is already null, so no further refresh starts.
            if (summary.totalCost <= 0.0) {
                zeroCostState.postValue(false)
                if (primaryChannel.value != null) {
                    primaryChannel.value = null
                    refreshSummary()
                }
                clearSecondaryChannel()
            } else {
                zeroCostState.postValue(true)
            }
        }
        // Unlike the check above, this runs whether or not a coupon came back, and only an exact
        // 0.0 forces the coverage flag off. Posting the flag feeds the third source of
        // selectedChannelGroup.
        if (summary.totalCost == 0.0) {
            isCoverageChannel.postValue(false)
        } else {
            isCoverageChannel.postValue(
                selectedChannelGroup.value?.selectedPrimaryPaymentChannel?.paymentType == PaymentType.CoverageChannel
            )
        }
    }

    /**
     * price falls back to originalItems until a verified summary exists.
     */
    fun buildSelectPaymentChannelModel(index: SelectorIndex): SelectPaymentChannelModel {
        return when (index) {
            SelectorIndex.PRIMARY -> {
                val previouslySelectedPaymentChannel: PreviouslySelectedPaymentChannelModel? =
                    primaryChannel.value?.let {
                        PreviouslySelectedPaymentChannelModel(
                            it.channelId, it.subChannel?.id
                        )
                    }

                SelectPaymentChannelModel(
                    paymentToken = paymentSummaryToken,
                    index = index,
                    previouslySelected = previouslySelectedPaymentChannel,
                    price = (selectedSummary.value ?: originalItems).totalCost
                )
            }

            SelectorIndex.SECONDARY -> {
                val previouslySelectedPaymentChannel: PreviouslySelectedPaymentChannelModel? =
                    secondaryChannel.value?.let {
                        PreviouslySelectedPaymentChannelModel(
                            it.channelId, it.subChannel?.id
                        )
                    }
                SelectPaymentChannelModel(
                    paymentToken = paymentSummaryToken,
                    index = index,
                    previouslySelected = previouslySelectedPaymentChannel,
                    price = (selectedSummary.value ?: originalItems).totalCost
                )
            }
        }
    }

    /**
     * Must be assigned before applyCheckoutInfo or buildSelectPaymentChannelModel run, since
     * reading an unset lateinit throws.
     */
    lateinit var originalItems: SummaryUIModel
    lateinit var checkoutToken: String
    lateinit var paymentRef: String

    /**
     * Does nothing when already empty, so clearing never starts an extra refresh.
     */
    fun clearSecondaryChannel() {
        if (secondaryChannel.value == null) return
        secondaryChannel.value = null
        refreshSummary()
    }

}
