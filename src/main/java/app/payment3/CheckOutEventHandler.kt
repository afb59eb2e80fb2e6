/*
 * Turns each value emitted by the checkout fragment's observed streams into view updates, dialogs
 * or navigation on that fragment. One handler object serves one stream. The integer given at
 * construction picks the branch in invoke, and each branch casts the value to the type it expects.
 * Because the class is a function type taking Any?, an instance can be passed wherever an observer
 * lambda is accepted. All state read or written lives on the fragment: its binding, view model,
 * navigation controller and retry action.
 */
package app.payment3

import com.galvara.payment.R

import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseDialogFragment
import app.base.launchWithEmptyMessage
import app.callback.DisplayUtils
import app.payment.channel.CouponStateApplied
import app.payment.channel.CouponStateEmpty
import app.payment.channel.CouponStateInvalid
import app.payment.channel.CouponStateLimited
import app.ui.notice.DeliveryNotExistState
import app.ui.notice.ShippingState
import com.galvara.core.model.consultation.exception.FollowUpException
import com.galvara.core.model.coupon.CouponUIData
import com.galvara.core.model.coupon.exception.CouponException
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.DoctorAppointmentUIModel
import com.galvara.core.model.payment.PaidUIModel
import com.galvara.core.model.payment.PaymentType
import com.galvara.core.model.payment.SelectedPaymentChannelGroup
import com.galvara.core.model.payment.SelectedPaymentChannelGroupToSelectableSectionUIModelMapper
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaidException
import com.galvara.core.model.payment.exception.PaymentSummaryException
import com.galvara.payment.ui.DefaultCheckOutFragment
import com.galvara.payment.view.SelectableAddressSectionView
import com.galvara.payment.view.SelectableSectionView
import com.galvara.payment.view.ShippingOptionView
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Observer callbacks of [DefaultCheckOutFragment]; [index] selects which observed value this instance handles.
 */
class CheckOutEventHandler(
    val fragment: DefaultCheckOutFragment,
    val index: Int,
) : (Any?) -> Unit {

    /**
     * Dispatch goes by index alone, not by the value's runtime type, so the value must match the
     * cast in its branch or a ClassCastException is thrown. Any index not listed, such as 14,
     * falls through to the summary branch at the end.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // GONE rather than INVISIBLE, so a hidden selector also gives up its layout space;
                // the branch for index 3 does the same for the content layout.
                val visible = value as Boolean
                if (visible) {
                    fragment.binding.paymentChannelSection.binding.selectorView.visibility = View.VISIBLE
                } else {
                    fragment.binding.paymentChannelSection.binding.selectorView.visibility = View.GONE
                }
            }
            3 -> {
                val visible = value as Boolean
                if (visible) {
                    fragment.binding.paymentChannelSection.binding.layoutContent.visibility = View.VISIBLE
                } else {
                    fragment.binding.paymentChannelSection.binding.layoutContent.visibility = View.GONE
                }
            }
            13 -> {
                val event = value as SelectedPaymentChannelGroup?
                fragment.binding.apply {
                    // The non-null assertion means a null group throws NullPointerException here,
                    // before either view is touched.
                    paymentChannelSection.bind(SelectedPaymentChannelGroupToSelectableSectionUIModelMapper.map(event!!))
                    // The coupon view is hidden only when the primary channel's payment type is
                    // CoverageChannel. A null primary channel yields null, which is not equal to
                    // CoverageChannel, so the coupon view stays visible.
                    couponView.visibility =
                        if (event.selectedPrimaryPaymentChannel?.paymentType == PaymentType.CoverageChannel) View.GONE else View.VISIBLE
                }
            }
            // Only DeliveryNotExistState changes the view. Every other shipping state leaves the
            // shipping option view as it was, including any error background and message set
            // earlier.
            12 -> when (value as ShippingState) {
                is DeliveryNotExistState -> fragment.binding.shippingOptionView.apply {
                    val error = ShippingOptionView.Status.DELIVERY_NOT_EXIST
                    // The error background and the visible message are set together here, and
                    // nothing in this handler hides them again.
                    binding.layoutShippingOption.setBackgroundResource(R.drawable.sg_bg_shipping_option_error)
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    when (error) {
                        ShippingOptionView.Status.DELIVERY_NOT_EXIST -> {
                            binding.tvErrorMessage.text = context.getString(R.string.sg_error_delivery_not_exist)
                        }
                    }
                }
                else -> {}
            }
            11 -> {
                // Success hands the three tokens to the fragment's own post-payment navigation.
                // The other three outcomes open destinations keyed by awaitingId, each with its
                // own extra argument.
                val event = value as PaidUIModel
                when (event) {
                    is PaidUIModel.PaidSuccess -> with(event) {
                        fragment.navigateAfterPayment(
                            paymentRef,
                            paymentSummaryToken,
                            paidToken
                        )
                    }

                    is PaidUIModel.PayWithTrueMoney -> with(event) {
                        // The TrueMoney and verification cases pass the same pair, awaitingId and
                        // authUrl, but to different destinations.
                        fragment.findNavController()
                            .navigate(
                                app.payment3.OtpSink(
                                    awaitingId,
                                    authUrl
                                )
                            )
                    }

                    is PaidUIModel.PayWithPromptPay -> with(event) {
                        // grandTotal is passed as a Float, which holds roughly seven significant
                        // digits.
                        fragment.findNavController()
                            .navigate(
                                app.payment3.PromptPayDirections(
                                    awaitingId,
                                    grandTotal.toFloat(),
                                    qrImageUrl
                                )
                            )
                    }

                    is PaidUIModel.RequestPaymentVerification -> with(event) {
                        fragment.findNavController()
                            .navigate(
                                app.payment3.ResultHandler(
                                    awaitingId,
                                    authUrl
                                )
                            )
                    }
                }
            }

            10 -> {
                // Three outcomes are handled: already paid, retry allowed, and any other summary
                // error. Each gets its own dialog and tag.
                val event = value as PaymentSummaryException
                if (event == PaymentSummaryException.SummaryAlreadyPaidException) {
                    // On the already-paid dialog the OK button still runs the fragment's retry
                    // action when one exists. The ?. call skips it when getRetryAction returns
                    // null.
                    fragment.showErrorDialog(
                        R.string.sg_error_title_paid_already,
                        R.drawable.sg_order_summary_paid_already_illus,
                        R.string.sg_error_message_paid_already,
                        fragment.getString(
                            R.string.sg_details_message_payment_lower_error,
                            fragment.getString(R.string.app_name)
                        ),
                        null,
                        R.string.sg_ok,
                        { fragment.getRetryAction()?.action() },
                        false,
                        "orderSummaryAlreadyPaidDialog"
                    )
                } else if (event == PaymentSummaryException.PaymentFailureRetryAllowed) {
                    // The retry-allowed case only informs: OK does nothing, and the exception's
                    // message is shown as highlighted text.
                    BaseDialogFragment.displayErrorDialog(
                        fragment = fragment,
                        title = fragment.getString(R.string.sg_error_something_wrong),
                        icon = R.drawable.sg_error_response_illus,
                        message = fragment.getString(R.string.sg_error_message_payment_failure),
                        highlightedText = event.message,
                        yesButtonText = fragment.getString(R.string.sg_ok),
                        yesAction = {},
                        tag = "RetryAllowedOtherErrorDialog"
                    )
                } else {
                    // For any other error the highlighted text puts the exception type in brackets
                    // before the message. For example, type X with message Y shows "[X]Y". The
                    // button reruns the retry action.
                    BaseDialogFragment.displayErrorDialog(
                        fragment,
                        fragment.getString(R.string.sg_error_something_wrong),
                        R.drawable.sg_error_response_illus,
                        fragment.getString(R.string.sg_error_try_again),
                        "[${event.exceptionType}]${event.message}",
                        fragment.getString(R.string.sg_retry),
                        yesAction = {
                            fragment.getRetryAction()?.action()
                        },
                        tag = "RetryNotAllowedOtherErrorDialog"
                    )
                }
            }

            9 -> {
                // Every follow-up exception, whether listed or not, leads to the same fallback
                // navigation.
                when (value as FollowUpException) {
                    FollowUpException.FollowUpInvalidFollowUpStatusException,
                    FollowUpException.FollowUpPaymentIsNotReadyException,
                    FollowUpException.FollowUpIsAlreadyPaidException,
                    FollowUpException.FollowUpAlreadyExpireException,
                    FollowUpException.FollowUpPaymentIsExpireException,
                    FollowUpException.FollowUpAppointmentException,
                    FollowUpException.FollowUpNotFoundException,
                    -> {
                        fragment.navigateFallback()
                    }
                    else -> {
                        fragment.navigateFallback()
                    }
                }

            }

            8 -> {
                val event = value as CheckoutEvent
                when (event) {
                    is AppointmentEvent -> {
                        // For INSTANT appointments, day and month come from the current device
                        // date and the time label is the fixed instant-time string. Other types
                        // use event.date and event.timeLabel, and a null date gives an empty day
                        // and month.
                        fragment.binding.appointmentView.bind(
                            DoctorAppointmentUIModel(
                                day = if (event.appointmentType == CheckOutPayload.AppointmentType.INSTANT)
                                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString() else event.date?.let {
                                    // Worked example: a date of 5 March gives day "5", with no
                                    // leading zero, because DAY_OF_MONTH is an Int turned into a
                                    // string.
                                    Calendar.getInstance().apply { time = it }.get(Calendar.DAY_OF_MONTH).toString()
                                }.orEmpty(),
                                monthText = if (event.appointmentType == CheckOutPayload.AppointmentType.INSTANT) SimpleDateFormat(
                                    "MMM"
                                ).format(
                                    Calendar.getInstance().time
                                )
                                    .uppercase() else event.date?.let {
                                    // The MMM pattern uses the default locale, so in an English
                                    // locale March formats as "Mar" and becomes "MAR" after
                                    // uppercase().
                                    SimpleDateFormat(
                                        "MMM"
                                    ).format(it).uppercase()
                                }.orEmpty(),
                                doctorName = event.doctorName,
                                timeLabel = if (event.appointmentType == CheckOutPayload.AppointmentType.INSTANT) fragment.context?.getString(
                                    R.string.sg_label_doctor_appointment_instant_time
                                )
                                    .orEmpty() else event.timeLabel,
                                medicalClinicIconResId = event.channel?.iconResId ?: 0,
                                consultationType = event.channel?.let {
                                    // channel.title is a string resource id resolved through the
                                    // context. A fragment with no attached context yields an empty
                                    // consultation type, and a null channel also gives an empty
                                    // type and icon id 0.
                                    fragment.context?.getString(
                                        it.title
                                    ).orEmpty()
                                }.orEmpty(),
                                hospitalName = event.clinicName,
                                totalFee = DisplayUtils.formatFee(event.fee)
                            )
                        )
                    }
                    is FollowUpEvent -> {
                        // Follow-up events have no INSTANT case and pass the fee as given.
                        // Appointment events instead format their fee through
                        // DisplayUtils.formatFee.
                        fragment.binding.appointmentView.bind(
                            DoctorAppointmentUIModel(
                                day = event.date?.let {
                                    Calendar.getInstance().apply { time = it }.get(Calendar.DAY_OF_MONTH).toString()
                                }.orEmpty(),
                                monthText = event.date?.let {
                                    SimpleDateFormat(
                                        "MMM"
                                    ).format(it)
                                        .uppercase()
                                }.orEmpty(),
                                doctorName = event.doctorName,
                                timeLabel = event.timeLabel,
                                medicalClinicIconResId = event.channel?.iconResId ?: 0,
                                consultationType = event.channel?.let {
                                    fragment.context?.getString(
                                        it.title
                                    ).orEmpty()
                                }.orEmpty(),
                                hospitalName = event.clinicName,
                                totalFee = event.fee
                            )
                        )
                    }
                }
            }
            1 -> {
                // A non-null address binds the address section, makes the shipping option visible
                // and calls resetData on it each time. A null address only hides the shipping
                // option and leaves the address section showing what it last showed.
                val event = value as Address?
                if (event != null) {
                    fragment.binding.apply {
                        addressSection.bind(event.toAddressModel())
                        shippingOptionView.apply {
                            visibility = View.VISIBLE
                            resetData()
                        }
                    }
                } else {
                    fragment.binding.shippingOptionView.visibility = View.GONE
                }
            }
            2 -> {
                val event = value as DeliveryService
                // Only the content is bound here. Whether the shipping option is visible is
                // decided by the address branch (index 1).
                fragment.binding.shippingOptionView.bind(event.toShippingOptionUIModel())
            }
            5 -> {
                val event = value as CouponException
                val couponView = fragment.binding.couponView
                // Reach-limit and expired both map to CouponStateLimited. Every other listed
                // coupon error maps to CouponStateInvalid.
                when (event) {
                    CouponException.CouponNotExistException -> {
                        couponView.state = CouponStateInvalid
                    }
                    CouponException.CouponReachLimitException -> {
                        couponView.state = CouponStateLimited
                    }
                    CouponException.CouponExpiredException -> {
                        couponView.state = CouponStateLimited
                    }
                    CouponException.CouponNotReadyException -> {
                        couponView.state = CouponStateInvalid
                    }
                    CouponException.CouponUnableToUseException -> {
                        couponView.state = CouponStateInvalid
                    }
                    CouponException.CouponDeliveryRequiredException -> {
                        couponView.state = CouponStateInvalid
                    }
                    CouponException.CouponUnexpectedConditionException -> {
                        couponView.state = CouponStateInvalid
                    }
                    CouponException.CouponDoctorDepartmentNotEligibleException -> {
                        couponView.state = CouponStateInvalid
                    }
                }
            }
            4 -> {
                val event = value as CouponUIData?
                val couponView = fragment.binding.couponView
                // A null coupon sets the empty state. Any non-null coupon sets the applied state,
                // whatever its contents.
                if (event == null) {
                    couponView.state = CouponStateEmpty
                } else {
                    couponView.state = CouponStateApplied
                }
            }
            6 -> {
                val event = value as PaidException
                // A missing selection marks the matching section invalid in place, without a
                // dialog. The payment-channel section has separate invalid states for its first
                // and second lines.
                when (event) {
                    PaidException.UnselectedPrimaryPaymentException -> {
                        fragment.binding.paymentChannelSection.state =
                            SelectableSectionView.SectionState.SV_LINE_ONE_INVALID
                    }
                    PaidException.UnselectedSecondaryPaymentException -> {
                        fragment.binding.paymentChannelSection.state =
                            SelectableSectionView.SectionState.SV_LINE_TWO_INVALID
                    }
                    PaidException.UnselectedShippingAddressException -> {
                        fragment.binding.addressSection.state =
                            SelectableAddressSectionView.AddressSectionState.INVALID
                    }
                    is PaidException.PaymentFailureRetryAllowed -> {
                        // Same dialog and tag as the retry-allowed summary error, but the
                        // highlighted text comes from event.error instead of a message.
                        BaseDialogFragment.displayErrorDialog(
                            fragment = fragment,
                            title = fragment.getString(R.string.sg_error_something_wrong),
                            icon = R.drawable.sg_error_response_illus,
                            message = fragment.getString(R.string.sg_error_message_payment_failure),
                            highlightedText = event.error,
                            yesButtonText = fragment.getString(R.string.sg_ok),
                            yesAction = {},
                            tag = "RetryAllowedOtherErrorDialog"
                        )
                    }
                    // The highlighted text is built from the same app-name string as the
                    // already-paid summary dialog, and OK does nothing.
                    PaidException.PaymentLowerThanLimitError -> {
                        BaseDialogFragment.displayErrorDialogWithDefaults(
                            fragment = fragment,
                            title = R.string.sg_error_something_wrong,
                            message = R.string.sg_error_message_payment_lower_than_limit,
                            highlightedText = fragment.getString(
                                R.string.sg_details_message_payment_lower_error,
                                fragment.getString(R.string.app_name)
                            ),
                            yesButtonResId = R.string.sg_ok,
                            yesAction = {},
                            tag = "paymentLowerThanLimitErrorDialog"
                        )
                    }
                    is PaidException.PaymentFailureRetryNotAllowed -> {
                        // A payment failure that cannot be retried leaves checkout through the
                        // fragment's fallback navigation, with no dialog.
                        fragment.navigateFallback()
                    }
                }
            }
            7 -> {
                val couponCode = value as String
                // The keyboard is hidden before the coupon request starts. The result comes back
                // through the coupon branches (indexes 4 and 5), not here.
                fragment.hideKeyboard()
                val viewModel = fragment.viewModel
                viewModel.launchWithEmptyMessage(
                    ApplyCouponCoroutine(
                        viewModel,
                        couponCode,
                        null
                    )
                )
            }
            else -> {
                val event = value as SummaryUIModel
                fragment.binding.apply {
                    // Both views read the same model; the total view receives only its totalCost.
                    summaryView.bind(event)
                    totalView.bind(event.totalCost)
                }
            }
        }
    }

}
