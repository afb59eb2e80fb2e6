/*
 * Business error that carries a list of errors found while adding address information, with a
 * fixed message.
 */
package registration;

import com.galvara.core.model.BusinessException;

import java.util.ArrayList;

public final class AddAddressInfoException extends BusinessException {

    public final ArrayList errors;

    public AddAddressInfoException(ArrayList errors) {
        super("AddAddressInfoException");
        this.errors = errors;
    }
}
