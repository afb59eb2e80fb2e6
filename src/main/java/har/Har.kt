/*
 * Wraps a HarLog built from Chucker HTTP transactions and a creator so that Gson writes it under
 * the top-level "log" key; equality, hashing and the text form all delegate to that one log.
 */
package har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import har2.HarCreator

class Har(transactions: List<HttpTransaction>, creator: HarCreator) {
    @SerializedName("log")
    private val log: HarLog = HarLog(transactions, creator)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Har) {
            return false
        }

        if (log != other.log) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return log.hashCode()
    }

    override fun toString(): String {
        return "Har(log=$log)"
    }
}
