/*
 * Builds one HAR entry from a Chucker HttpTransaction for Gson serialization. The init block
 * formats the request date and derives the request, response, timings and total time from that
 * same transaction through the harentry helper types. The cache is built with 0, while pageref,
 * serverIPAddress, connection and comment start as null. equals, hashCode and toString all walk
 * the ten fields in declaration order, so keep the three in step when adding a field.
 */
package har2

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import harentry.HarCache
import harentry.HarRequest
import harentry.HarResponse
import harentry.HarTimings
import java.util.Date

class HarEntry(
    transaction: HttpTransaction
) {
    @SerializedName("pageref")
    private val pageRef: String? = null

    @SerializedName("startedDateTime")
    private val startedDateTime: String

    @SerializedName("time")
    private var time: Long

    @SerializedName("request")
    private val request: HarRequest

    @SerializedName("response")
    private val response: HarResponse

    @SerializedName("cache")
    private val cache: HarCache

    @SerializedName("timings")
    private val timings: HarTimings

    @SerializedName("serverIPAddress")
    private val serverIpAddress: String? = null

    @SerializedName("connection")
    private val connection: String? = null

    @SerializedName("comment")
    private val comment: String? = null

    init {
        // A null requestDate skips formatting, which makes startedDateTime an empty string rather
        // than null. DateFormat.get() is asserted non-null, so a null result there throws while
        // the entry is being built.
        val formattedDate = transaction.requestDate?.let {
            DateFormat.get()!!.format(Date(it))
        }

        startedDateTime = formattedDate.orEmpty()
        // time comes from its own HarTimings instance, built from the same transaction as the
        // timings field below. Both therefore read the same input.
        time = HarTimings(transaction).totalTime()
        request = HarRequest(transaction)
        response = HarResponse(transaction)
        cache = HarCache(0)
        timings = HarTimings(transaction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HarEntry

        if (pageRef != other.pageRef) return false
        if (startedDateTime != other.startedDateTime) return false
        if (time != other.time) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (cache != other.cache) return false
        if (timings != other.timings) return false
        if (serverIpAddress != other.serverIpAddress) return false
        if (connection != other.connection) return false
        if (comment != other.comment) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        // The hash uses a 31 multiplier over the same fields that equals compares, so equal
        // entries get equal hashes. Each null field contributes 0.
        var result: Int = pageRef?.hashCode() ?: 0
        result = 31 * result + startedDateTime.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + response.hashCode()
        result = 31 * result + cache.hashCode()
        result = 31 * result + timings.hashCode()
        result = 31 * result + (serverIpAddress?.hashCode() ?: 0)
        result = 31 * result + (connection?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Entry(")
            append("pageref=")
            append(pageRef)
            append(", startedDateTime=")
            append(startedDateTime)
            append(", time=")
            append(time)
            append(", request=")
            append(request)
            append(", response=")
            append(response)
            append(", cache=")
            append(cache)
            append(", timings=")
            append(timings)
            append(", serverIPAddress=")
            append(serverIpAddress)
            append(", connection=")
            append(connection)
            append(", comment=")
            append(comment)
            append(")")
        }
    }
}
