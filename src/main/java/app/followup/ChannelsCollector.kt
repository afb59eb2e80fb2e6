/*
 * Turns each result of the payment-channel flow into FollowUpViewModel state. On success it keeps
 * the raw groups in viewModel.channels. It maps every group to a ChannelCardUiModel, with one
 * OptionRow per channel of a grouped entry, and writes the cards into mutableState. Whether a
 * usable insurance or employee-benefit channel exists decides what comes next: the CHANNELS step,
 * or self-payment through selfPayFollowUpId. An error clears loading and sets errorMessage, and
 * progress changes nothing.
 */
package app.followup

import app.payment.ChannelCardUiModel
import app.payment.OptionRow
import com.galvara.core.model.Icon
import com.galvara.core.model.Result
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.PaymentChannelGroup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * One instance serves one channel fetch, and it writes straight into the view model's fields
 * instead of returning anything.
 */
internal class ChannelsCollector(
    private val viewModel: FollowUpViewModel,
) : FlowCollector<Result<List<PaymentChannelGroup>>> {
    override suspend fun emit(result: Result<List<PaymentChannelGroup>>) {
        when (result) {
            is Result.Success -> {
                // The raw groups are stored before any mapping because selectChannel later looks
                // up each group's payment type in this list by channelId.
                viewModel.channels = result.data

                // Cards keep the order of the groups, always start collapsed, and copy the group's
                // own selection flag.
                val uiChannels = result.data.map { group ->
                    val channelIconUri = when (group) {
                        is PaymentChannelGroup.GroupedChannel -> group.channelIconUri
                        is PaymentChannelGroup.SingleChannel -> group.channelIconUri
                    }
                    val channelName = when (group) {
                        is PaymentChannelGroup.GroupedChannel -> group.channelName
                        is PaymentChannelGroup.SingleChannel -> group.channelName
                    }
                    // A single channel yields no rows, so its card carries only the group header.
                    val optionRows: List<OptionRow> = when (group) {
                        is PaymentChannelGroup.SingleChannel -> emptyList()
                        is PaymentChannelGroup.GroupedChannel -> {
                            group.paymentChannelList.mapIndexed { index, channel ->
                                val optionId = if (channel.id >= 0) channel.id.toString() else "index-${index}"
                                // Cards and one-time cards both read as the brand's string form,
                                // then "****" and bin4, and PromptPay rows get an empty label.
                                val displayName = when (channel) {
                                    is ChannelModel.Insurance -> {
                                        // The type name is prefixed when there is an insurance
                                        // name; an empty name leaves the type name alone.
                                        if (channel.insuranceName.isNotEmpty()) {
                                            "${channel.insuranceTypeName} ${channel.insuranceName}"
                                        } else {
                                            channel.insuranceTypeName
                                        }
                                    }
                                    is ChannelModel.EmployeeBenefit -> channel.benefitName
                                    is ChannelModel.Card -> "${channel.cardBrand} ****${channel.bin4}"
                                    is ChannelModel.OneTimeUseCard -> "${channel.cardBrand} ****${channel.bin4}"
                                    is ChannelModel.Campaign -> channel.campaignName
                                    is ChannelModel.TrueMoney -> channel.phoneNumber
                                    is ChannelModel.PromptPay -> ""
                                }
                                // Only insurance rows carry a description, and every other kind
                                // gets null.
                                val description = when (channel) {
                                    is ChannelModel.Insurance -> channel.description
                                    else -> null
                                }
                                // Insurance, benefit and campaign rows use a remote logo, the two
                                // card kinds use a drawable from the brand, and TrueMoney and
                                // PromptPay get no icon.
                                val iconSrc: Icon? = when (channel) {
                                    is ChannelModel.Insurance -> Icon.IconUrl(url = channel.logoUri)
                                    is ChannelModel.EmployeeBenefit -> Icon.IconUrl(url = channel.logoUri)
                                    is ChannelModel.Campaign -> Icon.IconUrl(url = channel.logoUri)
                                    is ChannelModel.Card -> Icon.IconDrawableResId(drawableResId = channel.cardBrand.iconResId)
                                    is ChannelModel.OneTimeUseCard -> Icon.IconDrawableResId(drawableResId = channel.cardBrand.iconResId)
                                    is ChannelModel.TrueMoney, is ChannelModel.PromptPay -> null
                                }
                                // Row selection comes from the channel itself, independent of the
                                // group's flag.
                                OptionRow(
                                    id = optionId,
                                    label = displayName,
                                    description = description,
                                    icon = iconSrc,
                                    isSelected = channel.isSelected
                                )
                            }
                        }
                    }

                    // The group's channelId becomes the card id that toggleExpanded and
                    // selectChannel match against.
                    ChannelCardUiModel(
                        id = group.channelId,
                        iconUrl = channelIconUri,
                        title = channelName,
                        rows = optionRows,
                        isExpanded = false,
                        isSelected = group.isSelected
                    )
                }

                // มีช่องทาง insurance / employee benefit ที่ใช้ได้ (grouped ต้องมีรายการอย่างน้อยหนึ่งรายการ)
                val hasBenefitChannel = result.data.any { group ->
                    val channelType = when (group) {
                        is PaymentChannelGroup.GroupedChannel -> group.channelType
                        is PaymentChannelGroup.SingleChannel -> group.channelType
                    }
                    // Matching ignores case, so "insurance" counts as well, and any other channel
                    // type never counts.
                    val isBenefitType = channelType.equals("INSURANCE", ignoreCase = true) ||
                        channelType.equals("EMPLOYEE_BENEFIT", ignoreCase = true)
                    // A single channel counts on its type alone.
                    isBenefitType && when (group) {
                        is PaymentChannelGroup.GroupedChannel -> group.paymentChannelList.isNotEmpty()
                        is PaymentChannelGroup.SingleChannel -> true
                    }
                }

                // For example, one SingleChannel typed "EMPLOYEE_BENEFIT" opens the CHANNELS step,
                // while groups that are all card types go to self-payment.
                if (hasBenefitChannel) {
                    viewModel.mutableState.update {
                        it.copy(
                            step = FollowUpStep.CHANNELS,
                            isLoading = false,
                            channelCards = uiChannels,
                        )
                    }
                } else {
                    // The step stays where it was, the cards are still stored, and
                    // selfPayFollowUpId is set to the consultation id.
                    viewModel.mutableState.update {
                        it.copy(
                            isLoading = false,
                            channelCards = uiChannels,
                            selfPayFollowUpId = viewModel.consultationId
                        )
                    }
                }
            }

            is Result.Error -> {
                // Cards and channels from any earlier success stay in place, and only loading and
                // the literal message change.
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "error"
                    )
                }
            }

            is Result.Progress -> Unit
        }
    }
}
