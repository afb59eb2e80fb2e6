/*
 * Turns a View into a FragmentDeliveryAddressBinding by delegating to that binding's bind
 * function.
 */
package app.payment3

import android.view.View
import com.galvara.payment.databinding.FragmentDeliveryAddressBinding

object DeliveryAddressBinder : (View) -> FragmentDeliveryAddressBinding
by FragmentDeliveryAddressBinding::bind
