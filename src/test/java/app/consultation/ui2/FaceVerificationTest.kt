/*
 * Feeds a small temporary JPEG file to FaceVerificationViewModel.processSelfieImage for booking
 * B-1 and watches its events. A success reply from the upload route raises
 * verificationSucceededEvent, and a ScreenshotAlreadyUploaded reply raises
 * verificationFailedEvent. A null file raises errorEvent and sends nothing. The multipart body the
 * host records is checked for a screenshot part and a facialDetectionSuccess value of true.
 */
package app.consultation.ui2

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** Face verification before a consultation: the selfie is uploaded for the booking, and a refused upload fails the check. */
class FaceVerificationTest : ProgramTest() {

    /**
     * A var so the second test can switch the reply's type before any upload.
     */
    private var reply = """{"__type":"AddConsultationScreenshot.UploadSuccess"}"""
    private val host = FakeHost { call, _ ->
        if (call == "POST /v1/facial-detection/patient/B-1") 200 to reply else 404 to "{}"
    }
    private val koin = startProgram(host)

    /**
     * A temporary file deleted when the JVM exits.
     */
    private val selfie = File.createTempFile("selfie", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)); deleteOnExit() }

    /** The face check screen's view model for booking B-1, as FaceVerificationActivity sets it up. */
    private fun check() = koin.get<FaceVerificationViewModel>().apply { bookingId = "B-1" }

    @Test
    fun theSelfieIsUploadedAsAPassedDetectionAndTheCheckSucceeds() {
        val check = check()
        runBlocking { check.processSelfieImage(selfie) }
        untilOnMain { check.verificationSucceededEvent.value != null }
        assertEquals(Unit, check.verificationSucceededEvent.value)

        val sent = host.calls.single { it.first.startsWith("POST") }.second
        assertTrue(sent, sent.contains("name=\"screenshot\""))
        // A multipart value starts after the blank line that ends its part headers, so the text
        // after the first CRLF CRLF past the field name is the value.
        assertTrue(sent, sent.substringAfter("name=\"facialDetectionSuccess\"").substringAfter("\r\n\r\n").startsWith("true"))
    }

    @Test
    fun aSelfieAlreadyUploadedFailsTheCheckAndNoPhotoSendsNothing() {
        reply = """{"__type":"AddConsultationScreenshot.ScreenshotAlreadyUploaded"}"""
        val check = check()
        runBlocking { check.processSelfieImage(selfie) }
        untilOnMain { check.verificationFailedEvent.value != null }
        assertNull(check.verificationSucceededEvent.value)

        val noPhoto = check()
        runBlocking { noPhoto.processSelfieImage(null) }
        untilOnMain { noPhoto.errorEvent.value != null }
        assertEquals("No photo was taken", noPhoto.errorEvent.value)
        // The one POST is the first view model's upload; the null-file check added none.
        assertEquals(1, host.calls.count { it.first.startsWith("POST") })
    }
}
