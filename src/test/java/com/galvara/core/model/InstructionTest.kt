/*
 * Checks how a link is parsed into an Instruction: the action parameter picks the case and the
 * other query parameters fill it in.
 */
package com.galvara.core.model

import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Deep links: the action a web page or push link asks the app for. */
class InstructionTest {

    @Test
    fun anAppLinkGivesTheActionItNamesWithItsParameters() {
        // The %20 escape is decoded, so the keyword is "heart doctor".
        val search = Instruction.fromUrl(URL("https://deeplink.example/open?action=SEARCH&keyword=heart%20doctor"))
        assertEquals(Instruction.ToDoctorSearch("heart doctor"), search)

        // Parameter order does not matter, and a subdomain of the deep-link host is accepted.
        val banner = Instruction.fromUrl(URL("https://promo.deeplink.example/open?banner-id=7&action=BANNER"))
        assertEquals(Instruction.ToBanner(7), banner)
    }

    @Test
    fun aMissingParameterOrAnotherHostIsNoInstruction() {
        // A missing banner-id, or one that is not a number, gives InvalidParameters.
        assertTrue(Instruction.fromUrl(URL("https://deeplink.example/open?action=BANNER")) is Instruction.InvalidParameters)
        assertTrue(Instruction.fromUrl(URL("https://deeplink.example/open?action=BANNER&banner-id=spring")) is Instruction.InvalidParameters)
        assertTrue(!Instruction.isInstruction("about:blank"))
        // Another host gives Unknown even with a valid action.
        assertTrue(Instruction.fromUrl(URL("https://links.example/open?action=SEARCH")) is Instruction.Unknown)
        // Any action on the deep-link host counts as an instruction; a link with no action does
        // not.
        assertTrue(Instruction.isInstruction("https://deeplink.example/open?action=EXIT"))
        assertTrue(!Instruction.isInstruction("https://deeplink.example/open?keyword=x"))
    }
}
