/*
 * Business error that carries a list of errors from personal information registration, with a
 * fixed message.
 */
package registration;

import com.galvara.core.model.BusinessException;

import java.util.ArrayList;

public final class RegisterPersonalInfoException extends BusinessException {

    public final ArrayList errors;

    public RegisterPersonalInfoException(ArrayList errors) {
        super("RegisterPersonalInfoException");
        this.errors = errors;
    }
}
