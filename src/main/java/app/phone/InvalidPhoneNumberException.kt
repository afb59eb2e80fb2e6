/*
 * Business error for a rejected phone number that carries the field status the validation
 * produced.
 */
package app.phone

import com.galvara.core.model.BusinessException

class InvalidPhoneNumberException(
    val validateType: FieldStatus,
) : BusinessException("Invalid phone number input")
