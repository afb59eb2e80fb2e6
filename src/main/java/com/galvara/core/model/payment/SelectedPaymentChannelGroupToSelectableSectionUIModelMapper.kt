/*
 * Turns a chosen primary and secondary channel pair into a two-slot selectable section. map runs
 * each slot through buildSelectorItem, which leaves a slot null when its channel is absent, and
 * copies the required-second flag unchanged. Title and icon come from the sub-channel kind when
 * there is one, else from the channel's own name and icon URI.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.Icon
import com.galvara.core.model.Icon.IconDrawableResId
import com.galvara.core.model.Icon.IconUrl

object SelectedPaymentChannelGroupToSelectableSectionUIModelMapper {

    fun map(from: SelectedPaymentChannelGroup): SelectableSectionUIModel {
        return SelectableSectionUIModel(
            selectorItemOne = buildSelectorItem(from.selectedPrimaryPaymentChannel),
            selectorItemTwo = buildSelectorItem(from.selectedSecondaryPaymentChannel),
            isRequireSecondItem = from.isRequiredSecondaryPayment,
        )
    }

    /**
     * title and icon are assigned exactly once on each path below, and either may end up null.
     */
    private fun buildSelectorItem(selectedPaymentChannel: SelectedPaymentChannel?): SelectorUIModel? {
        selectedPaymentChannel ?: return null

        val icon: Icon?
        val title: String?
        if (selectedPaymentChannel.subChannel != null) {
            // Smart casts on subChannel let each branch read the fields of its own kind.
            when (selectedPaymentChannel.subChannel) {
                is ChannelModel.Card -> {
                    // Brand text, a space, four asterisks, then bin4: brand VISA with bin4 1234
                    // gives "VISA ****1234".
                    title = selectedPaymentChannel.subChannel.cardBrand.toString() + " ****" + selectedPaymentChannel.subChannel.bin4
                    icon = IconDrawableResId(selectedPaymentChannel.subChannel.cardBrand.iconResId)
                }
                is ChannelModel.Insurance -> {
                    title = selectedPaymentChannel.subChannel.insuranceTypeName.toString() + " " + selectedPaymentChannel.subChannel.insuranceName
                    icon = IconUrl(selectedPaymentChannel.subChannel.logoUri)
                }
                is ChannelModel.OneTimeUseCard -> {
                    title = selectedPaymentChannel.subChannel.cardBrand.toString() + " ****" + selectedPaymentChannel.subChannel.bin4
                    icon = IconDrawableResId(selectedPaymentChannel.subChannel.cardBrand.iconResId)
                }
                is ChannelModel.EmployeeBenefit -> {
                    title = selectedPaymentChannel.subChannel.benefitName
                    icon = IconUrl(url = selectedPaymentChannel.subChannel.logoUri)
                }
                is ChannelModel.PromptPay -> {
                    // PromptPay and TrueMoney show the parent channel's name and icon, the same as
                    // having no sub-channel.
                    title = selectedPaymentChannel.channelName
                    // A null icon URI gives a null icon rather than an IconUrl.
                    icon = selectedPaymentChannel.channelIconUri?.run(::IconUrl)
                }
                is ChannelModel.TrueMoney -> {
                    title = selectedPaymentChannel.channelName
                    icon = selectedPaymentChannel.channelIconUri?.run(::IconUrl)
                }
                is ChannelModel.Campaign -> {
                    // Campaign takes its name from the sub-channel but its icon from the parent
                    // channel.
                    title = selectedPaymentChannel.subChannel.campaignName
                    icon = selectedPaymentChannel.channelIconUri?.run(::IconUrl)
                }
            }
        } else {
            title = selectedPaymentChannel.channelName
            icon = selectedPaymentChannel.channelIconUri?.run(::IconUrl)
        }

        return SelectorUIModel(
            title = title,
            icon = icon,
        )
    }
}
