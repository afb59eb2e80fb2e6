package device.network

import java.net.NetworkInterface
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Test

/** The query lookup the deep-link parser (com.galvara.core.model.Instruction) reads its parameters with, and the MAC address lookup. */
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
        assertEquals("", DeviceInfoUtils.getQueryParameter(url, "action"))
    }

    @Test
    fun theMacAddressIsTheInterfacesHardwareAddressInHexPairs() {
        val ni = NetworkInterface.getNetworkInterfaces().toList().firstOrNull { it.hardwareAddress?.isNotEmpty() == true }
        assumeTrue("no network interface with a hardware address here", ni != null)
        DeviceInfoUtils.macAddress = null
        assertEquals(ni!!.hardwareAddress.joinToString("-") { "%02X".format(it) }, DeviceInfoUtils.getMacAddress(ni))
        DeviceInfoUtils.macAddress = null
    }
}
