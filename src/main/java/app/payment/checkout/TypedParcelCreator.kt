/*
 * Serves as one Parcelable.Creator for many parcelable types, picking the type from the integer
 * fixed at construction. createFromParcel reads fields in the exact order the chosen type expects
 * and casts the result to T. newArray returns an array of the same type, so the two methods stay
 * in step. Any number outside 0 to 26 falls through to the last type in both methods. The casts
 * are unchecked, so a number that does not match T is not caught here and fails only where the
 * object is later used.
 */
package app.payment.checkout

import android.media.MediaDescription
import android.net.Uri
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import com.galvara.core.model.appointment.DoctorConsultationChannel
import java.util.Date

@Suppress("UNCHECKED_CAST")
class TypedParcelCreator<T>(private val creator: Int) : Parcelable.Creator<T> {

    /**
     * In case 0 an int flag comes before the channel. A nonzero flag means a name string follows
     * and is turned into a DoctorConsultationChannel by valueOf. Zero means the channel is null
     * and no string is read.
     */
    override fun createFromParcel(`in`: Parcel): T? = when (this.creator) {
        0 -> FollowUpDetails(
            `in`.readSerializable() as Date, `in`.readString(),
            if (`in`.readInt() != 0) DoctorConsultationChannel.valueOf(`in`.readString()!!) else null,
            `in`.readString(), `in`.readString(), `in`.readString()
        ) as T
        // Cases 1, 3 and 5 return one shared object. The int is still read so the parcel position
        // moves past it, and its value is ignored.
        1 -> {
            `in`.readInt()
            SuccessPaymentResult as T
        }
        2 -> PaymentSuccess(`in`.readString()) as T
        3 -> {
            `in`.readInt()
            ErrorPaymentResult as T
        }
        4 -> PaymentSuccessResult(`in`.readString()) as T
        5 -> {
            `in`.readInt()
            EmptyParcelable as T
        }
        6 -> PaymentSuccess2(`in`.readString()) as T
        7 -> I0.b_2(`in`) as T
        8 -> I0.n(`in`) as T
        9 -> I0.o(`in`) as T
        10 -> I0.p(`in`) as T
        // Only seven values come from the parcel here; the last three constructor arguments are
        // always null, null and false.
        11 -> I0.A_2(
            `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readString(),
            `in`.readString(), `in`.readString(), `in`.readString(), null, null, false
        ) as T
        12 -> I0.L_2(`in`) as T
        13 -> I0.T_2(`in`) as T
        14 -> Rb.b_2(`in`) as T
        // The map is read as a count followed by that many key and value string pairs, kept in
        // read order. A count of 0 gives an empty map, and a null key throws NullPointerException
        // through the !! operator.
        15 -> `in`.run {
            val readInt = readInt()
            val linkedHashMap = LinkedHashMap<String, String?>(readInt)
            var i = 0
            while (i != readInt) {
                linkedHashMap[`in`.readString()!!] = `in`.readString()
                i++
            }
            Z5.a_2(linkedHashMap)
        } as T
        16 -> MediaItem(`in`) as T
        17 -> {
            // The framework description is read first and then converted. If that read yields
            // null, compat stays null, so this case can return null.
            var compat: MediaDescriptionCompat? = null
            val framework = MediaDescription.CREATOR.createFromParcel(`in`)
            if (framework != null) {
                val mediaId = framework.mediaId
                val title = framework.title
                val subtitle = framework.subtitle
                val description = framework.description
                val iconBitmap = framework.iconBitmap
                val iconUri = framework.iconUri
                var extras = framework.extras
                // The media URI is looked up in the extras under a fixed key. With no extras there
                // is nothing to look up, and the URI stays null.
                val mediaUri: Uri? = if (extras != null) {
                    android.support.v4.media.session.f.a(extras)
                    extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                } else {
                    null
                }
                // The media URI travels in the extras; strip the helper keys once it is taken out
                if (mediaUri != null) {
                    // If the extras hold only the URI and the null-bundle flag, the whole bundle
                    // becomes null. Otherwise both keys are removed and the remaining extras are
                    // kept.
                    if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        && extras.size() == 2
                    ) {
                        extras = null
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // The URI taken from the extras wins; the framework's own media URI is used only
                // when the extras gave none.
                val uri = mediaUri ?: framework.mediaUri
                compat = MediaDescriptionCompat(
                    mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri
                )
                compat.i = framework
            }
            compat as T?
        }
        18 -> MediaMetadataCompat(`in`) as T
        // Reads an int and then a float, in that order, as the two constructor arguments.
        19 -> RatingCompat(`in`.readInt(), `in`.readFloat()) as T
        20 -> QueueItem(`in`) as T
        21 -> {
            val wrapper = ResultReceiverWrapper()
            wrapper.a = ResultReceiver.CREATOR.createFromParcel(`in`)
            wrapper as T
        }
        22 -> Token(`in`.readParcelable<Parcelable>(null), null) as T
        23 -> {
            // Five ints are read into the fields in a fixed order, with b last, which must match
            // the order in which they were written.
            val info = ParcelableVolumeInfo()
            info.a = `in`.readInt()
            info.c = `in`.readInt()
            info.d = `in`.readInt()
            info.e = `in`.readInt()
            info.b = `in`.readInt()
            info as T
        }
        24 -> PlaybackStateCompat(`in`) as T
        25 -> {
            val receiver = c.d()
            // If the binder is null, the interface stays null. If queryLocalInterface returns a
            // matching local object, that object is used directly. Otherwise a new proxy is
            // created and given the binder.
            val binder = `in`.readStrongBinder()
            var receiverInterface: c.b_2? = null
            if (binder != null) {
                val localInterface: IInterface? = binder.queryLocalInterface(c.b_2.h)
                if (localInterface != null && localInterface is c.b_2) {
                    receiverInterface = localInterface
                } else {
                    val proxy = c.a_2()
                    receiverInterface = proxy
                    proxy.a = binder
                }
            }
            receiver.a = receiverInterface
            receiver as T
        }
        26 -> {
            // All three fields are reset, then two floats are read into c and a, in that order,
            // followed by an int flag. Only a flag of exactly 1 means a parcelable follows, and it
            // is read into b.
            val state = i2.g()
            state.a = 0.0f
            state.b = null
            state.c = 0.0f
            state.c = `in`.readFloat()
            state.a = `in`.readFloat()
            if (`in`.readInt() == 1) {
                state.b = `in`.readParcelable(Any::class.java.classLoader)
            }
            state as T
        }
        else -> pl.droidsonroids.gif.g(`in`) as T
    }

    /**
     * Each case here must name the same type as the same case in createFromParcel, because the
     * final cast to Array<T?> is unchecked and will not catch a mismatch.
     */
    override fun newArray(size: Int): Array<T?> = when (this.creator) {
        0 -> arrayOfNulls<FollowUpDetails>(size)
        1 -> arrayOfNulls<SuccessPaymentResult>(size)
        2 -> arrayOfNulls<PaymentSuccess>(size)
        3 -> arrayOfNulls<ErrorPaymentResult>(size)
        4 -> arrayOfNulls<PaymentSuccessResult>(size)
        5 -> arrayOfNulls<EmptyParcelable>(size)
        6 -> arrayOfNulls<PaymentSuccess2>(size)
        7 -> arrayOfNulls<I0.b_2>(size)
        8 -> arrayOfNulls<I0.n>(size)
        9 -> arrayOfNulls<I0.o>(size)
        10 -> arrayOfNulls<I0.p>(size)
        11 -> arrayOfNulls<I0.A_2>(size)
        12 -> arrayOfNulls<I0.L_2>(size)
        13 -> arrayOfNulls<I0.T_2>(size)
        14 -> arrayOfNulls<Rb.b_2>(size)
        15 -> arrayOfNulls<Z5.a_2>(size)
        16 -> arrayOfNulls<MediaItem>(size)
        17 -> arrayOfNulls<MediaDescriptionCompat>(size)
        18 -> arrayOfNulls<MediaMetadataCompat>(size)
        19 -> arrayOfNulls<RatingCompat>(size)
        20 -> arrayOfNulls<QueueItem>(size)
        21 -> arrayOfNulls<ResultReceiverWrapper>(size)
        22 -> arrayOfNulls<Token>(size)
        23 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        24 -> arrayOfNulls<PlaybackStateCompat>(size)
        25 -> arrayOfNulls<c.d>(size)
        26 -> arrayOfNulls<i2.g>(size)
        else -> arrayOfNulls<pl.droidsonroids.gif.g>(size)
    } as Array<T?>
}
