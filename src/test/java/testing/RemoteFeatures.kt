package testing

import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals

/** The remote features (Realtime Database `features`) of the test class's backend stand-in. */
object RemoteFeatures {
    /** Turns the BOOLEAN features [keys] on, as the console would, before the app starts; the app reads them from this class's stand-in. */
    fun turnOn(vararg keys: String) {
        System.setProperty("firebase.database.url", System.getProperty("backend.url"))
        val features = URL(System.getProperty("backend.url") + "/features.json")
        val list = JsonParser.parseString(features.readText()).asJsonArray
        for (key in keys) list.add(JsonParser.parseString("""{"type":"BOOLEAN","id":"f-$key","key":"$key","version":1,"value":true,"strategies":[]}"""))
        val put = features.openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.use { it.write(list.toString().toByteArray()) }
        assertEquals(200, put.responseCode)
    }
}
