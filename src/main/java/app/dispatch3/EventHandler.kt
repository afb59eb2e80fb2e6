package app.dispatch3

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the message of a failed HTTP response. kind names the caller's handler slot and does not
 * change the reading.
 */
class EventHandler(val kind: Int) {

    /**
     * The "message" (else "msg", else "error") field of a JSON error body; when the body is
     * missing, not JSON or has none of them, the HTTP status code as text.
     */
    fun getErrorMessage(errorBody: ResponseBody?, code: String): String {
        val text = errorBody?.string().orEmpty()
        if (text.isNotBlank()) {
            try {
                val json = JSONObject(text)
                for (key in listOf("message", "msg", "error")) {
                    if (json.isNull(key)) continue
                    val value = json.optString(key)
                    if (value.isNotBlank()) return value
                }
            } catch (e: JSONException) {
                // Not a JSON body: fall back to the status code below.
            }
        }
        return code
    }
}
