/*
 * Turns host text into a canonical form and provides a few small helpers. normalizeHost sends text
 * that contains a colon through parseIpv6Address, which hands a dotted tail to parseIpv4Address,
 * and then writes the bytes back out with inet6AddressToAscii. Any other host text goes through
 * IDN ASCII conversion and a character check. The remaining functions build a member signature
 * string, look up a status code with a fallback, pair two nullable Ints and prefix a message with
 * a fixed tag.
 */
package com.bumptech.glide

import app.codec.HexCodec
import app.common3.Pair2
import app.delivery.DeliveryDirections
import app.descriptor.ClassDescriptor
import app.descriptor.FaceVerificationCoroutine
import app.headers.DialogArgs
import app.lookup.LookupInfo
import app.lookup.LookupKind
import app.members.FqName
import app.names.Name2
import app.network.FieldMember
import app.network.MethodMember
import app.signature.JvmMemberSignature
import okio.Buffer
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale

/*
 * Library code (OkHttp host and IP-literal parsing, Ktor status codes, kotlin-reflect lookups,
 * kotlin's Pair) that was merged into AppUtils.kt; no app code calls it.
 */

fun parseIpv6Address(start: Int, limit: Int, input: String): InetAddress? {
    // address receives 16 bytes, and b is the next byte to write. end is the byte index where "::"
    // compression starts, or -1 if there is none. groupOffset marks where the current group's text
    // begins, so a later '.' can reparse that group as IPv4.
    var pos = start
    val address = ByteArray(16)
    var b = 0
    var end = -1
    var groupOffset = -1

    loop@ while (pos < limit) {
        when {
            b == address.size -> return null // Too many groups.
            // "::" counts as one empty group (b += 2), and the bytes written after it are shifted
            // right at the end. A trailing "::", as in "1::", stops the loop because no group
            // follows.
            pos + 2 <= limit && input.startsWith("::", pos) -> {
                if (end != -1) return null // Multiple '::' compressed sections.
                b += 2
                end = b
                if (pos + 2 == limit) break@loop
                pos += 2
            }
            // After the first group, each group needs a ':' before it, except directly after "::",
            // which is handled in the branch above.
            b != 0 -> {
                if (input.startsWith(":", pos)) {
                    pos++
                } else if (input.startsWith(".", pos)) {
                    // A '.' means the group just read was really the first IPv4 octet, so the
                    // dotted text is reparsed from groupOffset over its two bytes. The IPv4 tail
                    // fills 4 bytes, which is why b moves on by only 2 more.
                    if (!parseIpv4Address(input, groupOffset, limit, address, b - 2)) return null
                    b += 2
                    break@loop
                } else {
                    return null // Wrong separator.
                }
            }
        }

        groupOffset = pos

        var attr = 0
        while (pos < limit) {
            val c = input[pos]
            val hexDigit = HexCodec.hexValue(c)
            if (hexDigit == -1) break
            attr = (attr shl 4) + hexDigit
            pos++
        }
        val fieldLength = pos - groupOffset
        // More than 4 hex digits, or none at all, is rejected. For example, "12345" fails.
        if (fieldLength == 0 || fieldLength > 4) return null // Group is the wrong size.

        address[b++] = (attr ushr 8 and 0xff).toByte()
        address[b++] = (attr and 0xff).toByte()
    }

    // For "1::2": group 1 fills bytes 0-1, "::" moves b to 4 and sets end=4, and group 2 fills
    // bytes 4-5 (b=6). Then count=2, bytes 4-5 move to 14-15, and bytes 4-13 are zeroed.
    if (b != address.size) {
        if (end == -1) return null // Too few groups and all are uncompressed.
        val count = b - end
        System.arraycopy(address, end, address, address.size - count, count)
        Arrays.fill(address, end, end + (address.size - b), 0.toByte())
    }

    return InetAddress.getByAddress(address)
}

// Reads a dotted IPv4 tail into address, starting at addressOffset; it must fill exactly 4 bytes.
private fun parseIpv4Address(
    input: String,
    pos: Int,
    limit: Int,
    address: ByteArray,
    addressOffset: Int
): Boolean {
    var b = addressOffset
    var i = pos
    while (i < limit) {
        if (b == address.size) return false
        if (b != addressOffset) {
            // Every octet after the first needs a '.' before it.
            if (input[i] != '.') return false
            i++
        }
        var value = 0
        val groupStart = i
        while (i < limit) {
            val c = input[i]
            if (c < '0' || c > '9') break
            // "01" is rejected, but a single "0" is allowed.
            if (value == 0 && groupStart != i) return false // Leading zeros are not allowed.
            value = value * 10 + c.code - '0'.code
            if (value > 255) return false
            i++
        }
        if (i - groupStart == 0) return false
        address[b++] = value.toByte()
    }
    // "1.2.3" writes only 3 bytes and fails here. A fifth octet already failed at the size check.
    return b == addressOffset + 4
}

fun FqName.toJvmSignature(): JvmMemberSignature = when (this) {
    is MethodMember -> JvmMemberSignature("$name$desc")
    is FieldMember -> JvmMemberSignature("$name#$desc")
}

fun fromStatusCode(statusCode: Int): DialogArgs {
    // An unknown code gets a fresh DialogArgs that is not added to byCode.
    return DialogArgs.byCode[statusCode] ?: DialogArgs(statusCode, "Unknown Status Code")
}

fun LookupKind.checkAccess(from: LookupInfo, scopeOwner: ClassDescriptor, name: Name2) {
    if (this == LookupKind.NO_LOCATION) return

    from.location
}

fun LookupKind.checkAccessFromScope(from: LookupInfo, scopeOwner: FaceVerificationCoroutine, name: Name2) {
    (scopeOwner as DeliveryDirections).fqName.asString()
    name.asString()
    if (this == LookupKind.NO_LOCATION) return

    from.location
}

infix fun Int?.to(other: Int?): Pair2<Int?, Int?> =
    Pair2(this, other)

fun tagSecurityMessage(message: String): String = "SecurityComp10105310: $message"

fun String.normalizeHost(): String? {
    if (contains(":")) {
        // The brackets of "[...]" are skipped by parsing only from index 1 to length-1.
        val inetAddress = if (startsWith("[") && endsWith("]")) {
            parseIpv6Address(1, length - 1, this)
        } else {
            parseIpv6Address(0, length, this)
        } ?: return null
        val address = inetAddress.address
        if (address.size == 16) return inet6AddressToAscii(address)
        if (address.size == 4) return inetAddress.hostAddress
        throw AssertionError("Invalid IPv6 address: '$this'")
    }

    try {
        // IDN.toASCII throws IllegalArgumentException on invalid labels, which becomes null below.
        // Locale.US keeps lowercasing free of locale-specific rules.
        val result = IDN.toASCII(this).lowercase(Locale.US)
        if (result.isEmpty() || containsInvalidHostnameAsciiCodes(result)) {
            return null
        }
        return result
    } catch (e: IllegalArgumentException) {
        return null
    }
}

// Writes the 16 bytes as hex groups, collapsing the longest run of at least two zero groups to "::".
private fun inet6AddressToAscii(address: ByteArray): String {
    // The first pass finds the longest run of zero groups, with a minimum of 4 bytes (two groups).
    // The strict > keeps the earliest run on a tie.
    var longestRunOffset = -1
    var longestRunLength = 0
    var i = 0
    while (i < address.size) {
        val currentRunOffset = i
        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
            i += 2
        }
        val currentRunLength = i - currentRunOffset
        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
            longestRunOffset = currentRunOffset
            longestRunLength = currentRunLength
        }
        i += 2
    }

    val result = Buffer()
    i = 0
    while (i < address.size) {
        if (i == longestRunOffset) {
            result.writeByte(':'.code)
            i += longestRunLength
            if (i == 16) result.writeByte(':'.code)
        } else {
            if (i > 0) result.writeByte(':'.code)
            val group = address[i].toInt() and 0xff shl 8 or (address[i + 1].toInt() and 0xff)
            // Each group is written in lowercase hex without leading zeros.
            result.writeHexadecimalUnsignedLong(group.toLong())
            i += 2
        }
    }
    return result.readUtf8()
}

private fun containsInvalidHostnameAsciiCodes(host: String): Boolean {
    for (c in host) {
        // Control characters, DEL and above, and the listed delimiter characters are all rejected.
        if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
            return true
        }
    }
    return false
}
