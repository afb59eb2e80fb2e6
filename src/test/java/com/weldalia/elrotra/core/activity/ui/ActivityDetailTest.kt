package com.weldalia.elrotra.core.activity.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import activity.detail.ui.MyActivitiesFragment
import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.view.ConsultationDocumentsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppHost
import testing.RemoteFeatures
import testing.SignIn

/**
 * J27 from the launcher, signed in: a finished consultation's detail from My activities lists its documents; one opens
 * in the PDF viewer, one goes by e-mail (where the e-mail option is on), and the prescribed medicine's image opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class ActivityDetailTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    private fun texts(view: View) = SignIn.views<TextView>(view).map { it.text.toString() }

    @Test
    fun aFinishedConsultationsDocumentsOpenAsPdfAndGoByEmailAndItsMedicinesImageOpens() {
        RemoteFeatures.turnOn("isEnableOptionalRegistrationEmail")
        val home = SignIn.fromLauncher()
        val app = RuntimeEnvironment.getApplication()

        SignIn.openTab(home, 1)
        val tab = home.supportFragmentManager.fragments.first { it is notification.ui.HomeFragment }
        val all = tab.childFragmentManager.fragments.filterIsInstance<MyActivitiesFragment>().first { it.isResumed }
        val rows = all.requireView().findViewById<RecyclerView>(R.id.activities_recycler_view)!!
        SignIn.until("the activities") { rows.takeIf { (it.adapter?.itemCount ?: 0) >= 5 } }
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The user scrolls down the list to the finished consultation.
        val row = SignIn.until("the finished consultation's row") {
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains("BK-6970") } ?: run { rows.scrollBy(0, 200); null }
        }
        SignIn.tap(row)
        val detail = SignIn.follow(home, ActivityDetailActivity::class.java) as FragmentActivity
        val documents = SignIn.until("the documents") {
            SignIn.views<ConsultationDocumentsView>(detail.window.decorView).firstOrNull { it.isShown }
        }
        val names = SignIn.views<View>(documents).filter { it.id == R.id.text_view && it.hasOnClickListeners() }
        assertEquals(2, names.size)

        // View: the PDF viewer opens over the detail on the document's address.
        names[0].performClick()
        val viewer = SignIn.until("the PDF viewer") { detail.supportFragmentManager.findFragmentByTag("FRAGMENT_NAME_PDF_VIEW_COMPONENT") as? app.pdfviewer.PdfViewerFragment }
        assertTrue(viewer.pdfUrls.single().contains("/v1/activity/documents/view?refCode=BK-6970"))
        // The renderer's own request does not reach the stand-in (it goes past the app's HTTP clients), so the viewer
        // falls back to the app's download, which the stand-in serves as a PDF file.
        val file = SignIn.until("the downloaded document") {
            app.cacheDir.listFiles()?.firstOrNull { it.name.startsWith("document") && it.name.endsWith(".pdf") && it.length() > 0 }
        }
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))
        viewer.dismiss()
        SignIn.idle(300)

        // E-mail: the sheet takes an address and the stand-in records the mail.
        SignIn.views<View>(documents).first { it.id == R.id.button_download }.performClick()
        val sheet = SignIn.until("the e-mail sheet") { detail.supportFragmentManager.findFragmentByTag("EmailActivityDocumentBottomSheet") as? DialogFragment }
        val sheetView = SignIn.until("the e-mail sheet's view") { sheet.dialog?.window?.decorView }
        SignIn.views<EditText>(sheetView).first().setText("malee@mail.example")
        SignIn.idle(300)
        SignIn.tap(SignIn.views<View>(sheetView).first { it.id == R.id.send_btn_view })
        SignIn.until("the sheet to close") { sheet.isAdded.not().takeIf { it } }
        assertEquals("The document was sent to malee@mail.example.", ShadowToast.getTextOfLatestToast())

        // The prescribed medicine's image opens in the image viewer.
        SignIn.views<View>(detail.window.decorView).first { it.id == R.id.image_03d4 }.performClick()
        val image = SignIn.until("the image viewer") { shadowOf(app).nextStartedActivity }
        assertEquals(ImageViewerActivity::class.java.name, image.component?.className)
        assertEquals("https://cdn.health-app.example/items/7.png", image.getStringExtra("image_url-extra"))
    }
}
