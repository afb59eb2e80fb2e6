/*
 * Drives the checkout screen for one payload. On creation it loads the payment summary that
 * matches the payload's kind and keeps its items as the base summary. It then verifies the
 * checkout with the server whenever the channel, coupon, address or delivery service changes, and
 * rebuilds the shown summary as the base items plus the server's extra lines. The screen observes
 * the LiveData fields and changes them through the methods here. paymentSummaryToken, paymentRef,
 * originalItems and checkoutToken are lateinit and are filled by the summary load and the first
 * successful verification, so calls that read them must come after those steps. checkOut validates
 * the choices and pays, and the payment screens' answers come back through processPaidResult.
 */
package app.payment.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.checkout.CheckOutEventCollector
import android.os.Bundle
import androidx.core.os.bundleOf
import app.SelectedPaymentChannelJson
import app.checkout.ErrorDialogAction
import app.consultation.BookingIdParams
import app.consultation.ConsultationIdParams
import app.consultation.FollowUpIdParams
import app.consultation.GetBookingUseCase
import app.consultation.GetConsultationUseCase
import app.consultation.GetFollowUpUseCase
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.order.OrderPaymentSummaryUseCase
import app.order.OrderRefParams
import app.payment2.CheckoutParams
import app.payment2.PayParams2
import app.payment3.PaymentSuccess
import app.service.PrescriptionParams
import com.galvara.core.model.Result
import com.galvara.core.model.consultation.ConsultationPaymentSummaryData
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryData
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData
import com.galvara.core.model.payment.PaidUIModel
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.model.payment.exception.PaidException
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import result.Result2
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
 * The payload decides which summary use case runs, whether delivery is needed and which landing
 * events are logged.
 */
class CheckOutViewModel internal constructor(
    val payload: CheckOutPayload,
    val getConsultationPaymentSummaryUseCase: GetConsultationUseCase,
    private val getPrescriptionPaymentSummaryUseCase: PrescriptionSummaryUseCase,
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

    /**
     * Holds originalItems right after the load, and afterwards the base items plus the lines of
     * the latest verification. checkOut pays its totalCost.
     */
    val selectedSummary = MediatorLiveData<SummaryUIModel>()

    /**
     * Gets its value from the three PaymentChannelSelectionHandler sources added in init. checkOut
     * reads the selected channels from it, and whether a secondary channel is required.
     */
    val selectedChannelGroup = MediatorLiveData<SelectedPaymentChannelGroup>()
    /**
     * Setting or clearing this channel also clears secondaryChannel, both in switchPaymentChannel
     * and in clearPrimaryChannel.
     */
    val primaryChannel = MutableLiveData<SelectedPaymentChannel>()
    val secondaryChannel = MutableLiveData<SelectedPaymentChannel>()
    /**
     * Posted after each verification. It is false when the total is exactly 0.0, and otherwise
     * tells whether the chosen primary channel's paymentType is CoverageChannel.
     */
    val isCoverageChannel = MutableLiveData<Boolean>()
    /**
     * Posted only when a verification returns a coupon. It is false for a total of 0.0 or less and
     * true for any positive total.
     */
    val zeroCostState = MutableLiveData<Boolean>()
    /**
     * The address token and the delivery service token are sent with every verification. Choosing
     * a new address resets deliveryService to null.
     */
    val address = MutableLiveData<Address>()
    val deliveryService = MutableLiveData<DeliveryService?>()
    /**
     * Set only by the summary load. Reading it earlier, for example in refreshSummary or
     * chooseAddress, throws UninitializedPropertyAccessException.
     */
    lateinit var paymentSummaryToken: String
    private val _messageEvent = SingleLiveEvent<Any>()
    val messageEvent: LiveData<Any>
        get() = _messageEvent
    /**
     * Holds the applied coupon. Its couponCode is the default code that refreshSummary sends, so
     * every later verification keeps the coupon.
     */
    val couponState = MutableLiveData<CouponUIData?>()

    /**
     * Carries the directions objects for the channel list, the address list, the delivery list and
     * the payment screens.
     */
    val navigationEvent = SingleLiveEvent<Any?>()
    val errorEvent = SingleLiveEvent<Any?>()
    val successEvent = SingleLiveEvent<PaidUIModel.PaidSuccess>()
    val resultEvent = SingleLiveEvent<Any?>()
    /**
     * Fired only by dismissDialog.
     */
    val dismissEvent = SingleLiveEvent<Any?>()
    /** The payment ended without a result to show here: the screen falls back (handleFallback). */
    val confirmEvent = SingleLiveEvent<Any?>()

    /** The appointment shown in the header (Appointment payloads only). */
    val appointmentInfo = MediatorLiveData<CheckOutPayload.Appointment?>()

    /**
     * Order matters here: the channel sources are registered first, the summary load is launched
     * next, and appointmentInfo is set last, synchronously, before the load finishes.
     */
    init {
        // Changes to the primary channel reach the handler as kind 0.
        selectedChannelGroup.addSource(
            primaryChannel,
            PaymentChannelSelectionHandler(this, 0)
        )
        // Changes to the secondary channel reach the handler as kind 1.
        selectedChannelGroup.addSource(
            secondaryChannel,
            PaymentChannelSelectionHandler(this, 1)
        )
        // Coverage flag changes go to the handler's coverage branch (kind 2).
        selectedChannelGroup.addSource(
            isCoverageChannel,
            PaymentChannelSelectionHandler(this, 2)
        )
        // paymentSummaryToken, paymentRef and originalItems are assigned once the summary of the
        // payload has loaded; the screen's actions that read them come after it.
        launchWithMessage {
            // Each branch picks the use case for the payload's kind and fills paymentRef,
            // paymentSummaryToken and originalItems inside onLoaded.
            when (payload) {
                is CheckOutPayload.Appointment -> {
                    // The total is the sum of the item prices. For example, items of 300.0 and
                    // 200.0 give a total of 500.0. The payment reference is the payload's receipt
                    // number.
                    getConsultationPaymentSummaryUseCase(ConsultationIdParams(payload.consultationId)).onLoaded { summary: ConsultationPaymentSummaryData ->
                        paymentRef = payload.receiptNumber
                        paymentSummaryToken = summary.paymentSummaryToken
                        originalItems = SummaryUIModel(
                            summary.orderItems.map { SummaryItemUIModel.CommonItem(it.name, it.price) },
                            summary.orderItems.sumOf { it.price }
                        )
                    }
                }

                is CheckOutPayload.FollowUp -> {
                    // paymentRef is set before the call, so it holds the payload id even when the
                    // load fails.
                    paymentRef = payload.id
                    // Only FOLLOW_UP_ALL_CHANNEL uses the booking summary; every other check out
                    // type uses the follow-up summary. Both produce a single line priced at the
                    // consultation fee.
                    if (payload.checkOutType == RequestCheckOutType.FOLLOW_UP_ALL_CHANNEL) {
                        getFollowUpDueDatePaymentSummaryUseCase(BookingIdParams(payload.id)).onLoaded { summary: FollowUpDueDatePaymentSummaryData ->
                            paymentSummaryToken = summary.paymentSummaryToken
                            originalItems = SummaryUIModel(
                                listOf(SummaryItemUIModel.CommonItem(summary.itemName, summary.consultationFee)),
                                summary.consultationFee
                            )
                        }
                    } else {
                        getFollowUpSelfPaymentSummaryUseCase(FollowUpIdParams(payload.id)).onLoaded { summary: FollowUpSelfPaymentSummaryData ->
                            paymentSummaryToken = summary.paymentSummaryToken
                            originalItems = SummaryUIModel(
                                listOf(SummaryItemUIModel.CommonItem(summary.itemName, summary.consultationFee)),
                                summary.consultationFee
                            )
                        }
                    }
                }

                is CheckOutPayload.Prescription -> {
                    // The summary's order number is the payment reference of a prescription.
                    getPrescriptionPaymentSummaryUseCase(PrescriptionParams(payload.prescriptionId)).onLoaded { summary: PrescriptionPaymentSummaryData ->
                        paymentRef = summary.orderNumber
                        paymentSummaryToken = summary.paymentSummaryToken
                        // The mapper returns one grouped item, so the summary holds a one-element
                        // list and takes its total from that item's cost.
                        val items = prescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper.map(summary.items)
                        originalItems = SummaryUIModel(listOf(items), items.cost)
                    }
                }

                // Orders, quick orders and programs are priced by the order's payment summary.
                else -> {
                    // Only this branch calls onOrderPaymentSummary, once the summary has been
                    // applied.
                    getOrderPaymentSummaryUseCase(OrderRefParams(payload.orderRef)).onLoaded { summary: OrderPaymentSummaryResponse.OrderPaymentSummaryData ->
                        paymentRef = payload.orderRef
                        paymentSummaryToken = summary.paymentSummaryToken
                        val items = orderItemsToSummaryOrderItemsMapper.map(summary.uiInfo.items)
                        originalItems = SummaryUIModel(listOf(items), items.cost)
                        onOrderPaymentSummary(summary)
                    }
                }
            }
        }

        // Only an Appointment payload fills appointmentInfo. For every other kind it stays unset.
        when (payload) {
            is CheckOutPayload.Appointment -> {
                appointmentInfo.value = payload
            }
            is CheckOutPayload.FollowUp -> {}
            is CheckOutPayload.Order -> {}
            is CheckOutPayload.Prescription -> {}

            is CheckOutPayload.QuickOrder -> {}
            is CheckOutPayload.Program -> {}
        }
    }

    /**
     * A loaded summary shows its items and is verified once (refreshSummary); a failure goes to
     * errorEvent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Result<Any?>.onLoaded(apply: (T) -> Unit) {
        // The loading state ends before the branch, so it ends on success, on error and on
        // progress alike.
        hideLoading()
        when (this) {
            is Result.Success -> {
                // Unchecked cast: the lambda's parameter type must match what the use case really
                // returns, or a ClassCastException is thrown when the lambda receives it.
                apply(data as T)
                // The base items are shown first. The verification below then adds its lines.
                selectedSummary.value = originalItems
                startPaymentFlow()
                // Only a QuickOrder with a non-empty couponCode sends a coupon. An empty code
                // becomes null, and every other payload passes null explicitly instead of the
                // couponState default.
                refreshSummary(couponCode = (payload as? CheckOutPayload.QuickOrder)?.couponCode?.takeIf { it.isNotEmpty() })
            }
            is Result.Error -> errorEvent.postValue(exception)
            Result.Progress -> {}
        }
    }

    /**
     * Called after each successful summary load. Landing events are logged in their own
     * coroutines, and only for Appointment and Prescription payloads.
     */
    fun startPaymentFlow() {
        when (payload) {
            is CheckOutPayload.Appointment -> {
                viewModelScope.launch {
                    ConsultationCheckOutLandedLogger(this@CheckOutViewModel).log()
                }
            }
            is CheckOutPayload.FollowUp -> {}
            is CheckOutPayload.Order -> {}
            is CheckOutPayload.Prescription -> {
                viewModelScope.launch {
                    PrescriptionCheckOutLandedLogger(this@CheckOutViewModel).log()
                }
            }
            is CheckOutPayload.QuickOrder -> {}
            is CheckOutPayload.Program -> {}
        }
    }

    /**
     * Every loaded order summary logs a screen_view analytics event with the CHECKOUT page's name
     * and class. Only Order payloads then log the order checkout event with the summary data.
     */
    fun onOrderPaymentSummary(data: OrderPaymentSummaryResponse.OrderPaymentSummaryData) {
        getAccountRepository().firebaseAnalytics.logEvent(
            "screen_view",
            bundleOf(
                "screen_name" to PageEvent.CHECKOUT.screenName,
                "screen_class" to PageEvent.CHECKOUT.screenClass
            )
        )
        when (payload) {
            is CheckOutPayload.Appointment, is CheckOutPayload.FollowUp, is CheckOutPayload.Prescription -> {}
            is CheckOutPayload.Order -> {
                viewModelScope.launch {
                    OrderCheckOutLogger(this@CheckOutViewModel, data).log()
                }
            }

            is CheckOutPayload.QuickOrder -> {}

            is CheckOutPayload.Program -> {}
        }
    }

    @JvmOverloads
    fun refreshSummary(
        couponCode: String? = couponState.value?.couponCode,
        onDone: () -> Unit = {}
    ) {
        // The delivery service and address are captured when the call is made, so both the request
        // and applyCheckoutInfo use the values from that moment, even if they change while the
        // request runs.
        val deliveryService = deliveryService.value
        val address = address.value

        launchWithMessage {
            // Needs paymentSummaryToken, so this must not run before the summary load has
            // finished.
            val result = verifyCheckoutInfoUseCase(
                CheckoutParams(
                    paymentSummaryToken = paymentSummaryToken,
                    primaryPaymentChannel = primaryChannel.value,
                    secondaryPaymentChannel = secondaryChannel.value,
                    couponCode = couponCode,
                    addressToken = address?.token,
                    deliveryServiceToken = deliveryService?.token
                )
            )
            hideLoading()
            when (result) {
                is Result.Success -> applyCheckoutInfo(
                    info = result.data as CheckoutInfo,
                    service = deliveryService,
                    couponCode = couponCode
                )
                // A coupon the server refuses is dropped, and the error is shown.
                is Result.Error -> {
                    // The coupon is dropped only when the refused code is the applied one. For
                    // example, with coupon A applied, a failed applyCoupon("B") keeps A.
                    if (couponCode != null && couponCode == couponState.value?.couponCode) couponState.value = null
                    errorEvent.postValue(result.exception)
                }
                Result.Progress -> {}
            }
            // Runs after success and after error alike, inside the same coroutine, once the result
            // has been handled.
            onDone()
        }
    }

    /**
     * Rebuilds the shown summary from the base items. For example, a base total of 500.0 plus
     * checkout lines costing 50.0 and 30.0 gives 580.0.
     */
    private fun applyCheckoutInfo(
        info: CheckoutInfo, service: DeliveryService?,
        couponCode: String?,
    ) {
        val previousSummary = originalItems
        val summary = SummaryUIModel(
            items = previousSummary.items + info.checkoutSummary,
            totalCost = previousSummary.totalCost + info.checkoutSummary.sumOf { it.cost }
        )
        // chooseDeliveryService and checkOut read this token, so they need at least one successful
        // verification first.
        checkoutToken = info.checkoutToken
        selectedSummary.postValue(summary)
        // The delivery service is updated only when one was sent. Its id, fee, token and default
        // flag are kept, while the name, description and fee after discount come from the server's
        // option.
        info.deliveryOption?.let { option ->
            service?.let {
                deliveryService.value = DeliveryService(
                    id = it.id,
                    name = option.name,
                    description = option.description,
                    fee = it.fee,
                    feeAfterDiscount = option.finalFee,
                    token = it.token,
                    isDefault = it.isDefault
                )
            }

        }

        // couponState changes only when the server returns a coupon and a code was sent. The
        // coupon's token is the checkoutToken of this verification.
        info.coupon?.let { coupon ->
            if (couponCode != null) {
                val couponDetail = CouponDetail(
                    campaignName = coupon.campaignName,
                    currency = "THB",
                    finalDiscountAmount = coupon.finalDiscountAmount
                )
                viewModelScope.launch {
                    ApplyCouponEventLogger(this@CheckOutViewModel, couponDetail).log()
                }
                couponState.value = CouponUIData(
                    couponData = CouponData(
                        token = info.checkoutToken,
                        couponDetail = couponDetail
                    ),
                    couponCode = couponCode
                )
            }
            // When the coupon brings the total to 0.0 or below, no channel is needed. The primary
            // channel is removed and the checkout verified again, which keeps the coupon because
            // couponState was already set above. A secondary channel, if any, is cleared with a
            // further verification.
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
        // Only an exact 0.0 total posts false. Any other total, a negative one included, posts
        // whether the primary channel is a coverage channel.
        if (summary.totalCost == 0.0) {
            isCoverageChannel.postValue(false)
        } else {
            isCoverageChannel.postValue(
                selectedChannelGroup.value?.selectedPrimaryPaymentChannel?.paymentType == PaymentType.CoverageChannel
            )
        }
    }

    /**
     * Both slots build the same model from their own channel. The earlier choice is identified by
     * its channelId and sub channel id, and the cost falls back to originalItems when no summary
     * has been shown yet.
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
                    paymentSummaryToken = paymentSummaryToken,
                    selectorIndex = index,
                    previousSelectedPaymentChannel = previouslySelectedPaymentChannel,
                    itemCost = (selectedSummary.value ?: originalItems).totalCost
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
                    paymentSummaryToken = paymentSummaryToken,
                    selectorIndex = index,
                    previousSelectedPaymentChannel = previouslySelectedPaymentChannel,
                    itemCost = (selectedSummary.value ?: originalItems).totalCost
                )
            }
        }
    }

    /**
     * The base summary from the load. Every verification adds its lines to this, never to the
     * previously shown summary.
     */
    lateinit var originalItems: SummaryUIModel
    lateinit var checkoutToken: String
    /**
     * Set during the summary load. For FollowUp payloads it is set before the call.
     */
    lateinit var paymentRef: String

    /**
     * Returns early when no secondary channel is set. This skips a needless verification and stops
     * the re-verification in applyCheckoutInfo from repeating.
     */
    fun clearSecondaryChannel() {
        if (secondaryChannel.value == null) return
        secondaryChannel.value = null
        refreshSummary()
    }

    /** Drops the primary channel (and the secondary one that depends on it) and re-verifies. */
    fun clearPrimaryChannel() {
        // Returns early when nothing is chosen, so no verification runs.
        if (primaryChannel.value == null) return
        primaryChannel.value = null
        secondaryChannel.value = null
        refreshSummary()
    }

    /** Opens the channel list for the slot, with the slot's current choice and the amount due. */
    fun selectPaymentChannel(index: SelectorIndex) {
        // Reads paymentSummaryToken, so the summary must already be loaded.
        navigationEvent.value = PaymentChannelsDirections(buildSelectPaymentChannelModel(index))
    }

    /**
     * The channel list answered ("data": the channel as JSON, "selector-index": its slot). A
     * coupon can't be used with a coverage channel: the coupon is then dropped and the dialog
     * says so.
     */
    fun switchPaymentChannel(bundle: Bundle) {
        val channel = SelectedPaymentChannelJson.fromJson(bundle.getString("data"))
        // A missing or non-SelectorIndex value counts as PRIMARY.
        val index = bundle.getSerializable("selector-index") as? SelectorIndex ?: SelectorIndex.PRIMARY
        when (index) {
            SelectorIndex.PRIMARY -> {
                primaryChannel.value = channel
                // Another primary channel makes the earlier secondary choice stale.
                secondaryChannel.value = null
            }
            SelectorIndex.SECONDARY -> secondaryChannel.value = channel
        }
        // The check uses the new channel in either slot. Without an applied coupon, the else
        // branch verifies with the default, which is no coupon.
        if (channel.paymentType == PaymentType.CoverageChannel && couponState.value != null) {
            couponState.value = null
            dispatchAction(ErrorDialogAction.CanNotUseCouponWithCoverageError)
            refreshSummary(couponCode = null)
        } else {
            refreshSummary()
        }
    }

    /** The channel list was left with its back button before anything was chosen. */
    fun dismissDialog() {
        // A missing summary counts as 0.0, so nothing is dismissed before loading ends or when
        // there is nothing to pay.
        if (primaryChannel.value == null && (selectedSummary.value?.totalCost ?: 0.0) > 0.0) {
            dismissEvent.call()
        }
    }

    /**
     * The address list answered with the chosen address (as JSON): the delivery is chosen anew,
     * starting from the default service for the new checkout token.
     */
    fun processSelectAddressResult(json: String) {
        // JSON that Address.from cannot read returns before any field changes.
        address.value = Address.from(json) ?: return
        // Clearing the service means the verification sends no delivery token.
        deliveryService.value = null
        // The collector runs only after the verification has finished, whether it succeeded or
        // failed, so after a success it sees that verification's checkoutToken.
        refreshSummary { launchWithMessage { CheckoutTokenCollector(this).collect() } }
    }

    /** The delivery service list answered ("selected-delivery-service": the service as JSON). */
    fun processSelectDeliveryResult(bundle: Bundle) {
        // A missing key or a service that cannot be parsed returns without verifying.
        deliveryService.value = bundle.getString("selected-delivery-service")?.let(DeliveryService::fromJson) ?: return
        refreshSummary()
    }

    /**
     * PromptPay, TrueMoney and 3DS results are all handled the same way.
     */
    fun processPayWithPromptPay(bundle: Bundle) = processPaidResult(bundle)

    fun processPayWithTrueMoney(bundle: Bundle) = processPaidResult(bundle)

    fun processPayWith3ds(bundle: Bundle) = processPaidResult(bundle)

    /**
     * The payment screens answer under "paidResult": a success carries the paid token and ends
     * in the success screen; anything else falls back.
     */
    private fun processPaidResult(bundle: Bundle) {
        // Three result types carry a paid token. Any other value, including a missing key, gives
        // null.
        val paidToken = when (val result = bundle.get("paidResult")) {
            is PaymentSuccess -> result.paidToken
            is Success -> result.paidToken
            is PaymentSuccessResult -> result.paidToken
            else -> null
        }
        if (paidToken != null) {
            // paymentRef fills both the first and the fourth argument.
            successEvent.value = PaidUIModel.PaidSuccess(paymentRef, paymentSummaryToken, paidToken, paymentRef)
        } else {
            confirmEvent.call()
        }
    }

    /**
     * Checks that everything the payment needs is chosen, then pays. A missing choice marks its
     * section (errorEvent with the PaidException).
     */
    fun checkOut() {
        // The choices are read once, so the checks and the payment use the same snapshot.
        val channelGroup = selectedChannelGroup.value
        val payableAmount = selectedSummary.value?.totalCost
        val selectedDeliveryService = deliveryService.value
        val couponCode = couponState.value?.couponCode
        // Prescriptions always need delivery, Orders and QuickOrders need it only for PHYSICAL
        // products, and other payloads never do.
        val needsDelivery = when (payload) {
            is CheckOutPayload.Prescription -> true
            is CheckOutPayload.Order -> payload.productType == ProductType.PHYSICAL
            is CheckOutPayload.QuickOrder -> payload.productType == ProductType.PHYSICAL
            else -> false
        }
        // The first failing check wins. For example, a physical order with no address and no
        // channel reports the shipping address, not the channel.
        val error = when {
            // No summary has been shown yet, so there is no amount to pay.
            payableAmount == null -> PaidException.PaymentFailureRetryNotAllowed()
            needsDelivery && (address.value == null || selectedDeliveryService == null) -> PaidException.UnselectedShippingAddressException
            // Nothing left to pay needs no channel.
            payableAmount > 0.0 && channelGroup?.selectedPrimaryPaymentChannel == null -> PaidException.UnselectedPrimaryPaymentException
            // A secondary channel is demanded only when the group says it is required.
            channelGroup?.isRequiredSecondaryPayment == true && channelGroup.selectedSecondaryPaymentChannel == null -> PaidException.UnselectedSecondaryPaymentException
            else -> null
        }
        if (error != null) {
            errorEvent.value = error
            return
        }
        launchWithMessage {
            // payableAmount cannot be null here, because a null amount set an error and returned.
            // checkoutToken needs a successful verification first.
            val result = payUseCase(PayParams2(checkoutToken, paymentRef, paymentSummaryToken, payableAmount!!))
            hideLoading()
            // On success, each PaidUIModel variant leads somewhere: a direct success goes to
            // successEvent, PromptPay goes to its screen with the grand total as a Float,
            // TrueMoney goes to its auth URL, and a verification request goes to the poll screen.
            when (result) {
                is Result.Success -> when (val paid = result.data) {
                    is PaidUIModel.PaidSuccess -> successEvent.postValue(paid)
                    is PaidUIModel.PayWithPromptPay -> navigationEvent.postValue(PromptPayAction(paid.awaitingId, paid.qrImageUrl, paid.grandTotal.toFloat()))
                    is PaidUIModel.PayWithTrueMoney -> navigationEvent.postValue(TrueMoneyDirections(paid.awaitingId, paid.authUrl))
                    is PaidUIModel.RequestPaymentVerification -> navigationEvent.postValue(CheckOutToVerificationPollDirections(paid.awaitingId, paid.authUrl))
                }
                is Result.Error -> errorEvent.postValue(result.exception)
                Result.Progress -> {}
            }
        }
    }

    /** Verifies the summary with the coupon code. */
    fun applyCoupon(couponCode: String) {
        refreshSummary(couponCode = couponCode)
    }

    /** Removes the coupon and verifies the summary without it. */
    fun clearCoupon() {
        couponState.value = null
        refreshSummary(couponCode = null)
    }

    /** Opens the address list with the current address. */
    fun chooseAddress() {
        // The current address id is passed as a String, or null when no address is set.
        navigationEvent.value = AddressSelectDirections(paymentSummaryToken, address.value?.id?.toString())
    }

    /** Opens the delivery service list for the verified checkout, with the current service. */
    fun chooseDeliveryService() {
        // Needs checkoutToken, so it can only run after a successful verification.
        navigationEvent.value = DeliveryDirections(checkoutToken, deliveryService.value?.id?.toString())
    }

}
