/*
 * Encrypts text with AES/ECB/PKCS5Padding under one fixed key, and carries the cipher bytes as a
 * String with one char per byte, which is the form encrypt returns and decrypt and canDecrypt
 * expect. Each method builds its own Cipher from generateKey, so only the constants are shared.
 */
package com.dravatro.aktivocore.utils.security

import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

internal class AESEncryptDecrypt {
    private val TRANSFORMATION = "AES/ECB/PKCS5Padding"
    private val ALGORITHM = "AES"
    private val KEY = "YOUR_AES_KEY_16B"

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Runs "Aktivo" through encryption, the byte-to-char round trip and decryption, returning and
     * storing nothing.
     */
    fun encryptDecrypt() {
        val key = generateKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptedText = cipher.doFinal("Aktivo".toByteArray())

        val newStringBuilderENC = StringBuilder()
        for (s in encryptedText) {
            newStringBuilderENC.append(s.toInt().toChar())
        }

        // Each char carries one byte of the cipher text
        val encryptedString = newStringBuilderENC.toString()
        val encryptedText_ = ByteArray(encryptedString.length)
        for (i in encryptedString.indices) {
            encryptedText_[i] = encryptedString[i].code.toByte()
        }
        cipher.init(Cipher.DECRYPT_MODE, key)
        val decryptedtext = String(cipher.doFinal(encryptedText_))
    }

    /**
     * The string length equals the cipher-byte count, which AES keeps at a multiple of 16:
     * "Aktivo" pads to 16 bytes. An empty string also passes.
     */
    fun canDecrypt(msg: String): Boolean = msg.length % 16 == 0

    fun encrypt(plainText: String): String {
        val builder = StringBuilder()
        val key = generateKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        cipher.doFinal(plainText.toByteArray()).forEach {
            builder.append(it.toInt().toChar())
        }

        return builder.toString()
    }

    fun decrypt(encryptedString: String): String {
        if (encryptedString.isEmpty()) {
            return ""
        }
        val key = generateKey()
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        val buf = ByteArray(encryptedString.length)
        for (i in encryptedString.indices) {
            buf[i] = encryptedString[i].code.toByte()
        }
        // A length not divisible by 16 yields "". A BadPaddingException from a wrong key or
        // altered bytes still propagates.
        return try {
            String(cipher.doFinal(buf))
        } catch (e: IllegalBlockSizeException) {
            ""
        }
    }

    fun generateKey(): Key {
        return SecretKeySpec(KEY.toByteArray(), ALGORITHM)

    }
}
