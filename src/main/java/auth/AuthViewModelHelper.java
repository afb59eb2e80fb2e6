/*
 * Checks that a PIN and its confirmation match. The input is cast to PinParams; an equal pair
 * gives a Success holding the confirmation value, and any mismatch gives a Failure carrying the
 * shared SetupPinException.
 */
package auth;

import app.core.mapper.ResultUseCase;
import app.phone.SetupPinException;
import result.Result2.Failure;
import result.Result2.Success;

public final class AuthViewModelHelper extends ResultUseCase {
    @Override
    public final Object execute(Object input, kotlin.coroutines.Continuation continuation) {
        PinParams params = (PinParams) input;
        // equals is called on the confirmation, so a null confirmation throws here instead of
        // producing a Failure.
        if (params.getConfirmPIN().equals(params.getPin())) {
            return new Success(params.getConfirmPIN());
        }
        return new Failure(SetupPinException.instance);
    }
}
