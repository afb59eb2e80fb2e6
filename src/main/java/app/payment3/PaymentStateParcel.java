/*
 * An empty abstract base that only marks subclasses as Android Parcelable types.
 */
package app.payment3;

import android.os.Parcelable;

public abstract class PaymentStateParcel implements Parcelable {
}
