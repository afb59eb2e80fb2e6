package app.net

import parsing.CharDigits
import domain.DomainName
import encoding.TextBytes
import app.cache.CacheRequest
import app.cache.SearchSuggestionCallbackWrapper
import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import crypto.hash.PasswordHasher
import codec.HexCodec
import org.json.JSONObject
import events.EmitterTaskListener
import util.MultiMap
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Members that stood inside CryptoNetUtils over library-internal types (OkHttp cache strategy, DNS names, event emitters, multimaps, hex/text codecs); moved here unchanged. Nothing calls them.
 */
object CryptoNetUtilsLibraryCode {
    /**
     * Registers a listener for each top-level key whose value is an object with a non-empty "k".
     * "k" is split on commas, and a missing "v" becomes empty text. For example,
     * {"a":{"k":"x,y","v":"z"}} registers key a with names x and y.
     */
    fun registerEntries(payload: JSONObject) {
        payload.keys().forEach{key ->
            val payloadObject = payload.optJSONObject(key) ?: return@forEach
            val k = payloadObject.optString("k")
            val v = payloadObject.optString("v")
            if(k.isEmpty()) {
                return@forEach
            }
            EmitterTaskListener.listeners().add(
                EmitterTaskListener(
                    key,
                    k.split(","),
                    v
                )
            )
        }
    }

    /**
     * Calls block once per key with all values stored for that key.
     */
    fun walkSuggest(indexSymbol: MultiMap, block: (String, List<String>) -> Unit) {
        indexSymbol.entries().forEach { line ->
            block.invoke(line.key, line.value)
        }
    }

    /**
     * Whether the [response] to [request] may be cached.
     */
    fun isCacheable(response: SearchSuggestionCallbackWrapper, request: CacheRequest): Boolean {
        when (response.code) {
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
            HttpURLConnection.HTTP_NO_CONTENT,
            HttpURLConnection.HTTP_MULT_CHOICE,
            HttpURLConnection.HTTP_MOVED_PERM,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_BAD_METHOD,
            HttpURLConnection.HTTP_GONE,
            HttpURLConnection.HTTP_REQ_TOO_LONG,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED,
            308 -> {
                // These codes can be cached unless headers forbid it.
            }

            307,
            HttpURLConnection.HTTP_MOVED_TEMP -> {
                // These codes can only be cached with an expiry, a max age or a public/private directive.
                if (response.header("Expires") == null &&
                    response.cacheControl().maxAge == -1 &&
                    !response.cacheControl().isPublic &&
                    !response.cacheControl().isPrivate
                ) {
                    return false
                }
            }

            else -> {
                // All other codes cannot be cached.
                return false
            }
        }

        // A 'no-store' directive on either the response or the request forbids caching.
        if (response.cacheControl().noStore) {
            return false
        }
        // The request's cache directives are parsed from its headers once and kept on the request.
        var requestCacheControl = request.parsedCacheControl
        if (requestCacheControl == null) {
            requestCacheControl = CharDigits.parseCacheControl(request.headers)
            request.parsedCacheControl = requestCacheControl
        }
        // Only no-store is read from the request; its other directives do not affect the result.
        return !requestCacheControl.noStore
    }

    /**
     * [deriveAesKey] derives an AES key from the given parts:
     * [a] is shifted left by 4 bits in place, XORed with [b], the result is shifted
     * right by 6 bits and XORed with [x]; its hex form is stretched with
     * PBKDF2WithHmacSHA1 over [salt] into a 128-bit key.
     *
     * @param a 16 bytes
     * @param b 16 bytes
     * @param x 16 bytes
     * @param salt the PBKDF2 salt
     */
    fun deriveAesKey(
        a: ByteArray,
        b: ByteArray,
        iterations: Int,
        x: ByteArray,
        salt: ByteArray
    ) : SecretKeySpec {
        if(a.size != 16 || b.size != 16 || x.size != 16) {
            throw IllegalArgumentException("invalid data for generating the key.")
        }
        // Modifies the caller's a in place, so passing the same array again yields a different
        // key.
        shiftBytes(a, -4)
        var k = xorBytes(a, b)
        // Shifts the new array returned by xorBytes, not an input.
        shiftBytes(k, 6)
        k = xorBytes(k, x)
        val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        // The password is the hex text of the 16 mixed bytes. 128 is the output length in bits,
        // giving a 16-byte AES key.
        val hexKey = keyFactory.generateSecret(
            PBEKeySpec(
                HexCodec.encode(k).toCharArray(),
                salt,
                iterations,
                128
            )
        )
        return SecretKeySpec(hexKey.encoded, "AES")
    }

    /**
     * XORs the bytes of [a], [b] and [c] into key characters and derives a key
     * from them with [salt]; the shortest part and [salt] must hold at least 16 bytes.
     */
    fun deriveKeyFromParts(a: String, b: String, c: String, salt: ByteArray,
                           iterations: Int, bVerifyKeyParts: Boolean) : ByteArray {
        // Length of the shortest of the three arrays.
        fun ByteArray.minKeyLen3(b: ByteArray, c: ByteArray): Int {
            var min = this.size
            if (b.size < min) {
                min = b.size
            }
            if (c.size < min) {
                min = c.size
            }
            return min
        }
        val ab = TextBytes.toBytes(a)
        val bb = TextBytes.toBytes(b)
        val cb = TextBytes.toBytes(c);
        val tmin = ab.minKeyLen3(bb, cb)
        if(tmin < 16 || salt.size < 16) {
            throw IllegalArgumentException("key length must be more than 128bit.");
        }
        // Bytes beyond the shortest part are ignored. Bytes are sign-extended before the XOR, so a
        // result with the high bit set, such as 0x80, becomes a char like U+FF80.
        val k = CharArray(tmin);
        for(i in 0 until tmin) {
            k[i] = (ab[i].toInt() xor bb[i].toInt() xor cb[i].toInt()).toChar();
        }
        // The count passed on is eight times iterations, e.g. 1000 becomes 8000. The two branches
        // differ only in the flag.
        return when(bVerifyKeyParts) {
            true -> PasswordHasher.deriveKey(k, true, salt, iterations * 8)
            else -> PasswordHasher.deriveKey(k, false, salt, iterations * 8)
        }
    }

    /**
     * Returns name unchanged when origin is the root or does not match. Returns the root name when
     * the two are equal.
     */
    fun getRelativeName(name: DomainName, origin: DomainName): DomainName {
        if (name == origin || origin.isRoot || name.value().endsWith(origin.value(), false) &&
            name.value().length > origin.value().length &&
            name.value()[name.value().length - origin.value().length - 1] == '.') {
            return if (origin.isRoot) {
                name
            } else {
                if (name == origin) {
                    DomainName.ROOT
                } else {
                    return DomainName(name.value().substring(0, name.value().length - origin.value().length - 1))
                }
            }
        }
        return name
    }

}
