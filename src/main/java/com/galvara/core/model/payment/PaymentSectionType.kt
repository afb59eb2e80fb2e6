/*
 * Lists three kinds of payment section and attaches no data or behavior to them.
 */
package com.galvara.core.model.payment

enum class PaymentSectionType {
    SELF_PAYMENT,
    SELF_PRIVILEGE,
    SYSTEM
}
