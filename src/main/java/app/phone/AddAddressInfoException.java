/*
 * Business exception that carries the list of errors from adding address information in a public
 * field.
 */
package app.phone;

import com.galvara.core.model.BusinessException;

import java.util.ArrayList;

public final class AddAddressInfoException extends BusinessException {

    public final ArrayList errors;

    public AddAddressInfoException(ArrayList errors) {
        super("AddAddressInfoException");
        this.errors = errors;
    }
}
