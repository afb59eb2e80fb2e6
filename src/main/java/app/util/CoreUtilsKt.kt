/*
 * Gathers independent top-level helpers: a lazily cached SharedPreferences in device-protected
 * storage, overflow-checked and floor-rounding Int and Long arithmetic, a formatter that turns a
 * Throwable and its cause chain into text lines, a builder for a form-data part with a
 * Content-Disposition header, a reader for an install-referrer row from a content provider, a
 * launcher for the app's system settings page, and channel send and cancel helpers. The only
 * shared state is the preferences field, which the synchronized getter fills once and then reuses.
 * No helper depends on call order, and appendStackTrace recurses on itself down the cause chain.
 */
package app.util

import Cb.b_2
import Eb.e_2
import Ec.o
import Ec.q
import L9.a_2
import M9.l
import M9.s
import Vc.G_2
import Vc.H_2
import Vc.S
import Vc.z
import nc.d
import q1.i
import rc.D0_2
import tc.n
import tc.u

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import java.io.IOException
import java.net.URLDecoder
import java.time.DateTimeException
import java.time.ZonedDateTime
import java.util.LinkedList
import java.util.concurrent.CancellationException

import org.json.JSONException
import org.json.JSONObject

@JvmField
var preferences: SharedPreferences? = null

/**
 * Calls atZone on the receiver's a with the zone's a; a DateTimeException is not rethrown itself
 * but replaced by what B2.a_2 builds from it.
 */
fun o.toZonedDateTime(zone: q): ZonedDateTime =
    try {
        a.atZone(zone.a)
    } catch (threaded: DateTimeException) {
        throw B2.a_2(threaded)
    }

val Context.deviceProtectedPreferences: SharedPreferences?
    @Synchronized get() {
        if (preferences == null) {
            preferences = this.createDeviceProtectedStorageContext().getSharedPreferences("aegis", 0)
        }
        return preferences
    }

fun u<*>.cancelConsumed(threaded: Throwable?) {
    // A CancellationException is passed through unchanged; anything else, including null, is
    // replaced by D0_2.a called with the fixed message and the throwable.
    cancel(threaded as? CancellationException ?: D0_2.a("Channel was consumed, consumer had failed", threaded))
}

fun requireHyphenAt(
    index: Int,
    string: String,
) {
    // An index outside the string fails on string[index] before require runs, so the caller then
    // sees an index exception rather than IllegalArgumentException.
    require(string[index] == '-') {
        "Expected '-' (hyphen) at index $index, but was '${string[index]}'"
    }
}

/**
 * Compares instead of subtracting, so values far apart such as Long.MIN_VALUE and 1 still give -1
 * rather than a wrapped difference.
 */
fun compareLongs(t: Long, threaded: Long): Int =
    when {
        t < threaded -> -1
        t > threaded -> 1
        else -> 0
    }

fun create(
    createConfiguration: Xa.a_2,
    activation: String,
    block: Xa.k,
): ea.c_2 = ea.c_2(createConfiguration, activation, block)

fun createFormDataPart(
    name: String,
    filename: String?,
    body: S,
): G_2 {
    val disposition =
        buildString {
            append("form-data; name=")
            H_2.e
            i.h(name, this)

            if (filename != null) {
                append("; filename=")
                i.h(filename, this)
            }
        }

    // The header name must consist of visible ASCII characters only.
    val namesAndValues = ArrayList<String>(20)
    // 19 is the length of "Content-Disposition"; each character must lie between '!' and '~', so
    // spaces and control characters are rejected.
    for (index in 0 until 19) {
        val c = "Content-Disposition"[index]
        if ('!' > c || c >= '\u007f') {
            throw IllegalArgumentException(
                Wc.b_2.h("Unexpected char %#04x at %d in header name: %s", c.code, index, "Content-Disposition")
                    .toString(),
            )
        }
    }
    // Names and values alternate in this list: the name comes first, then its value.
    namesAndValues.add("Content-Disposition")
    namesAndValues.add(nc.q.A0(disposition).toString())

    val headers = z(namesAndValues.toTypedArray())
    // If headers.a returns non-null for Content-Type or Content-Length, the part is refused with
    // IllegalArgumentException before it is built.
    if (headers.a("Content-Type") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Type")
    }
    if (headers.a("Content-Length") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Length")
    }
    return G_2(headers, body)
}

fun appendStackTrace(
    lines: LinkedList<String>,
    threaded: Throwable,
    enclosingTrace: Array<StackTraceElement>?,
) {
    val trace = threaded.stackTrace
    // duplicateFrames counts the frames this trace shares at its tail with the enclosing trace.
    // Example: a 10-frame trace whose last 6 frames equal the enclosing trace's last 6 prints 4
    // frames and then "... 6 common frames omitted".
    var duplicateFrames = 0
    if (enclosingTrace != null) {
        var m = trace.size - 1
        var n = enclosingTrace.size - 1
        while (m >= 0 && n >= 0 && trace[m] == enclosingTrace[n]) {
            duplicateFrames++
            m--
            n--
        }
    }

    // Only the outermost call, made with a null enclosingTrace, drops the "Caused by: " prefix and
    // never omits frames.
    val prefix = if (enclosingTrace != null) "Caused by: " else ""
    lines.add(prefix + threaded.javaClass.name + if (threaded.message != null) ": ${threaded.message}" else "")

    for (n in 0 until (trace.size - duplicateFrames)) {
        lines += "\tat ${trace[n]}"
    }

    if (duplicateFrames != 0) {
        lines += "\t... $duplicateFrames common frames omitted"
    }

    // The cause is printed with this trace as its enclosing trace, so each level trims frames
    // against its direct parent only.
    threaded.cause?.let { appendStackTrace(lines, it, trace) }
}

/**
 * Rounds toward negative infinity. Example: -7 floorDiv 2 gives (-6)/2 - 1 = -4, and -6 floorDiv 2
 * gives (-5)/2 - 1 = -3, where plain division gives -3 both times.
 */
fun Long.floorDiv(threaded: Long) = if (this >= 0) this / threaded else (this + 1) / threaded - 1

/**
 * Adding the divisor before the second % lifts a negative remainder into range: floorMod(-7, 3) is
 * (-1 + 3) % 3 = 2.
 */
fun floorMod(
    t: Int,
    threaded: Int,
): Int = (t % threaded + threaded) % threaded

/**
 * The receiver is the divisor here: 3.floorModLong(-7L) computes in Long and returns 2 as an Int.
 */
fun Int.floorModLong(t: Long): Int {
    val divisor = this.toLong()
    return ((t % divisor + divisor) % divisor).toInt()
}

fun encodeLongTo(
    threaded: Long,
    array: ByteArray,
    index: Int,
    startIndex: Int,
    endIndex: Int,
) {
    var i = index
    // j counts bytes from the least significant end, so startIndex and endIndex select bytes from
    // the most significant end: 0 and 8 visit j = 7 down to 0, all eight bytes. Each visited byte
    // writes two output bytes, so array needs 2 * (endIndex - startIndex) slots from index.
    for (j in (7 - startIndex) downTo (8 - endIndex)) {
        // Each byte value maps to an Int whose two low bytes are written out.
        val encoded = d.a[((threaded shr (j shl 3)) and 0xFF).toInt()]
        array[i++] = (encoded shr 8).toByte()
        array[i++] = encoded.toByte()
    }
}

/**
 * Returns null for an empty list, otherwise the element with the largest b; the strict < keeps the
 * first of equal values, so b values 3, 5, 5 return the second element. It iterates over
 * Ja.v.p0(this), not over the list directly.
 */
fun List<a_2>.findLatest(): a_2? {
    val iterator = Ja.v.p0(this).iterator()
    if (!iterator.hasNext()) {
        return null
    } else {
        var latest = iterator.next()
        if (!iterator.hasNext()) {
            return latest
        } else {
            var latestValue = latest.b
            do {
                val candidate = iterator.next()
                val candidateValue = candidate.b
                if (latestValue < candidateValue) {
                    latest = candidate
                    latestValue = candidateValue
                }
            } while (iterator.hasNext())

            return latest
        }
    }
}

fun Context.openAppSettings() {
    // Targets this app's own details page through a package: URI built from packageName.
    val intent: Intent =
        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null))
    with(intent) {
        addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets startActivity work from a non-Activity Context; NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }
    startActivity(intent)
}

@Throws(IOException::class)
fun Context.queryInstallReferrer(providerAuthority: String): a_2? {
    val projection = arrayOf("install_referrer", "is_ct", "actual_timestamp")
    val providerUri = Uri.parse(providerAuthority)

    contentResolver.query(
        providerUri,
        projection,
        null,
        null,
        null,
    )?.use { cursor ->
        if (!cursor.moveToFirst()) {
            l.a()
            return null // No data returned from this provider.
        }

        // getColumnIndex returns -1 for an absent column, which the check below turns into a null
        // result.
        val actualTimestampColumn = cursor.getColumnIndex("actual_timestamp")
        val isCtColumn = cursor.getColumnIndex("is_ct")
        val installReferrerColumn = cursor.getColumnIndex("install_referrer")

        // Ensure all necessary columns are present
        if (actualTimestampColumn == -1 || isCtColumn == -1 || installReferrerColumn == -1) {
            l.f(
                "getMetaInstallReferrerDetails - Required column not found in cursor for provider $providerAuthority",
            )
            return null
        }

        val actualTimestamp = cursor.getLong(actualTimestampColumn)
        // Only the integer 1 counts as click-through; any other value is treated as view-through.
        val isClickThrough = cursor.getInt(isCtColumn) == 1
        val installReferrerString = cursor.getString(installReferrerColumn)

        // Decode the referrer string to get utm_content
        val decodedReferrer: String
        try {
            decodedReferrer =
                nc.q.t0(
                    URLDecoder.decode(installReferrerString, "UTF-8"),
                    "utm_content=",
                    "",
                )
        } catch (exc: IllegalArgumentException) {
            // URLDecoder.decode throws IllegalArgumentException for malformed percent escapes such
            // as a trailing %.
            l.f("getMetaInstallReferrerDetails - Error decoding URL: $exc")
            return null
        }

        if (decodedReferrer.isEmpty()) {
            l.f(
                "getMetaInstallReferrerDetails - utm_content is empty for provider $providerAuthority",
            )
            return null
        }

        // Valid referrer received
        val message =
            "getMetaInstallReferrerDetails - Got Meta Install Referrer as ${if (isClickThrough) "click-through" else "view-through"} from provider $providerAuthority: $installReferrerString"
        l.a
        if (l.b) {
            l.c(M9.k.INFO)
        }

        // Parse the decoded referrer JSON string
        try {
            val json = JSONObject(decodedReferrer)
            // getLong throws JSONException when "t" is missing or not a number, so such input also
            // ends in null.
            val eventT = json.getLong("t")
            // Arguments in order: the getKey() value, the JSON t value, the raw undecoded referrer
            // string, the provider timestamp, two nulls and the click-through flag.
            return a_2(
                s.Meta_Install_Referrer.getKey(),
                eventT,
                installReferrerString,
                actualTimestamp,
                null,
                null,
                isClickThrough,
            )
        } catch (exc: JSONException) {
            l.f("getMetaInstallReferrerDetails - JSONException in queryProvider: $exc")
            return null
        }
    }
    // Reached only when query returns a null cursor.
    return null
}

/**
 * Throws a [NullPointerException] with the text "[message] must not be null" if [t] is `null`.
 */
fun requireNotNull(
    t: Any?,
    message: String,
) {
    if (t == null) {
        throw NullPointerException("$message must not be null")
    }
}

fun e_2.createAnnotations(annotationsOwner: b_2): zb.c_2 =
    zb.c_2(this, annotationsOwner, false)

/**
 * Returns the sum of this value and [threaded], throwing an [ArithmeticException]
 * if the mathematical sum would overflow a 64-bit `long` value.
 */
fun Long.addExact(threaded: Long): Long {
    val a = this + threaded
    // Overflow needs both operands to share a sign while the result's sign differs: Long.MAX_VALUE
    // + 1 wraps to Long.MIN_VALUE, so this xor a is negative and this xor threaded is not.
    if (this xor a < 0 && this xor threaded >= 0) {
        throw ArithmeticException("Addition overflows a long: $this + $threaded")
    }
    return a
}

/**
 * Returns the product of this value and [threaded], throwing an [ArithmeticException]
 * if the mathematical product would overflow a 64-bit `long` value.
 */
fun Long.multiplyByInt(threaded: Int): Long {
    // -1 and 0 are settled before the division check: Long.MIN_VALUE * -1 wraps to MIN_VALUE and
    // MIN_VALUE / -1 is again MIN_VALUE, so that check would miss it, and 0 would make it divide
    // by zero.
    when (threaded) {
        -1 -> {
            if (this == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: ${this} * $threaded")
            }
            return -this
        }

        0 -> return 0L
        1 -> return this
    }

    val p = this * threaded
    // A wrapped product does not divide back to this. Example: Long.MAX_VALUE * 2 gives -2, and -2
    // / 2 = -1, which differs.
    if (p / threaded != this) {
        throw ArithmeticException("Multiplication overflows a long: ${this} * $threaded")
    }
    return p
}

fun Long.multiplyExact(threaded: Long): Long {
    if (threaded == 1L) return this
    if (this == 1L) return threaded

    val p = this * threaded
    // Zero operands return here, before the division below, which would divide by zero when
    // threaded is 0.
    if (this == 0L || threaded == 0L) return 0
    // The explicit MIN_VALUE and -1 pairs cover the wrap the division test can miss: MIN_VALUE *
    // -1 is MIN_VALUE, and MIN_VALUE / -1 is again MIN_VALUE.
    if (p / threaded != this ||
        (this == Long.MIN_VALUE && threaded == -1L) || (threaded == Long.MIN_VALUE && this == -1L)
    ) {
        throw ArithmeticException("Multiplication overflows a long: ${this} * $threaded")
    }
    return p
}

fun Int.decrementExact(): Int {
    val r = this - 1
    // Overflow iff both arguments have the opposite sign of the result
    if (this xor r < 0 && this xor 1 < 0) {
        throw ArithmeticException("Subtraction overflows an int: $this - 1")
    }
    return r
}

/**
 * Returns the difference of this value and [threaded], throwing an [ArithmeticException]
 * if the mathematical difference would overflow a 64-bit `long` value.
 */
fun Long.subtractExact(threaded: Long): Long {
    val r = this - threaded
    // Overflow iff the arguments have different signs and
    // the sign of the result is different from the sign of x
    if (this xor r < 0 && this xor threaded < 0) {
        throw ArithmeticException("Subtraction overflows a long: $this - $threaded")
    }
    return r
}

/**
 * Returns this value cast to `int`, throwing an [ArithmeticException]
 * if the mathematical result would overflow the 32-bit `int` value.
 */
fun Long.toIntExact(): Int {
    // Example: 2147483648L, one above Int.MAX_VALUE, throws, while -2147483648L converts.
    if (this > Int.MAX_VALUE || this < Int.MIN_VALUE) {
        throw ArithmeticException("Calculation overflows an int: $this")
    }
    return toInt()
}

fun sendValue(
    channel: tc.v<Any?>,
    threaded: Any?,
) {
    // Only a result that is a tc.k reaches the second send; every other result returns at once.
    val result = channel.trySend_JP2dKIU(threaded)
    if (result !is tc.k) {
        return
    }
    // The immediate send failed: send again, blocking the current thread until done.
    (rc.E_2.p(Na.k.a, n(channel, threaded, null)) as tc.l).a
}
