/*
 * Flow exception with one shared instance. That instance is created once when the class loads,
 * using a fixed message.
 */
package app.phone;

public final class SetupPinException extends BaseFlowException {

    public final static SetupPinException instance;
    static {
        instance = new SetupPinException("SetupPINException");
    }


    public SetupPinException(String message) {
        super(message);
    }
}
