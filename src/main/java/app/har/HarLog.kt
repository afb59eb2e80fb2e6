/*
 * Holds the body of a HAR log. The constructor turns each Chucker transaction into an Entry and
 * fixes the format version. The browser, pages and comment fields are left null, so Gson's default
 * settings leave them out of the output. Equality, hashing and toString cover all six fields, so
 * two logs built from equal transactions and creators compare equal.
 */
package app.har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

class HarLog {
    constructor(transactions: List<HttpTransaction>, creator: Creator) {
        // Makes one Entry per transaction, keeping list order; an empty list gives an empty
        // entries array, not a null one.
        this.entries = transactions
            .map { Entry(it) }
        this.creator = creator
        this.version = "1.2"
    }

    /**
     * Version number of the format.
     */
    @com.google.gson.annotations.SerializedName("version")
    private val version: String

    /**
     * Name and version info of the log creator
     * application.
     */
    @com.google.gson.annotations.SerializedName("creator")
    private val creator: Creator

    /**
     * Name and version info of used browser.
     */
    @com.google.gson.annotations.SerializedName("browser")
    private var browser: Browser? = null

    /**
     * List of all exported (tracked) pages.
     */
    @com.google.gson.annotations.SerializedName("pages")
    private val pages: List<Any?>? = null

    /**
     * List of all exported (tracked) requests.
     */
    @com.google.gson.annotations.SerializedName("entries")
    private val entries: List<Entry>

    /**
     * A comment provided by the user or the application.
     */
    @com.google.gson.annotations.SerializedName("comment")
    private val comment: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HarLog

        if (version != other.version) return false
        if (creator != other.creator) return false
        if (browser != other.browser) return false
        if (pages != other.pages) return false
        if (entries != other.entries) return false
        if (comment != other.comment) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 combination in field order, and each null optional field adds
     * 0; for example, a null browser changes the running result only by the multiply.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + (browser?.hashCode() ?: 0)
        result = 31 * result + (pages?.hashCode() ?: 0)
        result = 31 * result + entries.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text form labels the object Log rather than HarLog.
        return "Log(version=$version, creator=$creator, browser=$browser, pages=$pages, entries=$entries, comment=$comment)"
    }

}
