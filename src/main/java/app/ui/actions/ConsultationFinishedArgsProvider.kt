/*
 * Yields the fragment's arguments Bundle when provider is 0, throwing IllegalStateException if the
 * fragment has none, and the fragment itself for any other provider value.
 */
package app.ui.actions

import com.weldalia.elrotra.core.activity.ui.ConsultationFinishedActivityFragment

/**
 * Supplies the fragment's arguments for [BUNDLE], otherwise the fragment itself.
 */
internal class ConsultationFinishedArgsProvider(
  private val receiver: ConsultationFinishedActivityFragment,
  private val provider: Int
) : Function0<Any> {

  public override fun invoke(): Any = when(provider) {
        BUNDLE -> receiver.getArguments() ?:
            throw IllegalStateException("Fragment ${receiver} has null arguments")
        else -> receiver
      }

  private companion object {
    const val BUNDLE: Int = 0
  }
}
