/*
 * Holds the state of the check-out screen. CheckoutViewModel starts loading the payment summary as
 * soon as it is created. The summary collectors then fill paymentSummaryToken, paymentRef and
 * originalItems and call refreshPaymentSummary. That call fetches checkout info for the current
 * address, delivery service and coupon, and hands each result to applyCheckoutInfo, which rebuilds
 * summary from originalItems and updates delivery, coupon, payment-required and coverage state.
 * selectedChannelGroup merges both channels and the coverage flag into one value, while
 * CheckOutViewModel keeps only what logCheckOutLanded reads.
 */
package app.payment3

import app.analytics.checkout.CheckOutEventCollector
import app.base.BaseViewModel
import com.galvara.core.model.payment.CheckOutPayload
import app.payment2.BookInstantAppointmentUseCase
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consultation.GetBookingUseCase
import app.consultation.GetConsultationUseCase
import app.consultation.GetFollowUpUseCase
import tracking.AnalyticsTracker
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import delivery.DeliveryRepository
import prescription.PrescriptionPaymentUseCase
import checkout.CardRepository
import app.payment2.PayUseCase
import checkout.OrderRepository
import com.galvara.core.model.analytics.PageEvent
import com.galvara.core.model.coupon.CouponData
import com.galvara.core.model.coupon.CouponDetail
import com.galvara.core.model.coupon.CouponUIData
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.CheckOutPayload.Appointment
import com.galvara.core.model.payment.CheckOutPayload.FollowUp
import com.galvara.core.model.payment.CheckOutPayload.Order
import com.galvara.core.model.payment.CheckOutPayload.Prescription
import com.galvara.core.model.payment.CheckOutPayload.Program
import com.galvara.core.model.payment.CheckOutPayload.QuickOrder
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

/**
 * logCheckOutLanded reads payload and analyticMessageQueue from here to pick and send its event.
 */
class CheckOutViewModel(
    val payload: CheckOutPayload,
    paymentSummaryToken: String,
    paidToken: String,
    val paymentRef: String,
    bookInstantAppointmentUseCase: BookInstantAppointmentUseCase,
    val analyticMessageQueue: CheckOutEventCollector,
) : BaseViewModel() {

    init {
        // Only the known check-out payload types are accepted.
        when (payload) {
            is CheckOutPayload.Appointment -> {}
            is CheckOutPayload.Order -> {}
            is CheckOutPayload.QuickOrder -> {}
            is CheckOutPayload.Prescription -> {}
            is CheckOutPayload.FollowUp -> {}
            is CheckOutPayload.Program -> {}
        }
    }
}

class CheckoutViewModel(
    val payload: CheckOutPayload,
    val getConsultationPaymentSummaryUseCase: GetConsultationUseCase,
    val getPrescriptionPaymentSummaryUseCase: PrescriptionPaymentUseCase,
    val getOrderPaymentSummaryUseCase: DeliveryRepository,
    val getFollowUpDueDatePaymentSummaryUseCase: GetBookingUseCase,
    val getFollowUpSelfPaymentSummaryUseCase: GetFollowUpUseCase,
    val payUseCase: PayUseCase,
    val prescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper: PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper,
    val orderItemsToSummaryOrderItemsMapper: OrderItemsToSummaryOrderItemsMapper,
    val analyticMessageQueue: CheckOutEventCollector,
    val verifyCheckoutInfoUseCase: OrderRepository,
    val getDeliveryServiceListUseCase: CardRepository,
) : BaseViewModel() {

    /**
     * Holds the base items plus the checkout lines and is rebuilt by applyCheckoutInfo. It stays
     * null until the first checkout info arrives, which is why buildSelectPaymentChannelModel
     * falls back to originalItems.
     */
    val summary = MediatorLiveData<SummaryUIModel>()
    /**
     * Recomputed whenever primaryChannel, secondaryChannel or isCoverageChannelSelected changes.
     * The two channel sources build the group without the coverage flag; only the coverage source
     * passes all three values.
     */
    val selectedChannelGroup = MediatorLiveData<SelectedPaymentChannelGroup>()
    val primaryChannel = MutableLiveData<SelectedPaymentChannel>()
    val secondaryChannel = MutableLiveData<SelectedPaymentChannel>()
    /**
     * Posted by applyCheckoutInfo after each checkout result. It is false for a total of exactly
     * zero; otherwise it is true only when the current primary channel is a coverage channel.
     */
    private val isCoverageChannelSelected = MutableLiveData<Boolean>()
    /**
     * Posted only when a checkout result carries a coupon. It is false once the total drops to
     * zero or below, and true otherwise.
     */
    val isPaymentRequired = MutableLiveData<Boolean>()
    val alertEvent = SingleLiveEvent<Alert>()
    val navigateEvent = SingleLiveEvent<Navigate>()
    val pendingEvent = SingleLiveEvent<Payable>()
    val errorEvent = SingleLiveEvent<Error>()
    val resultEvent = SingleLiveEvent<OrderResult>()
    val appointmentInfo = MediatorLiveData<AppointmentEvent>()

    /**
     * The summary collectors set these before they call refreshPaymentSummary, and reading any of
     * the four earlier throws UninitializedPropertyAccessException. originalItems is the base
     * without checkout lines, so each applyCheckoutInfo adds its lines to the same base instead of
     * stacking them on earlier ones.
     */
    lateinit var originalItems: SummaryUIModel
    lateinit var paymentRef: String
    lateinit var checkoutToken: String
    lateinit var paymentSummaryToken: String

    val address = MutableLiveData<Address>()
    val deliveryService = MutableLiveData<DeliveryService>()
    val couponUIData = MutableLiveData<CouponUIData>()
    val couponEvent = SingleLiveEvent<CouponData>()

    init {
        selectedChannelGroup.addSource(primaryChannel) {
            selectedChannelGroup.value = SelectedPaymentChannelGroup(it, secondaryChannel.value)
        }
        selectedChannelGroup.addSource(secondaryChannel) {
            selectedChannelGroup.value = SelectedPaymentChannelGroup(primaryChannel.value, it)
        }
        selectedChannelGroup.addSource(isCoverageChannelSelected) {
            selectedChannelGroup.value = SelectedPaymentChannelGroup(primaryChannel.value, secondaryChannel.value, it)
        }
        // Loading starts as soon as the view model is created.
        launchWithEmptyMessage {
            loadPaymentSummary()
        }
        when (payload) {
            is Appointment -> {
                // Set synchronously from the payload, so appointment details can show before the
                // summary loads. Other payload types leave appointmentInfo without a value.
                appointmentInfo.value = AppointmentEvent(
                    payload.appointmentType,
                    payload.date,
                    payload.consultationTime,
                    payload.consultationChannel,
                    payload.doctorName,
                    payload.doctorPhoto,
                    payload.doctorRating,
                )
            }
            is Prescription -> {
            }
            is QuickOrder -> {
            }
            is Order -> {
            }
            is FollowUp -> {
            }
            is Program -> {
            }
        }
    }

    private fun loadPaymentSummary() {
        // Appointment and Prescription load here. Order and QuickOrder load their order data
        // through dispatchCheckOut, whose collectors pass it on to onOrderSummaryLoaded. Other
        // payloads load nothing.
        when (payload) {
            is Appointment -> viewModelScope.launch { getPaymentSummary(payload) }
            is Prescription -> viewModelScope.launch { getPaymentSummary(payload) }
            is Order, is QuickOrder -> viewModelScope.launch { dispatchCheckOut() }
            else -> {
            }
        }
    }

    /**
     * The order collectors call this after they have stored the token, ref and base items. It
     * records a checkout page view on every call, then loads the payment summary with the order
     * data for Order and QuickOrder; other payloads only get the page view.
     */
    internal fun onOrderSummaryLoaded(
        data: OrderPaymentSummaryResponse.OrderPaymentSummaryData
    ) {
        (getAnalyticsService() as AnalyticsTracker).track(page = PageEvent.CHECKOUT)
        when (payload) {
            is CheckOutPayload.Order -> {
                viewModelScope.launch { getPaymentSummary(payload, data) }
            }
            is CheckOutPayload.QuickOrder -> {
                viewModelScope.launch { getPaymentSummary(payload, data) }
            }
            else -> {
            }
        }
    }

    /**
     * Merges one checkout result into the screen state. Example: a base total of 500 with checkout
     * lines costing 40 and -540 gives a total of 0. A returned coupon then sets isPaymentRequired
     * to false and clears both channels, and the coverage flag is set to false.
     */
    private fun applyCheckoutInfo(
        checkoutInfo: CheckoutInfo,
        selectedDeliveryService: DeliveryService?,
        selectedCoupon: String?
    ) {
        // Always built from originalItems, so the collectors must set it first. Checkout lines are
        // appended after the base items.
        val summaryUIModel = SummaryUIModel(
            originalItems.items + checkoutInfo.checkoutSummary,
            originalItems.totalCost + checkoutInfo.checkoutSummary.sumOf { it.cost }
        )
        checkoutToken = checkoutInfo.checkoutToken
        summary.postValue(summaryUIModel)
        // Updates the delivery service only when both the result's delivery option and the
        // caller's selection exist. Id, fee, token and default flag come from the selection; name,
        // description and final fee come from the result.
        checkoutInfo.deliveryOption?.let {
            selectedDeliveryService?.let { selectedDeliveryService ->
                deliveryService.value = DeliveryService(
                    selectedDeliveryService.id,
                    it.name,
                    it.description,
                    selectedDeliveryService.fee,
                    it.finalFee,
                    selectedDeliveryService.token,
                    selectedDeliveryService.isDefault
                )
            }
        }
        // The coupon display and analytics need a coupon code from the caller, but the
        // payment-required check runs whenever the result carries a coupon.
        val checkedCoupon = checkoutInfo.coupon
        if (checkedCoupon != null) {
            if (selectedCoupon != null) {
                // Sent on its own coroutine so this function stays non-suspending. The currency is
                // always THB, and the analytics detail matches the one shown in couponUIData.
                viewModelScope.launch {
                    addCouponSuccessInAnalyticQueue(
                        CouponDetail(
                            checkedCoupon.campaignName,
                            "THB",
                            checkedCoupon.finalDiscountAmount
                        )
                    )
                }
                couponUIData.value = CouponUIData(
                    CouponData(
                        checkoutInfo.checkoutToken,
                        CouponDetail(
                            checkedCoupon.campaignName,
                            "THB",
                            checkedCoupon.finalDiscountAmount
                        )
                    ), selectedCoupon
                )
            }
            // A coupon covering the whole amount makes the payment channels unnecessary
            if (summaryUIModel.totalCost <= 0) {
                isPaymentRequired.postValue(false)
                // Clears the primary channel and refreshes only when a channel was selected. The
                // refresh comes back here with the channel already null, so it does not repeat.
                if (primaryChannel.value != null) {
                    primaryChannel.value = null
                    refreshPaymentSummary()
                }
                clearSecondaryChannel()
            } else {
                isPaymentRequired.postValue(true)
            }
        }

        // Only an exact zero takes this branch. A negative total falls to the else branch and
        // follows the primary channel's payment type.
        if (summaryUIModel.totalCost == 0.toDouble()) {
            isCoverageChannelSelected.postValue(false)
        } else {
            isCoverageChannelSelected.postValue(
                (selectedChannelGroup.value?.selectedPrimaryPaymentChannel?.paymentType ==
                    PaymentType.CoverageChannel)
            )
        }
    }

    /**
     * Captures the delivery service and address before launching, so changes made while the
     * request runs wait for the next refresh. couponCode defaults to the coupon shown now, and
     * onComplete runs once the checkout info flow has finished.
     */
    fun refreshPaymentSummary(
        couponCode: String? = couponUIData.value?.couponCode,
        onComplete: () -> Unit = { }
    ) {
        val service = deliveryService.value
        val selectedAddress = address.value
        launchWithEmptyMessage {
            getCheckoutInfo(
                selectedAddress = selectedAddress,
                selectedCoupon = couponCode,
                selectedService = service,
            ).collect {
                // Each emission is applied with the captured service and coupon, not the current
                // LiveData values.
                applyCheckoutInfo(it, service, couponCode)
            }
            onComplete()
        }
    }

    /**
     * Builds the request for the channel picker. The matching channel's id and sub-channel id mark
     * the previous choice, and the amount is the current total, or the base total before any
     * checkout info has arrived. paymentSummaryToken must already be set, and so must
     * originalItems when that fallback is used.
     */
    fun buildSelectPaymentChannelModel(index: SelectorIndex):
        SelectPaymentChannelModel = when (index) {
        SelectorIndex.PRIMARY -> {
            SelectPaymentChannelModel(
                paymentSummaryToken,
                SelectorIndex.PRIMARY,
                primaryChannel.value?.let {
                    PreviouslySelectedPaymentChannelModel(
                        it.channelId, it.subChannel?.id.takeIf { _ ->
                            it.subChannel != null
                        }
                    )
                },
                (summary.value ?: originalItems).totalCost
            )
        }
        SelectorIndex.SECONDARY -> {
            SelectPaymentChannelModel(
                paymentSummaryToken,
                SelectorIndex.SECONDARY,
                secondaryChannel.value?.let {
                    PreviouslySelectedPaymentChannelModel(
                        it.channelId,
                        it.subChannel?.id.takeIf { _ ->
                            it.subChannel != null
                        }
                    )
                },
                (summary.value ?: originalItems).totalCost
            )
        }
    }

    /**
     * Refreshes only when a secondary channel was set, so a call with nothing to clear sends no
     * request.
     */
    fun clearSecondaryChannel() {
        if (secondaryChannel.value != null) {
            secondaryChannel.value = null
            refreshPaymentSummary()
        }
    }
}
