/*
 * Declares a final, empty class implementing the empty CardPayment interface.
 */
package com.galvara.data.payment.card;

public final class CardPaymentImpl implements CardPayment {
}
