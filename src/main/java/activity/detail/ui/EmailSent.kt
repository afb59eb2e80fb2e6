/*
 * Event value that holds one email address and prints as Sent(email=...).
 */
package activity.detail.ui

data class EmailSent(val email: String) : PaymentEvent {
    override fun toString(): String = "Sent(email=" + email + ")"
}
