// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android.models

/** Base of every object a request returns. */
open class Model(val id: String? = null)
