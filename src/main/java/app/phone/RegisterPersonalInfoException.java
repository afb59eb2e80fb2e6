/*
 * Business exception for registering personal information. It keeps the list of errors passed in
 * and always uses the fixed class name as its message.
 */
package app.phone;

import com.galvara.core.model.BusinessException;

import java.util.ArrayList;

public final class RegisterPersonalInfoException extends BusinessException {
    public final ArrayList errors;

    public RegisterPersonalInfoException(ArrayList errors) {
        super("RegisterPersonalInfoException");
        this.errors = errors;
    }
}
