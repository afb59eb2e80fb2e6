// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android.models

data class CardParam(
    val name: String,
    val number: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val securityCode: String,
)
