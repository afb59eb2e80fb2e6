// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android.models

class Card(val brand: String?, val lastDigits: String?) : Model()
