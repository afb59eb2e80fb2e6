/*
 * Turns each value that PaymentChannelsFragment receives into UI work. The kind field fixes, per
 * instance, which branch of one when expression runs, and each branch first casts its untyped
 * argument to the type that event carries. Branches show error or ineligibility dialogs, open or
 * close a loading dialog, or drive the view model: they retry insurance details, refetch channels
 * and request a campaign location. Other branches navigate, or return a chosen channel as a
 * fragment result and then pop the back stack. All state lives on the fragment and its view model,
 * and every branch returns Unit.
 */
package app.payment.checkout

import com.weldalia.elrotra.R
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.SelectedPaymentChannelJson
import app.checkout.coupon.HealthPackageNotEligibleError
import app.checkout.coupon.NotEligible
import app.checkout.coupon.ServiceUnavailable
import app.dialog2.EligibleInsuranceDialog
import app.dialog2.IneligibleInsuranceDialog
import app.dialog2.LongLoadingDialogFragment
import com.galvara.core.model.payment.AddableChannelType
import com.galvara.core.model.payment.CampaignGatewayData
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentChannelGroupConverter
import com.galvara.core.model.payment.PaymentChannelToPaymentChannelGroupItemUIModelMapper
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException
import com.galvara.payment.ui.PaymentChannelsFragment

/**
 * Reacts to the events observed by [PaymentChannelsFragment]; [kind] selects which event is handled.
 */
class PaymentChannelsAction(
        val fragment: PaymentChannelsFragment,
        val kind: Int,
    ) : Function1<Any?, Any?> {

        /**
         * The cast at the top of each branch is that branch's input contract: a value of another
         * type throws ClassCastException before any UI work is done.
         */
        override operator fun invoke(arg: Any?): Any? {
            return when (kind) {
                0 -> {
                    arg as kotlin.Unit
                    // The retryCallback is an empty lambda, so the button starts no retry. The tag
                    // differs for each reason, so every employee-benefit error has its own dialog
                    // tag.
                    fragment.showErrorDialog(
                        title = R.string.employee_benefit_error_title,
                        description = R.string.employee_benefit_not_effective_yet,
                        additionalInfo = fragment.getString(R.string.contact_for_help, fragment.getString(R.string.call_center_name)),
                        buttonText = R.string.too_many_requests_button,
                        retryCallback = {},
                        tag = "checkEmployeeBenefitEligibilityNotEffectiveYetErrorDialog",
                    )
                    Unit
                }
                1 -> {
                    arg as kotlin.Unit
                    // Same dialog shape as kind 0, but with the expired-benefit description and
                    // its own tag.
                    fragment.showErrorDialog(
                        title = R.string.employee_benefit_error_title,
                        description = R.string.employee_benefit_expired,
                        additionalInfo = fragment.getString(R.string.contact_for_help, fragment.getString(R.string.call_center_name)),
                        buttonText = R.string.too_many_requests_button,
                        retryCallback = {},
                        tag = "checkEmployeeBenefitEligibilityBenefitExpiredErrorDialog",
                    )
                    Unit
                }
                2 -> {
                    // Null is treated like false: only an explicit true shows the loading dialog.
                    arg as kotlin.Boolean?
                    if (arg == true) {
                        // Title and subtitle come from the second element of the current
                        // insuranceDetailResult; either one is null when no result is present.
                        val title = fragment.viewModel.insuranceDetailResult.value?.second?.loadingMessage
                        val subtitle = fragment.viewModel.insuranceDetailResult.value?.second?.subLoadingMessage
                        // The dialog is kept in coverageLoadingDialog so that a later false can dismiss it.
                        fragment.coverageLoadingDialog = LongLoadingDialogFragment.newTitle(title, subtitle)
                        fragment.coverageLoadingDialog?.show(fragment.parentFragmentManager.beginTransaction(), "loadingCoverageDialog")
                    } else {
                        // Dismisses the dialog stored most recently; if none was stored, the ?.
                        // call does nothing.
                        fragment.coverageLoadingDialog?.dismiss()
                    }
                    Unit
                }
                3 -> {
                    // The when below has no else branch, so it must cover every exception case
                    // plus null. Adding a new exception subtype stops it compiling until the
                    // subtype is mapped here.
                    arg as GetLocationCampaignCoverageException?

                    val displayMessage : Int = when (arg) {
                        GetLocationCampaignCoverageException.CampaignNotFoundException -> R.string.campaign_location_not_found
                        GetLocationCampaignCoverageException.CampaignExpiredException -> R.string.campaign_location_expired
                        GetLocationCampaignCoverageException.CampaignNotEffectiveYetException -> R.string.campaign_location_not_effective_yet

                        GetLocationCampaignCoverageException.LocationNotEligibleException -> R.string.campaign_location_not_eligible
                        GetLocationCampaignCoverageException.ClinicNotEligibleException -> R.string.campaign_location_clinic_not_eligible
                        // The three limit and quota exceptions all share one message.
                        GetLocationCampaignCoverageException.CampaignLimitReachException,
                        GetLocationCampaignCoverageException.CampaignQuotaLimitException,
                        GetLocationCampaignCoverageException.CampaignUserQuotaLimitException,
                        -> R.string.campaign_location_limit_reached

                        // A null exception reuses the clinic-not-eligible message.
                        null -> R.string.campaign_location_clinic_not_eligible
                    }
                    // additionalInfo adds the exception's exceptionType after the call center
                    // name. For a null argument, string concatenation appends the text "null".
                    fragment.showErrorDialog(
                        title = R.string.campaign_location_error_title,
                        description = displayMessage,
                        additionalInfo = fragment.getString(R.string.contact_for_help, fragment.getString(R.string.call_center_name) + " " + arg?.exceptionType),
                        buttonText = R.string.too_many_requests_button,
                        retryCallback = {},
                        tag = "CampaignLocationEligibleExceptionDialog",
                    )
                    Unit
                }
                4 -> {
                    // The String is only type-checked; its content is not used.
                    arg as kotlin.String

                    fragment.showErrorDialog(
                        title = R.string.campaign_location_permission_title,
                        description = R.string.campaign_location_permission_message,
                        additionalInfo = "",
                        buttonText = R.string.campaign_location_permission_button,
                        retryCallback = {
                            fragment.findNavController().popBackStack()
                        },
                        tag = "CampaignLocationNotAllowedExceptionDialog",
                    )
                    Unit
                }
                5 -> {
                    // A null selection sets no result, but the back stack is still popped below.
                    arg as SelectedPaymentChannel?
                    arg?.let { selectedPaymentChannel ->
                        val args = listOf(
                            "data" to SelectedPaymentChannelJson.toJson(selectedPaymentChannel),
                            "selector-index" to fragment.viewModel.selectedPaymentChannelModel.selectorIndex,
                        ).toTypedArray()
                        // The result is set before popBackStack, so it is already stored under
                        // this request key when the previous destination takes it.
                        fragment.setFragmentResult("request-select-payment-channel", bundleOf(*args))
                    }
                    fragment.findNavController().popBackStack()
                    Unit
                }
                6 -> {
                    arg as kotlin.Unit

                    // Same permission dialog and tag as kind 4, but the button callback is empty,
                    // so no navigation happens.
                    fragment.showErrorDialog(
                        title = R.string.campaign_location_permission_title,
                        description = R.string.campaign_location_permission_message,
                        additionalInfo = "",
                        buttonText = R.string.campaign_location_permission_button,
                        retryCallback = {
                        },
                        tag = "CampaignLocationNotAllowedExceptionDialog",
                    )
                    Unit
                }
                7 -> {
                    // The pair's content is ignored; any emission triggers a new insurance detail
                    // request.
                    arg as kotlin.Pair<*, *>?
                    fragment.viewModel.retrieveInsuranceDetail()
                    Unit
                }
                8 -> {
                    arg as EligibleCoverage.Insurance
                    // A positive remaining amount means the user must confirm in a dialog before
                    // selectCoverage runs. For example, a remaining 150.0 shows the dialog with
                    // 150.0f, while 0.0 or less selects the coverage at once.
                    val remainingAmount = fragment.viewModel.calculateRemainingCost(arg)
                    if (remainingAmount > 0.0) {
                        EligibleInsuranceDialog(
                            remainingAmount.toFloat(),
                            fragment.getString(R.string.coverage_insurance_remaining),
                        ) {
                            // Runs only when the dialog invokes its callback, so dismissing the
                            // dialog another way selects nothing.
                            fragment.selectCoverage(arg)
                        }.show(fragment.parentFragmentManager.beginTransaction(), "EligibleInsuranceDialog")
                    } else {
                        fragment.selectCoverage(arg)
                    }
                    Unit
                }
                9 -> {
                    // A non-null second element that is not a ChannelModel.Campaign fails this
                    // cast. A null pair or second element leads to no request.
                    arg as kotlin.Pair<*, *>?
                    val campaign = arg?.second as ChannelModel.Campaign?
                    when (val gatewayData = campaign?.gatewayData) {
                        is CampaignGatewayData.Location -> {
                            // Only Location gateway data starts the campaign location request; any
                            // other gateway data is ignored.
                            fragment.viewModel.setupAndRequestCampaignLocation(gatewayData.url)
                        }
                        else -> {}
                    }
                    Unit
                }
                10 -> {
                    arg as NotEligible
                    // Kinds 10 and 11 leave the header empty and show the error's own title and
                    // message, each under its own tag.
                    IneligibleInsuranceDialog(
                        messageTitle = arg.displayTitle,
                        messageHeader = "",
                        messageBody = arg.displayMessage,
                    ).show(fragment.parentFragmentManager.beginTransaction(), "IneligiblePrivilegeDialog")
                    Unit
                }
                11 -> {
                    arg as ServiceUnavailable
                    IneligibleInsuranceDialog(
                        messageTitle = arg.displayTitle,
                        messageHeader = "",
                        messageBody = arg.displayMessage,
                    ).show(fragment.parentFragmentManager.beginTransaction(), "CheckEligibilityServiceUnavailableDialog")
                    Unit
                }
                12 -> {
                    arg as HealthPackageNotEligibleError
                    // Unlike kinds 10 and 11, this health-package error fills title, header and
                    // body from the error.
                    IneligibleInsuranceDialog(
                        messageTitle = arg.title,
                        messageHeader = arg.header,
                        messageBody = arg.body,
                    ).show(fragment.parentFragmentManager.beginTransaction(), "IneligibleHealthPackageDialog")
                    Unit
                }
                13 -> {
                    arg as kotlin.Pair<*, *>?
                    fragment.viewModel.fetchPaymentChannels()
                    Unit
                }
                14 -> {
                    arg as String
                    // Only the card type leads to navigation; any other type string is ignored.
                    if (arg == AddableChannelType.CARD.type) {
                        // Finds the first GroupedChannel whose channelType equals the argument.
                        // SingleChannel entries never match, and a null group list yields null, so
                        // the cast to GroupedChannel? cannot fail.
                        val matchingGroup = (fragment.viewModel.paymentChannelGroups.value?.find {
                            when (it) {
                                is PaymentChannelGroup.GroupedChannel -> arg == it.channelType
                                is PaymentChannelGroup.SingleChannel -> false
                            }
                        } as PaymentChannelGroup.GroupedChannel?)
                        if (matchingGroup != null) {
                            // The matching group is serialized and passed to the create-card
                            // destination. Without a match, nothing happens.
                            fragment.findNavController().navigate(
                                CreateNewCardDirections(
                                    PaymentChannelGroupConverter.serialize(matchingGroup),
                                ),
                            )
                        }
                    }
                    Unit
                }
                15 -> {
                    arg as List<PaymentChannelGroup>
                    // Each group is mapped to a UI model by a new mapper built from the fragment
                    // context, and the mapped list is then submitted to the channel adapter in one
                    // call.
                    fragment.channelAdapter.submitList(arg.map { paymentChannelGroup ->
                        PaymentChannelToPaymentChannelGroupItemUIModelMapper(fragment.context).map(paymentChannelGroup)
                    })
                    Unit
                }
                16 -> {
                    arg as EligibleCoverage.EmployeeBenefit
                    // Same confirm-before-select flow as kind 8, but with the employee-benefit
                    // remaining label and dialog tag.
                    val remainingAmount = fragment.viewModel.calculateRemainingCost(arg)
                    if (remainingAmount > 0.0) {
                        EligibleInsuranceDialog(
                            remainingAmount.toFloat(),
                            fragment.getString(R.string.coverage_employee_benefit_remaining),
                        ) {
                            fragment.selectCoverage(arg)
                        }.show(fragment.parentFragmentManager.beginTransaction(), "EligibleEmployeeBenefitDialog")
                    } else {
                        fragment.selectCoverage(arg)
                    }
                    Unit
                }
                17 -> {
                    arg as EligibleCoverage.Campaign
                    // Same confirm-before-select flow as kind 8, but with the campaign remaining
                    // label and dialog tag.
                    val remainingAmount = fragment.viewModel.calculateRemainingCost(arg)
                    if (remainingAmount > 0.0) {
                        EligibleInsuranceDialog(
                            remainingAmount.toFloat(),
                            fragment.getString(R.string.coverage_campaign_remaining),
                        ) {
                            fragment.selectCoverage(arg)
                        }.show(fragment.parentFragmentManager.beginTransaction(), "EligibleCampaignDialog")
                    } else {
                        fragment.selectCoverage(arg)
                    }
                    Unit
                }
                18 -> {
                    arg as kotlin.Unit
                    // Employee-benefit limit-exceeded variant of the kind 0 dialog.
                    fragment.showErrorDialog(
                        title = R.string.employee_benefit_error_title,
                        description = R.string.employee_benefit_limit_exceeded,
                        additionalInfo = fragment.getString(R.string.contact_for_help, fragment.getString(R.string.call_center_name)),
                        buttonText = R.string.too_many_requests_button,
                        retryCallback = {},
                        tag = "checkEmployeeBenefitEligibilityLimitExceedErrorDialog",
                    )
                    Unit
                }
                19 -> {
                    arg as kotlin.Unit
                    // Department-not-eligible variant of the kind 0 dialog.
                    fragment.showErrorDialog(
                        title = R.string.employee_benefit_error_title,
                        description = R.string.employee_benefit_department_not_eligible,
                        additionalInfo = fragment.getString(R.string.contact_for_help, fragment.getString(R.string.call_center_name)),
                        buttonText = R.string.too_many_requests_button,
                        retryCallback = {},
                        tag = "checkEmployeeBenefitEligibilityDepartmentNotEligibleErrorDialog",
                    )
                    Unit
                }
                else -> {
                    // Any kind not matched above lands here, including values outside 0 to 19, and
                    // shows the condition-not-met dialog. It still requires a Unit argument.
                    arg as kotlin.Unit
                    fragment.showErrorDialog(
                        title = R.string.employee_benefit_error_title,
                        description = R.string.employee_benefit_condition_not_met,
                        additionalInfo = fragment.getString(R.string.contact_for_help, fragment.getString(R.string.call_center_name)),
                        buttonText = R.string.too_many_requests_button,
                        retryCallback = {},
                        tag = "checkEmployeeBenefitEligibilityConditionNotMetErrorDialog",
                    )
                    Unit
                }
            }
        }
    }
