/*
 * Abstract base for flow exceptions that only passes the message on.
 */
package app.phone;

import com.galvara.core.model.BusinessException;

public abstract class BaseFlowException extends BusinessException {
    public BaseFlowException(String message) {
        super(message);
    }
}
