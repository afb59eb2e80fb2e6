/*
 * Declares an empty interface with no methods or constants.
 */
package com.galvara.data.payment.card;

public interface CardPayment {
}
