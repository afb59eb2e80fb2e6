/*
 * Returns the fragment's arguments Bundle when provider is 0, failing with IllegalStateException
 * if none are set, and returns the fragment itself for every other provider value.
 */
package app.ui.actions

import com.weldalia.elrotra.core.activity.ui.PaidPharmaOrderActivityFragment

/**
 * Supplies the fragment's arguments for [BUNDLE], otherwise the fragment itself.
 */
internal class PaidPharmaArgsProvider(
  private val receiver: PaidPharmaOrderActivityFragment,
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
