/*
 * Builds the postData part of a HAR entry from a captured HTTP transaction, copying its request
 * content type and body into fields that Gson writes under the names set by SerializedName.
 */
package har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import params.PostParams

@Suppress("unused")
class PostData internal constructor(transaction: HttpTransaction) {
    @SerializedName("mimeType")
    private val mimeType = transaction.requestContentType ?: "application/octet-stream"

    @SerializedName("params")
    private var params: PostParams? = null

    @SerializedName("text")
    private val text = transaction.requestBody

    @SerializedName("comment")
    private val comment: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostData) return false

        if (mimeType != other.mimeType) return false
        if (text != other.text) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded as result = 31 * result + field hash, with a null field counting as 0.
        var result = mimeType.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostData(mimeType=$mimeType, params=$params, text=$text, comment=$comment)"
    }
}
