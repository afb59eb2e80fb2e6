package Vc

import kotlin.math.min

// Compares characters from index 4 on, then by length.
class n : Comparator<String> {
    override fun compare(lhs: String, rhs: String): Int {
        // The first four characters are skipped, so "abcdX" against "zzzzA" compares 'X' with 'A'
        // and returns positive.
        for (i in 4 until min(lhs.length, rhs.length)) {
            val ca: Char = lhs[i]
            val cb = rhs[i]
            if (ca != cb) return ca.compareTo(cb)
        }
        return lhs.length.compareTo(rhs.length)
    }
}
