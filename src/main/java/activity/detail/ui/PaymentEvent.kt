package activity.detail.ui

/** One-off event of the send-document screen: EmailSent or GenericErrorEvent. */
interface PaymentEvent
