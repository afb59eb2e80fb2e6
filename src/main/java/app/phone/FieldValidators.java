package app.phone;

/**
 * Five separate instances with no state shown here, so they differ only by identity.
 */
public final class FieldValidators extends FieldError {
    public final static FieldValidators first =  new FieldValidators();
    public final static FieldValidators second =  new FieldValidators();
    public final static FieldValidators third =  new FieldValidators();
    public final static FieldValidators fourth =  new FieldValidators();
    public final static FieldValidators fifth =  new FieldValidators();
}
