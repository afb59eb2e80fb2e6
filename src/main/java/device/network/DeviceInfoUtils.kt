/*
 * Companion helpers for an abstract class that cover four jobs: URL and URI query-parameter
 * handling, argument checks, deciding whether to ask for BLUETOOTH_CONNECT, and resolving host
 * name, MAC address and URI display names. The network helpers form a chain.
 * findActiveNetworkInterface resolves getHostName() to pick an interface, and getMacAddress can
 * then format that interface's hardware address. hostName and macAddress act as caches shared
 * across calls, and the methods that use them are marked @Synchronized.
 */
package device.network

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import app.bluetooth.BluetoothConnectionTracker
import app.bluetooth.PreferenceContext
import org.json.JSONException
import org.json.JSONObject
import strings.StringUtils
import strings.toResourceId
import text.isNotEmpty
import androidx.fragment.app.Fragment
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URL
import java.net.UnknownHostException
import java.util.Enumeration
import java.util.Locale

abstract class DeviceInfoUtils {

  companion object {

    @JvmField
    var hostName: String? = null

    @JvmField
    var macAddress: String? = null

    @JvmField
    var cachedIdentifier: String? = null

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun appendQueryParameterIfAbsent(uri: Uri, querKey: String?, value: String): Uri {
      // If the key already holds a value that isNotEmpty accepts, the same uri is returned
      // unchanged. For example, "a?x=1" with key "x" stays as it is; otherwise the pair is
      // appended to a rebuilt copy.
      if (isNotEmpty(uri.getQueryParameter(querKey))) return uri
      return uri.buildUpon().appendQueryParameter(querKey, value).build()
    }

    @JvmStatic
    @Throws(MalformedURLException::class) fun appendUrlQueryParameter(url: URL, paramName: String?, paramValue: String): URL {
      // Unlike appendQueryParameterIfAbsent, this appends even when paramName is already present,
      // so the result can carry the key twice.
      val uri = Uri.parse(url.toString()).buildUpon().appendQueryParameter(paramName, paramValue).build()
      return URL(uri.toString())
    }

    /**
     * Returns whether or not we should request BLUETOOTH_CONNECT permission: only on Android 12 (API 31)
     * or above, when the permission isn't granted yet, when the detector reports Bluetooth output, and
     * when we haven't asked before or the permission rationale should be shown.
     */
    @JvmStatic
    fun shouldRequestBluetoothConnect(
      context: Fragment,
      bluetoothConnectionTracker: BluetoothConnectionTracker,
      preferenceContext: PreferenceContext
    ): Boolean {
      val fragment = context
      val detector = bluetoothConnectionTracker
      val preference = preferenceContext
      // Below API 31 the && short-circuits, so permissionGranted and permissionRationaleVisible
      // are both false without querying a permission that level lacks.
      val sdk31AndAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
      val permissionGranted = sdk31AndAbove && ContextCompat.checkSelfPermission(
        fragment.requireContext(),
        Manifest.permission.BLUETOOTH_CONNECT
      ) == PackageManager.PERMISSION_GRANTED
      val hasAskedBT = preference.context
        .getSharedPreferences("consultation_permission", 0)
        .getBoolean("pref_has_asked_bluetooth_connect", false)
      val permissionRationaleVisible = sdk31AndAbove && fragment
        .shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
      val hasBluetoothOutput = detector.hasBluetoothOutput()
      // Tracing API 33, not granted, with Bluetooth output: if the flag was never set the result
      // is true. If the flag is set, the result is true only while the rationale is shown. Without
      // Bluetooth output the result is always false.
      return (sdk31AndAbove && !permissionGranted && hasBluetoothOutput
          && (!hasAskedBT || permissionRationaleVisible))
    }

    /** Same check as [shouldRequestBluetoothConnect] (Android 12's "nearby devices" permission is BLUETOOTH_CONNECT). */
    @JvmStatic
    fun isNeedNearbyDevicesPermission(
      context: Fragment,
      bluetoothConnectionTracker: BluetoothConnectionTracker,
      preferenceContext: PreferenceContext
    ): Boolean = shouldRequestBluetoothConnect(context, bluetoothConnectionTracker, preferenceContext)

    @JvmStatic
    fun checkState(value: Boolean, message: String?) {
      if (!value) throw IllegalStateException(message)
    }

    @JvmStatic
    fun checkToIndex(toIndex: Int, length: Int) {
      // toIndex equal to length passes, treating toIndex as an exclusive end.
      if (toIndex > length) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($length).")
    }

    @JvmStatic
    fun getQueryParameter(urlString: URL, parameterName: String): String? {
      // Pairs are split on '&' then '=' with no URL decoding. "a=b=c" yields value "b", and a bare
      // "flag" yields value "". A null query returns null, and only the first matching key counts.
      val queryParameters = (urlString.query ?: return null).split('&')
        .map {
          val parts: List<String> = it.split('=')
          val key = parts.getOrNull(0) ?: ""
          val value = parts.getOrNull(1) ?: ""
          Pair(key, value)
        }
      val queryParameterValue = queryParameters.firstOrNull() { it.first == parameterName }?.second
      return queryParameterValue
    }

    @JvmStatic
    @Synchronized fun getHostName(): String? {
      // Lookup order is the HOSTNAME env var, then COMPUTERNAME, then InetAddress.getLocalHost().
      // A failed lookup that leaves hostName null is retried on the next call.
      if (hostName == null) {
        hostName = System.getenv("HOSTNAME")
        if (!hostName.isNullOrEmpty()) {
          return hostName
        }
        hostName = System.getenv("COMPUTERNAME")
        if (!hostName.isNullOrEmpty()) {
          return hostName
        }
        try {
          hostName = InetAddress.getLocalHost().hostName
          return if (hostName.isNullOrEmpty()) null else hostName
        } catch (ex: UnknownHostException) {
          return null
        } catch (ex: NullPointerException) {
          return null
        }
      }
      return hostName
    }

    @JvmStatic
    @Synchronized fun getMacAddress(ni: NetworkInterface?): String? {
      // Once a non-null address is cached, it is returned for every later call whatever ni is
      // passed. With no cache and a null ni, the result is null.
      if (macAddress != null) {
        return macAddress
      }
      if (ni != null) {
        try {
          val mac = ni.hardwareAddress
          val sb = Array(mac.size) { "" }
          // Each byte becomes two uppercase hex digits, and Formatter treats negative bytes as
          // unsigned. For example, bytes 0x0A and -1 give "0A" and "FF", and the result is joined
          // as "0A-FF-…".
          for (i in mac.indices) sb[i] = String.format("%02X", mac[i])
          macAddress = sb.joinToString("-")
        } catch (ex: SocketException) {
          macAddress = null
        } catch (ex: NullPointerException) {
          macAddress = null
        }
      }
      return macAddress
    }

    @JvmStatic
    @Synchronized fun isUsableInterface(ni: NetworkInterface?): Boolean {
      try {
        // An interface counts as usable only if it is up, not loopback, not virtual, and has a
        // 6-byte hardware address. Any caught exception yields false.
        if (ni != null && ni.isUp && !ni.isLoopback && !ni.isVirtual) {
          val mac = ni.hardwareAddress
          return (mac != null && mac.size == 6)
        }
      } catch (ex: SocketException) {
      } catch (ex: NullPointerException) {
      }
      return false
    }

    @JvmStatic
    @Synchronized fun findActiveNetworkInterface(): NetworkInterface? {
      val ifaces: Enumeration<NetworkInterface?>?
      try {
        // If getHostName() returns null, getByName(null) resolves to loopback, which
        // isUsableInterface rejects, so the search falls through to the full enumeration.
        val ni = NetworkInterface.getByInetAddress(InetAddress.getByName(getHostName()))
        if (isUsableInterface(ni)) {
          return ni
        }
        // The first usable interface in enumeration order wins. Caught exceptions end the search
        // with null.
        ifaces = NetworkInterface.getNetworkInterfaces() ?: return null
        while (ifaces.hasMoreElements()) {
          val candidate = ifaces.nextElement()
          if (isUsableInterface(candidate)) {
            return candidate
          }
        }
      } catch (ex: UnknownHostException) {
      } catch (ex: SocketException) {
      } catch (ex: NullPointerException) {
      }
      return null
    }

    @JvmStatic
    fun getDisplayName(baseContext: Context, finalUri: Uri): String {
      val cursor: Cursor
      val uri = finalUri

      when (finalUri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
          cursor = baseContext.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
            ?: throw Exception("Failed to obtain cursor from the content resolver")

          // Only the first row is read; an empty result throws before getColumnIndex is used.
          cursor.moveToFirst()
          if (cursor.count == 0) {
            throw Exception("The given Uri doesn't represent any file")
          }
          val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
          val tempName = cursor.getString(columnIndex)
          cursor.close()

          return StringUtils.fileName(tempName!!, tempName)
        }
        ContentResolver.SCHEME_FILE -> {
          val name = uri.toFile().name
          return StringUtils.fileName(name, name)
        }
        ContentResolver.SCHEME_ANDROID_RESOURCE -> {
          val id = uri.lastPathSegment?.toResourceId()
          if (id != null) {
            return baseContext.resources.getResourceName(id)
          }
          val authority = uri.authority
          val type = if (uri.pathSegments.size >= 1) uri.pathSegments[0] else throw Exception("Resource type could not be found")
          val entryName = if (uri.pathSegments.size >= 2) uri.pathSegments[1] else throw Exception("Resource entry name could not be found")
          val resId = baseContext.resources.getIdentifier(entryName, type, authority)
          return baseContext.resources.getResourceName(resId)
        }
      }
      // Schemes not matched above fall through here. The whole URI string goes through
      // StringUtils.fileName, and only the text after its last '/' is kept, or the whole result if
      // there is no slash.
      val name = finalUri.toString()
      val filename = StringUtils.fileName(name, name)
      val lastSlash = filename.lastIndexOf("/")
      return if (lastSlash == -1) filename else filename.substring(lastSlash + 1)
    }
  }
}
