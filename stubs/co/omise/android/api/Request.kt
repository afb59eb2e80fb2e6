// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android.api

import co.omise.android.models.Model

/** One request the Client can run; execute does its work and returns the model or throws. */
abstract class Request<T : Model> {
    abstract fun execute(publicKey: String): T
}
