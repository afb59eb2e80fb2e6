/*
 * Builds the post data entry of a HAR request from a Chucker HttpTransaction, with Gson names for
 * the JSON keys. The mime type falls back to application/octet-stream when the request has no
 * content type, and the request body becomes text.
 */
package app.har.model

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import params.PostParams

class PostData(transaction: HttpTransaction) {
    @SerializedName("mimeType")
    private val mimeType: String = transaction.requestContentType ?: "application/octet-stream"
    @SerializedName("params")
    private val params: PostParams? = null
    @SerializedName("text")
    private val text: String? = transaction.requestBody

    @SerializedName("comment")
    private val comment: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostData) return false

        // Equality compares mimeType, text and comment but not params; params is always null, so
        // this still agrees with hashCode.
        if (mimeType != other.mimeType) return false
        if (text != other.text) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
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
