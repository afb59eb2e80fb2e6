/*
 * Converts a header set into a ReadableHeaders by running each name and value through
 * CharsetUtil.encode, and builds an EventMapping from one JSON object. The two functions share no
 * state, and @JvmStatic exposes both as static methods to Java callers.
 */
package device.network

import events.EventMapping
import events.EventParameter
import events.EventPath
import events.EventType
import events.HttpMethod
import http.CharsetUtil
import http.HeaderBuilder
import http.Headers
import http.HeadersImpl
import http.ReadableHeaders
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Library code (Ktor header conversion, Facebook event-mapping parsing) that was merged into
 * DeviceInfoUtils; no app code calls it.
 */
object DeviceInfoLibraryCode {

    /** Copies every name and its values into a new header set, passing each through [CharsetUtil.encode]. */
    @JvmStatic
    fun Headers.toHeaders(): ReadableHeaders {
      val builder = HeaderBuilder(8)
      for (name in names()) {
        // A name whose getAll is null is still appended, with an empty value list.
        val values: List<String> = getAll(name) ?: emptyList()
        val encodedName = CharsetUtil.encode(name, 0, 0, 15)
        builder.appendAll(encodedName, values.map { CharsetUtil.encode(it, 0, 0, 11) })
      }
      return HeadersImpl(builder.values)
    }

    /**
     * A missing event_name, method, event_type, app_version or path throws JSONException.
     * path_type, parameters, component_id and activity_name are optional: path_type defaults to
     * "absolute" and parameters to an empty list.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseEventMapping(map: JSONObject): EventMapping {
      val name = map.getString("event_name")
      // Upper-casing with Locale.ENGLISH keeps the enum lookup independent of the device locale,
      // so "post" becomes "POST"; a name not in the enum makes valueOf throw
      // IllegalArgumentException.
      val method = HttpMethod.valueOf(map.getString("method").uppercase(Locale.ENGLISH))
      val eventType =
        EventType.valueOf(map.getString("event_type").uppercase(Locale.ENGLISH))
      val appVersion = map.getString("app_version")
      val pathArray = map.getJSONArray("path")
      val path = ArrayList<EventPath>()
      for (i in 0 until pathArray.length()) {
        path.add(EventPath(pathArray.getJSONObject(i)))
      }
      val pathType = map.optString("path_type", "absolute")
      val parameterArray = map.optJSONArray("parameters")
      val parameters = ArrayList<EventParameter>()
      if (parameterArray != null) {
        for (i in 0 until parameterArray.length()) {
          parameters.add(EventParameter(parameterArray.getJSONObject(i)))
        }
      }
      val componentId = map.optString("component_id")
      val activityName = map.optString("activity_name")
      // The arguments are positional, and componentId comes before pathType here, unlike the order
      // in which they are read above.
      return EventMapping(
        name,
        method,
        eventType,
        appVersion,
        path,
        parameters,
        componentId,
        pathType,
        activityName
      )
    }

}
