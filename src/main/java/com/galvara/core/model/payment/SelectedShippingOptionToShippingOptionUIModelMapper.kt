/*
 * Converts a selected shipping option into its UI model, copying name, description and price; a
 * null input gives null.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.shipping.ShippingOptionItem

object SelectedShippingOptionToShippingOptionUIModelMapper {

    fun map(from: ShippingOptionItem?): ShippingOptionUIModel? {
      return from?.let {
        ShippingOptionUIModel(
          it.shippingName,
          it.description,
          it.price,
        )
      }
    }
}
