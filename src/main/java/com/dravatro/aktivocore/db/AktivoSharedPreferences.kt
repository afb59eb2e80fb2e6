/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every write uses apply,
 * so it returns before the data reaches disk. Objects are stored as Gson JSON text. Encrypted
 * strings are stored as Base64 of the IV followed by the AES-GCM output. They use a 256-bit AES
 * key that is created on first use and kept, Base64-encoded, in a second file named after the
 * first with ".key" added.
 */
package com.dravatro.aktivocore.db

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.dravatro.aktivocore.utils.GsonFactory
import java.lang.reflect.Type
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Typed access to one private SharedPreferences file. Token values go through
 * [putEncryptedString]/[getDecryptedString]: AES-GCM with a key kept in a companion file.
 */
open class AktivoSharedPreferences(context: Context, name: String) {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * clearAll and removeKey touch only the data file. The key survives them and stays valid for
     * values written afterwards.
     */
    private val keyPreferences: SharedPreferences = context.getSharedPreferences("$name.key", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)
    /**
     * Falls back to an empty string when nothing is stored and defaultValue is null, so this
     * overload never returns null.
     */
    fun getString(key: String, defaultValue: String?): String = preferences.getString(key, defaultValue) ?: ""
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)
    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
    /**
     * A null value removes the key instead of storing it, so a later getBoolean returns its
     * default.
     */
    fun putBoolean(key: String, value: Boolean?) =
        if (value == null) removeKey(key) else preferences.edit().putBoolean(key, value).apply()

    /** The stored JSON read back as [type], or [defaultValue] when nothing is stored. */
    fun <T> getObject(key: String, type: Type, defaultValue: T): T {
        val json = preferences.getString(key, null) ?: return defaultValue
        // Gson turns stored "null" text into null, which also yields defaultValue. That text is
        // what putObject(key, null) stores, because Gson writes null as "null".
        return GsonFactory.getGson().fromJson<T>(json, type) ?: defaultValue
    }

    fun putObject(key: String, value: Any?) = putString(key, GsonFactory.getGson().toJson(value))
    fun removeKey(key: String) = preferences.edit().remove(key).apply()
    fun clearAll() = preferences.edit().clear().apply()

    fun putEncryptedString(key: String, value: String?) {
        if (value == null) { removeKey(key); return }
        // Initialising for encryption without parameters makes the cipher choose a fresh random IV
        // on each call. The IV is put in front of the output so the reader can recover it. The
        // reader takes exactly IV_SIZE bytes, so this layout relies on that IV being 12 bytes
        // long.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        val sealed = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        putString(key, Base64.encodeToString(sealed, Base64.NO_WRAP))
    }

    /** Empty when nothing is stored or the stored value can't be opened with the current key. */
    fun getDecryptedString(key: String): String {
        val stored = getString(key, "")
        if (stored.isEmpty()) return ""
        return try {
            val sealed = Base64.decode(stored, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The first IV_SIZE bytes are the IV, and the tag length is 128 bits. The bytes from
            // index 12 to the end are the ciphertext plus its tag. Any failure here, such as bad
            // Base64, too few bytes or a failed tag check, falls into the catch and yields "".
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(128, sealed, 0, IV_SIZE))
            String(cipher.doFinal(sealed, IV_SIZE, sealed.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the stored key, or generates and stores one on first use. commit writes the key
     * synchronously, so it is on disk before any value encrypted with it is stored.
     */
    private fun secretKey(): SecretKey {
        val encoded = keyPreferences.getString("KEY", null)
        if (encoded != null) return SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES")
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        keyPreferences.edit().putString("KEY", Base64.encodeToString(key.encoded, Base64.NO_WRAP)).commit()
        return key
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
    }
}
