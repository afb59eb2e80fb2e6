/*
 * Gathers unrelated helpers in one class: it acts as dialog support, value listener, Glide request
 * manager factory and Hawk encryption. Its companion holds HTTP, error-classification and dialog
 * factory functions. The instance methods are thin adapters: build returns a GlideRequests,
 * encrypt and decrypt round-trip through Base64, and onValue ignores its argument. The companion
 * functions share no state. Only defaultErrorClassification reads and writes anything beyond its
 * arguments.
 */
package app.dialog

import android.content.Context
import android.util.Base64
import androidx.core.os.bundleOf
import app.cache.HttpProtocol
import app.cache.HttpResponse
import app.config.SettingsSource
import app.event.ValueListener
import app.glide.GlideRequests
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.facebook.internal.FacebookRequestErrorClassification
import com.orhanobut.hawk.Encryption
import okio.Buffer
import org.json.JSONObject
import java.io.EOFException
import java.util.concurrent.ConcurrentHashMap

internal class HttpHelper() : DialogSupport, ValueListener,
    RequestManagerRetriever.RequestManagerFactory, Encryption {

  constructor(source: SettingsSource) : this() {
    SettingsSource.TAG
    ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
  }

  override fun onValue(value: Any?) {}

  // Values are only Base64-encoded, not encrypted.
  override fun encrypt(key: String, value: String): String =
      Base64.encodeToString(value.toByteArray(), Base64.DEFAULT)

  /**
   * Inverse of encrypt. Both directions use UTF-8 and ignore the key. Malformed Base64 makes
   * Base64.decode throw IllegalArgumentException.
   */
  override fun decrypt(key: String, value: String): String =
      String(Base64.decode(value, Base64.DEFAULT))

  override fun build(
    glide: Glide,
    lifecycle: Lifecycle,
    treeNode: RequestManagerTreeNode,
    context: Context
  ): RequestManager = GlideRequests(glide, lifecycle, treeNode, context)

  @Synchronized
  fun defaultErrorClassification(): FacebookRequestErrorClassification {
    if (FacebookRequestErrorClassification.e == null) {
      FacebookRequestErrorClassification.e = createErrorClassification()
    }
    return FacebookRequestErrorClassification.e as FacebookRequestErrorClassification
  }

  companion object {
    /**
     * When a body is present, returns a rebuilt copy with the body cleared. A null response, or
     * one without a body, is returned unchanged.
     */
    fun stripResponseBody(response: HttpResponse?): HttpResponse? {
      return if (response?.body != null) {
        val builder = response.newBuilder()
        builder.body = null
        builder.build()
      } else {
        response
      }
    }

    /**
     * Drops every HTTP_1_0 entry and keeps the rest, in their original order, as their toString
     * names.
     */
    fun filterProtocols(protocols: List<HttpProtocol>): List<String> {
      return protocols.filter { protocol -> protocol != HttpProtocol.HTTP_1_0 }
          .map { it.toString() }
    }

    // Each protocol name is written with a one-byte length prefix.
    @Throws(EOFException::class)
    fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
      // Example: two kept names of 2 and 8 characters give 1+2+1+8 = 12 bytes. readByteArray then
      // drains the buffer into the result.
      val buffer = Buffer()
      for (protocol in filterProtocols(protocols)) {
        buffer.writeByte(protocol.length)
        buffer.writeUtf8(protocol)
      }
      return buffer.readByteArray()
    }

    /**
     * Fills only the transient and login-recoverable code maps, each code mapped to a null subcode
     * set. The other four constructor arguments are null.
     */
    fun createErrorClassification(): FacebookRequestErrorClassification {
      val transientErrorCodes = hashMapOf(Pair(2, null), Pair(4, null),
          Pair(9, null),
          Pair(17, null),
          Pair(341, null))

      val loginRecoverableErrorCodes = hashMapOf(Pair(102, null),
          Pair(190, null),
          Pair(412, null))
      return FacebookRequestErrorClassification(null, transientErrorCodes, loginRecoverableErrorCodes,
          null, null, null)
    }

    fun isDalvikVm(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

    /**
     * Comparison is case-insensitive. Returns false for the eight listed names, for example
     * "keep-alive", and true for any other header.
     */
    fun isNotHopByHopHeader(name: String): Boolean = !(name.equals("Connection", true)
        || name.equals("Keep-Alive", true)
        || name.equals("Proxy-Authenticate", true)
        || name.equals("Proxy-Authorization", true)
        || name.equals("TE", true)
        || name.equals("Trailers", true)
        || name.equals("Transfer-Encoding", true)
        || name.equals("Upgrade", true))

    fun createMessageDialog(
      messageTitle: String,
      messageHeader: String,
      messageBody: String
    ): DialogThree {
      return DialogThree(messageTitle, messageHeader, messageBody)
    }

    /**
     * The title goes under extra-title and the message under extra-description. Null arguments are
     * stored as null values in the bundle.
     */
    fun newMessageFragment(message: String?, title: String?): LongLoadingDialogFragment {
      val fragment = LongLoadingDialogFragment()
      fragment.arguments = bundleOf(
          "extra-title" to title,
          "extra-description" to message,
      )
      return fragment
    }

    /**
     * Reads the items array into a map from code to subcode set, returning null when items is
     * missing or empty. Non-object entries and codes that are missing or 0 are skipped. A later
     * item with the same code replaces the earlier one. Example: [{code:5, subcodes:[0,7]},
     * {code:9}] gives {5={7}, 9=null}. A subcodes array of only zeros yields an empty set, and if
     * every item is skipped the result is an empty map.
     */
    fun parseErrorCodes(`object`: JSONObject): HashMap<Int, HashSet<Int>?>? {
      val errorItems = `object`.optJSONArray("items")
      if (errorItems == null || errorItems.length() == 0) {
        return null
      }
      return HashMap<Int, HashSet<Int>?>().also { map ->
        for (i in 0 until errorItems.length()) {
          val item = errorItems.optJSONObject(i) ?: continue
          val errorCode = item.optInt("code")
          if (errorCode == 0) {
            continue
          }
          val errorSubcodeArrayJson = item.optJSONArray("subcodes")
          val subcodes = if (errorSubcodeArrayJson != null && errorSubcodeArrayJson.length() > 0) {
            HashSet<Int>().also { set ->
              for (j in 0 until errorSubcodeArrayJson.length()) {
                val subcode = errorSubcodeArrayJson.optInt(j)
                if (subcode != 0) {
                  set.add(subcode)
                }
              }
            }
          } else {
            null
          }
          map[errorCode] = subcodes
        }
      }
    }
  }
}
