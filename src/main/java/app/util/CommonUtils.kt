/*
 * Groups stateless static helpers, each exposed to Java through @JvmStatic: string and
 * StringBuilder concatenation, small integer and float arithmetic, Parcel steps, ASN.1 element
 * reading and sequence building, Moshi adapter building, Koin definition indexing and camera
 * future cancellation. No helper keeps state between calls, but those given a StringBuilder,
 * collection, parcel or vector change that argument in place. Nullable strings passed to append
 * are written as the text "null".
 */
package app.util

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.Window

import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.galvara.core.model.consultation.ConsultationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.util.ArrayList
import java.util.HashSet

import org.bouncycastle.asn1.ASN1BitString
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DERSequence

object CommonUtils {

    /**
     * Reads the element at index as an ASN.1 BIT STRING and returns its octets; getInstance throws
     * when that element is not a bit string.
     */
    @JvmStatic
    fun getBitStringOctetsAt(
            sequence: ASN1Sequence,
            index: Int
    ): ByteArray = ASN1BitString.getInstance(sequence.getObjectAt(index)).octets

    /**
     * With a "x" and b null, the result is "receiverxnull".
     */
    @JvmStatic
    fun concatThree(receiver: String, a: String?, b: String?): String = StringBuilder(receiver).append(a).append(b).toString()

    @JvmStatic
    fun setBackgroundColor(window: Window, color: Int) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * The two ints are written in this order, so they must be read back first, then second.
     */
    @JvmStatic
    fun writeTwoInts(parcel: Parcel, first: Int, second: Int?) {
        parcel.writeInt(first)
        // A null second throws only after first is written, leaving a partial record in the parcel.
        parcel.writeInt(second!!)
    }

    /**
     * The boolean goes in before the string: a builder holding "x" with "!" and true becomes
     * "xtrue!", and the builder keeps that text.
     */
    @JvmStatic
    fun appendBoolean(
            receiver: StringBuilder,
            string: String?,
            boolean: Boolean
    ): String = receiver.append(boolean).append(string).toString()

    /**
     * The definition is wrapped in a factory instance factory and indexed under its primary type
     * in the given module.
     */
    @JvmStatic
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun <T> emitWrapped(receiver: org.koin.core.definition.BeanDefinition<T>,
                                moduleScope: org.koin.core.module.Module) {
        moduleScope.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(receiver))
    }

    @JvmStatic
    fun <T> buildAdapter(
            builder: Moshi.Builder,
            type: Class<T>,
            expression: String
    ): JsonAdapter<T> {
        // Each call adds another KotlinJsonAdapterFactory to the caller's builder before building
        // a new Moshi.
        val adapter: JsonAdapter<T>? = builder.add(KotlinJsonAdapterFactory()).build().adapter(type)
        // The expression text only names the missing value in the exception message.
        if (adapter == null) throw NullPointerException("$expression must not be null")
        return adapter
    }

    @JvmStatic
    fun appendTwo(receiver: StringBuilder, a: String?, b: String?): String =
        receiver.append(a).append(b).toString()

    @JvmStatic
    fun addDerSequence(
            childSequence: ASN1EncodableVector,
            objectsSequence: ASN1EncodableVector
    ): ASN1EncodableVector {
        // The child vector is wrapped as one DER SEQUENCE and appended to objectsSequence; a new
        // empty vector is returned for collecting the next child.
        objectsSequence.add(DERSequence(childSequence))
        return ASN1EncodableVector()
    }

    /**
     * With 5, "id" and a null suffix the result is "id5null".
     */
    @JvmStatic
    fun concatIntStrings(
            number: Int,
            prefix: String,
            suffix: String?
    ): String = StringBuilder(prefix).append(number).append(suffix).toString()

    /**
     * Returns the builder itself rather than its text, so more can be appended.
     */
    @JvmStatic
    fun buildIntStrings(
            number: Int,
            prefix: String,
            suffix: String?
    ): StringBuilder = StringBuilder(prefix).append(number).append(suffix)

    /**
     * With value 10, origin 2, scale 3 and offset 1 this gives (10 - 2) * 3 + 1 = 25.
     */
    @JvmStatic
    fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float =
        (value - origin) * scale + offset

    @JvmStatic
    fun concatTwo(a: String, b: String?): String = StringBuilder(a).append(b).toString()

    /**
     * Counts from the end starting at 1: index 1 gives the last element, and index 0 or any index
     * above the size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(index: Int, receiver: List<*>): Any? = receiver[receiver.size - index]

    @JvmStatic
    fun concatIntString(number: Int, prefix: String): String = StringBuilder(prefix).append(number).toString()

    /**
     * The set drops repeated values, and null is kept at most once.
     */
    @JvmStatic
    fun addAllStrings(
            receiver: HashSet<String?>,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
    ) {
        receiver.add(first)
        receiver.add(second)
        receiver.add(third)
        receiver.add(fourth)
    }

    @JvmStatic
    fun appendLongThen(appendee: Long, postfix: String?, receiver: StringBuilder): String =
        receiver.append(appendee).append(postfix).toString()

    @JvmStatic
    fun getOctetStringAt(sequence: ASN1Sequence, index: Int): ByteArray =
            ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets

    /**
     * Integer division truncates toward zero: 7, 1, 4 and 2 give 6 / 4 = 1, plus 2 = 3; a divisor
     * of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun divideOffset(value: Int, subtrahend: Int, divisor: Int, addend: Int): Int = (value - subtrahend) / divisor + addend

    /**
     * The Int arithmetic wraps on overflow rather than failing.
     */
    @JvmStatic
    fun hashConsultation(
            type: ConsultationType,
            multiplier: Int,
            prime: Int
    ): Int = (type.hashCode() + multiplier) * prime

    @JvmStatic
    fun buildThree(a: String, b: String?, c: String?): StringBuilder = StringBuilder(a).append(b).append(c)

    @JvmStatic
    fun newBuilder(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)

    @JvmStatic
    fun sumFour(
            receiver: Int,
            a: Int,
            b: Int,
            c: Int
    ): Int = receiver + a + b + c

    /**
     * Reads one element through the creator, appends it to the list and returns size plus
     * incrementStep, so 3 and 1 give 4.
     */
    @JvmStatic
    fun createFromParcelArray(
        creator: Parcelable.Creator<*>,
        parcel: Parcel,
        receiver: ArrayList<Any?>,
        size: Int,
        incrementStep: Int
    ): Int {
        receiver.add(creator.createFromParcel(parcel))
        return size + incrementStep
    }

    @JvmStatic
    fun writeSizeAndIterator(
        receiver: List<*>,
        parcel: Parcel
    ): Iterator<Any?> {
        // The size is written to the parcel before the iterator is returned.
        return receiver.iterator().also { parcel.writeInt(receiver.size) }
    }

    @JvmStatic
    fun appendIntChar(receiver: StringBuilder, number: Int, char: Char): String {
        return receiver.append(number).append(char).toString()
    }

    @JvmStatic
    fun appendErrorMessage(
            exception: IOException,
            stringBuilder: StringBuilder
    ): String {
        return stringBuilder.append(exception.message).toString()
    }

    /** Throws when a value is present. */
    @JvmStatic
    fun requireNull(value: Any?) {
        // Any non-null value throws a ClassCastException with no message.
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun concatUri(prefix: String, uri: Uri?): String {
        return StringBuilder(prefix).append(uri).toString()
    }

    @JvmStatic
    fun failWithCancel(message: String?, completer: CallbackToFutureAdapter.Completer<*>) {
        // A null message becomes an empty string in the exception.
        completer.setException(CameraControl.OperationCanceledException(message ?: ""))
    }
}
