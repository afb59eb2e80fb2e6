/*
 * Collects independent helpers: serializer and type-info builders, a formatter for baht amounts,
 * PKCE code-verifier checks and challenge generation, reflection lookups and invocation that
 * return null on failure, a setter for the current authentication token, per-activity layout
 * observer registration, and event-name validation. Only generateCodeChallenge calls another
 * helper here: it runs isValidCodeVerifier first. Shared state lives outside the object: a lazily
 * created token manager, a map of layout observers keyed by activity hash code, and a set of names
 * that already passed validation. The reflection helpers return null both when
 * T1.a_2.b(SdkUtils::class.java) is true and on failure, so callers can't tell those cases apart.
 */
package app.auth.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.AuthenticationTokenManager
import com.facebook.internal.T_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONException

/**
 * Serialization, reflection, PKCE and SDK helpers.
 */
object SdkUtils {

    @JvmStatic
    fun arraySerializer(kClass: eb.d<*>, elementSerializer: Jc.c_2<*>) =
        Pc.l0_2(kClass, elementSerializer)

    /**
     * Wraps the element serializer with Pc.d, always passing 0 as the second argument.
     */
    @JvmStatic
    fun listSerializer(elementSerializer: Jc.c_2<*>) = Pc.d(elementSerializer, 0)

    /**
     * Builds a type info for the first type argument of this type.
     */
    @JvmStatic
    fun Ba.a_2.firstArgumentTypeInfo(): Ba.a_2 {
        // Both !! operators throw NullPointerException when b is null, on this type or on its
        // first argument. arguments[0] throws when the type has no type arguments, so call this
        // only on a parameterized type.
        val argumentType = b!!.arguments[0].b!!
        // The classifier from d() is cast to eb.d, so a classifier of another kind fails here with
        // ClassCastException.
        return Ba.a_2(argumentType.d() as eb.d<*>, argumentType)
    }

    @JvmStatic
    fun formatBaht(number: Int): String {
        val currencySymbol = "฿"
        // The pattern only groups digits, and an Int has no fraction to show. With an English
        // default locale, 1234567 gives "฿ 1,234,567" and -500 gives "฿ -500". The separator comes
        // from the default locale.
        val format = DecimalFormat("#,###,###")
        return "$currencySymbol ${format.format(number)}"
    }

    @JvmStatic
    fun generateCodeChallenge(codeVerifier: String, codeChallengeMethod: W1.a_2): String {
        // The verifier is checked before the method is chosen, so even PLAIN rejects a verifier
        // shorter than 43 or longer than 128 characters.
        if (!isValidCodeVerifier(codeVerifier)) {
            throw o1.q("Invalid Code Verifier.")
        }
        if (codeChallengeMethod == W1.a_2.PLAIN) {
            return codeVerifier
        }
        return try {
            val bytes = codeVerifier.toByteArray(nc.a_2.b)
            // For any method other than PLAIN, the challenge is the SHA-256 of the verifier's
            // bytes, encoded as URL-safe Base64 with no padding or line breaks. The 32-byte digest
            // always gives 43 characters.
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(bytes, 0, bytes.size)
            Base64.encodeToString(digest.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any failure, such as a missing digest algorithm, is rethrown wrapped in o1.q, the
            // same type thrown for an invalid verifier.
            throw o1.q(e)
        }
    }

    @JvmStatic
    fun findClass(className: String?): Class<*>? {
        // When T1.a_2.b(SdkUtils::class.java) is true, no lookup is attempted and null comes back,
        // the same result as a failed lookup.
        if (T1.a_2.b(SdkUtils::class.java)) {
            return null
        }
        return try {
            // Class.forName also initializes the class, so a failing static initializer ends up in
            // the Throwable branch below.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            // Errors other than a missing class go to T1.a_2.a before null is returned. A missing
            // class returns null without that call.
            T1.a_2.a(e, SdkUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String?, vararg args: Class<*>?): Method? {
        if (T1.a_2.b(SdkUtils::class.java)) {
            return null
        }
        return try {
            try {
                // getDeclaredMethod finds methods of any visibility declared on clazz itself, but
                // not inherited ones. This return leaves the whole function, so only a
                // NoSuchMethodException falls through to the null below.
                return clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                // a missing method is reported as null
            }
            null
        } catch (e: Throwable) {
            // Other throwables, such as a SecurityException, go to T1.a_2.a and also give null.
            T1.a_2.a(e, SdkUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String?, vararg args: Class<*>?): Method? {
        if (T1.a_2.b(SdkUtils::class.java)) {
            return null
        }
        return try {
            // Unlike findDeclaredMethod, getMethod sees only public methods, but it includes those
            // inherited from superclasses and interfaces.
            clazz.getMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            T1.a_2.a(e, SdkUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun Jc.c_2<*>.toNullable(): Jc.c_2<*> {
        if (descriptor.b()) {
            return this
        }
        return Pc.a0_2(this)
    }

    @JvmStatic
    fun invokeMethod(method: Method, clazz: Class<*>, obj: Any?, vararg args: Any?): Any? {
        if (T1.a_2.b(SdkUtils::class.java)) {
            return null
        }
        return try {
            // A non-null obj must be an instance of clazz, or cast throws ClassCastException,
            // which the outer catch sends to T1.a_2.a. A null receiver is passed through as is,
            // and Method.invoke accepts that only for static methods.
            val receiver = if (obj != null) clazz.cast(obj) else obj
            try {
                // A null result is ambiguous. It can come from a void or null-returning method, an
                // access failure, an exception thrown inside the target, or T1.a_2.b being true.
                return method.invoke(receiver, *args)
            } catch (e: IllegalAccessException) {
                // failed invocations are reported as null
            } catch (e: InvocationTargetException) {
                // failed invocations are reported as null
            }
            null
        } catch (e: Throwable) {
            T1.a_2.a(e, SdkUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun isMediaUri(uri: Uri?): Boolean =
        uri != null && "content" == uri.scheme && "media" == uri.authority

    @JvmStatic
    fun isValidCodeVerifier(codeVerifier: String?): Boolean {
        // The length must be 43 to 128 inclusive, so a 42-character verifier fails here before the
        // regex runs.
        if (codeVerifier.isNullOrEmpty() || codeVerifier.length < 43 || codeVerifier.length > 128) {
            return false
        }
        // Only A-Z, a-z, 0-9, hyphen, period, underscore and tilde are allowed, so a verifier
        // containing a space or '+' fails. The pattern is compiled on every call.
        val pattern = Pattern.compile("^[-._~A-Za-z0-9]+$")
        return pattern.matcher(codeVerifier).matches()
    }

    @JvmStatic
    fun Qc.B_2.putString(key: String?, value: String?) {
        // The value is converted with Qc.o.b first and passed ahead of the key, the reverse of
        // this function's parameter order.
        a(Qc.o.b(value), key)
    }

    @JvmStatic
    fun setCurrentAuthenticationToken(token: o1.i?) {
        // The manager is created lazily with double-checked locking. The unlocked read of o1.l.e
        // skips the lock once the manager exists, and the second read inside synchronized(o1.l.d)
        // stops two threads from each creating one.
        val manager = o1.l.e ?: synchronized(o1.l.d) {
            o1.l.e ?: o1.l(
                LocalBroadcastManager.getInstance(o1.w_2.a()),
                o1.c_2(1),
            ).also { o1.l.e = it }
        }
        // The previous token is read before the swap so the broadcast below can carry it.
        // manager.c holds the new token even if caching it fails.
        val oldToken = manager.c as o1.i?
        manager.c = token
        val cache = manager.b as o1.c_2
        if (token != null) {
            try {
                // The token is cached as the string form of token.b(). A JSONException skips the
                // write, which leaves any earlier cached entry under that key in place.
                cache.a.edit()
                    .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", token.b().toString())
                    .apply()
            } catch (e: JSONException) {
                // a token that cannot be serialized is not cached
            }
        } else {
            // Clearing the token removes the cached entry, then calls T_2.c with the application
            // context.
            cache.a.edit().remove("com.facebook.AuthenticationManager.CachedAuthenticationToken").apply()
            T_2.c(o1.w_2.a())
        }
        // The comparison uses equals, so setting an equal token again sends no broadcast. The
        // cache has already been updated by the time the broadcast goes out.
        if (oldToken != token) {
            // The intent names the receiver class explicitly and carries both the old and new
            // tokens, either of which may be null.
            val intent = Intent(
                o1.w_2.a(),
                AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver::class.java,
            )
            intent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldToken)
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", token)
            manager.a.sendBroadcast(intent)
        }
    }

    /**
     * Registers a layout observer for the activity; every step runs under the crash shield.
     */
    @JvmStatic
    fun startTrackingActivity(activity: Activity) {
        // Observers are keyed by the activity's hashCode, so two activities with the same hash
        // share one entry.
        val hashCode = activity.hashCode()
        var observers: HashMap<Int, G1.e_2>? = null
        if (!T1.a_2.b(G1.e_2::class.java)) {
            try {
                observers = G1.e_2.d
            } catch (e: Throwable) {
                T1.a_2.a(e, G1.e_2::class.java)
            }
        }
        // getOrPut makes at most one observer per key, so repeated calls for the same activity
        // reuse it.
        val observer = observers!!.getOrPut(hashCode) { G1.e_2(activity) }
        if (!T1.a_2.b(G1.e_2::class.java)) {
            try {
                if (!T1.a_2.b(observer)) {
                    try {
                        // getAndSet(true) lets only the first call attach the listener. Later
                        // calls on the same observer see true and skip.
                        if (!observer.c.getAndSet(true)) {
                            val rootView = C1.e_2.p(observer.a.get())
                            if (rootView != null) {
                                val viewTreeObserver = rootView.viewTreeObserver
                                // A ViewTreeObserver that is no longer alive can't take listeners,
                                // so registration is skipped. After registering, observer.a() is
                                // called once straight away.
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalLayoutListener(observer)
                                    observer.a()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        T1.a_2.a(e, observer)
                    }
                }
            } catch (e: Throwable) {
                T1.a_2.a(e, G1.e_2::class.java)
            }
        }
    }

    /**
     * Removes the activity's layout observer; every step runs under the crash shield.
     */
    @JvmStatic
    fun stopTrackingActivity(activity: Activity) {
        val hashCode = activity.hashCode()
        var observers: HashMap<Int, G1.e_2>? = null
        if (!T1.a_2.b(G1.e_2::class.java)) {
            try {
                observers = G1.e_2.d
            } catch (e: Throwable) {
                T1.a_2.a(e, G1.e_2::class.java)
            }
        }
        // The entry is removed from the map before detaching, so a later startTrackingActivity
        // creates a fresh observer.
        val observer = observers!!.remove(hashCode)
        if (observer != null && !T1.a_2.b(G1.e_2::class.java)) {
            try {
                if (!T1.a_2.b(observer)) {
                    try {
                        // getAndSet(false) detaches only an observer that start had marked as
                        // attached.
                        if (observer.c.getAndSet(false)) {
                            val rootView = C1.e_2.p(observer.a.get())
                            if (rootView != null) {
                                val viewTreeObserver = rootView.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(observer)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        T1.a_2.a(e, observer)
                    }
                }
            } catch (e: Throwable) {
                T1.a_2.a(e, G1.e_2::class.java)
            }
        }
    }

    /**
     * Formats the numbers as "[1,2,3]".
     */
    @JvmStatic
    fun List<Int>.toBracketString(): String {
        val builder = StringBuilder("[")
        // An empty list gives "[]", and [1, 2, 3] gives "[1,2,3]" with no spaces, because a comma
        // follows every element but the last.
        forEachIndexed { index, value ->
            builder.append(value)
            if (index != size - 1) {
                builder.append(",")
            }
        }
        return builder.append("]").toString()
    }

    @JvmStatic
    fun validateIdentifier(identifier: String) {
        // Identifiers of 1 to 40 characters pass this check. An empty string, or one of 41 or more
        // characters, throws o1.q.
        if (identifier.isEmpty() || identifier.length > 40) {
            throw o1.q(String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters", identifier, 40))
        }
        // Names that already passed are kept in the shared set q1.e_2.f and skip the regex. Every
        // read and write locks on the set itself.
        val validatedIdentifiers: HashSet<String> = q1.e_2.f
        val contains = synchronized(validatedIdentifiers) {
            validatedIdentifiers.contains(identifier)
        }
        if (!contains) {
            // The first character must be a letter, digit or underscore, and later ones may also
            // be spaces or hyphens. "add_to-cart 2" passes, while " x" and "-x" fail.
            val pattern = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$")
            if (!pattern.matcher(identifier).matches()) {
                throw o1.q(
                    String.format(
                        "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                        identifier,
                    ),
                )
            }
            // The lookup and the add take separate locks, so two threads can validate the same new
            // name at once. The set keeps only one copy.
            synchronized(validatedIdentifiers) {
                validatedIdentifiers.add(identifier)
            }
        }
    }
}
