/*
 * Pairs a subscription status with an identifier that may be null.
 */
package app.status

import app.subscription.SubscriptionStatus

class StatusEntry(val id: String?, val status: SubscriptionStatus)
