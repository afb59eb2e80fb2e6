/*
 * Pins DeviceInfoUtils.getQueryParameter against three kinds of URL: names present with values, an
 * empty value beside an absent name, and a URL with no query at all.
 */
package device.network

import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The query lookup the deep-link parser (com.galvara.core.model.Instruction) reads its parameters with. */
class DeviceInfoUtilsTest {

    @Test
    fun aParameterIsFoundByItsName() {
        val url = URL("https://deeplink.example/open?action=BANNER&banner-id=7")
        assertEquals("BANNER", DeviceInfoUtils.getQueryParameter(url, "action"))
        assertEquals("7", DeviceInfoUtils.getQueryParameter(url, "banner-id"))
    }

    @Test
    fun anAbsentParameterIsNullAndAnEmptyOneIsEmpty() {
        val url = URL("https://deeplink.example/open?action=&keyword=x")
        assertNull(DeviceInfoUtils.getQueryParameter(url, "banner-id"))
        // An empty value comes back as an empty string, not null, so callers can tell it apart
        // from an absent name.
        assertEquals("", DeviceInfoUtils.getQueryParameter(url, "action"))
    }

    @Test
    fun aUrlWithNoQueryHasNoParameter() {
        assertNull(DeviceInfoUtils.getQueryParameter(URL("https://deeplink.example/open"), "action"))
    }
}
