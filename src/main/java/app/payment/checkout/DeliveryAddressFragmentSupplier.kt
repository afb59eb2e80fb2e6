/*
 * Supplies a DeliveryAddressFragment value on demand: kind 0 returns the fragment's arguments
 * Bundle, and any other kind returns the fragment itself.
 */
package app.payment.checkout

import android.os.Bundle
import com.galvara.payment.ui.DeliveryAddressFragment

class DeliveryAddressFragmentSupplier(
        val fragment: DeliveryAddressFragment,
        val kind: Int,
    ) : Function0<Any?> {
        override operator fun invoke(): Any? {
            return when (kind) {
                0 -> {

                    val args: Bundle? = fragment.getArguments()
                    val result: Bundle? = if (args != null) {
                        args
                    } else {
                        // Null arguments count as a usage error and fail at once with an
                        // IllegalStateException that names the fragment.
                        throw java.lang.IllegalStateException("Fragment " + fragment + " has null arguments")
                    }
                    result
                }
                else -> {
                    fragment
                }
            }
        }
    }
