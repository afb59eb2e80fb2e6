/*
 * Holds the creator block of a HAR log for Gson serialization. Name and version come from the
 * constructor, and comment starts as null because no parameter sets it.
 */
package har2

import com.google.gson.annotations.SerializedName

class HarCreator(
    @SerializedName("name")
    private val name: String,
    @SerializedName("version")
    private val version: String
) {
    @SerializedName("comment")
    private val comment: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HarCreator

        if (name != other.name) return false
        if (version != other.version) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = name.hashCode()
        result = 31 * result + version.hashCode()
        // A null comment contributes 0, so two creators with null comments hash equally when their
        // name and version match.
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Creator(")
            append("name=")
            append(name)
            append(", version=")
            append(version)
            append(", comment=")
            append(comment)
            append(")")
        }
    }
}
