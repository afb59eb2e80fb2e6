package com.weldalia.elrotra.core.activity.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.AppHost
import testing.RemoteFeatures
import testing.SignIn
import testing.SignIn.texts

/**
 * From the launcher, signed in: a finished consultation's detail from My activities lists its documents; one opens
 * in the PDF viewer with its page drawn, one goes by e-mail (where the e-mail option is on), and the prescribed medicine's image opens;
 * the detail draws each other kind of record on its own page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class, testing.PdfPages.Renderer::class, testing.PdfPages.PageShadow::class], qualifiers = AppHost.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityDetailTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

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
        // The viewer's own download reaches the stand-in, and the document's page is drawn with its text.
        val page = SignIn.until("the document's page") {
            SignIn.views<ImageView>(viewer.requireView()).firstNotNullOfOrNull { (it.drawable as? BitmapDrawable)?.bitmap }
        }
        assertTrue((0 until page.height step 2).any { y -> (0 until page.width step 2).any { x -> page.getPixel(x, y).let { Color.alpha(it) > 128 && Color.red(it) < 128 } } })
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

        // The detail draws every other kind of record on its own page.
        mapOf(
            "BK-6950" to ConsultationDoneActivityFragment::class.java, "BK-6940" to ConsultationPharmaActivityFragment::class.java,
            "ORD-2970" to PaidPharmaOrderActivityFragment::class.java, "ORD-2960" to UnpaidPharmaOrderActivityFragment::class.java,
            "ORD-2950" to ExpiredUnpaidPharmaOrderActivityFragment::class.java, "ORD-2940" to ExpiredUnpaidOrderActivityFragment::class.java,
            "ORD-2930" to PendingApprovalOrderActivityFragment::class.java,
        ).forEach { (refCode, page) ->
            val screen = Robolectric.buildActivity(ActivityDetailActivity::class.java, Intent(app, ActivityDetailActivity::class.java).putExtra("EXTRA_REF_CODE", refCode)).setup().get()
            val shown = SignIn.until("the detail of $refCode") { SignIn.shown(screen, page) }
            assertTrue(refCode, texts(shown.requireView()).any { it.endsWith(" $refCode") })
        }
    }
}
