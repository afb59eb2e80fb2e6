/*
 * Creates a service per call from the holder's context: kind 0 gives FacebookHolder, any other
 * kind FirebaseAnalytics.
 */
package app.di6

import tracking.FacebookHolder
import com.google.firebase.analytics.FirebaseAnalytics

class ServiceFactory(
  private val holder: AppComponents,
  private val kind: Int,
) : Function0<Any> {
  override fun invoke(): Any = when (kind) {
    0 -> FacebookHolder(holder.context)
    else -> FirebaseAnalytics.getInstance(holder.context)
  }
}
