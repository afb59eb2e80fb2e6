/*
 * A LaunchState variant that carries an order number and a receipt number as strings.
 */
package app.doctor.nav

public data class LaunchCheckOut(
    val orderNumber: String,
    val receiptNumber: String
) : LaunchState()
