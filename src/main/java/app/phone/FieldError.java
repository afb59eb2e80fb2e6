package app.phone;

/** A form field that failed validation; FieldValidators holds the address form's fields (AddAddressInfoException carries a list of them). */
public abstract class FieldError {
}
