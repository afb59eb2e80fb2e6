// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android

/** Holds the authorize URL of a payment that needs 3-D Secure. */
class AuthorizingPaymentURLVerifier(val authorizedURLString: String)
