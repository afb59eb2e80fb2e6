/*
 * Holds an expiry month and year; either may be null.
 */
package app.payment.ui

data class ExpiryDate(val month: Int?, val year: Int?)
