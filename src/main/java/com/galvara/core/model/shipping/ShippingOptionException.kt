/*
 * Turns the two non-success shipping-option outcomes into BusinessException singletons, each
 * tagged with an ExceptionType that callers can branch on.
 */
package com.galvara.core.model.shipping

import com.galvara.core.model.BusinessException
import com.galvara.core.model.shipping.ShippingOptionException.ExceptionType.ADDRESS_NOT_EXIST
import com.galvara.core.model.shipping.ShippingOptionException.ExceptionType.FAILURE

sealed class ShippingOptionException(val exceptionType: ExceptionType) : BusinessException() {

    object ShippingOptionAddressFailureException : ShippingOptionException(FAILURE)

    object ShippingOptionAddressNotExistException : ShippingOptionException(ADDRESS_NOT_EXIST)

    enum class ExceptionType {
        ADDRESS_NOT_EXIST,
        FAILURE
    }
}
