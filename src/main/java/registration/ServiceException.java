/*
 * Abstract base for service errors; it only passes its message up to BusinessException.
 */
package registration;

import com.galvara.core.model.BusinessException;

public abstract class ServiceException extends BusinessException {

    public ServiceException(String message) {
        super(message);
    }
}
