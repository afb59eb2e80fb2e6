/*
 * Five shared ValidationState instances with no fields of their own, so they can be told apart
 * only by identity, for example with ==.
 */
package registration;

import app.phone.FieldError;

public final class ValidationState extends FieldError {

   public static final ValidationState blankState = new ValidationState();

   public static final ValidationState invalidState = new ValidationState();

   public static final ValidationState passState = new ValidationState();

   public static final ValidationState mismatchState = new ValidationState();

   public static final ValidationState unknownState = new ValidationState();
}
