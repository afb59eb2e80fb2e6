/*
 * Each channel has the string that ChannelRequest subclasses place in their serialized type field,
 * always written as "ChannelType." followed by the channel name.
 */
package com.galvara.core.model.payment

enum class ChannelModelType(val type: String) {
    INSURANCE(type = "ChannelType.Insurance"),
    EMPLOYEE_BENEFIT(type = "ChannelType.EmployeeBenefit"),
    CARD(type = "ChannelType.Card"),
    ONE_TIME_USE_CARD(type = "ChannelType.OneTimeUseCard"),
    WALLET(type = "ChannelType.Wallet"),
    PROMPT_PAY(type = "ChannelType.PromptPay"),
    TRUE_MONEY(type = "ChannelType.TrueMoney"),
    CAMPAIGN(type = "ChannelType.Campaign"),
}
