/*
 * Supplies, as a no-argument function, the fragment's arguments Bundle when args is 0 and the
 * fragment itself for any other value. A request for 0 when the fragment has no arguments set
 * throws IllegalStateException.
 */
package app.payment.checkout

import com.galvara.payment.ui.SelectLocationFragment

class SelectLocationArgsProvider(val fragment: SelectLocationFragment, private val args: Int) : () -> Any {
    override fun invoke(): Any {
        when (this.args) {
            0 -> return fragment.arguments
                ?: throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
        }
        return this.fragment
    }
}
