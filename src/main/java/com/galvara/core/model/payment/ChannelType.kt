/*
 * Channel names whose type string equals the constant name exactly, without ChannelModelType's
 * "ChannelType." prefix.
 */
package com.galvara.core.model.payment

enum class ChannelType(val type: String) {
    CARD(type = "CARD"),
    TRUE_MONEY(type = "TRUE_MONEY"),
    ONE_TIME_USE_CARD(type = "ONE_TIME_USE_CARD"),
    PROMPT_PAY(type = "PROMPT_PAY"),
    INSURANCE(type = "INSURANCE"),
    EMPLOYEE_BENEFIT(type = "EMPLOYEE_BENEFIT"),
    CAMPAIGN(type = "CAMPAIGN"),
}
