package common

/** Lower-case hex text of bytes, two characters per byte (a 32-byte SHA-256 digest gives 64). */
object HexEncoder {

    @JvmStatic
    fun toHex(bytes: ByteArray): String {
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            out.append(HEX[v ushr 4]).append(HEX[v and 0x0F])
        }
        return out.toString()
    }

    @JvmStatic
    fun encode(bytes: ByteArray): String = toHex(bytes)

    private val HEX = "0123456789abcdef".toCharArray()
}
