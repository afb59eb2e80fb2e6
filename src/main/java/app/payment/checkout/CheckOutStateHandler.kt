/*
 * Renders values observed by a checkout fragment onto its views. Each handler instance is bound to
 * one caseIndex, and each invocation casts the incoming value to the type that case expects.
 * Depending on the case, it toggles the visibility of a section, binds a UI model, sets a
 * validation state, shows a dialog, triggers the coupon request or navigates. All cases work
 * through the fragment's shared binding, so one case's effect can be undone by a later value for
 * another case, for example coupon visibility set by case 13. Case 1 resets the shipping option
 * whenever a new address arrives, and case 7 shows loading before it launches the coupon request.
 */
package app.payment.checkout

import android.view.View
import androidx.navigation.fragment.findNavController
import app.checkout.coupon.CheckoutDetailException
import app.checkout.coupon.DeliveryOptionNotExist
import app.common.launchSafely
import app.common.showErrorDialog
import app.common.showResourceErrorDialog
import app.payment.ui.CouponState.CouponStateApplied
import app.payment.ui.CouponState.CouponStateEmpty
import app.payment.ui.CouponState.CouponStateEntered
import app.payment.ui.CouponState.CouponStateInvalid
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
import java.util.Locale

/**
 * Renders the values observed by [fragment]; [caseIndex] selects which observed value is handled.
 */
class CheckOutStateHandler(val fragment: DefaultCheckOutFragment, val caseIndex: Int) : (Any?) -> Unit {

  /**
   * Each case casts p1 without checking it, so a value of the wrong type throws. Cases 0 to 13 are
   * matched explicitly, and any other index, including a negative one, falls through to the
   * summary branch at the end.
   */
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      // Case 0: true shows the payment selector view and false sets it to GONE, which removes it
      // from the layout instead of only hiding it.
      0 -> with(fragment) {
        (p1 as Boolean).run {
          binding.paymentSection.binding.selectorView.visibility = if (this) View.VISIBLE else View.GONE
        }
      }

      1 -> with(fragment) {
        // The cast is nullable, so a null address is valid input here and hides the shipping
        // option instead of binding an address.
        val address = p1 as Address?
        if (address != null) {
          binding.addressSection.bindData(address.toAddressModel())
          binding.shippingOption.visibility = View.VISIBLE
          // The selection is reset each time a non-null address is bound, after the view is made
          // visible, so the shipping choice starts cleared for every new address.
          binding.shippingOption.resetSelection()
        } else binding.shippingOption.visibility = View.GONE
      }

      2 -> with(fragment) {
        val service = p1 as DeliveryService
        binding.shippingOption.bindData(service.toShippingOptionUIModel())
      }

      // Case 3 toggles the payment section's root group, not the selector that case 0 controls.
      3 -> with(fragment) {
        (p1 as Boolean).run {
          binding.paymentSection.binding.rootGroup.visibility = if (this) View.VISIBLE else View.GONE
        }
      }

      4 -> with(fragment) {
        // Only nullness matters: null sets the Empty state and any non-null value sets the Entered
        // state, whatever the coupon data contains.
        val couponState = p1 as CouponUIData?
        when (couponState) {
          null -> binding.couponSection.setState(CouponStateEmpty)
          else -> binding.couponSection.setState(CouponStateEntered)
        }
      }

      5 -> with(fragment) {
        val couponException = p1 as CouponException
        // NotExist, NotReady, UnableToUse, DeliveryRequired, UnexpectedCondition and
        // DoctorDepartmentNotEligible set the Invalid state, while ReachLimit and Expired set the
        // Applied state.
        when (couponException) {
          CouponException.CouponNotExistException -> binding.couponSection.setState(CouponStateInvalid)
          CouponException.CouponReachLimitException -> binding.couponSection.setState(CouponStateApplied)
          CouponException.CouponExpiredException -> binding.couponSection.setState(CouponStateApplied)
          CouponException.CouponNotReadyException -> binding.couponSection.setState(CouponStateInvalid)
          CouponException.CouponUnableToUseException -> binding.couponSection.setState(CouponStateInvalid)
          CouponException.CouponDeliveryRequiredException -> binding.couponSection.setState(CouponStateInvalid)
          CouponException.CouponUnexpectedConditionException -> binding.couponSection.setState(CouponStateInvalid)
          CouponException.CouponDoctorDepartmentNotEligibleException -> binding.couponSection.setState(CouponStateInvalid)
        }
      }

      6 -> with(fragment) {
        val paymentError = p1 as PaidException
        // Retry-allowed failures show an error dialog whose detail is the exception's error field,
        // and retry-not-allowed failures go to handleFallback. The three unselected-input errors
        // show no dialog and only mark the matching section invalid.
        when (paymentError) {
          is PaidException.PaymentFailureRetryAllowed -> showErrorDialog(
                  getString(2132018754),
                  2131231340,
                  getString(2132018753),
                  paymentError.error,
                  getString(2132017180),
                  CheckOutDialogAction(0),
                  "RetryAllowedOtherErrorDialog"
          )
          is PaidException.PaymentFailureRetryNotAllowed -> fragment.handleFallback()
          // This dialog takes resource ids directly, and only its message is resolved here, as a
          // format string filled with a second resolved string.
          PaidException.PaymentLowerThanLimitError -> showResourceErrorDialog(
                  2132018754,
                  2132017924,
                  getString(2132017902, getString(2132017449)),
                  2132017180,
                  CheckOutDialogAction(0),
                  "paymentLowerThanLimitErrorDialog"
          )
          PaidException.UnselectedPrimaryPaymentException ->
            binding.paymentSection.setState(SelectableSectionView.State.SV_LINE_ONE_INVALID)
          PaidException.UnselectedSecondaryPaymentException ->
            binding.paymentSection.setState(SelectableSectionView.State.SV_LINE_TWO_INVALID)
          PaidException.UnselectedShippingAddressException ->
            binding.addressSection.setState(SelectableAddressSectionView.State.INVALID)
        }
      }

      7 -> with(fragment) {
        // showLoading runs before the coroutine starts, so the loading state is already up while
        // applyCoupon runs inside launchSafely. This branch does not hide it.
        val couponCode = p1 as String
        showLoading()
        val checkoutViewModel = viewModel
        checkoutViewModel.launchSafely { checkoutViewModel.applyCoupon(couponCode) }
      }

      8 -> with(fragment) {
        when (val appointment = p1 as AppointmentDetail) {
          is ConsultationAppointment -> {
            val channel = appointment.channel
            binding.appointmentSection.bindData(
                    if (appointment.appointmentType == CheckOutPayload.AppointmentType.INSTANT) {
                      val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
                      val month = SimpleDateFormat("MMM").format(Calendar.getInstance().time).uppercase(Locale.ROOT)
                      // If the fragment has no context, the time text falls back to an empty
                      // string instead of throwing.
                      val time = context?.getString(2132018794) ?: ""
                      // A null channel gives icon 0 and an empty title, which the view receives
                      // as-is.
                      val channelIcon = channel?.iconResId ?: 0
                      val channelTitle = channel?.let { context?.getString(it.title) } ?: ""
                      // The consultation price is passed through com.bumptech.glide.d.j before
                      // binding, while the follow-up branch below passes its price unchanged.
                      DoctorAppointmentUIModel(day, month, appointment.doctorName, time, channelIcon,
                              channelTitle, appointment.description, com.bumptech.glide.d.j(appointment.price))
                    } else {
                      // A scheduled appointment uses its own date, and a null date leaves both day
                      // and month as empty strings. The time text comes from the appointment.
                      val date = appointment.appointmentDate
                      val day = date?.let {
                        Calendar.getInstance().apply { time = it }.get(Calendar.DAY_OF_MONTH).toString()
                      } ?: ""
                      val month = if (date != null) {
                        SimpleDateFormat("MMM").format(date).uppercase(Locale.ROOT)
                      } else ""
                      val channelIcon = channel?.iconResId ?: 0
                      val channelTitle = channel?.let { context?.getString(it.title) } ?: ""
                      DoctorAppointmentUIModel(day, month, appointment.doctorName, appointment.time, channelIcon,
                              channelTitle, appointment.description, com.bumptech.glide.d.j(appointment.price))
                    }
            )
          }
          is FollowUpAppointment -> {
            // Follow-ups build the same model as scheduled consultations, with day and month from
            // appointmentDate and empty strings when it is null.
            val appointmentSection = binding.appointmentSection
            val date = appointment.appointmentDate
            val day = date?.let {
              Calendar.getInstance().apply { time = it }.get(Calendar.DAY_OF_MONTH).toString()
            } ?: ""
            val month = if (appointment.appointmentDate != null) {
              SimpleDateFormat("MMM").format(appointment.appointmentDate).uppercase(Locale.ROOT)
            } else ""
            val channel = appointment.channel
            val channelIcon = channel?.iconResId ?: 0
            val channelTitle = channel?.let { context?.getString(it.title) } ?: ""
            appointmentSection.bindData(
                    DoctorAppointmentUIModel(day, month, appointment.doctorName, appointment.time, channelIcon,
                            channelTitle, appointment.description, appointment.price)
            )
          }
        }
      }

      9 -> with(fragment) {
        // Every listed follow-up exception, any other value and null all call handleFallback, so
        // the result is the same for any input.
        when (p1 as FollowUpException?) {
          FollowUpException.FollowUpAlreadyExpireException -> fragment.handleFallback()
          FollowUpException.FollowUpAppointmentException -> fragment.handleFallback()
          FollowUpException.FollowUpInvalidFollowUpStatusException -> fragment.handleFallback()
          FollowUpException.FollowUpIsAlreadyPaidException -> fragment.handleFallback()
          FollowUpException.FollowUpNotFoundException -> fragment.handleFallback()
          FollowUpException.FollowUpPaymentIsExpireException -> fragment.handleFallback()
          FollowUpException.FollowUpPaymentIsNotReadyException -> fragment.handleFallback()
          else -> fragment.handleFallback()
        }
      }

      10 -> {
        // The cast is done outside the with block so that p1 is smart-cast to
        // PaymentSummaryException, and its message and exceptionType can be read in the branches
        // below.
        p1 as PaymentSummaryException

        with(fragment) {
          when {
            // Each case is matched by equality to a singleton. Any unmatched exception shows the
            // retry-not-allowed dialog with detail "[" + exceptionType + "]" + message, so type
            // "X" with message "m" yields "[X]m", and it uses CheckOutAction code 15.
            p1 == PaymentSummaryException.PaymentFailureRetryAllowed -> showErrorDialog(
                    getString(2132018754),
                    2131231340,
                    getString(2132018753),
                    p1.message,
                    getString(2132017180),
                    CheckOutDialogAction(0),
                    "RetryAllowedOtherErrorDialog"
            )
            // Already-paid and prescription-expired use alert dialogs with their own
            // CheckOutAction codes, 13 and 14 respectively, and the same false flag.
            p1 == PaymentSummaryException.SummaryAlreadyPaidException ->
              showAlertDialog(
                      2132018423,
                      2131231522,
                      2132018422,
                      getString(2132017902, getString(2132017449)),
                      null,
                      2132017180,
                      CheckOutAction(fragment, 13),
                      false,
                      "orderSummaryAlreadyPaidDialog"
              )
            p1 == PaymentSummaryException.SummaryPrescriptionExpiredException ->
              showAlertDialog(
                      2132018673,
                      2131231522,
                      2132018672,
                      getString(2132017902, getString(2132017449)),
                      null,
                      2132017180,
                      CheckOutAction(fragment, 14),
                      false,
                      "prescriptionExpiredDialog"
              )
            else -> showErrorDialog(
                    getString(2132018754),
                    2131231340,
                    getString(2132018755),
                    "[" + p1.exceptionType + "]" + p1.message,
                    getString(2132017434),
                    CheckOutAction(fragment, 15),
                    "RetryNotAllowedOtherErrorDialog"
            )
          }
        }
      }

      11 -> with(fragment) {
        // A successful payment hands its reference and both tokens to handleCallback. The other
        // three results navigate to a new destination carrying the awaitingId, and PromptPay
        // converts grandTotal to Float for the navigation argument.
        when (val model = p1 as PaidUIModel) {
          is PaidUIModel.PaidSuccess -> handleCallback(model.paymentRef, model.paymentSummaryToken, model.paidToken)
          is PaidUIModel.PayWithPromptPay -> findNavController().navigate(
                  PromptPayAction(model.awaitingId, model.qrImageUrl, model.grandTotal.toFloat()))
          is PaidUIModel.PayWithTrueMoney -> findNavController().navigate(
                  TrueMoneyDirections(model.awaitingId, model.authUrl))
          is PaidUIModel.RequestPaymentVerification -> findNavController().navigate(
                  CheckOutToVerificationPollDirections(model.awaitingId, model.authUrl))
        }
      }

      12 -> {
        // Only DeliveryOptionNotExist changes the UI, and any other CheckoutDetailException passes
        // through this case with no visible effect.
        val exception = p1 as CheckoutDetailException

        with(fragment) {
          when {
            exception is DeliveryOptionNotExist -> {
              val status = ShippingOptionView.ShippingError.DELIVERY_NOT_EXIST

              // Inside run, binding resolves to the shipping option view's own binding, not to the
              // fragment's, so the background and errorText belong to that view.
              binding.shippingOption.run {
                binding.containerLayout.setBackgroundResource(2131230912)
                binding.errorText.visibility = View.VISIBLE
                // status is fixed just above, so this when always takes its single branch and sets
                // the delivery-not-exist message.
                when (status) {
                  ShippingOptionView.ShippingError.DELIVERY_NOT_EXIST -> binding.errorText.text = context.getString(2132017554)
                }
              }
            }
          }
        }
      }

      13 -> with(fragment) {
        val group = p1 as SelectedPaymentChannelGroup
        binding.paymentSection.bindData(SelectedPaymentChannelGroupToSelectableSectionUIModelMapper.map(group))
        // A null primary channel makes the comparison false and leaves the coupon section visible.
        // Only a CoverageChannel primary hides it.
        if (group.selectedPrimaryPaymentChannel?.paymentType == PaymentType.CoverageChannel) {
          binding.couponSection.visibility = View.GONE
        } else {
          binding.couponSection.visibility = View.VISIBLE
        }
      }

      else -> with(fragment) {
        // The whole summary is bound to the summary section, and its totalCost is bound again
        // separately to the total cost view.
        val summary = p1 as SummaryUIModel
        binding.summarySection.bindData(summary)
        binding.totalCostView.bindData(summary.totalCost)
      }
    }
  }
}
