/*
 * Five shared FieldError values, one per field kind. Each is built once with the no-argument
 * constructor, so any two are distinct objects.
 */
package app.phone;

public final class FieldValidators extends FieldError {
    public final static FieldValidators phoneNumberFormat =  new FieldValidators();
    public final static FieldValidators contactName =  new FieldValidators();
    public final static FieldValidators address =  new FieldValidators();
    public final static FieldValidators name =  new FieldValidators();
    public final static FieldValidators phoneNumber =  new FieldValidators();
}
