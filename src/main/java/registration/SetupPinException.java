/*
 * Subclass of ServiceException. Its static instance is created once at class load with the message
 * "SetupPINException" and can be shared by callers.
 */
package registration;

public final class SetupPinException extends ServiceException {

    public static final SetupPinException instance;

    public SetupPinException(String message) {
        super(message);
    }

    static {
        PinSetupError pinError = PinSetupError.PIN_MISMATCH;
        instance = new SetupPinException("SetupPINException");
    }
}
