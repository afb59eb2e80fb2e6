/*
 * Holds one name and value pair of a HAR query string for Gson to write, with comment left null.
 */
package har

import com.google.gson.annotations.SerializedName

@Suppress("unused")
class QueryString(name: String, value: String) {
    @SerializedName("name")
    private val name = name

    @SerializedName("value")
    private val value = value

    @SerializedName("comment")
    private val comment: String? = null

    /**
     * Two instances are equal only when name, value and comment all match, the same fields that
     * hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryString) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        // Name and value are non-null Strings, so only comment needs the null-to-0 fallback.
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QueryString(name=$name, value=$value, comment=$comment)"
    }
}
