/*
 * Checks the payment-channel path end to end: the JSON answer is decoded into channel groups by
 * their __type tags, and each channel model is mapped to the sub-item shown in the picker. A
 * single group is decoded the way it is handed to the next screen, and a chosen pair of channels
 * is mapped to the selectable section. The mappers take their titles, ids and selection from the
 * model's fields, as traced in the steps below.
 */
package com.galvara.core.model.payment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Choose how to pay: the payment-channels answer and how each channel is shown and chosen. */
class PaymentChannelsTest {

    /**
     * A grouped card channel holding one saved Visa card comes first, followed by a single
     * PromptPay channel with minAmount 20.0; the card channel's minAmount is null.
     */
    private val answer = """{"__type":"PaymentChannels","channels":[
        {"__type":"PaymentChannels.GroupedChannel","channelId":2,"channelType":"card","paymentChannelType":"CARD",
         "paymentType":"SelfPayChannel","channelName":"Card","channelIconUri":"https://files.example/card.png","minAmount":null,
         "paymentChannelList":[{"__type":"ChannelType.Card","isSelected":true,"cardId":9,"bin4":"4242","cardBrand":"Visa",
           "isDefault":true,"expirationMonth":12,"expirationYear":2030}]},
        {"__type":"PaymentChannels.SingleChannel","channelId":1,"channelType":"promptpay","paymentChannelType":"PROMPT_PAY",
         "paymentType":"SelfPayChannel","channelName":"PromptPay","channelIconUri":"https://files.example/pp.png","minAmount":20.0}]}"""

    /**
     * Builds an insurance model whose only varying argument is the name; "Health" is what the
     * mapped title starts with.
     */
    private fun insurance(name: String) = ChannelModel.Insurance(false, 3, name, "Health", null, "https://files.example/i.png", null, null, "tok")

    @Test
    fun aSavedCardIsShownMaskedAndSelectedAndAnUnnamedInsuranceByItsType() {
        val channels = (PaymentChannelsConverter.deserialize(answer) as PaymentChannelsResponse.RequestPaymentChannelsResponse).channels
        val card = (channels[0] as PaymentChannelGroup.GroupedChannel).paymentChannelList.single() as ChannelModel.Card
        // The JSON string "Visa" decodes to the VISA enum constant.
        assertEquals(CardBrand.VISA, card.cardBrand)
        // A delta of 0.0 requires exactly 20.0.
        assertEquals(20.0, (channels[1] as PaymentChannelGroup.SingleChannel).minAmount, 0.0)

        val shown = ChannelModelToPaymentChannelSubItemUIModelMapper.map(card)
        // The title joins the brand with the card's bin4 behind four asterisks, giving "VISA
        // ****4242" when the brand prints as its name.
        assertEquals("${CardBrand.VISA} ****4242", shown.title)
        // The item id is the card's cardId, 9, and the selection mirrors isSelected from the JSON.
        assertEquals(9, shown.itemId)
        assertTrue(shown.isSelected)

        assertEquals("Health AIA", ChannelModelToPaymentChannelSubItemUIModelMapper.map(insurance("AIA")).title)
        // An empty name drops the name and its separating space, leaving only "Health".
        assertEquals("Health", ChannelModelToPaymentChannelSubItemUIModelMapper.map(insurance("")).title)
        val oneTime = ChannelModelToPaymentChannelSubItemUIModelMapper.map(ChannelModel.OneTimeUseCard(true, "t", "1111", CardBrand.JCB))
        // A one-time card maps to item id -1 and is not selected.
        assertEquals(-1, oneTime.itemId)
        assertFalse(oneTime.isSelected)
    }

    @Test
    fun aBenefitGroupHandedToTheNextScreenReadsBackWithItsBenefit() {
        // Decodes one group on its own with the group converter; the employee-benefit entry keeps
        // its benefitId of 7.
        val group = PaymentChannelGroupConverter.deserialize("""{"__type":"PaymentChannels.GroupedChannel","channelId":5,
            "channelType":"EMPLOYEE_BENEFIT","paymentChannelType":"ChannelType.EmployeeBenefit","paymentType":"CoverageChannel",
            "channelName":"Employee benefit","channelIconUri":"https://files.example/b.png","minAmount":0.0,
            "paymentChannelList":[{"__type":"ChannelType.EmployeeBenefit","bindingId":4,"benefitId":7,"benefitName":"OPD",
              "logoUri":"https://files.example/b.png","benefitToken":"tok"}]}""") as PaymentChannelGroup.GroupedChannel
        assertEquals(7, (group.paymentChannelList.single() as ChannelModel.EmployeeBenefit).benefitId)
    }

    @Test
    fun aChosenWalletTakesItsChannelsNameAndAnAbsentSecondChoiceIsNoItem() {
        // Builds the chosen PromptPay channel, with the given model as its sub-item.
        fun chosen(sub: ChannelModel?) = SelectedPaymentChannel(1, PaymentType.SelfPayChannel, "promptpay", "PROMPT_PAY",
            "PromptPay", "https://files.example/pp.png", 20.0, sub, null)

        // The third argument, true, comes back as isRequireSecondItem, while the null second
        // choice gives no second item.
        val section = SelectedPaymentChannelGroupToSelectableSectionUIModelMapper.map(
            SelectedPaymentChannelGroup(chosen(ChannelModel.PromptPay()), null, true))
        // A PromptPay sub-item takes its title from the channel's name.
        assertEquals("PromptPay", section.selectorItemOne!!.title)
        assertNull(section.selectorItemTwo)
        assertTrue(section.isRequireSecondItem)

        val covered = SelectedPaymentChannelGroupToSelectableSectionUIModelMapper.map(
            SelectedPaymentChannelGroup(chosen(insurance("AIA")), chosen(null), false))
        // An insurance sub-item keeps its own title, "Health AIA", while a second choice with no
        // sub-item takes the channel's name.
        assertEquals("Health AIA", covered.selectorItemOne!!.title)
        assertEquals("PromptPay", covered.selectorItemTwo!!.title)
    }
}
