/*
 * Top-level HAR document that Gson writes under a single "log" key. It builds its HarLog from
 * Chucker HTTP transactions and a creator, and its equality, hashing and text form depend on that
 * log alone.
 */
package app.har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

class Har {
    constructor(transactions: List<HttpTransaction>, creator: Creator) {
        log = HarLog(transactions, creator)
    }

    @com.google.gson.annotations.SerializedName("log")
    private val log: HarLog

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Har

        if (log != other.log) return false

        return true
    }

    override fun hashCode(): Int {
        return log.hashCode()
    }

    override fun toString(): String {
        return "Har(log=$log)"
    }

}
