/*
 * Abstract Parcelable base adding no members; concrete subclasses supply the Parcelable methods.
 */
package app.payment.checkout;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
