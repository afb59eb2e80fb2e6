package app.net

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Helpers for key derivation, decryption, host identification, HTTP cache checks and HTML text.
 */
object CryptoNetUtils {
    private var hostName: String? = null
    private var macAddress: String? = null
    private var ipAddress: String? = null
    private var deviceId: String? = null

    /**
     * Returns the host name, MAC address and IP address joined by single spaces. A part that could
     * not be found appears as the word null. The result is kept for later calls.
     */
    fun getDeviceId(): String {
        //Device Id generation
        if(deviceId == null) {
            synchronized(this) {
                val networkInterface = findNetworkInterface()
                val hostName = getHostName()
                val macAddress = getMacAddress(networkInterface)

                //Getting Ip Address
                val ipAddress = ipAddress ?: run {
                    // Uses the first address listed for the chosen interface. An address cached by
                    // an earlier call takes precedence.
                    val ipAddress = if (networkInterface != null) {
                        try {
                            val inetAddress = networkInterface.inetAddresses
                            if (inetAddress.hasMoreElements()) {
                                inetAddress.nextElement().hostAddress
                            } else {
                                null
                            }
                        } catch (e: NullPointerException) {
                            null
                        }
                    } else {
                        null
                    }

                    // Stored so that later calls skip the interface lookup once an address has
                    // been found.
                    this@CryptoNetUtils.ipAddress = ipAddress
                    ipAddress
                }
                deviceId = arrayOf(hostName, macAddress, ipAddress).joinToString(separator = " ")
            }
        }

        return deviceId!!
    }



    /**
     * Tries HOSTNAME, then COMPUTERNAME, then the local host lookup. A null or empty value moves
     * on to the next source, and null is returned when all of them fail.
     */
    fun getHostName(): String? {
        synchronized(this) {
            if (hostName == null) {
                hostName = System.getenv("HOSTNAME")
                if (hostName?.isEmpty() != false) {
                    hostName = System.getenv("COMPUTERNAME")
                    if (hostName?.isEmpty() != false) {
                        hostName = try {
                            InetAddress.getLocalHost().hostName
                        } catch (ex: UnknownHostException) {
                            return null
                        } catch (ex: java.lang.NullPointerException) {
                            return null
                        }
                        if (hostName?.isEmpty() != false) {
                            return null
                        }
                    }
                }
            }
            return hostName
        }
    }

    @Synchronized
    fun findNetworkInterface(): NetworkInterface? {
        return try {
            // getHostName may return null. InetAddress.getByName(null) resolves to the loopback
            // address, which isUsableInterface rejects, so the scan below runs.
            var networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(getHostName()))
            if (!isUsableInterface(networkInterface)) {
                // Takes the first usable interface in enumeration order.
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    networkInterface = interfaces.nextElement()
                    if (isUsableInterface(networkInterface)) {
                        break
                    }
                }
                // The loop also ends when the list runs out, which can leave an unusable interface
                // in networkInterface.
                if (!isUsableInterface(networkInterface)) {
                    return null
                }
            }
            networkInterface
        } catch (ex: UnknownHostException) {
            null
        } catch (ex: SocketException) {
            null
        } catch (ex: NullPointerException) {
            null
        }
    }

    @Synchronized
    fun getMacAddress(networkInterface: NetworkInterface?): String? {
        if (macAddress != null) {
            return macAddress
        }
        if (networkInterface != null) {
            try {
                // Null for interfaces without a hardware address; the resulting
                // NullPointerException is caught below.
                val mac = networkInterface.hardwareAddress
                val hexPairs = Array(mac.size) { i -> String.format("%02X", mac[i]) }
                macAddress = hexPairs.joinToString(separator = "-")
            } catch (ex: SocketException) {
                return null
            } catch (ex: NullPointerException) {
                return null
            }
            return macAddress
        }
        return null
    }

    @Synchronized
    fun isUsableInterface(networkInterface: NetworkInterface?): Boolean {
        try {
            if (networkInterface != null && networkInterface.isUp && !networkInterface.isLoopback && !networkInterface.isVirtual) {
                val mac = networkInterface.hardwareAddress

                return mac != null && mac.size == 6
            }
        } catch (ex: SocketException) {
            // ignore
        } catch (ex: NullPointerException) {
            // ignore
        }
        return false
    }

    fun getHtml(resources: Resources, resId: Int): Spanned {
        return toSpanned(resources.getString(resId))
    }

    fun getFormattedHtml(resources: Resources, resId: Int, vararg values: Any?): Spanned {
        return toSpanned(resources.getString(resId, *values))
    }

    /**
     * Html.fromHtml with a flags argument needs API level 24 or later.
     */
    fun toSpanned(format: String): Spanned =
        Html.fromHtml(format, Html.FROM_HTML_MODE_LEGACY)

    /**
     * Null when either argument is null.
     */
    fun getStringResource(resId: Int?, context: Context?): String? {
        return if (resId != null && context != null) {
            context.getString(resId)
        } else {
            null
        }
    }



    /**
     * shiftBytes shifts all bytes in a []byte by
     * shift bits, where +ive shift is for right
     * and -ive shift is for left
     *
     * @param bs    the byte array to operate on
     * @param shift the number of bits to shift, positive for right shift, negative for left shift
     */
    fun shiftBytes(bs: ByteArray, shift: Int) {
        // Each byte shifts on its own with no carry between bytes. Right shifts keep the sign:
        // 0x80 shifted right 6 gives 0xFE. Left shifts drop the high bits: 0x81 shifted left 4
        // gives 0x10.
        for (i in bs.indices) {
            if (shift < 0) {
                bs[i] = (bs[i].toInt() shl -shift).toByte()
            } else {
                bs[i] = (bs[i].toInt() shr shift).toByte()
            }
        }
    }

    /**
     * Decrypts AES/CBC/PKCS5Padding [cipherText], laid out as one leading byte,
     * a 16-byte IV and then the encrypted data.
     *
     * @param key        the key for decrypting
     * @param cipherText the encrypted entry
     * @return the decrypted bytes
     */
    fun decryptAes(key: SecretKeySpec?, cipherText: ByteArray): ByteArray {
        if (key == null) {
            throw NullPointerException("key or cipherText must not be null.")
        }
        // Byte 0 is skipped and bytes 1 to 16 are the IV. Input shorter than 17 bytes throws
        // IndexOutOfBoundsException here.
        val iv = cipherText.copyOfRange(1, 17)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        // Decrypts everything after byte 16, e.g. a 49-byte input passes 32 bytes. A wrong key or
        // damaged data usually fails the padding check in doFinal.
        return cipher.doFinal(
            cipherText,
            iv.size + 1,
            cipherText.size - iv.size - 1
        )
    }
    /**
     * xorBytes performs a simple xor on two byte arrays.
     * Both input arrays should have the same length
     *
     * @param a byte array 1
     * @param b byte array 2
     * @return result of xor for both byte arrays
     */
    fun xorBytes(a: ByteArray, b: ByteArray): ByteArray {
        if (a.size != b.size) {
            throw IllegalArgumentException("left and right must be the same length.")
        }
        // Returns a new array; neither input is changed.
        val dest = ByteArray(a.size)
        for (i in a.indices) {
            dest[i] = (a[i].toInt() xor b[i].toInt()).toByte()
        }
        return dest
    }


}
