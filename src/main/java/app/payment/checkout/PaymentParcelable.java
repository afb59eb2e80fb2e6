/*
 * Abstract base that declares Parcelable but implements none of its methods, leaving
 * describeContents and writeToParcel to concrete subclasses.
 */
package app.payment.checkout;

import android.os.Parcelable;

public abstract class PaymentParcelable implements Parcelable {
}
