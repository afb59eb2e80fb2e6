// The device's geocoding service, which this host lacks (under Robolectric, android.location.Geocoder finds nothing):
// a stand-in for its reverse lookup. It asks the geocoder route of the backend stand-in (the `backend.url` setting)
// for the places nearest a point and hands them over as the platform's Address objects, nearest first. Without the
// setting it finds nothing, as a device without a geocoding service does. No part of the app.
package maps

import android.location.Address
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

object Geocoding {

    /** What Geocoder.getFromLocation answers: at most [maxResults] places near the point; an unreachable service throws an IOException. */
    fun fromLocation(latitude: Double, longitude: Double, maxResults: Int, locale: Locale = Locale.getDefault()): List<Address> {
        val base = System.getProperty("backend.url") ?: return emptyList()
        val connection = URL("$base/geocoder/v1/reverse?lat=$latitude&lng=$longitude&max=$maxResults").openConnection() as HttpURLConnection
        val body = try { connection.inputStream.reader().readText() } finally { connection.disconnect() }
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("places").map { it.asJsonObject }.map { place ->
            Address(locale).apply {
                setAddressLine(0, place.get("addressLine").asString)
                featureName = place.get("name")?.asString
                locality = place.get("locality")?.asString
                adminArea = place.get("adminArea")?.asString
                postalCode = place.get("postalCode")?.asString
                countryCode = place.get("countryCode")?.asString
                this.latitude = place.get("latitude").asDouble
                this.longitude = place.get("longitude").asDouble
            }
        }
    }
}
