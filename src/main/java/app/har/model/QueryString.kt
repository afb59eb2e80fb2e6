/*
 * Holds one name/value pair of a HAR query string, serialized by Gson under the annotated names.
 */
package app.har.model

import com.google.gson.annotations.SerializedName

class QueryString(
    @SerializedName("name")
    private val name: String,
    @SerializedName("value")
    private val value: String
) {
    /**
     * Always null, so Gson with default settings leaves it out of the output, yet it still takes
     * part in equals, hashCode and toString.
     */
    @SerializedName("comment")
    private val comment: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryString) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QueryString(name=$name, value=$value, comment=$comment)"
    }

}
