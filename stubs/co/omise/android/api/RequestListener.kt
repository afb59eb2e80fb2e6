// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android.api

import co.omise.android.models.Model

interface RequestListener<T : Model> {
    fun onRequestSucceed(model: T)
    fun onRequestFailed(throwable: Throwable)
}
