/*
 * Holds the body of a HAR-style log: a fixed version, the given creator and one HarEntry per
 * transaction, with browser, pages and comment left null. Gson takes the JSON keys from the
 * SerializedName annotations. equals compares version, creator, pages, entries and comment.
 */
package har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import har2.Browser
import har2.HarCreator
import har2.HarEntry

class HarLog(transactions: List<HttpTransaction>, harCreator: HarCreator) {

    @SerializedName("version")
    private val version = "1.2"

    @SerializedName("creator")
    private val creator: HarCreator = harCreator

    @SerializedName("browser")
    private var browser: Browser? = null

    @SerializedName("pages")
    private val pages: List<Any>? = null

    @SerializedName("entries")
    private val entries: List<HarEntry>

    @SerializedName("comment")
    private val comment: String? = null

    init {
        // Maps the transactions in list order, one entry each; an empty list gives an empty
        // entries list, not null.
        entries = transactions.map { HarEntry(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HarLog) {
            return false
        }

        if (version != other.version) {
            return false
        }

        if (creator != other.creator) {
            return false
        }

        if (pages != other.pages) {
            return false
        }

        if (entries != other.entries) {
            return false
        }

        if (comment != other.comment) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with a multiplier of 31 on the running result, and a null field adds
        // 0.
        var result = version.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + browser.hashCode()
        result = 31 * result + (pages?.hashCode() ?: 0)
        result = 31 * result + entries.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Log(version=$version, creator=$creator, browser=$browser, pages=$pages, " +
            "entries=$entries, comment=$comment)"
    }
}
